/*
 * Custom view that paints a rounded horizontal bar: an optional full-width track, then a filled
 * part whose width is the progress percentage of the view width, shaded with a horizontal
 * gradient. Colors, radius, the track flag and the starting progress come from XML attributes read
 * once in the constructor. Afterwards only progress changes, through setProgress, which redraws.
 */
package com.lanreren.common.weight.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lanreren.common.R;

/**
 * 水平进度条：progress 为 0-100，进度部分从 start_color 渐变到 end_color，底部轨道为 trackColor
 */
public class HorizontalProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int startColor;
    private final int endColor;
    private final int trackColor;
    private final boolean isTracked;
    private final float cornerRadius;
    private float progress;

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    public HorizontalProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressView);
        startColor = a.getColor(R.styleable.HorizontalProgressView_start_color, Color.parseColor("#009978"));
        // The end color defaults to the start color, which gives a solid fill when only
        // start_color is set.
        endColor = a.getColor(R.styleable.HorizontalProgressView_end_color, startColor);
        trackColor = a.getColor(R.styleable.HorizontalProgressView_trackColor, Color.parseColor("#E5E5E5"));
        isTracked = a.getBoolean(R.styleable.HorizontalProgressView_isTracked, true);
        cornerRadius = a.getDimension(R.styleable.HorizontalProgressView_corner_radius, 0f);
        // The XML starting value is an integer, while setProgress accepts fractions.
        progress = a.getInt(R.styleable.HorizontalProgressView_start_progress, 0);
        a.recycle();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * 设置进度（0-100）并重绘
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // Clears the shader left by the previous draw so the track paints in its flat color.
        paint.setShader(null);
        if (isTracked) {
            paint.setColor(trackColor);
            rect.set(0f, 0f, w, h);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
        // Progress is clamped to 0..100 before scaling; on a 300 px wide view, 40 fills 120 px,
        // 150 fills all 300, and -5 draws no fill.
        float end = w * Math.max(0f, Math.min(progress, 100f)) / 100f;
        if (end > 0f) {
            // The gradient spans only the filled length, so the full color range shows however
            // short the bar is; a new shader is created on each draw.
            paint.setShader(new LinearGradient(0f, 0f, end, 0f, startColor, endColor, Shader.TileMode.CLAMP));
            rect.set(0f, 0f, end, h);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
    }
}
