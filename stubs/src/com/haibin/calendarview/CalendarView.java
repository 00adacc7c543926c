// Stand-in for CalendarView (com.haibin.calendarview): month view (swipe sideways between months in range, swipe up for the
// week view), week view and a hidden year overview, all made from the layout's month_view / week_view / year_view classes.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private final int curYear, curMonth, curDay;
    private int minYear = 1971, minMonth = 1, minDay = 1, maxYear = 2055, maxMonth = 12, maxDay = 31;
    private int shownYear, shownMonth;
    private Calendar weekAnchor, selected;
    private Map<String, Calendar> schemeDates = Collections.emptyMap();
    private OnCalendarInterceptListener interceptListener;
    private final int itemHeight;
    private final MonthView monthView;
    private final WeekView weekView;
    private final List<YearView> yearViews = new ArrayList<>();

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        selected = weekAnchor = day(curYear, curMonth, curDay, curMonth);
        // The row height is fixed at 56dp in this stub, while the library reads it from the
        // calendar_height attribute, whose default is 56dp.
        itemHeight = (int) (56 * getResources().getDisplayMetrics().density);
        monthView = (MonthView) create(attrs, "month_view");
        weekView = (WeekView) create(attrs, "week_view");
        if (monthView != null) addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (weekView != null) {
            weekView.setVisibility(monthView == null ? VISIBLE : GONE);
            addView(weekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (attribute(attrs, "year_view") != null) {
            LinearLayout yearLayout = new LinearLayout(context);
            yearLayout.setOrientation(VERTICAL);
            // The year overview stays hidden in this stub, with nothing that shows it, while the
            // library opens it through showYearSelectLayout.
            yearLayout.setVisibility(GONE);
            for (int row = 0; row < 4; row++) {
                LinearLayout rowLayout = new LinearLayout(context);
                for (int column = 0; column < 3; column++) {
                    YearView yearView = (YearView) create(attrs, "year_view");
                    yearViews.add(yearView);
                    rowLayout.addView(yearView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                }
                yearLayout.addView(rowLayout);
            }
            addView(yearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        update();
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /** Marks the days whose yyyyMMdd key (Calendar.toString()) is in the map with that entry's scheme. */
    public final void setSchemeDate(Map<String, Calendar> schemeDates) {
        this.schemeDates = schemeDates;
        update();
    }

    public final void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        this.interceptListener = listener;
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        this.minYear = minYear;
        this.minMonth = minYearMonth;
        this.minDay = minYearDay;
        this.maxYear = maxYear;
        this.maxMonth = maxYearMonth;
        this.maxDay = maxYearDay;
        int shown = shownYear * 12 + shownMonth;
        if (shown < minYear * 12 + minYearMonth) {
            shownYear = minYear;
            shownMonth = minYearMonth;
        } else if (shown > maxYear * 12 + maxYearMonth) {
            shownYear = maxYear;
            shownMonth = maxYearMonth;
        }
        update();
    }

    void onCellClick(Calendar calendar) {
        if (calendar == null) return;
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        // A day outside the range is dropped silently in this stub, while the library reports it
        // to its select listener's onCalendarOutOfRange.
        if (!inRange(calendar)) return;
        selected = weekAnchor = calendar;
        shownYear = calendar.getYear();
        shownMonth = calendar.getMonth();
        update();
    }

    /** One month (month view) or one week (week view) on, or back when direction is -1, staying within the range. */
    void scroll(BaseView view, int direction) {
        if (view == monthView) {
            int month = shownYear * 12 + shownMonth - 1 + direction;
            if (month + 1 < minYear * 12 + minMonth || month + 1 > maxYear * 12 + maxMonth) return;
            shownYear = month / 12;
            shownMonth = month % 12 + 1;
        } else {
            GregorianCalendar start = weekStart(weekAnchor);
            start.add(java.util.Calendar.DAY_OF_MONTH, 7 * direction);
            GregorianCalendar end = (GregorianCalendar) start.clone();
            end.add(java.util.Calendar.DAY_OF_MONTH, 6);
            if (key(end) < minYear * 10000 + minMonth * 100 + minDay || key(start) > maxYear * 10000 + maxMonth * 100 + maxDay) return;
            weekAnchor = day(start, weekAnchor.getMonth());
        }
        update();
    }

    /** Week view in place of the month view, or back. */
    void setWeekMode(boolean week) {
        if (monthView == null || weekView == null) return;
        if (week) {
            weekAnchor = selected.getYear() == shownYear && selected.getMonth() == shownMonth
                    ? selected : day(shownYear, shownMonth, 1, shownMonth);
        } else {
            shownYear = weekAnchor.getYear();
            shownMonth = weekAnchor.getMonth();
        }
        monthView.setVisibility(week ? GONE : VISIBLE);
        weekView.setVisibility(week ? VISIBLE : GONE);
        update();
    }

    private void update() {
        if (monthView != null) monthView.setup(this, days(shownYear, shownMonth), selected, itemHeight);
        if (weekView != null) {
            List<Calendar> week = new ArrayList<>();
            GregorianCalendar date = weekStart(weekAnchor);
            for (int i = 0; i < 7; i++, date.add(java.util.Calendar.DAY_OF_MONTH, 1)) week.add(day(date, weekAnchor.getMonth()));
            weekView.setup(this, week, selected, itemHeight);
        }
        for (int i = 0; i < yearViews.size(); i++) {
            yearViews.get(i).setup(shownYear, i + 1, days(shownYear, i + 1), selected);
        }
    }

    /** The six weeks shown for a month, from the Sunday on or before its first day. */
    private List<Calendar> days(int year, int month) {
        List<Calendar> days = new ArrayList<>();
        GregorianCalendar date = new GregorianCalendar(year, month - 1, 1);
        // Weeks always start on Sunday in this stub, while the library can be set to start them on
        // Monday or Saturday.
        date.add(java.util.Calendar.DAY_OF_MONTH, 1 - date.get(java.util.Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 42; i++, date.add(java.util.Calendar.DAY_OF_MONTH, 1)) days.add(day(date, month));
        return days;
    }

    private static GregorianCalendar weekStart(Calendar calendar) {
        GregorianCalendar date = new GregorianCalendar(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        date.add(java.util.Calendar.DAY_OF_MONTH, 1 - date.get(java.util.Calendar.DAY_OF_WEEK));
        return date;
    }

    private static int key(GregorianCalendar date) {
        return date.get(java.util.Calendar.YEAR) * 10000 + (date.get(java.util.Calendar.MONTH) + 1) * 100
                + date.get(java.util.Calendar.DAY_OF_MONTH);
    }

    private Calendar day(GregorianCalendar date, int shownMonth) {
        return day(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1,
                date.get(java.util.Calendar.DAY_OF_MONTH), shownMonth);
    }

    private Calendar day(int year, int month, int dayOfMonth, int shownMonth) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(dayOfMonth);
        calendar.setCurrentMonth(month == shownMonth);
        calendar.setCurrentDay(year == curYear && month == curMonth && dayOfMonth == curDay);
        Calendar marked = schemeDates.get(calendar.toString());
        if (marked != null) {
            calendar.setScheme(marked.getScheme());
            calendar.setSchemeColor(marked.getSchemeColor());
            calendar.setSchemes(marked.getSchemes());
        }
        return calendar;
    }

    private boolean inRange(Calendar calendar) {
        int key = calendar.hashCode();
        return key >= minYear * 10000 + minMonth * 100 + minDay && key <= maxYear * 10000 + maxMonth * 100 + maxDay;
    }

    private static String attribute(AttributeSet attrs, String name) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return attrs.getAttributeValue(i);
        }
        return null;
    }

    private View create(AttributeSet attrs, String name) {
        String className = attribute(attrs, name);
        if (className == null) return null;
        try {
            return (View) Class.forName(className).getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + name + " " + className, e);
        }
    }
}
