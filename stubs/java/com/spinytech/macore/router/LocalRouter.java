/*
 * Stand-in for com.spinytech.macore.router.LocalRouter of the SpinyTech module router
 * (ModularizationArchitecture), which no registry serves: a small working replacement written
 * from the app's callers. One router for the app's one process: providers are registered by
 * name; route finds the request's provider and action and invokes the action, on the caller's
 * thread, or on a worker thread when the action says it is asynchronous.
 */
package com.spinytech.macore.router;

import android.content.Context;

import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.MaProvider;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class LocalRouter {

    private static LocalRouter sInstance;

    private final HashMap<String, MaProvider> mProviders = new HashMap<>();
    private final ExecutorService mPool = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "LocalRouter-async");
            thread.setDaemon(true);
            return thread;
        }
    });

    private LocalRouter() {
    }

    /** The app has one process and one router; the application names no other. */
    public static synchronized LocalRouter getInstance(MaApplication application) {
        if (sInstance == null) {
            sInstance = new LocalRouter();
        }
        return sInstance;
    }

    /** A provider registered again under the same name replaces the earlier one. */
    public synchronized void registerProvider(String providerName, MaProvider provider) {
        mProviders.put(providerName, provider);
    }

    /**
     * @throws Exception when no provider is registered under the request's provider name, or
     *                   the provider has no action of the request's action name
     */
    public RouterResponse route(final Context context, RouterRequest request) throws Exception {
        MaProvider provider;
        synchronized (this) {
            provider = mProviders.get(request.getProvider());
        }
        if (provider == null) {
            throw new Exception("Not found the provider: " + request.getProvider());
        }
        final MaAction action = provider.findAction(request.getAction());
        if (action == null) {
            throw new Exception("Not found the action: " + request.getProvider() + "/" + request.getAction());
        }

        final HashMap<String, String> params = new HashMap<>(request.getData());
        if (action.isAsync(context, params)) {
            return new RouterResponse(mPool.submit(new Callable<MaActionResult>() {
                @Override
                public MaActionResult call() {
                    return action.invoke(context, params);
                }
            }));
        }
        return new RouterResponse(action.invoke(context, params));
    }
}
