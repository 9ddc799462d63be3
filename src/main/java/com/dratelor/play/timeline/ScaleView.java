package com.dratelor.play.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 时间刻度尺: the timeline of a day's recordings. The ruler shows allBlockNum blocks of one minute
 * across its width, with the time under the centre line as its value ("HH:mm:ss", 00:00:00 to
 * 23:59:59). The recordings given by setTimeList are drawn as bars (alarm recordings in another
 * colour).
 * <p>
 * Every change of the value is reported to the NumberListener together with the auto-scrolling
 * flag: a caller that moves the ruler with the playback sets setAutoScrolling(true) before
 * scrollToTime, so its listener can tell that move from a user's drag. isScrolling is true while
 * the user drags the ruler.
 */
public class ScaleView extends View {

	private static final int DAY_SECONDS = 24 * 3600;
	/** 每一格的秒数 */
	private static final int BLOCK_SECONDS = 60;

	public interface NumberListener {
		/**
		 * @param mCurrentNum
		 *            the time under the centre line, "HH:mm:ss"
		 * @param isAutoScrolling
		 *            the auto-scrolling flag at the time of the change
		 */
		void onChanged(String mCurrentNum, boolean isAutoScrolling);
	}

	/** 屏幕宽度内的格数 */
	private int allBlockNum = 80;
	/** 中心线对应的秒数 */
	private int centerSecond = 0;
	/** 录像时间段: {start "HH:mm:ss", end "HH:mm:ss", type} */
	private ArrayList<String[]> timeList = new ArrayList<String[]>();
	private NumberListener numberListener;
	private boolean autoScrolling = false;
	private boolean scrolling = false;
	private float lastX;

	private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint recordPaint = new Paint();
	private final Paint alarmPaint = new Paint();
	private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ScaleView(Context context) {
		this(context, null);
	}

	public ScaleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		tickPaint.setColor(Color.GRAY);
		tickPaint.setStrokeWidth(density);
		textPaint.setColor(Color.DKGRAY);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
				getResources().getDisplayMetrics()));
		recordPaint.setColor(0xFF6CB4F0);
		alarmPaint.setColor(0xFFF08C6C);
		centerPaint.setColor(Color.RED);
		centerPaint.setStrokeWidth(2 * density);
	}

	public void setAllBlockNum(int allBlockNum) {
		if (allBlockNum > 0) {
			this.allBlockNum = allBlockNum;
			invalidate();
		}
	}

	/**
	 * Sets the value in seconds of the day, without reporting it.
	 */
	public void setCenterSecond(int centerSecond) {
		this.centerSecond = clamp(centerSecond);
		invalidate();
	}

	public void setTimeList(ArrayList<String[]> timeList) {
		this.timeList = null == timeList ? new ArrayList<String[]>() : timeList;
		invalidate();
	}

	public void setNumberListener(NumberListener numberListener) {
		this.numberListener = numberListener;
	}

	public void setAutoScrolling(boolean autoScrolling) {
		this.autoScrolling = autoScrolling;
	}

	public boolean isScrolling() {
		return scrolling;
	}

	/**
	 * Puts "HH:mm:ss" under the centre line and reports it. Text that is not a time is ignored.
	 */
	public void scrollToTime(String time) {
		int second = parseSecond(time);
		if (second < 0) {
			return;
		}
		centerSecond = clamp(second);
		invalidate();
		notifyChanged();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			scrolling = true;
			lastX = event.getX();
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE: {
			int seconds = (int) ((lastX - event.getX()) * secondsPerPixel());
			if (seconds != 0) {
				lastX = event.getX();
				int second = clamp(centerSecond + seconds);
				if (second != centerSecond) {
					centerSecond = second;
					invalidate();
					notifyChanged();
				}
			}
			return true;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			scrolling = false;
			getParent().requestDisallowInterceptTouchEvent(false);
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		if (width == 0) {
			return;
		}
		float pps = 1f / secondsPerPixel();
		float centerX = width / 2f;
		float leftSecond = centerSecond - centerX / pps;

		// recordings
		for (String[] record : timeList) {
			if (null == record || record.length < 2) {
				continue;
			}
			int start = parseSecond(record[0]);
			int end = parseSecond(record[1]);
			if (start < 0 || end < start) {
				continue;
			}
			boolean alarm = record.length > 2 && !"0".equals(record[2])
					&& !"".equals(record[2]);
			canvas.drawRect((start - leftSecond) * pps, height / 3f,
					(end - leftSecond) * pps, height * 2 / 3f, alarm ? alarmPaint : recordPaint);
		}

		// ticks: one per block, a label every 10 blocks
		int firstBlock = (int) Math.floor(leftSecond / BLOCK_SECONDS);
		for (int block = firstBlock; block <= firstBlock + allBlockNum + 1; block++) {
			int second = block * BLOCK_SECONDS;
			if (second < 0 || second > DAY_SECONDS) {
				continue;
			}
			float x = (second - leftSecond) * pps;
			boolean major = block % 10 == 0;
			canvas.drawLine(x, 0, x, major ? height / 3f : height / 6f, tickPaint);
			if (major) {
				canvas.drawText(formatSecond(second).substring(0, 5), x,
						height - textPaint.descent(), textPaint);
			}
		}

		canvas.drawLine(centerX, 0, centerX, height, centerPaint);
	}

	private float secondsPerPixel() {
		int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
		return (float) (allBlockNum * BLOCK_SECONDS) / width;
	}

	private void notifyChanged() {
		if (null != numberListener) {
			numberListener.onChanged(formatSecond(centerSecond), autoScrolling);
		}
	}

	private static int clamp(int second) {
		return Math.max(0, Math.min(DAY_SECONDS - 1, second));
	}

	private static String formatSecond(int second) {
		return String.format(Locale.US, "%02d:%02d:%02d", second / 3600, second % 3600 / 60,
				second % 60);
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
			return second;
		} catch (NumberFormatException e) {
			return -1;
		}
	}
}
