/*
 * Plain stand-in for the MobTools library bundled with ShareSDK (com.mob.tools.utils.ResHelper),
 * which no package registry serves.
 */
package com.mob.tools.utils;

import android.content.Context;
import android.text.TextUtils;

public class ResHelper {

    private ResHelper() {
    }

    /** The id of the app's string resource of that name, or 0 when there is none. */
    public static int getStringRes(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
