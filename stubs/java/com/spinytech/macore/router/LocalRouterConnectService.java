/*
 * Stand-in for com.spinytech.macore.router.LocalRouterConnectService of the SpinyTech module
 * router (ModularizationArchitecture), which no registry serves: a plain stand-in. In the
 * library another process binds this service to reach its LocalRouter; the app runs in one
 * process here, so nothing binds it and it offers no binder.
 */
package com.spinytech.macore.router;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class LocalRouterConnectService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
