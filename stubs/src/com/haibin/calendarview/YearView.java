// Stand-in for CalendarView (com.haibin.calendarview): one small month of the year overview (title, week labels, days) drawn through the subclass's hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class YearView extends View {
    protected Paint mCurMonthTextPaint, mSchemeTextPaint, mWeekTextPaint, mSelectTextPaint, mCurDayTextPaint,
            mMonthTextPaint, mSelectedPaint;
    protected int mItemWidth, mItemHeight;
    protected float mTextBaseLine, mMonthTextBaseLine, mWeekTextBaseLine;
    private final int mMonthHeight, mWeekHeight;
    private int mYear, mMonth;
    private List<Calendar> mItems = new ArrayList<>();
    private Calendar mSelected;

    public YearView(Context context) {
        super(context);
        float sp = getResources().getDisplayMetrics().scaledDensity;
        float dp = getResources().getDisplayMetrics().density;
        // The paint colours and text sizes are fixed in this stub, while the library copies them
        // from the CalendarView's year-view attributes when it sets the view up.
        mCurMonthTextPaint = BaseView.textPaint(0xFF111111, 9 * sp);
        mSchemeTextPaint = BaseView.textPaint(0xFF2F6BFF, 9 * sp);
        mSelectTextPaint = BaseView.textPaint(0xFF111111, 9 * sp);
        mCurDayTextPaint = BaseView.textPaint(0xFFE53935, 9 * sp);
        mWeekTextPaint = BaseView.textPaint(0xFF979797, 8 * sp);
        mMonthTextPaint = BaseView.textPaint(0xFF111111, 12 * sp);
        mMonthTextPaint.setTextAlign(Paint.Align.LEFT);
        mSelectedPaint = BaseView.textPaint(0x502F6BFF, 0);
        mMonthHeight = (int) (24 * dp);
        mWeekHeight = (int) (16 * dp);
        mMonthTextBaseLine = baseLine(mMonthTextPaint, mMonthHeight);
        mWeekTextBaseLine = baseLine(mWeekTextPaint, mWeekHeight);
    }

    private static float baseLine(Paint paint, int height) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return height / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    protected abstract void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int height);

    protected abstract void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    void setup(int year, int month, List<Calendar> items, Calendar selected) {
        mYear = year;
        mMonth = month;
        mItems = items;
        mSelected = selected;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mItemWidth = MeasureSpec.getSize(widthMeasureSpec) / 7;
        mItemHeight = mItemWidth;
        mTextBaseLine = baseLine(mCurMonthTextPaint, mItemHeight);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mMonthHeight + mWeekHeight + 6 * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onDrawMonth(canvas, mYear, mMonth, 0, 0, getWidth(), mMonthHeight);
        for (int week = 0; week < 7; week++) {
            onDrawWeek(canvas, week, week * mItemWidth, mMonthHeight, mItemWidth, mWeekHeight);
        }
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            if (!calendar.isCurrentMonth()) continue;
            int x = i % 7 * mItemWidth, y = mMonthHeight + mWeekHeight + i / 7 * mItemHeight;
            boolean isSelected = calendar.equals(mSelected), hasScheme = calendar.hasScheme();
            if (hasScheme) {
                boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, true);
                if (drawScheme) onDrawScheme(canvas, calendar, x, y);
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }
}
