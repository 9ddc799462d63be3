/*
 * Stand-in for com.spinytech.macore.MaAction of the SpinyTech module router
 * (ModularizationArchitecture), which no registry serves: a small working replacement written
 * from the app's callers. An action answers one request; LocalRouter runs it on the caller's
 * thread, or on a worker thread when isAsync says so.
 */
package com.spinytech.macore;

import android.content.Context;

import java.util.HashMap;

public abstract class MaAction {

    public abstract boolean isAsync(Context context, HashMap<String, String> requestData);

    public abstract MaActionResult invoke(Context context, HashMap<String, String> requestData);
}
