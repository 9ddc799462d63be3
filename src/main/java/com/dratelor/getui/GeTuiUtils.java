/*
 * Static helpers over the igexin PushManager singleton; each one passes the application context
 * rather than the caller's context.
 */
package com.dratelor.getui;

import android.content.Context;

import com.igexin.sdk.PushManager;

public class GeTuiUtils
{

	public static void init(Context context)
	{
		// Registers CustomPushService as the service class for the SDK.
		PushManager.getInstance().initialize(context.getApplicationContext(),
				CustomPushService.class);
	}

	public static boolean isPushTurnedOn(Context context)
	{
		return PushManager.getInstance().isPushTurnedOn(
				context.getApplicationContext());
	}

	public static String getClientid(Context context)
	{
		return PushManager.getInstance().getClientid(
				context.getApplicationContext());
	}
}
