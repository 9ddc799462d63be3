/*
 * A ViewPager that decides for each touch event whether to take the gesture for page swiping. In
 * portrait it intercepts unless sliding was disabled. In landscape it also requires PlaySettings
 * to report multi-screen support. If that check throws, it leaves the event to the children. Every
 * decision is logged with the sliding flag.
 */
package com.dratelor.play.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dratelor.base.utils.MyLog;
import com.dratelor.play.tools.PlaySettings;

public class MyViewPager extends ViewPager {
    private Context mContext;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public MyViewPager(Context context) {
        super(context);
        mContext = context;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    private static final String TAG = "MyViewPager";
    /**
     * Because the && short-circuits, while this is true super.onInterceptTouchEvent is never
     * called. The pager then never begins tracking a drag, and touches go to the child views.
     */
    private boolean disableSliding = false;

    public void setDisableSliding(boolean disable) {
        this.disableSliding = disable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        boolean result = false;
        int current = getResources().getConfiguration().orientation;
        if (Configuration.ORIENTATION_LANDSCAPE == current) {
            try {
                if (PlaySettings.getInstance().isSupportMultiScreen()) {
                    result =
                            !disableSliding && super.onInterceptTouchEvent(arg0);
                    MyLog.e(TAG, "result1=" + result + ";disableSliding=" + disableSliding);
                } else {
                    // Without multi-screen support, result stays false, so landscape touches
                    // always pass through to the children.
                    MyLog.e(TAG, "result2=" + false + ";disableSliding=" + disableSliding);
                }
            } catch (Exception e) {
                e.printStackTrace();
                MyLog.e(TAG, "result3=" + false + ";disableSliding=" + disableSliding);
                result = false;
            }
        } else {
            result = !disableSliding && super.onInterceptTouchEvent(arg0);
            MyLog.e(TAG, "result4=" + result + ";disableSliding=" + disableSliding);
        }
        return result;
    }
}
