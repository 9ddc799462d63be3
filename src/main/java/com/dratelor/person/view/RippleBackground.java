package com.dratelor.person.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 水波纹动画背景。
 * Ripple (wave) animation behind the sound-wave configuration step; start/stopRippleAnimation come
 * from the served com.skyfishjy RippleBackground, configured by its rb_* attributes in the layout.
 */
public class RippleBackground extends com.skyfishjy.library.RippleBackground {

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
