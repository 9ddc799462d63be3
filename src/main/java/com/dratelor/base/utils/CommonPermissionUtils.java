/*
 * Maps a few Android permission strings to display names in Chinese or English, chosen by the
 * current locale's language, and joins several names for prompts. The table is filled once in the
 * private constructor of the single instance and is only read afterward.
 */
package com.dratelor.base.utils;

import android.Manifest;
import android.content.Context;

import java.util.HashMap;
import java.util.Locale;

/**
 * 权限名称工具: 把权限标识转成用户能看懂的名称(申请权限及权限被拒时的提示中使用)
 */
public class CommonPermissionUtils {

    private static final CommonPermissionUtils sInstance = new CommonPermissionUtils();

    /** 权限 -> {中文名称, 英文名称} */
    private final HashMap<String, String[]> mNames = new HashMap<>();

    private CommonPermissionUtils() {
        mNames.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, new String[]{"存储权限", "Storage"});
        mNames.put(Manifest.permission.READ_PHONE_STATE, new String[]{"获取手机信息权限", "Phone state"});
        mNames.put(Manifest.permission.CAMERA, new String[]{"相机权限", "Camera"});
        mNames.put(Manifest.permission.CALL_PHONE, new String[]{"拨打电话权限", "Phone call"});
        mNames.put(Manifest.permission.ACCESS_COARSE_LOCATION, new String[]{"定位权限", "Location"});
    }

    public static CommonPermissionUtils getInstance() {
        return sInstance;
    }

    /**
     * 单个权限的名称；未知权限返回权限标识的最后一段
     */
    public String getNameByPermissionTag(Context context, String permission) {
        String[] names = mNames.get(permission);
        if (names == null) {
            // For an unknown permission, the text after the last dot is returned, so
            // android.permission.RECORD_AUDIO gives RECORD_AUDIO. A string with no dot comes back
            // whole, because lastIndexOf gives -1 and substring then starts at 0.
            return permission.substring(permission.lastIndexOf('.') + 1);
        }
        Locale locale = context.getResources().getConfiguration().locale;
        // Only the language zh selects the Chinese name, whatever the region; every other
        // language, or a null locale, gets English.
        boolean isChinese = locale != null && "zh".equals(locale.getLanguage());
        return isChinese ? names[0] : names[1];
    }

    /**
     * 多个权限的名称，以"、"连接，如"存储权限、获取手机信息权限"
     */
    public String getNameByPermissionArray(Context context, String[] permissions) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < permissions.length; i++) {
            if (i > 0) {
                sb.append("、");
            }
            sb.append(getNameByPermissionTag(context, permissions[i]));
        }
        return sb.toString();
    }
}
