/*
 * Plain stand-in for the Youzan shop SDK (com.youzan.androidsdk.event.AbsChooserEvent: a shop page
 * asks to pick a file), which no package registry serves. The stand-in browser never calls it.
 */
package com.youzan.androidsdk.event;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public abstract class AbsChooserEvent {

    public abstract void call(Context context, Intent intent, int requestCode)
            throws ActivityNotFoundException;
}
