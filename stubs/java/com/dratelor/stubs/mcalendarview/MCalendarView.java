/*
 * Plain stand-in for the month calendar library (sun.bob.mcalendarview.MCalendarView), which no
 * package registry serves: a small working replacement with only the members the app calls. It
 * draws one month: an optional title ("yyyy-MM" between "<" and ">"), a row of weekday names
 * (Sunday first) and six weeks of days, the leading and trailing days of the neighbouring months
 * in grey. Marked days are drawn in their MarkStyle. A tap on a day reports it; a tap on "<" or
 * ">", or a horizontal swipe, shows the previous or next month and reports the month change, as
 * travelTo does.
 *
 * Package moved from sun.bob.mcalendarview to com.dratelor.stubs.mcalendarview because
 * Robolectric will not load classes from sun.* packages.
 */
package com.dratelor.stubs.mcalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import com.dratelor.stubs.mcalendarview.listeners.OnDateClickListener;
import com.dratelor.stubs.mcalendarview.listeners.OnMonthChangeListener;
import com.dratelor.stubs.mcalendarview.vo.DateData;

/**
 * Keeps the shown month in shownYear and shownMonth, and the marks in a map keyed by year * 10000
 * + month * 100 + day (month 4, day 9 adds 409), so a day holds only one mark. Every month change
 * goes through showMonth, which lets Calendar carry an out-of-range month into the year (month 13
 * becomes month 1 of the next year, month 0 becomes month 12 of the year before) before it redraws
 * and calls the month change listener. dayAt turns a grid cell from 0 to 41 into a date by
 * starting at the Sunday on or before the first of the month. onDraw and onTap both use dayAt, so
 * the day drawn in a cell is the day reported when that cell is tapped. onTouchEvent stores the
 * press point on down; on up, a mostly horizontal move of more than 48 dp changes the month, and a
 * move under 10 dp on both axes counts as a tap.
 */
public class MCalendarView extends View {

    private static final int TEXT_COLOR = 0xFF333333;
    private static final int OTHER_MONTH_COLOR = 0xFFBBBBBB;
    private static final int WEEK_COLOR = 0xFF888888;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final HashMap<Integer, MarkStyle> marks = new HashMap<Integer, MarkStyle>();

    private String[] weekArray = {"S", "M", "T", "W", "T", "F", "S"};
    private boolean hasTitle;
    private int markedStyle = MarkStyle.BACKGROUND;
    private OnDateClickListener dateClickListener;
    private OnMonthChangeListener monthChangeListener;

    /** The month shown; month is 1 to 12. */
    private int shownYear;
    private int shownMonth;

    private float downX;
    private float downY;

    public MCalendarView(Context context) {
        this(context, null);
    }

