package com.dratelor.play.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.dratelor.view.ScrollHandler;

import java.util.Locale;

/**
 * 远程回放时间轴: a day (00:00:00 to 24:00:00) as a horizontal ruler that scrolls under a centre
 * line; the time under the line is the time the ruler points at.
 * <p>
 * scrollToTime moves the ruler without reporting. When the user drags or flings the ruler, each
 * new position is reported to the ScrollHandler as scrollTo("HH:mm:ss", hour, minute, second), and
 * manuScroll is set, so the handler can tell a user's scroll from its own (it clears the flag).
 * setScrollable(false) makes the ruler ignore touches.
 */
public class PixScrollView extends HorizontalScrollView {

	/** 一小时的宽度(dp) */
	private static final int HOUR_WIDTH_DP = 120;
	private static final int DAY_SECONDS = 24 * 3600;

	/** 用户手动滑动过时间轴 (set on touch, cleared by the handler) */
	public boolean manuScroll = false;

	private ScrollHandler scrollHandler;
	private boolean scrollable = true;
	/** The ruler moves because of the user (a touch, and the fling after it). */
	private boolean userScroll = false;

	private final Ruler ruler;
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float hourWidth;

	public PixScrollView(Context context) {
		this(context, null);
	}

	public PixScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		hourWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HOUR_WIDTH_DP,
				getResources().getDisplayMetrics());
		setHorizontalScrollBarEnabled(false);
		setWillNotDraw(false);
		linePaint.setColor(Color.RED);
		linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
				getResources().getDisplayMetrics()));
		ruler = new Ruler(context);
	}

	/**
	 * The ruler is this view's only child; a layout gives the view no children of its own.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (getChildCount() == 0) {
			addView(ruler, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
	}

	public void setScrollHandler(ScrollHandler scrollHandler) {
		this.scrollHandler = scrollHandler;
	}

	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}

	/**
	 * Puts "HH:mm:ss" under the centre line; the move is not reported. Text that is not a time
	 * is ignored.
	 */
	public void scrollToTime(String time) {
		final int second = parseSecond(time);
		if (second < 0) {
			return;
		}
		userScroll = false;
		post(new Runnable() {
			@Override
			public void run() {
				userScroll = false;
				scrollTo(Math.round(second * hourWidth / 3600f), 0);
			}
		});
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return scrollable && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!scrollable) {
			return false;
		}
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
			userScroll = true;
			manuScroll = true;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (userScroll && null != scrollHandler) {
			int second = Math.round(l * 3600f / hourWidth);
			if (second > DAY_SECONDS) {
				second = DAY_SECONDS;
			}
			scrollHandler.scrollTo(String.format(Locale.US, "%02d:%02d:%02d", second / 3600,
					second % 3600 / 60, second % 60), second / 3600, second % 3600 / 60, second % 60);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// the centre line stays in the middle of the visible part
		float x = getScrollX() + getWidth() / 2f;
		canvas.drawLine(x, 0, x, getHeight(), linePaint);
	}

	/**
	 * "HH:mm:ss" (or "HH:mm") as seconds of the day, -1 if it is not a time.
	 */
	private static int parseSecond(String time) {
		if (null == time) {
			return -1;
		}
		String[] parts = time.trim().split(":");
		if (parts.length < 2) {
			return -1;
		}
		try {
			int second = Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60;
			if (parts.length > 2) {
				second += Integer.parseInt(parts[2]);
			}
			return Math.max(0, Math.min(DAY_SECONDS, second));
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * The ruler: half a view of space at each end, so 00:00 and 24:00 can reach the centre line;
	 * a long tick and a label for each hour, a short tick for each 10 minutes.
	 */
	private class Ruler extends View {
		private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		Ruler(Context context) {
			super(context);
			tickPaint.setColor(Color.GRAY);
			tickPaint.setStrokeWidth(2);
			textPaint.setColor(Color.DKGRAY);
			textPaint.setTextAlign(Paint.Align.CENTER);
			textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
					getResources().getDisplayMetrics()));
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int parentWidth = PixScrollView.this.getMeasuredWidth();
			if (parentWidth == 0) {
				parentWidth = getResources().getDisplayMetrics().widthPixels;
			}
			int width = (int) (24 * hourWidth) + parentWidth;
			setMeasuredDimension(width, getDefaultSize(getSuggestedMinimumHeight(),
					heightMeasureSpec));
		}

		@Override
		protected void onDraw(Canvas canvas) {
			float start = PixScrollView.this.getWidth() / 2f;
			int height = getHeight();
			for (int minute = 0; minute <= 24 * 60; minute += 10) {
				float x = start + minute * hourWidth / 60f;
				boolean hour = minute % 60 == 0;
				canvas.drawLine(x, 0, x, hour ? height / 2f : height / 4f, tickPaint);
				if (hour) {
					canvas.drawText(String.format(Locale.US, "%02d:00", minute / 60), x,
							height - textPaint.descent(), textPaint);
				}
			}
		}
	}
}
