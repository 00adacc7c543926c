/*
 * Draws a white bottom bar with a raised curved hump in its centre, and keeps three tabs' icons,
 * label colours and bold state in step with a selected page index. Construction inflates the
 * layout, wires the click listeners and applies page 2. Clicks then route through onClick to
 * setCurrentPage, which restyles the tabs and, once bindViewPager has stored a ViewPager2, moves
 * it to the same index. onDraw builds the outline from the screen width and dp offsets on each
 * draw.
 */
package com.lanreren.common.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2
import com.lanreren.common.R
import com.lihang.ShadowLayout

class BottomNavigationBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), View.OnClickListener {
    private var firstLabel: AppCompatTextView? = null
    private var secondLabel: AppCompatTextView? = null
    private var thirdLabel: AppCompatTextView? = null
    private var numberView: AppCompatTextView? = null
    private var oneIcon: AppCompatImageView? = null
    private var twoIcon: AppCompatImageView? = null
    private var firstTab: LinearLayout? = null
    private var secondTab: LinearLayout? = null

    private var screenWidth = 0f
    private var paint: Paint? = null
    private var path: Path? = null

    private var labels = arrayOf("", "")

    /**
     * Index 0 styles the first tab's icon and index 1 the second; setCurrentPage reads both, so a
     * replacement array needs at least two entries.
     */
    private var selectIcons = intArrayOf(R.drawable.ic_schedule, R.drawable.ic_me)

    private var normalIcons = intArrayOf(R.drawable.ic_schedule_no, R.drawable.ic_me_no)

    /**
     * Unselected label colour; setCurrentPage gives it to every label except the selected one.
     */
    private var normalColor = Color.parseColor("#6F7885")

    /**
     * Selected label colour, always paired with a bold typeface on that label.
     */
    private var selectColor = Color.parseColor("#009978")

    /**
     * Starts at 2, so init highlights the centre tab; no ViewPager2 is bound at that point, so no
     * pager moves then.
     */
    private var currentPage = 2

    private var centerTab: LinearLayout? = null

    /**
     * Null until bindViewPager runs; after that, setCurrentPage switches it as well.
     */
    private var viewPager: ViewPager2? = null


    init {
        init(context)
    }

    private fun init(context: Context) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        path = Path()

        paint?.style = Paint.Style.FILL_AND_STROKE
        paint?.setColor(Color.WHITE)

        val rootView = LayoutInflater.from(context).inflate(R.layout.bottom_nav_bar, this)

        oneIcon = rootView.findViewById(R.id.one)
        twoIcon = rootView.findViewById(R.id.two)
        firstTab = rootView.findViewById(R.id.llOne)
        secondTab = rootView.findViewById(R.id.llTwo)
        centerTab = rootView.findViewById(R.id.llCenter)
        // 中间位置的shadowLayout
        centerShadowLayout = rootView.findViewById(R.id.slCenter)
        // ViewGroups skip onDraw by default; without this the curved background would never be
        // painted.
        setWillNotDraw(false)

        // The display width, not the view width, drives the curve, so the hump is centred only
        // when the bar spans the full screen.
        screenWidth = resources.displayMetrics.widthPixels.toFloat()

        firstTab?.setOnClickListener(this)
        secondTab?.setOnClickListener(this)
        centerTab?.setOnClickListener(this)
        // The centre tab and its shadow wrapper both select page 2 in onClick.
        centerShadowLayout?.setOnClickListener(this)

        firstLabel = rootView.findViewById(R.id.tvFirst)
        secondLabel = rootView.findViewById(R.id.tvSecond)
        thirdLabel = rootView.findViewById(R.id.tvThird)
        numberView = rootView.findViewById(R.id.atvNumber)
        // Loaded from the app's assets each time a bar is constructed; used only by the number
        // label.
        val typeface = Typeface.createFromAsset(context.assets, "fonts/D-DIN-Bold.otf")
        numberView?.setTypeface(typeface)

        leftStartPoint = PointF()
        leftControlPoint = PointF()
        leftPeakPoint = PointF()
        leftPeakCopy = PointF()

        centerControlPoint = PointF()

        rightPeakPoint = PointF()
        rightPeakCopy = PointF()
        rightControlPoint = PointF()
        rightEndPoint = PointF()


