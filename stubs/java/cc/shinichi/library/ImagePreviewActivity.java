package cc.shinichi.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for the ImagePreview library's screen (not served by any registry here): the image
 * of EXTRA_URL over the whole screen on black; a tap closes it when that option is on.
 */
public class ImagePreviewActivity extends Activity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_CLOSE_ON_CLICK = "closeOnClick";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(image);
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_URL)).into(image);
        if (getIntent().getBooleanExtra(EXTRA_CLOSE_ON_CLICK, false)) {
            image.setOnClickListener(v -> finish());
        }
    }
}
