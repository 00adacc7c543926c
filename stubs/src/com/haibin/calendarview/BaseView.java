// Stand-in for CalendarView (com.haibin.calendarview): paints, cells and touch shared by the month and week views.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    CalendarView mCalendarView;
    protected Paint mCurMonthTextPaint, mOtherMonthTextPaint, mCurMonthLunarTextPaint, mSelectedLunarTextPaint,
            mOtherMonthLunarTextPaint, mSchemeLunarTextPaint, mSelectedPaint, mSchemeTextPaint, mSelectTextPaint,
            mCurDayTextPaint, mCurDayLunarTextPaint;
    protected List<Calendar> mItems = new ArrayList<>();
    protected int mItemHeight, mItemWidth;
    protected float mTextBaseLine;
    float mX, mY;
    protected boolean isClick = true;
    protected int mCurrentItem = -1;

    public BaseView(Context context) {
        super(context);
        // These colors and text sizes are fixed here, whereas the CalendarView library takes them
        // from the CalendarView's XML attributes and setters.
        float sp = getResources().getDisplayMetrics().scaledDensity;
        mCurMonthTextPaint = textPaint(0xFF111111, 16 * sp);
        mOtherMonthTextPaint = textPaint(0xFFE1E1E1, 16 * sp);
        mCurDayTextPaint = textPaint(0xFF2F6BFF, 16 * sp);
        mSelectTextPaint = textPaint(0xFF111111, 16 * sp);
        mSchemeTextPaint = textPaint(0xFF333333, 16 * sp);
        mCurMonthLunarTextPaint = textPaint(0xFF979797, 10 * sp);
        mOtherMonthLunarTextPaint = textPaint(0xFFE1E1E1, 10 * sp);
        mSelectedLunarTextPaint = textPaint(0xFF979797, 10 * sp);
        mSchemeLunarTextPaint = textPaint(0xFFCFCFCF, 10 * sp);
        mCurDayLunarTextPaint = textPaint(0xFF2F6BFF, 10 * sp);
        mSelectedPaint = textPaint(0x502F6BFF, 0);
        mSelectedPaint.setStyle(Paint.Style.FILL);
    }

    static Paint textPaint(int color, float size) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        if (size > 0) paint.setTextSize(size);
        return paint;
    }

    /** Called before each draw, once the cell size is known. */
    protected void onPreviewHook() {
    }

    void setup(CalendarView calendarView, List<Calendar> items, Calendar selected, int itemHeight) {
        mCalendarView = calendarView;
        mItems = items;
        mCurrentItem = items.indexOf(selected);
        mItemHeight = itemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        requestLayout();
        invalidate();
    }

    /** The cell under the last touch. */
    protected Calendar getIndex() {
        if (mItemWidth <= 0 || mItemHeight <= 0) return null;
        int column = Math.min(6, Math.max(0, (int) ((mX - getPaddingLeft()) / mItemWidth)));
        int index = (int) (mY / mItemHeight) * 7 + column;
        return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        float dx = event.getX() - mX, dy = event.getY() - mY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mX = event.getX();
                mY = event.getY();
                isClick = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(dx) > slop || Math.abs(dy) > slop) isClick = false;
                break;
            // Swipes here turn into month scrolling or a week-mode change through CalendarView; in
            // the library, paging is done by its view pagers and not by this view's touch
            // handling.
            case MotionEvent.ACTION_UP:
                if (isClick) mCalendarView.onCellClick(getIndex());
                else if (Math.abs(dx) > Math.abs(dy)) mCalendarView.scroll(this, dx < 0 ? 1 : -1);
                else mCalendarView.setWeekMode(dy < 0);
                break;
        }
        return true;
    }
}
