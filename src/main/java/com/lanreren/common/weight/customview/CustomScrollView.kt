/*
 * Scrolls like a NestedScrollView but claims upward drags for itself while its scroll offset is
 * still below a set limit. Both touch methods record the finger's screen Y on ACTION_DOWN and
 * measure each move from it, so downRawY is shared state written by whichever method sees the down
 * first. Once the page has scrolled past maxSlideDis, upward drags go through normal dispatch
 * again, and inner views can take them.
 */
package com.lanreren.common.weight.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.core.widget.NestedScrollView
import kotlin.math.abs

/**
 * 自定义滚动视图，继承自NestedScrollView，用于处理触摸事件并控制滑动距离。
 */
class CustomScrollView : NestedScrollView {
    private var touchSlop = 0f // 用于存储系统允许的最小滑动距离
    private var downRawY = 0f // 记录手指第一次按下的 Y 坐标
    /**
     * Starts at 0, so isWithinSlideDistance is false for any non-negative scrollY until
     * setMaxSlideDis gives a larger value.
     */
    private var maxSlideDis = 0f // 最大滑动距离
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // 获取系统允许的最小滑动距离
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    }

    /**
     * 判断当前滚动距离是否在最大滑动距离内。
     * @return 如果当前滚动距离小于最大滑动距离，返回true，否则返回false。
     */
    fun isWithinSlideDistance(): Boolean {
        return scrollY < maxSlideDis
    }

    /**
     * 重写dispatchTouchEvent方法，用于分发触摸事件，根据触摸事件的类型和滑动距离决定是否拦截事件。
     *
     * @param ev 触摸事件
     * @return 如果事件被处理，返回true，否则返回父类的处理结果。
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // ev.action is compared unmasked, so multi-touch pointer events fall into the else branch
        // and change nothing.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> downRawY = ev.rawY
            MotionEvent.ACTION_MOVE -> {
                // Measured from the down point, not the previous move: down at 800 and move at 780
                // gives -20, an upward drag of 20px.
                val dY = ev.rawY - downRawY
                // 如果为向上滑动，dY 的绝对值不小于 touchSlop，并且仍在最大滑动距离内则拦截事件
                if (dY < 0 && abs(dY) >= touchSlop
                    && isWithinSlideDistance()
                ) {
                    // Feeds the move straight to this view's own scrolling and returns without
                    // calling super, so children never receive this move.
                    onTouchEvent(ev)
                    return true
                }
            }

            else -> {}
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 重写onInterceptTouchEvent方法，用于处理拦截触摸事件，根据触摸事件的类型和滑动距离决定是否拦截事件。
     *
     * @param ev 触摸事件
     * @return 向上滑动且距离不小于 touchSlop 时返回false（不拦截），否则返回父类的处理结果。
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> downRawY = ev.rawY
            MotionEvent.ACTION_MOVE -> {
                val dY = ev.rawY - downRawY //向上滑 <0
                //如果为向上滑动，并且 dY 的绝对值不小于 touchSlop 则不拦截事件
                if (dY < 0 && abs(dY) >= touchSlop) return false
            }

            else -> {}
        }
        // Downward or short moves keep NestedScrollView's normal intercept decision.
        return super.onInterceptTouchEvent(ev)
    }

    fun setMaxSlideDis(maxSlideDis: Float) {
        this.maxSlideDis = maxSlideDis
    }
}
