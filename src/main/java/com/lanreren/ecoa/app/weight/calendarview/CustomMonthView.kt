/*
 * Draws each day cell of the month grid. It can draw a filled circle behind today when today is
 * not selected and behind the selected day, a top-right scheme circle with a label for planned
 * visits, the day number with an optional lunar line, and a bottom dot for visited days. The visit
 * flags come from a DateData held as the obj of the cell's first scheme. onPreviewHook sets radius
 * and the solar-term text size, which onDrawText and onDrawSelected then read. onDrawText resets
 * the colors of the base class's shared paints before drawing the day text, so each cell starts
 * from the same defaults.
 */
package com.lanreren.ecoa.app.weight.calendarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.lanreren.ecoa.R
import com.lanreren.ecoa.data.model.DateData
import date.DateUtils
import app.update.NonceProvider
import kotlin.math.min

class CustomMonthView(
        context: Context
        ) : MonthView(context) {
    private val schemeTextPaint = Paint()
    //节日画笔
    private val solarTermPaint = Paint()
    //就诊点画笔
    private val visitDotPaint = Paint()
    //当天背景画笔
    private val currentDayPaint = Paint()
    //日期踩点画笔
    private val schemeCirclePaint = Paint()
    
    // 半径，自动适配屏幕
    private var radius = 0
    /**
     * Radius of the scheme circle; it also sets the scheme label's left edge and, through
     * textBaseline, the label's baseline.
     */
    private val schemeCircleRadius = SizeUtils.dp2px(12.0f).toFloat()
    private val dotMargin = SizeUtils.dp2px(3.0f)
    private val visitDotRadius = SizeUtils.dp2px(2.0f).toFloat()
    /**
     * Computed once, from schemeCirclePaint's default font metrics, because the init block below
     * runs later and never sets that paint's text size. Adding dotMargin to this value gives the
     * label's baseline below the cell top.
     */
    private val textBaseline =
        schemeCircleRadius -
                schemeCirclePaint.fontMetrics.descent +
                ((schemeCirclePaint.fontMetrics.bottom - schemeCirclePaint.fontMetrics.top) / 2 + SizeUtils.dp2px(1.0f))
    
    init {
        schemeTextPaint.run {
            textSize = SizeUtils.dp2px(10.0f).toFloat()
            color = Color.WHITE
            isAntiAlias = true
            isFakeBoldText = true
        }
        solarTermPaint.run {
            // Text size is left unset here; onPreviewHook copies it from mCurMonthLunarTextPaint.
            color = ContextCompat.getColor(context, R.color.fragment_record_bg)
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
        schemeCirclePaint.run {
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
            // With Color.TRANSPARENT, the scheme circle drawn in onDrawText leaves no visible fill
            // while this color stays.
            color = Color.TRANSPARENT
        }
        currentDayPaint.run {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor("#00000000")
        }
        visitDotPaint.run {
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            // This red never reaches the canvas, because onDrawScheme sets the color before every
            // use.
            color = Color.RED
        }
    }
    
    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val cx = x + mItemWidth / 2
        val cy = y + mItemHeight / 2
        //阳历or农历
        val lunarCalendarType = NonceProvider.getSaveLanguage()
        // Integer division: with mItemHeight 120, textOffset is 20, so the day number sits at
        // mTextBaseLine + y - 20.
        val textOffset = (mItemHeight / 6)
        val textMargin = y - textOffset
        
        // 当天的背景圈
        //当天 并且 非被选中
        if (calendar.isCurrentDay && !isSelected) {
            canvas.drawCircle(
                cx.toFloat(), cy.toFloat(),
                radius.toFloat(), currentDayPaint
            )
        }
        
        //是否展示踩点
        if (hasScheme) {
            // The circle's center is dotMargin plus half a radius in from the right edge, and one
            // radius plus dotMargin below the cell top.
            canvas.drawCircle(
                x + mItemWidth - dotMargin.toFloat() - schemeCircleRadius / 2,
                y + dotMargin + schemeCircleRadius, schemeCircleRadius,
                schemeCirclePaint
            )
            //是否有标点
            if (calendar.schemes?.isEmpty() == true) {
                return
            }
            if (calendar.schemes?.get(0)?.obj == null) {
                return
            }
            // The cast throws if the first scheme's obj is not a DateData.
            val dotData = calendar.schemes[0].obj as DateData
            if (dotData.hasPlanedVisit) {
                schemeTextPaint.color = calendar.schemeColor
                canvas.drawText(
                    calendar.scheme,
                    (x + mItemWidth - dotMargin - schemeCircleRadius),
                    y + dotMargin + textBaseline,
                    schemeTextPaint
                )
            }
        
        }
        
        // The scheme branch below overwrites mCurMonthTextPaint and mCurMonthLunarTextPaint, so
        // every color is restored here first.
        mCurMonthTextPaint.color = ContextCompat.getColor(context, R.color.gray_light_one)
        mCurMonthLunarTextPaint.color = ContextCompat.getColor(context, R.color.fragment_record_bg)
        mSchemeTextPaint.color = -0xcccccd
        mSchemeLunarTextPaint.color = -0x303031
        mOtherMonthTextPaint.color = ContextCompat.getColor(context, R.color.record_unselected_text)
        mOtherMonthLunarTextPaint.color = ContextCompat.getColor(context, R.color.record_unselected_text)
        //选中
        if (isSelected) {
            if (hasScheme) {
                mSelectTextPaint.color = ContextCompat.getColor(context, R.color.record_selected_text)
                mSelectedLunarTextPaint.color =
                    ContextCompat.getColor(context, R.color.record_selected_text)
            } else {
                mSelectTextPaint.color = ContextCompat.getColor(context, R.color.gray_light_one)
                mSelectedLunarTextPaint.color =
                    ContextCompat.getColor(context, R.color.record_unselected_text)
            }
            canvas.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                mTextBaseLine + textMargin,
                mSelectTextPaint
            )
            // The lunar line is drawn only when NonceProvider.getSaveLanguage() returns 0. It sits
            // a tenth of the cell height below mTextBaseLine + y and is not lifted by textMargin.
            if (lunarCalendarType == 0) {
                canvas.drawText(
                    calendar.lunar,
                    cx.toFloat(),
                    mTextBaseLine + y + mItemHeight / 10,
                    mSelectedLunarTextPaint
                )
            }
        } else {
            if (!hasScheme) {
                // java.util.Calendar months are zero-based, hence the + 1 before the comparison
                // with the cell's date.
                val nowDate = java.util.Calendar.getInstance()
                // A positive compareDates result, with today passed first and the cell second,
                // forces mOtherMonthTextPaint. Otherwise today, current-month days and other days
                // each take their own paint.
                canvas.drawText(
                    calendar.day.toString(),
                    cx.toFloat(),
                    mTextBaseLine + textMargin,
                    if (DateUtils.compareDates(
                            nowDate[java.util.Calendar.YEAR],
                            nowDate[java.util.Calendar.MONTH] + 1,
                            nowDate[java.util.Calendar.DAY_OF_MONTH],
                            calendar.year,
                            calendar.month,
                            calendar.day
                        ) > 0
                    )
                        mOtherMonthTextPaint
                    else
                        if (calendar.isCurrentDay) mCurDayTextPaint
                        else if (calendar.isCurrentMonth) mCurMonthTextPaint
                        else mOtherMonthTextPaint
                    
                )
                // This uses the same date test; a current-month day that passes it switches to
                // solarTermPaint when its solarTerm is non-empty.
                if (lunarCalendarType == 0) {
                    canvas.drawText(
                        calendar.lunar,
                        cx.toFloat(),
                        mTextBaseLine + y + mItemHeight / 10,
                        if (DateUtils.compareDates(
                                nowDate[java.util.Calendar.YEAR],
                                nowDate[java.util.Calendar.MONTH] + 1,
                                nowDate[java.util.Calendar.DAY_OF_MONTH],
                                calendar.year,
                                calendar.month,
                                calendar.day
                            ) > 0
                        )
                            mOtherMonthLunarTextPaint
                        else
                            if (calendar.isCurrentDay) mCurDayLunarTextPaint
                            else if (calendar.isCurrentMonth)
                                if (!TextUtils.isEmpty(calendar.solarTerm)) solarTermPaint
                                else mCurMonthLunarTextPaint
                            else mOtherMonthLunarTextPaint
                    )
                }
            } else {
                mCurMonthTextPaint.color = ContextCompat.getColor(context, R.color.record_selected_text)
                mCurMonthLunarTextPaint.color =
                    ContextCompat.getColor(context, R.color.record_selected_text)
                canvas.drawText(
                    calendar.day.toString(),
                    cx.toFloat(),
                    mTextBaseLine + textMargin,
                    mCurMonthTextPaint
                )
                if (lunarCalendarType == 0) {
                    canvas.drawText(
                        calendar.lunar,
                        cx.toFloat(),
                        mTextBaseLine + y + mItemHeight / 10,
                        mCurMonthLunarTextPaint
                    )
                }
            }
        }
    }
    
    override fun onPreviewHook() {
        solarTermPaint.textSize = mCurMonthLunarTextPaint.textSize
        // Division happens before the multiply: a min of 110 gives 110 / 11 * 5 = 50, and a min of
        // 100 gives 9 * 5 = 45. radius stays 0 until this runs.
        radius = min(mItemWidth, mItemHeight) / 11 * 5
    }
    
    //绘制就诊点
    override fun onDrawScheme(canvas: Canvas, calendar: Calendar?, x: Int, y: Int) {
        //是否有标点
        if (calendar?.schemes?.isEmpty() == true) {
            // A null calendar falls through to the next check, which returns, so the smart cast
            // below sees a non-null calendar.
            return
        }
        if (calendar?.schemes?.get(0)?.obj == null) {
            return
        }
        val dotData = calendar.schemes[0].obj as DateData
        if (dotData.hasVisit) {
            visitDotPaint.color = ContextCompat.getColor(context, R.color.record_selected_text)
            canvas.drawCircle(
                (x + mItemWidth / 2).toFloat(),
                y + mItemHeight - 3 * dotMargin.toFloat(),
                visitDotRadius,
                visitDotPaint
            )
        }
    }
    
    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        // It uses the same center and radius as today's background circle and returns true in
        // every case.
        canvas.drawCircle(
            (x + mItemWidth / 2).toFloat(), (y + mItemHeight / 2).toFloat(),
            radius.toFloat(), mSelectedPaint
        )
        return true
    }
}