    public MCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Calendar now = Calendar.getInstance();
        shownYear = now.get(Calendar.YEAR);
        shownMonth = now.get(Calendar.MONTH) + 1;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(sp(15));
    }

    /** Seven weekday names, Sunday first. */
    public void setWeekArray(String[] weekArray) {
        if (weekArray != null && weekArray.length >= 7) {
            this.weekArray = weekArray;
            invalidate();
        }
    }

    public MCalendarView setOnDateClickListener(OnDateClickListener listener) {
        this.dateClickListener = listener;
        return this;
    }

    public MCalendarView setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
        return this;
    }

    /** The MarkStyle style used by marks given without a style of their own. */
    public MCalendarView setMarkedStyle(int style) {
        this.markedStyle = style;
        invalidate();
        return this;
    }

    public MCalendarView hasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
        requestLayout();
        invalidate();
        return this;
    }

    /** Marks the day in its own style, or in the marked style; a day holds one mark. */
    public MCalendarView markDate(DateData date) {
        MarkStyle style = date.getMarkStyle();
        if (style == null) {
            style = new MarkStyle(markedStyle, 0);
        }
        marks.put(key(date.getYear(), date.getMonth(), date.getDay()), style);
        invalidate();
        return this;
    }

    /** Removes the day's mark, whatever its style. */
    public MCalendarView unMarkDate(int year, int month, int day) {
        marks.remove(key(year, month, day));
        invalidate();
        return this;
    }

    public MCalendarView unMarkDate(DateData date) {
        return unMarkDate(date.getYear(), date.getMonth(), date.getDay());
    }

    /** Shows the month of {@code date} and reports it to the month change listener. */
    public void travelTo(DateData date) {
        showMonth(date.getYear(), date.getMonth());
    }

    public void refresh() {
        invalidate();
    }

    /** Removes every mark. */
    public void removeAll() {
        marks.clear();
        invalidate();
    }

    private void showMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        shownYear = c.get(Calendar.YEAR);
        shownMonth = c.get(Calendar.MONTH) + 1;
        invalidate();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    private float titleHeight() {
        return hasTitle ? dp(44) : 0;
    }

    private float weekHeight() {
        return dp(32);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) dp(7 * 44), widthMeasureSpec);
        float cell = Math.min(width / 7f, dp(44));
        int height = (int) Math.ceil(titleHeight() + weekHeight() + 6 * cell);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private float cellWidth() {
        return getWidth() / 7f;
    }

    private float cellHeight() {
        return (getHeight() - titleHeight() - weekHeight()) / 6f;
    }

    /** The day in the given grid cell (0 to 41): [year, month, day]. */
    private int[] dayAt(int cell) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        int lead = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        c.add(Calendar.DAY_OF_MONTH, cell - lead);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = cellWidth();
        float top = 0;
        if (hasTitle) {
            float th = titleHeight();
            textPaint.setColor(TEXT_COLOR);
            textPaint.setFakeBoldText(true);
            drawCentered(canvas, String.format(Locale.US, "%d-%02d", shownYear, shownMonth),
                    getWidth() / 2f, th / 2);
            drawCentered(canvas, "<", cw / 2, th / 2);
            drawCentered(canvas, ">", getWidth() - cw / 2, th / 2);
            textPaint.setFakeBoldText(false);
            top = th;
        }
        textPaint.setColor(WEEK_COLOR);
        for (int i = 0; i < 7; i++) {
            drawCentered(canvas, weekArray[i], cw * i + cw / 2, top + weekHeight() / 2);
        }
        top += weekHeight();
        float ch = cellHeight();
        float radius = Math.min(cw, ch) * 0.4f;
        for (int cell = 0; cell < 42; cell++) {
            int[] d = dayAt(cell);
            float cx = cw * (cell % 7) + cw / 2;
            float cy = top + ch * (cell / 7) + ch / 2;
            boolean thisMonth = d[1] == shownMonth;
            int textColor = thisMonth ? TEXT_COLOR : OTHER_MONTH_COLOR;
            MarkStyle mark = marks.get(key(d[0], d[1], d[2]));
            if (mark != null) {
                markPaint.setColor(mark.getColor());
                switch (mark.getStyle()) {
                    case MarkStyle.BACKGROUND:
                        canvas.drawCircle(cx, cy, radius, markPaint);
                        textColor = Color.WHITE;
                        break;
                    case MarkStyle.DOT:
                        canvas.drawCircle(cx, cy + radius * 0.75f, dp(2), markPaint);
                        break;
                    case MarkStyle.TEXT:
                        textColor = mark.getColor();
                        break;
                    case MarkStyle.TEXT_DOT:
                        textColor = mark.getColor();
                        canvas.drawCircle(cx, cy + radius * 0.75f, dp(2), markPaint);
                        break;
                    default:
                        canvas.drawCircle(cx, cy, radius, markPaint);
                        textColor = Color.WHITE;
                        break;
                }
            }
            textPaint.setColor(textColor);
            drawCentered(canvas, String.valueOf(d[2]), cx, cy);
        }
    }

    private void drawCentered(Canvas canvas, String text, float cx, float cy) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > dp(48) && Math.abs(dx) > Math.abs(dy)) {
                    showMonth(shownYear, shownMonth + (dx < 0 ? 1 : -1));
                } else if (Math.abs(dx) < dp(10) && Math.abs(dy) < dp(10)) {
                    performClick();
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void onTap(float x, float y) {
        float cw = cellWidth();
        if (y < titleHeight()) {
            if (x < cw) {
                showMonth(shownYear, shownMonth - 1);
            } else if (x > getWidth() - cw) {
                showMonth(shownYear, shownMonth + 1);
            }
            return;
        }
        float gridTop = titleHeight() + weekHeight();
        if (y < gridTop) {
            return;
        }
        int row = Math.min(5, (int) ((y - gridTop) / cellHeight()));
        int col = Math.min(6, (int) (x / cw));
        int[] d = dayAt(row * 7 + col);
        if (dateClickListener != null) {
            dateClickListener.onDateClick(this,
                    new DateData(d[0], d[1], d[2]).setThisMonth(d[1] == shownMonth));
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                getResources().getDisplayMetrics());
    }
}
