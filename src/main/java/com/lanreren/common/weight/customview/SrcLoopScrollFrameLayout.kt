/*
 * Draws a bitmap behind the layout's children, scales it to fill one side of the view and repeats
 * it along the other axis to fake an endless scroll. XML attributes supply the speed, orientation
 * (0–3), source drawable, auto-scroll flag and mask color. onSizeChanged or setSourceBitmap builds
 * scaledBitmap and repeatCount, and both need a measured size. scrollRunnable moves offset by
 * speed and invalidates. Each onDraw then paints the copies and posts the runnable again while
 * isScrolling is set, so the loop runs through draw passes until stopScroll removes it.
 */
package com.lanreren.common.weight.customview

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.lanreren.common.R

class SrcLoopScrollFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var paint: Paint
    private lateinit var matrix: Matrix
    /**
     * Pixels moved per step; multiplied by the XML speed, so the default of 3 gives 1.5.
     */
    private var speed = 0.5f
    /**
     * Shift along the scroll axis, at most 0, which wraps after one bitmap length.
     */
    private var offset = 0f
    private var srcDrawable: Drawable? = null
    private var scaledBitmap: Bitmap? = null
    private var isScrolling = false
    private var scrollOrientation = 0
    /**
     * Number of copies drawn after the first one to cover the rest of the view.
     */
    private var repeatCount = 0

    @ColorInt
    private var maskColor = 0 // 遮罩颜色

    companion object {
        /**
         * Example with a bitmap 300 long and speed 1.5: offset goes 0, -1.5 … -300, then resets to
         * 0 and falls to -1.5. The copies are identical, so the jump does not show.
         */
        private fun scrollStep(layout: SrcLoopScrollFrameLayout) {
            val size =
                if (layout.isHorizontal()) layout.scaledBitmap!!.height
                else layout.scaledBitmap!!.width
            if (size + layout.offset <= 0) {
                layout.offset = 0f
            }
            layout.offset -= layout.speed
            //重新触发视图绘制流程
            layout.invalidate()
        }
    }

    init {
        readAttributes(context, attrs, defStyleAttr)
    }

    //接受xml 属性参数
    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val theme: Resources.Theme = context.theme
        val typedArray = theme.obtainStyledAttributes(
            attrs, R.styleable.SrcLoopScrollFrameLayout, defStyleAttr, 0
        )
        //获得句柄
        val xmlSpeed = typedArray.getInteger(R.styleable.SrcLoopScrollFrameLayout_speed, 3)
        scrollOrientation =
            typedArray.getInteger(R.styleable.SrcLoopScrollFrameLayout_scrollOrientation, 0)
        speed *= xmlSpeed.toFloat()
        srcDrawable = typedArray.getDrawable(R.styleable.SrcLoopScrollFrameLayout_src)
        isScrolling = typedArray.getBoolean(R.styleable.SrcLoopScrollFrameLayout_isScroll, true)//是否滚动
        maskColor = typedArray.getColor(R.styleable.SrcLoopScrollFrameLayout_maskLayerColor, 0)//颜色
        typedArray.recycle()//回收句柄

        //当 setWillNotDraw 被设置为 false 时，表示当前 View 需要进行自身的绘制
        setWillNotDraw(false)
        // 初始化画笔和矩阵（支持旋转/缩放/移动）
        paint = Paint()
        matrix = Matrix()
    }

    private fun isHorizontal(): Boolean {
        // True for orientations 0 and 1, where the bitmap spans the view's width and moves along
        // y.
        return scrollOrientation == 0 || scrollOrientation == 1
    }

    //缩放图片
    private fun scaleBitmap(bitmap: Bitmap): Bitmap {
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        val scaledWidth: Int
        val scaledHeight: Int

        if (isHorizontal()) { //水平滚动
            scaledWidth = measuredWidth // 使用控件宽度
            scaledHeight = bitmapHeight * scaledWidth / bitmapWidth
        } else {
            scaledHeight = measuredHeight // 使用控件高度
            scaledWidth = bitmapWidth * scaledHeight / bitmapHeight
        }

        // 开启过滤以提升抗锯齿效果
        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)

    }

    private val scrollRunnable = Runnable { scrollStep(this) }


    /**
     *  设置源图片；isOriginalRecycle 为 true 时先将图片转换为 RGB_565 再缩放
     */
    fun setSourceBitmap(srcBitmap: Bitmap, isOriginalRecycle: Boolean = true) {
        // Scrolling is stopped while the bitmap is replaced and restarted at the end, so the
        // runnable never reads a half-built state.
        val isRunning = isScrolling
        if (isRunning) {
            stopScroll()
        }
        //RGB_565是最紧锣密鼓减少使用内存的图片策略。  三通道颜色 R,G,B 所占位数比例为:5:6:5
        var convertBitmap = srcBitmap

        if (isOriginalRecycle && srcBitmap.config != Bitmap.Config.RGB_565
        ) {
            convertBitmap = srcBitmap.copy(Bitmap.Config.RGB_565, true)
        }
        val scaledBitmap = scaleBitmap(convertBitmap)
        this.scaledBitmap = scaledBitmap
        // Example: a view 1920 high with a bitmap 540 high gives 1920/540+1 = 4 extra copies.
        repeatCount = if (isHorizontal()) {
            measuredHeight / scaledBitmap.height + 1
        } else {
            measuredWidth / scaledBitmap.width + 1
        }
        //源图片未回收时触发GC
        if (!srcBitmap.isRecycled) {
            srcBitmap.isRecycled
            System.gc()
        }
        //转换后的图片未回收时触发GC
        if (!convertBitmap.isRecycled) {
            convertBitmap.isRecycled
            System.gc()
        }

        //如果之前的源图在滚动，自动跑起来
        if (isRunning) {
            startScroll()
        }
    }

    fun startScroll() {
        if (scaledBitmap == null) {
            return
        }
        // An isScrolling that was already true from XML makes this return. The loop then starts
        // from onDraw's repost once a bitmap exists.
        if (isScrolling) {
            return
        }
        //开始滚动
        isScrolling = true
        handler.postDelayed(scrollRunnable, 5)
    }

    fun stopScroll() {
        if (!isScrolling) {
            return
        }
        //结束滚动
        isScrolling = false
        handler.removeCallbacks(scrollRunnable)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val scaledBitmap = this.scaledBitmap
        if (scaledBitmap == null) {
            return
        }
        val bitmapDimension = if (isHorizontal()) scaledBitmap.height else scaledBitmap.width
        // Skips the first copy when it has scrolled fully out of the view.
        if (bitmapDimension + offset != 0f) {
            matrix.reset()
            when (scrollOrientation) {
                0 -> {
                    matrix.postTranslate(0.0f, offset)
                }

                1 -> { // 向下滚动
                    // Offset is negative, so this position grows as offset falls and the bitmap
                    // moves down.
                    matrix.postTranslate(0.0f, measuredHeight - bitmapDimension - offset)
                }

                2 -> {  // 向左滚动
                    matrix.postTranslate(offset, 0.0f)
                }

                3 -> { // 向右滚动
                    matrix.postTranslate(measuredWidth - bitmapDimension - offset, 0.0f)
                }
            }
            canvas.drawBitmap(scaledBitmap, matrix, paint)
        }

        // Draws the follow-on copies only when the first copy's far edge is inside the view.
        // Example for orientation 0 with length 540 and offset -100: the copies sit at y 440, 980,
        // 1520 and 2060.
        if (bitmapDimension + offset < if (isHorizontal()) measuredHeight else measuredWidth) {
            for (i in 0..<repeatCount) {
                matrix.reset()
                when (scrollOrientation) {
                    0 -> {
                        matrix.postTranslate(0f, (i + 1) * bitmapDimension + offset)
                    }

                    1 -> {
                        matrix.postTranslate(
                            0f, measuredHeight - (i + 2) * bitmapDimension - offset
                        )
                    }

                    2 -> {
                        matrix.postTranslate(
                            (i + 1) * bitmapDimension + offset, 0.0f
                        )
                    }

                    3 -> {
                        matrix.postTranslate(
                            measuredWidth - (i + 2) * bitmapDimension - offset, 0.0f
                        )
                    }

                }
                canvas.drawBitmap(scaledBitmap, matrix, paint)
            }
        }

        //绘制遮罩颜色
        if (maskColor != Color.TRANSPARENT) {
            // onDraw runs before the children are drawn, so the mask tints the bitmap but not the
            // children.
            canvas.drawColor(maskColor)
        }

        //绘制完成
        if (isScrolling) {
            // Reposting here ties each step to a finished draw, with a 5 ms delay.
            handler.postDelayed(scrollRunnable, 5)
        }
    }

    //重写onSizeChanged()方法的目的是为了在View大小变化时进行一些操作，比如重新缩放图片，重新绘制等等。
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only a visible BitmapDrawable source with a non-zero size is rescaled here. Other
        // sources keep their current scaledBitmap.
        if (srcDrawable == null) {
            return
        }
        if (srcDrawable !is BitmapDrawable) {
            return
        }
        if (visibility == GONE) {
            return
        }
        val drawable = srcDrawable as BitmapDrawable?
        if (w == 0 || h == 0) {
            return
        }
        //源图从srcDrawable中获取，所以需要先复制一份，再进行缩放操作
        var bitmap = drawable!!.bitmap
        // Scales a RGB_565 copy, so the drawable's own bitmap is left unchanged.
        bitmap = bitmap.copy(Bitmap.Config.RGB_565, true)
        val scaledBitmap = scaleBitmap(bitmap)
        this.scaledBitmap = scaledBitmap

        // 计算重复绘制次数
        if (scrollOrientation == 0 || scrollOrientation == 1) {
            repeatCount = measuredHeight / scaledBitmap.height + 1
        } else if (scrollOrientation == 2 || scrollOrientation == 3) {
            repeatCount = measuredWidth / scaledBitmap.width + 1
        }
        if (!bitmap.isRecycled) {
            bitmap.isRecycled
            System.gc()
        }
    }


    fun setScrollOrientation(orientation: Int) {
        // The scale axis depends on orientation. The bitmap is rebuilt from the drawable's bitmap
        // when it is still usable, otherwise from the current scaledBitmap.
        this.offset = 0f
        this.scrollOrientation = orientation

        if (scaledBitmap != null) {
            if (srcDrawable != null && srcDrawable is BitmapDrawable) {
                val bitmap = (srcDrawable as BitmapDrawable).bitmap
                if (!bitmap.isRecycled) {
                    setSourceBitmap(bitmap)
                    return
                }
            }
            setSourceBitmap(scaledBitmap!!)
        }
    }
}
