/*
 * Part of the plain stand-in for the account server and its native client library (see
 * ShadowClientSDK). Robolectric calls @Resetter methods only through a ShadowProvider found by
 * ServiceLoader, and a shadow named in robolectric.properties "shadows=" has none; this provider
 * runs ShadowClientSDK.reset() after each test. It adds no shadows and no packages. It takes effect
 * when src/test/resources/META-INF/services/org.robolectric.internal.ShadowProvider names it.
 */
package com.dratelor.acct;

import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

@DoNotInstrument
public class ShadowClientSDKProvider implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        ShadowClientSDK.reset();
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
