/*
 * Plain stand-in for the Tuia ad SDK (com.db.ta.sdk.TMAwView, a floating ad view), which no
 * package registry serves. It is a plain view that shows nothing; loadAd asks no server and
 * answers "no ad" through the listener's onFailedToReceiveAd, posted to the main thread.
 */
package com.db.ta.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TMAwView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TmListener listener;

    public TMAwView(Context context) {
        super(context);
    }

    public TMAwView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMAwView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdListener(TmListener listener) {
        this.listener = listener;
    }

    public void loadAd(int slotId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailedToReceiveAd();
                }
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
        removeAllViews();
    }
}
