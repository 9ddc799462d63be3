/*
 * Moves a view around a circle without end. createList samples points every π/10 radians, and
 * start feeds their x and y values to two infinite 2000 ms ValueAnimators played together. Each
 * update places the view so that its centre sits on the current point, with negative positions
 * clamped to zero. cancel puts the view back, centred on the origin, and stops the set. start and
 * cancel share isAnimating, the origin and the view, so cancel does nothing unless start ran with
 * a non-null view.
 */
package com.dratelor.guest.adddevice;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.dratelor.base.utils.MyLog;

import java.util.ArrayList;

public class SearchAnimation {
	private Display display;
	private Context mContext;
	private View animview;
	private AnimatorSet circleAnim;
	private int originX;
	private int originY;
	private final long DURATION = 2000;
	private final int ILLEGAL_POSITION = -1;
	private boolean isAnimating;

	public SearchAnimation(Context cont) {
		super();
		this.mContext = cont;
		display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		circleAnim = new AnimatorSet();
		isAnimating = false;
	}

	/**
	 * start animation around the center of the display
	 * 
	 * @param animview
	 *            view into anim
	 */
	public void start(View animview) {
		int originX = display.getWidth() / 2;
		int originY = display.getHeight() / 2;
		// The default circle is centred on the display with a radius of a quarter of half the
		// width. A 1080×1920 display gives centre (540, 960) and radius 135.
		int radius = originX / 4;
		start(animview, originX, originY, radius);
	}

	/**
	 * start animation
	 * 
	 * @param animview
	 *            view into anim
	 * @param originX
	 *            anim where originX
	 * @param originY
	 *            anim where originY
	 * @param radius
	 *            the radius of animation . the view will draw at "radius"
	 */
	public void start(View animview, int originX, int originY, int radius) {
		// A null view is ignored and leaves any running animation untouched.
		if (animview == null)
			return;
		isAnimating = true;
		this.animview = animview;
		this.originX = originX;
		this.originY = originY;
		// 圆的位置信息集合
		createList(originX, originY, radius);

		ValueAnimator animX = ValueAnimator.ofFloat(xs);
		animX.setDuration(DURATION);
		animX.setRepeatCount(ValueAnimator.INFINITE);
		animX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = (Float) animation.getAnimatedValue();
				// The width is halved with int division before subtracting. Results below 0 are
				// clamped to 0, so the view never goes past the left edge.
				SearchAnimation.this.animview.setX((value - SearchAnimation.this.animview.getWidth() / 2) > 0 ? (value - SearchAnimation.this.animview.getWidth() / 2)
						: 0);
			}
		});

		ValueAnimator animY = ValueAnimator.ofFloat(ys);
		animY.setDuration(DURATION);
		animY.setRepeatCount(ValueAnimator.INFINITE);
		animY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = (Float) animation.getAnimatedValue();
				SearchAnimation.this.animview.setY((value - SearchAnimation.this.animview.getHeight() / 2) > 0 ? (value - SearchAnimation.this.animview.getHeight() / 2)
						: 0);
				SearchAnimation.this.animview.invalidate();
			}
		});

		// Cancels the earlier set before replacing it, so two animations never drive the view at
		// once.
		circleAnim.cancel();
		circleAnim = new AnimatorSet();
		circleAnim.play(animX).with(animY);
		circleAnim.start();
	}

	/**
	 * 停止动画，恢复View初始位置
	 */
	public void cancel() {
		if (!isAnimating)
			return;
		MyLog.fmt("originX %d,originalY %d", originX, originY);
		// Uses the same centring and clamping as the update listeners, around the origin given to
		// start.
		int originalX = originX - animview.getWidth() / 2;
		originalX = originalX > 0 ? originalX : 0;
		int originalY = originY - animview.getHeight() / 2;
		originalY = originalY > 0 ? originalY : 0;
		animview.setX(originalX);
		animview.setY(originalY);
		circleAnim.cancel();
		isAnimating = false;
	}

	private float[] xs;
	private float[] ys;

	private void createList(int originX, int originY, int radius) {
		// Clearing first keeps repeated starts from piling up points.
		pointList.clear();
		// x uses sin and y uses cos. The first point therefore lies radius pixels below the centre
		// in screen coordinates, and the point at π/2 lies to the right of the centre.
		for (double i = 0; i <= 2 * Math.PI; i += Math.PI / 10) {
			CPoint p = new CPoint(originX, originY);
			p.x += Math.sin(i) * radius;
			p.y += Math.cos(i) * radius;
			pointList.add(p);
		}
		xs = new float[pointList.size()];
		ys = new float[pointList.size()];
		for (int i = 0; i < pointList.size(); i++) {
			xs[i] = pointList.get(i).x;
			ys[i] = pointList.get(i).y;
		}
	}

	/**
	 * Reused by every createList call.
	 */
	ArrayList<CPoint> pointList = new ArrayList<CPoint>();

	private class CPoint {
		float x;
		float y;

		public CPoint() {
			super();
			this.x = 0.0f;
			this.y = 0.0f;
		}

		public CPoint(float x, float y) {
			super();
			this.x = x;
			this.y = y;
		}

		@Override
		public String toString() {
			return String.format("(x=%f,y=%f", x, y);
		}
	}

}
