/*
 * Adds a state mark on top of SwitchButton's drawing: onDraw calls super first, then strokes the
 * mark for the current state. Both mark colors come from the SwitchButton styleable.
 */
package com.lanreren.common.weight.customview.switch_

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.lanreren.common.R

/**
 * iOS 样式开关：开时左侧显示竖线，关时右侧显示小圆圈
 */
class SwitchIOSButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SwitchButton(context, attrs, defStyleAttr) {

    private val lineColor: Int
    private val circleColor: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton, defStyleAttr, 0)
        lineColor = a.getColor(R.styleable.SwitchButton_iosLeftLineColor, Color.WHITE)
        circleColor = a.getColor(R.styleable.SwitchButton_iosRightCircleColor, Color.GRAY)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        val density = resources.displayMetrics.density
        // Switches the shared paint to a 2 dp stroke; SwitchButton.onDraw sets the style back to
        // FILL each frame, so the track is still filled.
        paint.strokeWidth = 2 * density
        paint.style = Paint.Style.STROKE
        if (isChecked()) {
            paint.color = lineColor
            // A vertical line across the middle third, centered where the knob sits when off,
            // which is uncovered while on.
            canvas.drawLine(h / 2, h / 3, h / 2, h * 2 / 3, paint)
        } else {
            paint.color = circleColor
            // A circle of radius h/6, centered where the knob sits when on, which is uncovered
            // while off.
            canvas.drawCircle(width - h / 2, h / 2, h / 6, paint)
        }
    }
}
