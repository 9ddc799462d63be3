package com.dratelor.testing;

import android.widget.Scroller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Host help for screens that pull to refresh by themselves (ultra-ptr's autoRefresh). Its scroll
 * checker re-posts itself until its Scroller has finished; under Robolectric the clock stands still
 * while the main looper runs posted work, so the Scroller never finishes and the looper never idles.
 * With this shadow (a test's @Config(shadows = ...)) a running scroll ends at once at its final
 * position.
 */
@Implements(Scroller.class)
public class ShadowEndingScroller {

    @RealObject
    private Scroller scroller;

    @Implementation
    protected boolean computeScrollOffset() {
        if (scroller.isFinished()) {
            return false;
        }
        scroller.abortAnimation();
        return true;
    }
}
