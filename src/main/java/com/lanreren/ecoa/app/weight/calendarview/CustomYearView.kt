/*
 * Draws the small month grids of the year view: each month's name from R.array.YearArray, with a
 * leap-year label beside February, the weekday headers, the day numbers and a filled circle behind
 * the selected day. Scheme days get no marks of their own, since onDrawScheme is empty; a scheme
 * only changes which paint draws the day number. All sizes come from the base class's item width
 * and height at draw time.
 */
package com.lanreren.ecoa.app.weight.calendarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.blankj.utilcode.util.SizeUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.YearView
import com.lanreren.ecoa.R

class CustomYearView(
        context: Context
) : YearView(context) {
    /**
     * Bold 12dp paint, used only for the leap-year label.
     */
    private val yearLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val labelMargin = SizeUtils.dp2px(3.0f)
    init {
        yearLabelPaint.textSize = SizeUtils.dp2px(12.0f).toFloat()
        yearLabelPaint.color = -0x2e2e2f
        yearLabelPaint.isAntiAlias = true
        yearLabelPaint.isFakeBoldText = true
    }

    companion object {
        /**
         * 闰年判断
         */
        private fun isLeapYear(year: Int): Boolean {
            // A year is leap if it divides by 4 but not by 100, or if it divides by 400. So 2024
            // and 2000 are leap years, and 1900 is not.
            return (year % 4 == 0 && year % 100 != 0
                    || year % 400 == 0)
        }
    }

    override fun onDrawMonth(
        canvas: Canvas,
        year: Int,
        month: Int,
        x: Int,
        y: Int,
        w: Int,
        h: Int
    ) {
        // month is 1-based, so January reads index 0 and December reads index 11.
        val text = context.resources.getStringArray(R.array.YearArray)[month - 1]
        // The x position is the cell center moved left by labelMargin.
        canvas.drawText(
            text, (x + mItemWidth / 2 - labelMargin).toFloat(),
            y.toFloat() + mMonthTextBaseLine,
            mMonthTextPaint
        )
        // 绘制闰年标识
        if (month == 2 && isLeapYear(year)) {
            val textWidth = measureTextWidth(mMonthTextPaint, text)
            // The label starts SizeUtils.dp2px(6.0f) to the right of the month name's measured end, on the
            // same baseline.
            canvas.drawText(
                "闰年",
                (x + mItemWidth / 2 - labelMargin) + textWidth + SizeUtils.dp2px(6.0f),
                y.toFloat() + mMonthTextBaseLine,
                yearLabelPaint,
                )
        }
    }

    /**
     * Left empty, so schemes add nothing to the year grid.
     */
    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {
    }

    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        canvas.drawCircle(
            (x + mItemWidth / 2).toFloat(),
            (y + mItemHeight / 2).toFloat(),
            (Math.min(mItemWidth, mItemHeight) / 8 * 5).toFloat(),
            mSelectedPaint
        )
        return true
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
        val cy = (y + mTextBaseLine).toFloat()
        if (isSelected) {
            canvas.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                cy,
                if (hasScheme)
                    mSchemeTextPaint
                else
                    mSelectTextPaint
            )
        } else {
            // Unselected today always takes mCurDayTextPaint, with or without a scheme. Other days take mSchemeTextPaint with a
            // scheme and mCurMonthTextPaint without.
            canvas.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                cy,
                if (hasScheme)
                    if (calendar.isCurrentDay) mCurDayTextPaint
                    else mSchemeTextPaint
                else
                    if (calendar.isCurrentDay) mCurDayTextPaint
                    else mCurMonthTextPaint

            )
        }
    }

    override fun onDrawWeek(canvas: Canvas, week: Int, x: Int, y: Int, w: Int, h: Int) {
        // week indexes year_view_week_string_array directly, and the array is reloaded from
        // resources on every call.
        val baseLine = y + mWeekTextBaseLine
        canvas.drawText(
            context.resources.getStringArray(R.array.year_view_week_string_array)[week],
            (x + w / 2).toFloat(),
            baseLine.toFloat(),
            mWeekTextPaint
        )
    }
    
    /**
     * Wraps Paint.measureText; onDrawMonth uses it to place the leap-year label after the month
     * name.
     */
    fun measureTextWidth(textPaint: Paint, text: String): Float {
        return textPaint.measureText(text)
    }
}
