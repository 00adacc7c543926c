/*
 * Lets the user drag a shadowed floating button inside its parent and, on release, slides it to
 * the nearer left or right edge. onTouchEvent drives everything. DOWN stores the finger's raw
 * position and the parent's size. MOVE shifts the view by the finger's change, clamped to the
 * parent. UP either snaps or calls onSnapFinished. isDragging, the last raw coordinates and the
 * cached parent size carry over from one event to the next. While the button rests exactly on an
 * edge and is not being dragged, events go to ShadowLayout's own handling; otherwise this view
 * consumes them.
 */
package com.lanreren.common.weight.customview

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import com.lihang.ShadowLayout

import util.DimenUtils

class DragFloatActionButton  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ShadowLayout(context,attrs)  {
    /**
     * Screen coordinates of the previous event; moving by the change between events keeps the
     * finger's offset inside the button.
     */
    private var lastRawX = 0
    private var lastRawY = 0
    private var isDragging = false
    /**
     * Refreshed only on DOWN; it stays 0 until the parent has been laid out, which makes MOVE
     * refuse to drag.
     */
    private var parentHeight = 0f
    private var parentWidth = 0f
    private var parentGroup: ViewGroup? = null
    private var isShadowExpanded = false // 是否已展示全阴影
    private val shadowPadding = DimenUtils.dpToPx(context, 10).toInt() // 全阴影区域的padding
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                alpha = 1.0f // **恢复透明度**
                setPressed(true)
                isDragging = false
                //请求父控件不拦截触摸事件.
                parent.requestDisallowInterceptTouchEvent(true)

                lastRawX = x
                lastRawY = y
                parentGroup = parent as ViewGroup?
                if (parentGroup != null) {
                    parentHeight = parentGroup!!.height.toFloat()
                    parentWidth = parentGroup!!.width.toFloat()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // The parent has not been measured yet, so the move is rejected rather than
                // clamped against a zero-sized area.
                if (parentHeight <= 0.2 || parentWidth <= 0.2) {
                    isDragging = false
                    return false
                }
                isDragging = true
                //浮点透明度
                alpha = 1.0f
                val dx = x - lastRawX
                val dy = y - lastRawY
                // Coordinates are integers, so this is 0 only when the finger has not moved at
                // all.
                val distance = Math.sqrt((dx * dx + dy * dy).toDouble()).toInt()
                if (distance == 0) {
                    isDragging = false
                    return false
                }

                var toX = getX() + dx
                var toY = getY() + dy

                // 处理左右边界
                if (toX < 0) {
                    toX = 0f
                } else if (toX > parentWidth - width) {
                    toX = parentWidth - width
                }

                // 处理上下边界
                if (toY < 0) {
                    toY = 0f
                } else if (toY + height > parentHeight) {
                    toY = (parentHeight - height)
                }

                this.x = toX
                this.y = toY

                lastRawX = x
                lastRawY = y

                // isPressed is set on DOWN, so the full shadow is applied once per drag;
                // isShadowExpanded is cleared only in the snapping branch of UP.
                if (isPressed) {
                    if (!isShadowExpanded) {
                        // 展示全阴影
                        setShadowHiddenLeft(false)
                        setShadowHiddenRight(false)
                        setSpecialCorner(shadowPadding, shadowPadding, shadowPadding, shadowPadding)
                        isShadowExpanded = true
                        Log.i("AAAA", "展示全阴影")
                    }
                }
                Log.i("AAAA", "isDrag=" + isDragging + "   getX=" + getX() + "   getY=" + getY() + "  parentWidth=" + parentWidth+ "  width=" + width + "  x=" + toX)
            }

            // isDragging stays true after any real move, so a release after dragging always snaps;
            // a tap with no move snaps unless the button already sits on an edge.
            MotionEvent.ACTION_UP -> if (!isAtEdge()) {
                setPressed(false)

                isShadowExpanded=false
                snapToEdge(x) // 吸附到最近的边沿
            } else {
                onSnapFinished()
            }
        }
        // Decided after the event is handled, so a snap started above still makes this UP return
        // true.
        return  if (isAtEdge()) {
             super.onTouchEvent(event)
        } else {
            return true
        }
    }

    fun isAtEdge(): Boolean {
        // Exact float comparison: true only when x was clamped to a bound, or an animation has
        // finished on one.
        return !isDragging && (x == 0f || x == parentWidth - width)
    }

    fun snapToEdge(x: Int) {
        // 根据最后一次触摸的 X 坐标决定吸附到左边还是右边
        if (x >= parentWidth / 2) {
            setShadowHiddenRight(true)
            setSpecialCorner(shadowPadding, 0, shadowPadding, 0)

            // 延迟处理动画
            handler.postDelayed({ animateToRightEdge(this) }, 10)
        } else {
            setShadowHiddenLeft(true)
            setSpecialCorner(0, shadowPadding, 0, shadowPadding)
            handler.postDelayed({ animateToLeftEdge(this) }, 10)
        }
        // Runs at once, before the posted animation has even started.
        onSnapFinished()
    }

    private fun animateToRightEdge(floatActionButton: DragFloatActionButton) {
        val animator = floatActionButton.animate()
            .setInterpolator(DecelerateInterpolator())
            .setDuration(300)
            .xBy((parentWidth - width - x))
        animator.start()
    }

    private fun animateToLeftEdge(floatActionButton: DragFloatActionButton) {
        // 移动到左边沿
        val animator = ObjectAnimator.ofFloat(floatActionButton, "x", floatActionButton.x, 0f).apply {
            interpolator = DecelerateInterpolator()
            duration = 300
        }
        animator.start()
    }

    fun onSnapFinished() {
    }

    /**
     * Wraps fadeOut so it can be posted; DOWN and MOVE set alpha back to 1.0.
     */
    private val fadeRunnable = Runnable { fadeOut(this) }

    /**
     * 将视图的透明度设为0.3。
     * @param view 需要设置透明度的视图。
     */
    private fun fadeOut(view: View) {
        view.alpha = 0.3f
    }
}
