package com.dratelor.testing;

import com.dratelor.Jni;
import com.dratelor.base.utils.ActivityManager;
import com.dratelor.commons.DeviceUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.List;

/**
 * On a phone each start of the app is a new process; under Robolectric all tests share one JVM,
 * and each test has its own files folder. DeviceUtil keeps the device list and the path of the
 * per-user devices.json (fixed on first use, in the files folder of the test that used it first)
 * in static fields, which would carry over to the next test; so would the screens on the app's
 * activity stack (a late answer is handled for a screen found there) and subscribed to the default
 * EventBus, and the camera stand-in's state and answers still on their way. reset() puts them back
 * to a new process's state.
 */
public final class FreshProcess {

    private FreshProcess() {
    }

    public static void reset() {
        ReflectionHelpers.<List<?>>getField(ActivityManager.getInstance(), "mActivityStack").clear();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        Jni.reset();
        try {
            for (String name : new String[]{"sDeviceList", "sDeviceListJson", "mDevicesJsonFile"}) {
                Field field = DeviceUtil.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
