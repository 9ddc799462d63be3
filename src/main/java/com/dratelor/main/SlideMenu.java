package com.dratelor.main;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 首页左滑菜单容器。
 * <p>
 * Layout: a single horizontal ViewGroup child that holds two views, the menu first and the page
 * content second, e.g.
 * <pre>
 * &lt;com.dratelor.main.SlideMenu&gt;
 *     &lt;LinearLayout android:orientation="horizontal"&gt;
 *         &lt;menu .../&gt;
 *         &lt;content .../&gt;
 *     &lt;/LinearLayout&gt;
 * &lt;/com.dratelor.main.SlideMenu&gt;
 * </pre>
 * The content is as wide as this view; the menu keeps the fixed width its layout gives it, or
 * else leaves MENU_RIGHT_PADDING_DP of the content in sight when open. Closed, the view is scrolled so that only the content shows. While closed, a
 * drag opens the menu only when it starts at the left edge, so the pages' own horizontal swipes
 * (tabs, banner) keep working; while open, a tap on the visible strip of content closes it.
 */
public class SlideMenu extends HorizontalScrollView {

	/** 菜单打开时右侧露出的内容宽度(dp) */
	private static final int MENU_RIGHT_PADDING_DP = 80;
	/** 菜单关闭时，从左边缘多宽的范围内开始拖动才能拉出菜单(dp) */
	private static final int EDGE_SIZE_DP = 24;

	private int mMenuRightPadding;
	private int mEdgeSize;
	private int mMenuWidth;
	/** 布局文件中给菜单指定的宽度（大于0时使用） */
	private int mMenuLayoutWidth;
	private int mMeasuredWidth;

	private boolean isOpen;
	/** 本次触摸是否在菜单打开时点在右侧内容区 */
	private boolean isTouchOnContent;
	/** 本次拖动是否从左边缘开始（菜单关闭时） */
	private boolean isEdgeDrag;

	public SlideMenu(Context context) {
		this(context, null);
	}

	public SlideMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlideMenu(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mMenuRightPadding = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, MENU_RIGHT_PADDING_DP,
				context.getResources().getDisplayMetrics());
		mEdgeSize = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, EDGE_SIZE_DP,
				context.getResources().getDisplayMetrics());
		setHorizontalScrollBarEnabled(false);
		setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// The two panes get their widths from this view's width; they are set again only when
		// that width changes (for example on rotation). A menu given a fixed width in the layout
		// keeps it as long as it fits; otherwise it leaves MENU_RIGHT_PADDING_DP of the content.
		if (width > 0 && width != mMeasuredWidth && getChildCount() > 0
				&& getChildAt(0) instanceof ViewGroup) {
			ViewGroup wrapper = (ViewGroup) getChildAt(0);
			if (wrapper.getChildCount() >= 2) {
				if (mMeasuredWidth == 0) {
					mMenuLayoutWidth = wrapper.getChildAt(0).getLayoutParams().width;
				}
				mMeasuredWidth = width;
				if (mMenuLayoutWidth > 0 && mMenuLayoutWidth <= width) {
					mMenuWidth = mMenuLayoutWidth;
				} else {
					mMenuWidth = Math.max(0, width - mMenuRightPadding);
				}
				wrapper.getChildAt(0).getLayoutParams().width = mMenuWidth;
				wrapper.getChildAt(1).getLayoutParams().width = width;
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (changed) {
			// 初始为关闭状态：滚动到只显示内容区
			scrollTo(isOpen ? 0 : mMenuWidth, 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			isTouchOnContent = isOpen && ev.getX() > mMenuWidth;
			isEdgeDrag = !isOpen && ev.getX() <= mEdgeSize;
			if (isTouchOnContent) {
				return true;
			}
		} else if (!isOpen && !isEdgeDrag) {
			// 菜单关闭时，不是从左边缘开始的拖动留给内容页处理
			return false;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (isTouchOnContent) {
			// 菜单打开时点击右侧内容区：关闭菜单
			int action = ev.getActionMasked();
			if (action == MotionEvent.ACTION_UP
					|| action == MotionEvent.ACTION_CANCEL) {
				isTouchOnContent = false;
				closeMenu();
			}
			return true;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A touch that no page took, away from the left edge, does not move the menu.
			if (!isOpen && !isEdgeDrag) {
				return false;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			isEdgeDrag = false;
			super.onTouchEvent(ev);
			// 松手时根据滑动距离决定打开或关闭
			if (getScrollX() >= mMenuWidth / 2) {
				closeMenu();
			} else {
				openMenu();
			}
			return true;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 打开菜单
	 */
	public void openMenu() {
		isOpen = true;
		smoothScrollTo(0, 0);
	}

	/**
	 * 关闭菜单
	 */
	public void closeMenu() {
		isOpen = false;
		smoothScrollTo(mMenuWidth, 0);
	}

	/**
	 * 切换菜单状态
	 */
	public void toggleMenu() {
		if (isOpen) {
			closeMenu();
		} else {
			openMenu();
		}
	}

	/**
	 * 菜单是否关闭
	 */
	public boolean isMenuClose() {
		return !isOpen;
	}
}
