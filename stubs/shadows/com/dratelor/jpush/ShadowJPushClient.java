/*
 * Plain stand-in for the private push client's native library (libjpushcli-jni behind
 * com.dratelor.jpush.JPushClient), which can't be had here. It answers JPushClient's natives under
 * Robolectric: it keeps the event handlers the app registers (app mode and service mode) and the
 * app's online state, and delivers what is sent to it (send) as the push server would: to the app
 * while its client is online, else to the background service. Events come from the stand-in's own
 * thread ("JPush-callback"), as the library's do. It reaches no push server.
 */
package com.dratelor.jpush;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.annotation.internal.DoNotInstrument;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@DoNotInstrument
@Implements(value = JPushClient.class, isInAndroidSdk = false)
public class ShadowJPushClient {

    private static final Object LOCK = new Object();
    private static final ExecutorService CALLBACK = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "JPush-callback");
        thread.setDaemon(true);
        return thread;
    });

    private static EventHandler sAppHandler;
    private static EventHandler sServiceHandler;
    private static boolean sOnline;
    private static String sOnlineId;

    @Resetter
    public static void reset() {
        synchronized (LOCK) {
            sAppHandler = null;
            sServiceHandler = null;
            sOnline = false;
            sOnlineId = null;
        }
    }

    /**
     * The push server sends a message (JSON text with "meth" and "parm"): it reaches the app's
     * client when online, else the service-mode client; false when nobody is registered to get it.
     */
    public static boolean send(final String json) {
        final EventHandler handler;
        synchronized (LOCK) {
            handler = sOnline && sAppHandler != null ? sAppHandler : sServiceHandler;
        }
        if (handler == null) {
            return false;
        }
        CALLBACK.execute(() -> handler.OnEvent(JPushClient.JPUSHCLI_EVENTTYPE_PUSHMSG, json, 1));
        return true;
    }

    /** The id the app went online with (its first argument to JPushCli_Online); null when offline. */
    public static String getOnlineId() {
        synchronized (LOCK) {
            return sOnline ? sOnlineId : null;
        }
    }

    @Implementation
    protected static int JPushCli_Application_InitSDK(String xAppKey, String xAppSecret,
            EventHandler handler) {
        synchronized (LOCK) {
            sAppHandler = handler;
        }
        return JPushClient.JPUSHCLI_ERRCODE_NOERROR;
    }

    @Implementation
    protected static int JPushCli_Service_InitSDK(String xAppKey, String xAppSecret, String xDeviceId,
            EventHandler handler) {
        synchronized (LOCK) {
            sServiceHandler = handler;
        }
        return JPushClient.JPUSHCLI_ERRCODE_NOERROR;
    }

    @Implementation
    protected static void JPushCli_ReleaseSDK() {
        synchronized (LOCK) {
            sAppHandler = null;
            sOnline = false;
        }
    }

    @Implementation
    protected static void JPushCli_EnableLog(int level, String path) {
    }

    @Implementation
    protected static String JPushCli_GetVersion() {
        return "stand-in";
    }

    @Implementation
    protected static int JPushCli_Online(String xRegId, String xArg, String xGWUrl) {
        synchronized (LOCK) {
            if (sAppHandler == null) {
                return JPushClient.JPUSHCLI_ERRCODE_UNINIT;
            }
            sOnline = true;
            sOnlineId = xRegId;
        }
        return JPushClient.JPUSHCLI_ERRCODE_NOERROR;
    }

    @Implementation
    protected static void JPushCli_Offline() {
        synchronized (LOCK) {
            sOnline = false;
            sOnlineId = null;
        }
    }
}
