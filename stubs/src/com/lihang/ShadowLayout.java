// Stand-in for ShadowLayout (com.lihang): a FrameLayout with a soft shadow in its padding, per-side hiding and per-corner radii.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path shadowPath = new Path();
    private final float[] radii = new float[8];
    private boolean shadowHiddenLeft, shadowHiddenRight;

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // In this stub the XML attributes are not read and the shadow is a fixed faint fill with
        // no blur, unlike ShadowLayout, which draws a blurred shadow styled by its attributes.
        shadowPaint.setColor(0x22000000);
    }

    public void setShadowHiddenLeft(boolean hidden) {
        shadowHiddenLeft = hidden;
        invalidate();
    }

    public void setShadowHiddenRight(boolean hidden) {
        shadowHiddenRight = hidden;
        invalidate();
    }

    public void setSpecialCorner(int leftTop, int rightTop, int leftBottom, int rightBottom) {
        float[] corners = {leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom};
        System.arraycopy(corners, 0, radii, 0, 8);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shadow fills the padding around the content, except on a hidden side.
        RectF bounds = new RectF(shadowHiddenLeft ? getPaddingLeft() : 0, 0,
                getWidth() - (shadowHiddenRight ? getPaddingRight() : 0), getHeight());
        shadowPath.reset();
        shadowPath.addRoundRect(bounds, radii, Path.Direction.CW);
        canvas.drawPath(shadowPath, shadowPaint);
        super.onDraw(canvas);
    }
}
