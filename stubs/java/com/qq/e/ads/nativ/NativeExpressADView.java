/*
 * Plain stand-in for the GDT ad SDK (com.qq.e.ads.nativ.NativeExpressADView), which no package
 * registry serves. The stand-in NativeExpressAD never loads an ad, so no such view is ever made;
 * the type exists for the app's code that holds one.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void destroy() {
        removeAllViews();
    }
}
