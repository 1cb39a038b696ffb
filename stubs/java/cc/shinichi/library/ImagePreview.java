package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the ImagePreview library (not served by any registry here): setContext, setImage (the
 * image URL), setShowDownButton (kept but not drawn here), setEnableClickClose (a tap closes the
 * preview) and start (opens the full-screen preview).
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

    public ImagePreview setImage(String url) {
        this.url = url;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview setEnableClickClose(boolean closeOnClick) {
        this.closeOnClick = closeOnClick;
        return this;
    }

    public void start() {
        context.startActivity(new Intent(context, ImagePreviewActivity.class)
                .putExtra(ImagePreviewActivity.EXTRA_URL, url)
                .putExtra(ImagePreviewActivity.EXTRA_CLOSE_ON_CLICK, closeOnClick));
    }
}
