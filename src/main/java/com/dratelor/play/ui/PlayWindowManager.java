package com.dratelor.play.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.draneto.CloudSee.play.R;
import com.dratelor.play.bean.Channel;

import java.util.ArrayList;

/**
 * 播放窗口管理: the play windows of the player screen. Each channel added gets a window: a frame
 * (its background is the window's border colour) holding the channel's SurfaceView and the
 * overlay views below, found in the frame by their ids. genPageList splits the windows into pages
 * of 1, 4, 9 or 16; getPageView builds a page (a square grid of windows) when the pager asks for
 * it.
 * <p>
 * The windows report to the OnUiListener (the activity that asked for the manager): the surface's
 * life (onLifecycle, type 1 created, 2 changed, 3 destroyed), a click on the window (onClick with
 * isOnWindow false) or on its retry or failure-reason button (isOnWindow true, the button's id as
 * actionCode), a long press, and drag and zoom gestures (onGesture with the window index and the
 * MyGestureDispatcher values).
 * <p>
 * Overlay ids: 4352 centre image (setCenterResId); 4353 to 4356 direction marks (left, up, right,
 * down); 4360 the connecting group with 4359 a progress and 4369 the box of the 4358 text; 4361
 * the failure group with 4357 the retry button, 4372 the failure text and 4368 the
 * failure-reason button; 4373 the other-brand device notice.
 */
public class PlayWindowManager {

	public static final int ID_CENTER = 4352;
	public static final int ID_DIRECTION_LEFT = 4353;
	public static final int ID_DIRECTION_UP = 4354;
	public static final int ID_DIRECTION_RIGHT = 4355;
	public static final int ID_DIRECTION_DOWN = 4356;
	public static final int ID_RETRY = 4357;
	public static final int ID_INFO = 4358;
	public static final int ID_PROGRESS = 4359;
	public static final int ID_CONNECTING = 4360;
	public static final int ID_FAILED = 4361;
	public static final int ID_FAILED_REASON = 4368;
	public static final int ID_INFO_BOX = 4369;
	public static final int ID_FAILED_INFO = 4372;
	public static final int ID_OTHER_BRAND = 4373;

	/** Surface life for OnUiListener.onLifecycle */
	public static final int SURFACE_CREATED = 1;
	public static final int SURFACE_CHANGED = 2;
	public static final int SURFACE_DESTROYED = 3;

	/** 窗口边框宽度(dp) */
	private static final int BORDER_DP = 1;

	public interface OnUiListener {
		/**
		 * A click on the window (isOnWindow false, actionCode 0) or on one of its buttons
		 * (isOnWindow true, actionCode the button's id, 4357 retry or 4368 failure reason).
		 */
		void onClick(Channel channel, boolean isOnWindow, int actionCode);

		void onLongClick(Channel channel);

		/**
		 * A drag or zoom on the window of channel index; gesture, distance, vector and middle as
		 * MyGestureDispatcher reports them.
		 */
		void onGesture(int index, int gesture, int distance, Point vector, Point middle);

		/**
		 * The surface of the window of channel index was created (type 1), changed (2) or
		 * destroyed (3).
		 */
		void onLifecycle(int index, int type, Surface surface, int width, int height);
	}

	private static PlayWindowManager sInstance;

	private final Context context;
	private final OnUiListener listener;
	private final ArrayList<Channel> channelList = new ArrayList<Channel>();
	/** 窗口 (the frame of each channel, by index; null until built) */
	private final ArrayList<FrameLayout> windowList = new ArrayList<FrameLayout>();
	private ArrayList<View> pageList = new ArrayList<View>();
	private int windowCount = 1;

	/**
	 * The manager of the activity context; a new one when asked for by another activity than the
	 * last one, or after destroy.
	 */
	public static PlayWindowManager getIntance(Context context) {
		if (null == sInstance || sInstance.context != context) {
			sInstance = new PlayWindowManager(context);
		}
		return sInstance;
	}

	private PlayWindowManager(Context context) {
		this.context = context;
		this.listener = context instanceof OnUiListener ? (OnUiListener) context : null;
	}

	/**
	 * Adds the channel's window at the end; the channel's index is its place in the player's
	 * list, so it is the window's index too.
	 */
	public void addChannel(Channel channel) {
		channelList.add(channel);
		windowList.add(null);
	}

	public Channel getChannel(int index) {
		if (index < 0 || index >= channelList.size()) {
			return null;
		}
		return channelList.get(index);
	}

	/**
	 * The SurfaceView of window index (built on first use; its parent is the window's frame), or
	 * null for an index without a channel.
	 */
	public View getView(int index) {
		FrameLayout window = getWindow(index);
		return null == window ? null : channelList.get(index).getSurfaceView();
	}

