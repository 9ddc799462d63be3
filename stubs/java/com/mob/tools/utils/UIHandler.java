/*
 * Plain stand-in for the MobTools library bundled with ShareSDK (com.mob.tools.utils.UIHandler),
 * which no package registry serves: it runs a callback on the main thread.
 */
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;

public class UIHandler {

    private UIHandler() {
    }

    /** Posts an empty message {@code what} to the main looper; {@code callback} handles it. */
    public static boolean sendEmptyMessage(int what, Handler.Callback callback) {
        return new Handler(Looper.getMainLooper(), callback).sendEmptyMessage(what);
    }
}
