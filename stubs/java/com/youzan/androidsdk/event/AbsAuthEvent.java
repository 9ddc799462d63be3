/*
 * Plain stand-in for the Youzan shop SDK (com.youzan.androidsdk.event.AbsAuthEvent: a shop page
 * asks for the user's login), which no package registry serves. The stand-in browser's pages
 * never ask, so it is never called.
 */
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsAuthEvent {

    public abstract void call(Context context, boolean isLogin);
}
