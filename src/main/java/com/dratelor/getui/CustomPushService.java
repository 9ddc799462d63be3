package com.dratelor.getui;

import com.igexin.sdk.PushService;

/**
 * The push service that GeTuiUtils.init hands to the Getui SDK; the SDK's own PushService does
 * the work, this class only gives it the app's name (declared in the manifest).
 */
public class CustomPushService extends PushService
{
}
