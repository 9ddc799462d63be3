/*
 * Detects a long press itself rather than through its children, and hides the rest of a gesture
 * from the children once it moves. Unless setDispatchEvent(true) is set, it consumes every event
 * and schedules the long-press runnable on each down. Events reach the children only while a press
 * is pending or after release, and never after the gesture has moved.
 */
package com.dratelor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 自定义FrameLayout: 拦截dispatchTouchEvent事件, 根据触摸屏动作判断触发长按事件
 */
@Deprecated
public class CustomFrameLayout extends FrameLayout {

    /**
     * Counts downs whose runnable has not run yet. After two quick taps the counter is 2; the
     * first runnable lowers it to 1 and returns, so only the latest press can fire.
     */
    private int mCounter;
    private int mLastMotionX;
    private int mLastMotionY;
    private Runnable mLongPressRunnable;
    private boolean isReleased;
    private boolean isMoved;
    private boolean isDispatchEvent; // 是否分发事件

    /**
     * Measured in raw pixels from getX and getY, with no density scaling.
     */
    private static final int TOUCH_SLOP = 20;

    public CustomFrameLayout(Context context) {
        super(context);
        init();
    }

    public CustomFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public CustomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        mLongPressRunnable = new Runnable() {
            @Override
            public void run() {
                mCounter--;
                if (mCounter > 0 || isReleased || isMoved) {
                    return;
                }
                performLongClick();
            }
        };
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (isDispatchEvent) {
            return super.dispatchTouchEvent(event); // 是否分发事件
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = x;
                mLastMotionY = y;
                mCounter++;
                isReleased = false;
                isMoved = false;
                postDelayed(mLongPressRunnable, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isMoved) {
                    if (Math.abs(mLastMotionX - x) > TOUCH_SLOP
                            || Math.abs(mLastMotionY - y) > TOUCH_SLOP) {
                        isMoved = true;
                        // When the finger first leaves the slop, the children get a single copied
                        // ACTION_CANCEL. After that, isMoved keeps the rest of the gesture from
                        // them.
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isReleased = true;
                break;
        }

        // Once a long press has fired, the counter is 0, so later moves stay with this layout
        // until the up event sets isReleased.
        if (mCounter > 0 || isReleased) {
            if (!isMoved) {
                super.dispatchTouchEvent(event);
            }
        }

        return true;
    }

    public void setDispatchEvent(boolean isDispatchEvent) {
        this.isDispatchEvent = isDispatchEvent;
    }
}
