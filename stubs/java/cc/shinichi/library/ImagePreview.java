package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the ImagePreview library (not served by any registry here), under the short names
 * its callers use: setContext, L (the image URL), M (a download button, kept but not drawn here) and N (a tap closes the preview), O (open the
 * full-screen preview).
 */
public final class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private String url;
    private boolean showDownButton;
    private boolean closeOnClick;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview L(String url) {
        this.url = url;
        return this;
    }

    public ImagePreview M(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview N(boolean closeOnClick) {
        this.closeOnClick = closeOnClick;
        return this;
    }

    public void O() {
        context.startActivity(new Intent(context, ImagePreviewActivity.class)
                .putExtra(ImagePreviewActivity.EXTRA_URL, url)
                .putExtra(ImagePreviewActivity.EXTRA_CLOSE_ON_CLICK, closeOnClick));
    }
}
