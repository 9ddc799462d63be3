package com.dratelor.play.ui;

import android.graphics.Point;
import android.view.MotionEvent;

/**
 * 播放画面手势分发: turns the touch events of a play window into drag, pinch-zoom and click
 * gestures for the window's view port.
 * <p>
 * Directions: 1 drag left, 2 drag up, 3 drag right, 4 drag down (by the larger axis of the move),
 * 5 zoom in (fingers apart), 6 zoom out (fingers together), 7 click (a touch that ends where it
 * began and lasts less than CLICK_TIME ms).
 * <p>
 * For a drag, vector is the move since the last event in view-port units: x to the right and y
 * upwards (the port's origin is its bottom-left corner), distance the length of the move. For a
 * zoom, vector holds the change of the span between the fingers on each axis (negative when
 * zooming out), distance the change of their distance (positive when zooming in) and middle the point
 * between the fingers in view coordinates. For a click, middle is where it was.
 */
public class MyGestureDispatcher {

	public static final int GESTURE_TO_LEFT = 1;
	public static final int GESTURE_TO_UP = 2;
	public static final int GESTURE_TO_RIGHT = 3;
	public static final int GESTURE_TO_DOWN = 4;
	public static final int GESTURE_TO_BIGGER = 5;
	public static final int GESTURE_TO_SMALLER = 6;
	public static final int CLICK = 7;

	/** 点击的最长时间(毫秒) */
	private static final long CLICK_TIME = 500;
	/** 移动小于该距离(像素)时不算拖动 */
	private static final int MOVE_SLOP = 8;

	public interface OnGestureListener {
		/**
		 * @param direction
		 *            1 to 7, see the class comment
		 * @param distance
		 *            length of the move, or the change of the fingers' distance (zoom)
		 * @param vector
		 *            the move (drag) or the span change per axis (zoom)
		 * @param middle
		 *            the point between the fingers (zoom) or the touch point
		 */
		void onGesture(int direction, int distance, Point vector, Point middle);
	}

	private final OnGestureListener listener;

	private long downTime;
	private float downX, downY;
	private float lastX, lastY;
	private boolean moved;
	/** 双指缩放中 */
	private boolean zooming;
	private float lastSpanX, lastSpanY;
	private float lastSpan;

	public MyGestureDispatcher(OnGestureListener listener) {
		this.listener = listener;
	}

	/**
	 * Feeds one touch event; returns true while a gesture is in progress.
	 */
	public boolean motion(MotionEvent event) {
		if (null == listener) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downTime = event.getEventTime();
			downX = lastX = event.getX();
			downY = lastY = event.getY();
			moved = false;
			zooming = false;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			if (event.getPointerCount() == 2) {
				zooming = true;
				moved = true;
				lastSpanX = Math.abs(event.getX(0) - event.getX(1));
				lastSpanY = Math.abs(event.getY(0) - event.getY(1));
				lastSpan = (float) Math.hypot(lastSpanX, lastSpanY);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (zooming && event.getPointerCount() >= 2) {
				zoom(event);
			} else if (!zooming) {
				drag(event);
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The zoom ends with the second finger; the finger left on the screen starts no drag
			// until it is lifted.
			break;
		case MotionEvent.ACTION_UP:
			if (!moved && event.getEventTime() - downTime < CLICK_TIME) {
				listener.onGesture(CLICK, 0, new Point(0, 0),
						new Point((int) event.getX(), (int) event.getY()));
			}
			zooming = false;
			moved = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			zooming = false;
			moved = false;
			break;
		default:
			break;
		}
		return true;
	}

	private void drag(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if (!moved && Math.abs(x - downX) < MOVE_SLOP
				&& Math.abs(y - downY) < MOVE_SLOP) {
			return;
		}
		moved = true;
		int dx = (int) (x - lastX);
		int dy = (int) (y - lastY);
		if (dx == 0 && dy == 0) {
			return;
		}
		lastX = x;
		lastY = y;

		int direction;
		if (Math.abs(dx) >= Math.abs(dy)) {
			direction = dx < 0 ? GESTURE_TO_LEFT : GESTURE_TO_RIGHT;
		} else {
			direction = dy < 0 ? GESTURE_TO_UP : GESTURE_TO_DOWN;
		}
		// The port's y axis points up, the screen's down.
		listener.onGesture(direction, (int) Math.hypot(dx, dy), new Point(dx, -dy),
				new Point((int) x, (int) y));
	}

	private void zoom(MotionEvent event) {
		float spanX = Math.abs(event.getX(0) - event.getX(1));
		float spanY = Math.abs(event.getY(0) - event.getY(1));
		float span = (float) Math.hypot(spanX, spanY);
		int distance = (int) (span - lastSpan);
		if (distance == 0) {
			return;
		}
		// Signed: the spans grow when zooming in and shrink when zooming out.
		Point vector = new Point((int) (spanX - lastSpanX), (int) (spanY - lastSpanY));
		Point middle = new Point((int) ((event.getX(0) + event.getX(1)) / 2),
				(int) ((event.getY(0) + event.getY(1)) / 2));
		lastSpanX = spanX;
		lastSpanY = spanY;
		lastSpan = span;
		listener.onGesture(distance > 0 ? GESTURE_TO_BIGGER : GESTURE_TO_SMALLER,
				distance, vector, middle);
	}
}