        setCurrentPage(currentPage);
    }

    /**
     * Only stores the pager and the index; it does not call setCurrentPage, so tab styling and
     * pager position change on the next click.
     */
    fun bindViewPager(viewPager2: ViewPager2?, currentPage: Int) {
        this.viewPager = viewPager2
        this.currentPage = currentPage
    }

    /**
     * Maps the three tab ids to pages 0, 1 and 2; clicks from any other view are ignored.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.llOne) {
            setCurrentPage(0)
        } else if (v.id == R.id.llTwo) {
            setCurrentPage(1)
        } else if (v.id == R.id.llCenter || v.id == R.id.slCenter) {
            setCurrentPage(2)
        }
    }

    override fun onDraw(canvas: Canvas) {
        Log.d("onDraw", "width:" + screenWidth)
        // 计算贝塞尔曲线的点
        // 左边起点
        val startX = (screenWidth / 2.8).toInt()
        // 左边贝塞尔曲线的控制点
        val controlX = (screenWidth / 2.4).toInt()
        // 左边贝塞尔曲线，峰值控制峰值
        val peakX = (screenWidth / 2.3).toInt()
        // With a 1080 px screen, truncation gives startX = 385, controlX = 450 and peakX = 469; at
        // density 3, 24dp is 72 px, the baseline the outer curve ends sit on.
        leftStartPoint?.x = startX.toFloat()
        leftStartPoint?.y = dpToPx(24f).toFloat()
        leftControlPoint?.x = controlX.toFloat()
        leftControlPoint?.y = dpToPx(24f).toFloat()
        leftPeakPoint?.x = peakX.toFloat()
        // Peaks sit 8dp above the baseline, at 16dp (48 px at density 3).
        leftPeakPoint?.y = dpToPx(24f - 8f).toFloat()
        leftPeakCopy?.x = leftPeakPoint!!.x
        leftPeakCopy?.y = leftPeakPoint!!.y
        // 计算中间的贝塞尔曲线的控制点
        centerControlPoint?.x = (screenWidth / 2).toFloat()
        // This control point lies above the view's top edge; the quad curve between the two peaks
        // then tops out at 0.25·16 + 0.5·(−8) + 0.25·16 = 4dp from the top.
        centerControlPoint?.y = dpToPx(-8f).toFloat()
        // 右边峰值控制点
        rightPeakPoint?.x = (screenWidth - peakX).toFloat()
        // Right-hand x values are screenWidth minus the left ones, mirroring the outline about the
        // screen centre: 611, 630 and 695 for the 1080 px example.
        rightPeakPoint?.y = dpToPx(24f - 8f).toFloat()
        rightPeakCopy?.x = rightPeakPoint!!.x
        rightPeakCopy?.y = rightPeakPoint!!.y
        // 右边终点控制点
        rightControlPoint?.x = (screenWidth - controlX).toFloat()
        rightControlPoint?.y = dpToPx(24f).toFloat()
        // 右边终点
        rightEndPoint?.x = (screenWidth - startX).toFloat()
        rightEndPoint?.y = dpToPx(24f).toFloat()

        paint?.setColor(Color.WHITE)
        // Blur radius 16 px, shifted 2 px down, drawn beneath the filled outline.
        paint?.setShadowLayer(16.0f, 0.0f, 2.0f, Color.parseColor("#203A414D"))

        // The outline runs along the 24dp baseline, up over the three curves and back down, then
        // to the 84dp bottom and back to the left edge, closing a filled bar with a hump.
        path?.moveTo(0f, dpToPx(24f).toFloat())
        path?.lineTo(leftStartPoint?.x ?: 0f, leftStartPoint?.y ?: 0f)
        path?.quadTo(
            leftControlPoint?.x ?: 0f, leftControlPoint?.y ?: 0f,
            leftPeakPoint?.x ?: 0f, leftPeakPoint?.y ?: 0f
        )
        path?.quadTo(
            centerControlPoint?.x ?: 0f, centerControlPoint?.y ?: 0f,
            rightPeakPoint?.x ?: 0f, rightPeakPoint?.y ?: 0f
        )
        path?.quadTo(
            rightControlPoint?.x ?: 0f, rightControlPoint?.y ?: 0f,
            rightEndPoint?.x ?: 0f, rightEndPoint?.y ?: 0f
        )
        path?.lineTo(screenWidth, dpToPx(24f).toFloat())
        path?.lineTo(screenWidth, dpToPx(24f + 60f).toFloat())
        path?.lineTo(0f, dpToPx(24f + 60f).toFloat())

        path?.close()
        // 绘制曲线
        canvas.drawPath(path!!, paint!!)

        // Called after drawPath; the children are drawn later still, so the tabs paint on top of
        // the white shape.
        super.onDraw(canvas)
    }

    /**
     * 左侧贝塞尔的 几个点
     */
    private var leftStartPoint: PointF? = null
    private var leftControlPoint: PointF? = null
    /**
     * The left peak is also the start of the centre curve, whose end is the right peak.
     */
    private var leftPeakPoint: PointF? = null

    private var leftPeakCopy: PointF? = null


    /*center*/
    private var centerControlPoint: PointF? = null

    /*right*/
    private var rightPeakPoint: PointF? = null
    private var rightPeakCopy: PointF? = null
    private var rightControlPoint: PointF? = null
    private var rightEndPoint: PointF? = null


    /**
     * Pages 0 and 1 give their own tab the selected icon; page 2 leaves both icons normal because
     * only two icon views are held. Any other value changes no styling but is still passed to the
     * pager.
     */
    private fun setCurrentPage(page: Int) {

        when (page) {
            0 -> {

                oneIcon?.setImageResource(selectIcons[0])
                twoIcon?.setImageResource(normalIcons[1])
                firstLabel?.setTextColor(selectColor)
                secondLabel?.setTextColor(normalColor)
                thirdLabel?.setTextColor(normalColor)
                firstLabel?.setTypeface(null, Typeface.BOLD)
                secondLabel?.setTypeface(null, Typeface.NORMAL)
                thirdLabel?.setTypeface(null, Typeface.NORMAL)

            }

            1 -> {

                oneIcon?.setImageResource(normalIcons[0])
                twoIcon?.setImageResource(selectIcons[1])
                firstLabel?.setTextColor(normalColor)
                secondLabel?.setTextColor(selectColor)
                thirdLabel?.setTextColor(normalColor)
                firstLabel?.setTypeface(null, Typeface.NORMAL)
                secondLabel?.setTypeface(null, Typeface.BOLD)
                thirdLabel?.setTypeface(null, Typeface.NORMAL)
            }

            2 -> {
                oneIcon?.setImageResource(normalIcons[0])
                twoIcon?.setImageResource(normalIcons[1])
                firstLabel?.setTextColor(normalColor)
                secondLabel?.setTextColor(normalColor)
                thirdLabel?.setTextColor(selectColor)
                firstLabel?.setTypeface(null, Typeface.NORMAL)
                secondLabel?.setTypeface(null, Typeface.NORMAL)
                thirdLabel?.setTypeface(null, Typeface.BOLD)
            }
        }
        // false asks for an immediate jump with no smooth scroll.
        viewPager?.setCurrentItem(page, false)
    }

    fun setOnListener(onNavigationListener: OnNavigationListener?) {
    }

    /**
     * Stores the array as given; the icons on screen change only on the next setCurrentPage.
     */
    fun setSelectIcon(selectIcon: IntArray) {
        this.selectIcons = selectIcon
    }

    fun setNormalIcon(normalIcon: IntArray) {
        this.normalIcons = normalIcon
    }

    /**
     * Recolours the first two labels at once, whatever the selection; the third keeps its colour
     * until setCurrentPage runs.
     */
    fun setNormalColor(normalColor: Int) {
        this.normalColor = normalColor
        firstLabel?.setTextColor(normalColor)
        secondLabel?.setTextColor(this.normalColor)

    }

    /**
     * Rounds by adding 0.5 and then truncating toward zero: 24dp at density 3 gives 72.5 → 72,
     * while −8dp gives −23.5 → −23.
     */
    fun dpToPx(dp: Float): Int {
        val scale: Float = resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * Shown in the D-DIN bold typeface that init loads.
     */
    fun setNumber(number: Int) {
        numberView?.text = number.toString()
    }


    interface OnNavigationListener

    // 中间的shadow布局
    private var centerShadowLayout: ShadowLayout? = null

}