	/**
	 * Splits the windows into pages of windowCount (1, 4, 9 or 16). The returned list has one
	 * entry per page, null until getPageView builds the page; the windows leave the pages they
	 * were on.
	 */
	public ArrayList<View> genPageList(int windowCount) {
		this.windowCount = windowCount > 0 ? windowCount : 1;
		for (FrameLayout window : windowList) {
			if (null != window && null != window.getParent()) {
				((ViewGroup) window.getParent()).removeView(window);
			}
		}
		int pageCount = (channelList.size() + this.windowCount - 1) / this.windowCount;
		pageList = new ArrayList<View>(pageCount);
		for (int i = 0; i < pageCount; i++) {
			pageList.add(null);
		}
		return pageList;
	}

	/**
	 * Builds page (if not built yet) into the list genPageList returned, and returns it; null for
	 * a page that does not exist.
	 */
	public View getPageView(int page) {
		if (page < 0 || page >= pageList.size()) {
			return null;
		}
		if (null == pageList.get(page)) {
			int side = (int) Math.round(Math.sqrt(windowCount));
			if (side * side != windowCount) {
				side = 1;
			}
			LinearLayout pageView = new LinearLayout(context);
			pageView.setOrientation(LinearLayout.VERTICAL);
			pageView.setBackgroundColor(Color.BLACK);
			int first = page * windowCount;
			for (int row = 0; row < side; row++) {
				LinearLayout rowView = new LinearLayout(context);
				rowView.setOrientation(LinearLayout.HORIZONTAL);
				for (int column = 0; column < side; column++) {
					int index = first + row * side + column;
					View cell = getWindow(index);
					if (null == cell) {
						cell = new View(context);
					} else if (null != cell.getParent()) {
						((ViewGroup) cell.getParent()).removeView(cell);
					}
					rowView.addView(cell, new LinearLayout.LayoutParams(0,
							ViewGroup.LayoutParams.MATCH_PARENT, 1));
				}
				pageView.addView(rowView, new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
			}
			pageList.set(page, pageView);
		}
		return pageList.get(page);
	}

	/**
	 * The channels of page for the current page size.
	 */
	public ArrayList<Channel> getValidChannelList(int page) {
		ArrayList<Channel> list = new ArrayList<Channel>();
		int first = page * windowCount;
		for (int i = first; i < first + windowCount && i < channelList.size(); i++) {
			if (i >= 0) {
				list.add(channelList.get(i));
			}
		}
		return list;
	}

	/**
	 * Sets the text of the overlay view id in window viewGroup, at textSize sp.
	 */
	public void setInfo(ViewGroup viewGroup, int id, String info, float textSize) {
		if (null == viewGroup) {
			return;
		}
		View view = viewGroup.findViewById(id);
		if (view instanceof TextView) {
			((TextView) view).setText(info);
			((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		}
	}

	public void setViewVisibility(ViewGroup viewGroup, int id, int visibility) {
		if (null == viewGroup) {
			return;
		}
		View view = viewGroup.findViewById(id);
		if (null != view) {
			view.setVisibility(visibility);
		}
	}

	/**
	 * Also sizes the view: width pixels wide (and as high, unless it is a text box, which keeps
	 * its height).
	 */
	public void setViewVisibility(ViewGroup viewGroup, int id, int width, int visibility) {
		if (null == viewGroup) {
			return;
		}
		View view = viewGroup.findViewById(id);
		if (null != view) {
			ViewGroup.LayoutParams params = view.getLayoutParams();
			if (null != params && width > 0) {
				params.width = width;
				if (id != ID_INFO_BOX) {
					params.height = width;
				}
				view.setLayoutParams(params);
			}
			view.setVisibility(visibility);
		}
	}

	/**
	 * Shows resId in the centre image of window viewGroup; -1 keeps the image.
	 */
	public void setCenterResId(ViewGroup viewGroup, int resId) {
		if (null == viewGroup || resId == -1) {
			return;
		}
		View view = viewGroup.findViewById(ID_CENTER);
		if (view instanceof ImageView) {
			((ImageView) view).setImageResource(resId);
		}
	}

	/**
	 * Hides every built window's surface, which destroys the surfaces (type 3 to the listener).
	 */
	public void pauseAll() {
		for (Channel channel : channelList) {
			if (null != channel.getSurfaceView()) {
				channel.getSurfaceView().setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Shows the surfaces again; each attached one is created anew (type 1 to the listener).
	 */
	public void resumeAll() {
		for (Channel channel : channelList) {
			if (null != channel.getSurfaceView()) {
				channel.getSurfaceView().setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Drops the windows and pages; the manager is not handed out again.
	 */
	public void destroy() {
		for (FrameLayout window : windowList) {
			if (null != window && null != window.getParent()) {
				((ViewGroup) window.getParent()).removeView(window);
			}
		}
		windowList.clear();
		channelList.clear();
		pageList = new ArrayList<View>();
		if (sInstance == this) {
			sInstance = null;
		}
	}

	// ------------------------------------------------------------------ windows

	private FrameLayout getWindow(int index) {
		if (index < 0 || index >= channelList.size()) {
			return null;
		}
		if (null == windowList.get(index)) {
			windowList.set(index, createWindow(channelList.get(index)));
		}
		return windowList.get(index);
	}

	private FrameLayout createWindow(final Channel channel) {
		int border = dp(BORDER_DP);
		FrameLayout window = new FrameLayout(context);
		window.setPadding(border, border, border, border);

		SurfaceView surfaceView = new SurfaceView(context);
		channel.setSurfaceView(surfaceView);
		surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				if (null != listener) {
					View view = channel.getSurfaceView();
					listener.onLifecycle(channel.getIndex(), SURFACE_CREATED,
							holder.getSurface(), view.getWidth(), view.getHeight());
				}
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width,
					int height) {
				if (null != listener) {
					listener.onLifecycle(channel.getIndex(), SURFACE_CHANGED,
							holder.getSurface(), width, height);
				}
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				if (null != listener) {
					listener.onLifecycle(channel.getIndex(), SURFACE_DESTROYED,
							holder.getSurface(), 0, 0);
				}
			}
		});
		final MyGestureDispatcher dispatcher = new MyGestureDispatcher(
				new MyGestureDispatcher.OnGestureListener() {
					@Override
					public void onGesture(int direction, int distance, Point vector,
							Point middle) {
						if (null == listener) {
							return;
						}
						if (MyGestureDispatcher.CLICK == direction) {
							listener.onClick(channel, false, 0);
						} else {
							listener.onGesture(channel.getIndex(), direction, distance, vector,
									middle);
						}
					}
				});
		// The touch listener passes every event on (returns false), so the view's own long-press
		// detection still runs.
		surfaceView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				dispatcher.motion(event);
				return false;
			}
		});
		surfaceView.setLongClickable(true);
		surfaceView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (null != listener) {
					listener.onLongClick(channel);
				}
				return true;
			}
		});
		window.addView(surfaceView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// PTZ marks: the centre image and one arrow at each edge
		ImageView center = new ImageView(context);
		center.setId(ID_CENTER);
		center.setVisibility(View.GONE);
		window.addView(center, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER));
		window.addView(mark(ID_DIRECTION_LEFT, "\u25C0"), markParams(Gravity.LEFT
				| Gravity.CENTER_VERTICAL));
		window.addView(mark(ID_DIRECTION_UP, "\u25B2"), markParams(Gravity.TOP
				| Gravity.CENTER_HORIZONTAL));
		window.addView(mark(ID_DIRECTION_RIGHT, "\u25B6"), markParams(Gravity.RIGHT
				| Gravity.CENTER_VERTICAL));
		window.addView(mark(ID_DIRECTION_DOWN, "\u25BC"), markParams(Gravity.BOTTOM
				| Gravity.CENTER_HORIZONTAL));

		// connecting: progress and message
		LinearLayout connecting = new LinearLayout(context);
		connecting.setId(ID_CONNECTING);
		connecting.setOrientation(LinearLayout.VERTICAL);
		connecting.setGravity(Gravity.CENTER);
		connecting.setVisibility(View.GONE);
		ProgressBar progress = new ProgressBar(context);
		progress.setId(ID_PROGRESS);
		connecting.addView(progress, new LinearLayout.LayoutParams(dp(32), dp(32)));
		LinearLayout infoBox = new LinearLayout(context);
		infoBox.setId(ID_INFO_BOX);
		infoBox.setGravity(Gravity.CENTER);
		infoBox.addView(text(ID_INFO, ""), new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		connecting.addView(infoBox, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		window.addView(connecting, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER));

		// failed: retry, message and failure reason
		LinearLayout failed = new LinearLayout(context);
		failed.setId(ID_FAILED);
		failed.setOrientation(LinearLayout.VERTICAL);
		failed.setGravity(Gravity.CENTER);
		failed.setVisibility(View.GONE);
		TextView retry = text(ID_RETRY, "\u21BB");
		retry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
		retry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != listener) {
					listener.onClick(channel, true, ID_RETRY);
				}
			}
		});
		failed.addView(retry, new LinearLayout.LayoutParams(dp(48), dp(48)));
		failed.addView(text(ID_FAILED_INFO, ""), new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		TextView reason = text(ID_FAILED_REASON, "?");
		reason.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		reason.setVisibility(View.GONE);
		reason.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != listener) {
					listener.onClick(channel, true, ID_FAILED_REASON);
				}
			}
		});
		failed.addView(reason, new LinearLayout.LayoutParams(dp(32), dp(32)));
		window.addView(failed, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER));

		// the other-brand notice, top left
		TextView otherBrand = text(ID_OTHER_BRAND,
				context.getString(R.string.play_other_brand_device));
		otherBrand.setVisibility(View.GONE);
		window.addView(otherBrand, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.LEFT));
		return window;
	}

	private TextView text(int id, String text) {
		TextView view = new TextView(context);
		view.setId(id);
		view.setText(text);
		view.setTextColor(Color.WHITE);
		view.setGravity(Gravity.CENTER);
		return view;
	}

	private TextView mark(int id, String arrow) {
		TextView view = text(id, arrow);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
		view.setVisibility(View.GONE);
		return view;
	}

	private FrameLayout.LayoutParams markParams(int gravity) {
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				context.getResources().getDisplayMetrics());
	}
}
