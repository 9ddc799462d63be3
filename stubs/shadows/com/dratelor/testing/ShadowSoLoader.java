package com.dratelor.testing;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Fresco's native-library loader under Robolectric: the host's application info has no native
 * library folder (SoLoader.init fails on it), and no native library can be loaded here. Its init
 * does nothing, so Fresco.initialize runs; Fresco then decodes with the platform's BitmapFactory.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    protected static void init(Context context, int flags) {
    }
}
