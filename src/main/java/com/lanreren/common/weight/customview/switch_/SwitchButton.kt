/*
 * Two-state switch that draws itself: a pill-shaped track colored by state, and a white knob at
 * the right end when on or the left end when off. Clicks flip the state through setChecked, the
 * same path code uses, so the listener hears both. The paint is protected so a subclass can draw
 * over the same frame after calling super.onDraw.
 */
package com.lanreren.common.weight.customview.switch_

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.lanreren.common.R

/**
 * 开关：点击切换开/关，状态改变时回调 SwitchButtonListener
 */
open class SwitchButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var checked: Boolean
    private val trackOnColor: Int
    private val trackOffColor: Int
    private var listener: SwitchButtonListener? = null
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton, defStyleAttr, 0)
        checked = a.getBoolean(R.styleable.SwitchButton_isOpen, false)
        trackOnColor = a.getColor(R.styleable.SwitchButton_trackOnBgColor, Color.parseColor("#009978"))
        trackOffColor = a.getColor(R.styleable.SwitchButton_trackOffBgColor, Color.parseColor("#DDDDDD"))
        a.recycle()
        // Setting a click listener here also makes the view clickable; a later setOnClickListener
        // call replaces the toggling.
        setOnClickListener { setChecked(!checked) }
    }

    fun isChecked(): Boolean = checked

    /**
     * 改变开关状态；状态确有变化时回调监听
     */
    fun setChecked(checked: Boolean) {
        // Setting the current state again is ignored, with no redraw and no callback.
        if (this.checked == checked) return
        this.checked = checked
        invalidate()
        // The listener runs after the state is stored, so it reads the new value.
        listener?.onCheckedChanged(checked, this)
    }

    fun setSwitchButtonListener(listener: SwitchButtonListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        // The default size is 52×32 dp, for example 156×96 px at density 3; resolveSize keeps it
        // when the spec is unspecified, caps it under an AT_MOST limit, and replaces it with an
        // EXACTLY size.
        setMeasuredDimension(
            resolveSize((52 * density).toInt(), widthMeasureSpec),
            resolveSize((32 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        val w = width.toFloat()
        rect.set(0f, 0f, w, h)
        paint.style = Paint.Style.FILL
        paint.color = if (checked) trackOnColor else trackOffColor
        // A corner radius of h/2 rounds the ends into semicircles.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint)
        // 圆形滑块：开时在右，关时在左
        paint.color = Color.WHITE
        // The knob center sits h/2 from the chosen end, with a radius 2 dp short of h/2; that
        // leaves a 2 dp rim of track, and at 32 dp height the radius is 14 dp.
        canvas.drawCircle(if (checked) w - h / 2 else h / 2, h / 2, h / 2 - 2 * resources.displayMetrics.density, paint)
    }
}
