/*
 * Stand-in for com.oasisfeng.condom.CondomContext (the "condom" library, which no registry
 * serves): a plain stand-in. The library wraps a context handed to an SDK so that it can
 * restrict what the SDK does; this wrapper restricts nothing and hands every call on to the
 * wrapped context.
 */
package com.oasisfeng.condom;

import android.content.Context;
import android.content.ContextWrapper;

public class CondomContext extends ContextWrapper {

    private CondomContext(Context base) {
        super(base);
    }

    public static CondomContext wrap(Context base, String tag) {
        return new CondomContext(base);
    }
}
