/*
 * Draws each day cell of the one-row week strip from the same scheme data as the month grid. It
 * can draw today's background circle when today is not selected, a top-right scheme circle with a
 * planned-visit label, the day number with an optional lunar line, and a bottom visit dot; the
 * visit flags are read from a DateData in the first scheme's obj. No row offset is passed in, so
 * the circles and dots are placed from the strip's top. onPreviewHook sets radius and the
 * solar-term text size before onDrawText and onDrawSelected read them.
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
import com.haibin.calendarview.WeekView
import com.lanreren.ecoa.R
import com.lanreren.ecoa.data.model.DateData
import app.update.NonceProvider
import kotlin.math.min

class CustomWeekView(
        context: Context
        ) : WeekView(context) {
    // 半径，自动适配屏幕
    private var radius = 0
    private val schemeTextPaint = Paint()

    //节日画笔
    private val solarTermPaint = Paint()

    //就诊点画笔
    private val visitDotPaint = Paint()

    //当天背景画笔
    private val currentDayPaint = Paint()

    //日期踩点
    private val schemeCirclePaint = Paint()
    private val visitDotRadius = SizeUtils.dp2px(2.0f).toFloat()
    private val dotMargin = SizeUtils.dp2px(3.0f)
    private val schemeCircleRadius = SizeUtils.dp2px(12.0f).toFloat()
    /**
     * Built from schemeCirclePaint's default font metrics before the init block runs. dotMargin
     * plus this value is the scheme label's baseline, measured from the strip top.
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
            color = ContextCompat.getColor(context, R.color.fragment_record_bg)
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
        schemeCirclePaint.run {
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
            color = Color.TRANSPARENT
        }
        visitDotPaint.run {
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            color = Color.RED
        }
        currentDayPaint.run {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor("#19009978")
        }
    }
   
    /**
     * Same formula as the month view: a min of 110 gives 110 / 11 * 5 = 50. Until this runs,
     * radius is 0.
     */
    override fun onPreviewHook() {
        solarTermPaint.textSize = mCurMonthLunarTextPaint.textSize
        // 自适应屏幕计算半径
        radius = min(mItemWidth, mItemHeight) / 11 * 5
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar?, x: Int) {
        // 绘制就诊点
        //是否有标点
        if (calendar?.schemes?.isEmpty() == true) {
            // A null calendar or a null schemes list returns at the next check instead.
            return
        }
        if (calendar?.schemes?.get(0)?.obj == null) {
            return
        }
        // The cast throws if obj holds anything other than a DateData.
        val dotData = calendar.schemes[0].obj as DateData
        if (dotData.hasVisit) {
            visitDotPaint.color = ContextCompat.getColor(context, R.color.record_selected_text)
            // No y is passed in, so the dot sits three dotMargins above the bottom of the strip.
            canvas.drawCircle(
                (x + mItemWidth / 2).toFloat(),
                mItemHeight - 3 * dotMargin.toFloat(),
                visitDotRadius,
                visitDotPaint
            )
        }
    }

    /**
     * 绘制选中
     */
    override fun onDrawSelected(canvas: Canvas, calendar: Calendar?, x: Int, hasScheme: Boolean): Boolean {
        val cx = x + mItemWidth / 2
        // The strip has one row, so the vertical center is half the item height.
        val cy = mItemHeight / 2
        // 绘制选中背景圆，当前项时半径缩小
        val rad: Int
        // The circle shrinks by SizeUtils.dp2px(4.0f) only when isClick is true and mCurrentItem equals the index of
        // getIndex() in mItems. Otherwise it matches today's background radius.
        if (isClick && mCurrentItem == mItems.indexOf(
                getIndex()
            )
        ) {
            // For example, with radius 50 and dp2px(4.0f) at 12 px, the circle is drawn at 38 px.
            rad = radius - SizeUtils.dp2px(4.0f)
        } else {
            rad = radius
        }
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), rad.toFloat(), mSelectedPaint)
        return true
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val lunarCalendarType = NonceProvider.getSaveLanguage()
        val cx = x + mItemWidth / 2
        val cy = mItemHeight / 2
        // With the lunar line hidden, the offset is 0 and the day number sits on mTextBaseLine.
        // With the line shown, the number moves by y minus a sixth of the item height.
        val textOffset = if (lunarCalendarType == 0) y - mItemHeight / 6 else 0f
        
        //当天 并且 非被选中
        if (calendar.isCurrentDay && !isSelected) {
            canvas.drawCircle(
                cx.toFloat(), cy.toFloat(),
                radius.toFloat(), currentDayPaint
            )
        }
        //是否有标点
        if (hasScheme) {
            // This uses the same corner placement as the month view, measured from the strip top.
            canvas.drawCircle(x + mItemWidth - dotMargin - schemeCircleRadius / 2, dotMargin + schemeCircleRadius, schemeCircleRadius, schemeCirclePaint)
            // Returning here ends onDrawText before the day and lunar text are drawn.
            if (calendar.schemes?.isEmpty() == true) {
                return
            }
            if (calendar.schemes?.get(0)?.obj == null) {
                return
            }
            val dotData = calendar.schemes[0].obj as DateData
            if (dotData.hasPlanedVisit) {
                schemeTextPaint.color = calendar.schemeColor
                canvas.drawText(
                    calendar.scheme,
                    (x + mItemWidth - dotMargin - schemeCircleRadius),
                    dotMargin + textBaseline,
                    schemeTextPaint
                )
            }
        }
        // The scheme branch below overwrites the two current-month paints, so every color is
        // restored here before any paint is chosen.
        mCurMonthTextPaint.color = ContextCompat.getColor(context, R.color.gray_light_one)
        mCurMonthLunarTextPaint.color = ContextCompat.getColor(context, R.color.fragment_record_bg)
        mSchemeTextPaint.color = -0xcccccd
        mSchemeLunarTextPaint.color = -0x303031
        mOtherMonthTextPaint.color = ContextCompat.getColor(context, R.color.record_unselected_text)
        mOtherMonthLunarTextPaint.color = ContextCompat.getColor(context, R.color.record_unselected_text)
        //选中
        if (isSelected) {
            // Selected days take record_selected_text for both lines whether or not they have a
            // scheme, unlike the month view.
            mSelectTextPaint.color = ContextCompat.getColor(context, R.color.record_selected_text)
            mSelectedLunarTextPaint.color =
                ContextCompat.getColor(context, R.color.record_selected_text)
            canvas.drawText(calendar.day.toString(), cx.toFloat(), mTextBaseLine + textOffset, mSelectTextPaint)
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
                canvas.drawText(
                    calendar.day.toString(),
                    cx.toFloat(),
                    mTextBaseLine + textOffset,
                    if (calendar.isCurrentDay)
                        mCurDayTextPaint
                    else
                        if (calendar.isCurrentMonth)
                            mCurMonthTextPaint
                        else
                            mOtherMonthTextPaint
                )
                if (lunarCalendarType == 0) {
                    // Today is checked first, then any non-empty solarTerm, whether or not the day
                    // is in the current month, then the month test. This line adds no y, unlike
                    // the selected and scheme branches.
                    canvas.drawText(
                        calendar.lunar,
                        cx.toFloat(),
                        mTextBaseLine + mItemHeight / 10,
                        if (calendar.isCurrentDay)
                            mCurDayLunarTextPaint
                        else
                            if (!TextUtils.isEmpty(calendar.solarTerm))
                                solarTermPaint
                            else
                                if (calendar.isCurrentMonth) mCurMonthLunarTextPaint
                                else mOtherMonthLunarTextPaint
                    )
                }
            } else {
                // A scheme day that is not selected draws both lines in record_selected_text.
                mCurMonthTextPaint.color = ContextCompat.getColor(context, R.color.record_selected_text)
                mCurMonthLunarTextPaint.color =
                    ContextCompat.getColor(context, R.color.record_selected_text)
                canvas.drawText(
                    calendar.day.toString(),
                    cx.toFloat(),
                    mTextBaseLine + textOffset,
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
}
