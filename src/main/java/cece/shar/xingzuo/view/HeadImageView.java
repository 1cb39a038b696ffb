package cece.shar.xingzuo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The head picture of the avatar maker, clipped to a circle (type 0) or to a rectangle with
 * rounded corners (type 1) of the border radius.
 */
public class HeadImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private int type;
    private int borderRadius;

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 0 draws a circle, 1 a rounded rectangle.
     */
    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    /**
     * The corner radius of the rounded rectangle, in pixels.
     */
    public void setBorderRadius(int borderRadius) {
        this.borderRadius = borderRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        if (type == 0) {
            path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, borderRadius, borderRadius, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
