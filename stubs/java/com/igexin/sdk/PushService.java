/*
 * Plain stand-in for the Getui push SDK (com.igexin.sdk.PushService, the service that keeps the
 * push connection), which no package registry serves. It connects to nothing and allows no
 * binding.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
