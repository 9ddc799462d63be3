/*
 * Moves a view around a circle by animating its X and Y together through precomputed track points,
 * one lap every 2000 ms, repeating forever. The view's centre follows the track, and cancel puts
 * it back centred on the origin.
 */
package com.dratelor.adddevice;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.dratelor.base.utils.MyLog;

import java.util.ArrayList;

public class SearchAnimation {
    private final long DURATION = 2000;  //动画的时间
    private final int ILLEGAL_POSITION = -1;  //标定初始位置非法

    private Context mContext;
    private View animview;  //动画附加的view
    private boolean isAnimating;

    private int originX;
    private int originY;

    private Display display;

    public SearchAnimation(Context pContext) {
        mContext = pContext;
        // The display is read once here and used by the single-view start to find the screen
        // centre.
        display = ((android.view.WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        isAnimating = false;
    }

    public void start(View pAnimRoot) {
        int centX = display.getWidth() / 2;
        // 计算出原点在屏幕的正中心
        int centY = display.getHeight() / 2;
        // The radius is an eighth of the screen width; for a width of 1080, centre X is 540 and
        // the radius is 135.
        int temp = centX / 4;

        start(pAnimRoot, centX, centY, temp);
    }

    /**
     * A null view returns early and leaves all state unchanged; otherwise it records the origin
     * that cancel later restores.
     */
    public void start(View pAnimRoot, int x, int y, int cx) {
        if (pAnimRoot == null) {
            return;
        }

        isAnimating = true;

        animview = pAnimRoot;

        originX = x;
        originY = y;

        int centX = originX;
        int centY = originY;
        int temp = cx;
        createList(centX, centY, temp);
        ValueAnimator xAnim = ValueAnimator.ofFloat(xs);
        xAnim.setDuration(DURATION);
        xAnim.setRepeatCount(ValueAnimator.INFINITE);
        xAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float nxs = (float) animation.getAnimatedValue();
                // Subtracts half the view width so its centre sits on the track point, clamping at
                // 0 so it never goes past the left edge.
                animview.setX(nxs - animview.getWidth() / 2 > 0 ? nxs - animview.getWidth() / 2 : 0);
            }
        });
        ValueAnimator yAnim = ValueAnimator.ofFloat(ys);
        yAnim.setDuration(DURATION);
        yAnim.setRepeatCount(ValueAnimator.INFINITE);
        yAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float nys = (float) animation.getAnimatedValue();
                // Same centring and clamping as for X, using the view height.
                animview.setY(nys - animview.getHeight() / 2 > 0 ? nys - animview.getHeight() / 2 : 0);
                animview.invalidate();
            }
        });

        // Stops any running lap before replacing the set, so two animator sets never move the view
        // at once.
        circleAnim.cancel();
        circleAnim = new AnimatorSet();
        circleAnim.play(xAnim).with(yAnim);
        circleAnim.start();
    }

    public void cancel() {
        // Returns early unless start ran with a view, which also keeps animview from being read
        // while null.
        if (!isAnimating) {
            return;
        }
        MyLog.fmt("originX %d,originalY %d", originX, originY);

        // Centres the view on the recorded origin, clamped at 0 as during the animation.
        int x = originX - animview.getWidth() / 2;
        int y = originY - animview.getHeight() / 2;

        animview.setX(x > 0 ? x : 0);
        animview.setY(y > 0 ? y : 0);

        circleAnim.cancel();
        isAnimating = false;
    }

    private AnimatorSet circleAnim = new AnimatorSet();

    /**
     * 创建logo小动画的运动轨迹
     */
    private void createList(int pCenX, int pCenY, int pR) {
        // 画出轨迹点
        pointList.clear();
        double i = 0;
        while (i <= Math.PI * 2) {
            CPoint p = new CPoint(pCenX, pCenY);
            // 图像标签位置
            // 标签运动轨迹为一个圆
            p.x += pR * Math.sin(i);
            p.y += pR * Math.cos(i);
            pointList.add(p);
            i += (0.1 * Math.PI);
        }
        // Copies the points into plain float arrays, the form ValueAnimator.ofFloat takes.
        xs = new float[pointList.size()];
        ys = new float[pointList.size()];
        for (int index = 0; index < pointList.size(); index++) {
            xs[index] = pointList.get(index).x;
            ys[index] = pointList.get(index).y;
        }
    }

    private float[] xs;
    private float[] ys;

    private class CPoint {
        public CPoint(float pX, float pY) {
            x = pX;
            y = pY;
        }

        public CPoint() {
            x = 0;
            y = 0;
        }

        @Override
        public String toString() {
            return String.format("(x=%f,y=%f", x, y);
        }

        float x;
        float y;
    }

    /**
     * Cleared and refilled on every start, so only the latest track is kept.
     */
    ArrayList<CPoint> pointList = new ArrayList<CPoint>();
}
