/*
 * Plain stand-in for the Youzan shop SDK (com.youzan.androidsdk.event.AbsAuthEvent: a shop page
 * asks for the user's login), which no package registry serves. The real SDK calls it from its page
 * bridge; the stand-in browser runs no page script, so only a caller outside it (a test acting as
 * the page) calls it.
 */
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsAuthEvent {

    public abstract void call(Context context, boolean isLogin);
}
