/*
 * Lets a child scroll along one axis without its parent taking over the gesture. The layout never
 * intercepts touches itself: every event goes on to the child as usual. ACTION_DOWN records the
 * start point and clears dragging. Each ACTION_MOVE then tests the distance from that point, and
 * the result decides whether the parent may intercept. UP and CANCEL hand interception back to the
 * parent.
 */
package com.lanreren.common.weight.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 *  1.首先要继承FrameLayout(因为它只会存在一个view，只是用来拦截事件)
 *  2.阻止向父控件时间传递重写onInterceptTouchEvent
 *  3.定义水平和垂直滑动标记，用于验证手势是水平还是垂直的
 *  4.定义可拖动标识，标识当前是否正在拖动
 *  5.定义手指按下去的x Y
 *      在ACTION_DOWN :记录起始位置，重置拖动标志；
 *      在ACTION_MOVE :计算滑动方向
 *          验证滑动方向是横向还是纵向
 *          通过requestDisallowInterceptTouchEvent(true)阻止父布局拦截
 *      在ACTION_UP 	: 重置拖动状态标记；恢复父布局拦截事件
 */
class RefreshSlideLayout @JvmOverloads constructor( context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Compared with orientation to pick the vertical test; orientation starts with this value.
     */
    val verticalOrientation = 1

    val horizontalOrientation = 0

    /**
     * Moves no longer than this many pixels never set dragging.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var downX: Float = 0f
    private var downY: Float = 0f
    private var dragging: Boolean = false  // 追踪是否拖动
    private var orientation: Int = verticalOrientation  // 滑动方向


    /**
     * Returns super's result in every case, so this method only steers the parent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {  // 手指按下去
                // 初始化所有标志
                downX = ev.x
                downY = ev.y
                dragging = false  // 开始时不是拖动状态
            }

            MotionEvent.ACTION_MOVE -> {
                // Once dragging is true the direction is not tested again until the next DOWN, so
                // the gesture stays locked.
                if (!dragging) {
                    val dx = abs(ev.x - downX)  // 计算X方向移动距离
                    val dy = abs(ev.y - downY)   // 计算Y方向移动距离

                  // 横向滑动处理
                      if (orientation == horizontalOrientation){
                          dragging = dx > touchSlop && dx > dy
                      } else if (orientation == verticalOrientation) {
                          // Example with touchSlop 8: dy 20 and dx 5 sets dragging; dy 20 and dx
                          // 25 does not.
                          dragging = dy > touchSlop && dy > dx
                      }
                }
                // Passes false while the gesture is still undecided, so the parent keeps its
                // normal interception.
                parent.requestDisallowInterceptTouchEvent(dragging)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false  // 重置拖动状态标记
                parent.requestDisallowInterceptTouchEvent(dragging)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
