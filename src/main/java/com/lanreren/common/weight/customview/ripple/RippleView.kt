/*
 * Animates circles that spread from the view center by reposting a frame runnable every 16 ms
 * while running is true. Each frame grows every circle by speed, fades it, drops finished ones,
 * and adds a new circle once the newest has spread far enough. onDraw only paints the current
 * list. The circles list is changed by frame and cleared by onStop.
 */
package com.lanreren.common.weight.customview.ripple

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.lanreren.common.R

/**
 * 水波纹：多个圆从中心向外扩散并淡出；onResume 开始/继续，onPause 暂停，onStop 停止并清空
 */
class RippleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circleColor: Int
    private val circleCount: Int
    /**
     * 每帧扩散的比例（0-1）
     */
    private val speed: Float
    private val circles = mutableListOf<RippleParams>()
    private var running = false

    private val frame = object : Runnable {
        override fun run() {
            if (!running) return
            circles.forEach {
                it.scale += speed
                // Alpha falls linearly with scale; at scale 0.25 a circle is drawn at 191 of 255.
                it.alpha = (255 * (1 - it.scale)).toInt().coerceAtLeast(0)
            }
            circles.removeAll { it.scale >= 1f }
            // With 3 circles and speed 0.01, a new circle starts when the newest reaches 1/3,
            // about every 34 frames, so about 3 are visible at once.
            if (circles.isEmpty() || circles.last().scale >= 1f / circleCount) {
                circles.add(RippleParams(0f, 255))
            }
            invalidate()
            postDelayed(this, 16)
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RippleView, defStyleAttr, 0)
        circleColor = a.getColor(R.styleable.RippleView_ripple_circle_color, Color.parseColor("#009978"))
        // At least one circle, which keeps the spacing 1f / circleCount finite.
        circleCount = a.getInt(R.styleable.RippleView_ripple_circle_count, 3).coerceAtLeast(1)
        speed = a.getFloat(R.styleable.RippleView_ripple_speed, 0.01f)
        a.recycle()
    }

    fun onResume() {
        // Prevents posting a second frame runnable, which would advance the animation twice per
        // interval.
        if (running) return
        running = true
        post(frame)
    }

    fun onPause() {
        running = false
        removeCallbacks(frame)
    }

    /**
     * Unlike onPause, this clears the circles, so the next onResume starts from an empty view.
     */
    fun onStop() {
        onPause()
        circles.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // At scale 1 a circle reaches half the shorter side, so circles stay inside the view.
        val maxRadius = minOf(width, height) / 2f
        circles.forEach {
            paint.color = circleColor
            paint.alpha = it.alpha
            canvas.drawCircle(width / 2f, height / 2f, maxRadius * it.scale, paint)
        }
    }
}
