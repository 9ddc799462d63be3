/*
 * Lists the string keys for stored app settings and cached data, in addition to those inherited
 * from CommonSharedPreferenceKey. The string value, not the constant name, is what gets stored.
 * Renaming a constant is harmless, but editing a value orphans data already saved under the old
 * key. A value equal to one in the base class would address the same entry.
 */
package com.dratelor.consts;

import com.dratelor.base.utils.CommonSharedPreferenceKey;

public class MySharedPreferenceKey extends CommonSharedPreferenceKey {

    public static final String ALL_ACCOUNT_INFO = "all_account";
    /**
     * Values mix upper and lower case, and keys match exactly, so case matters when looking for
     * stored data.
     */
    public static final String LOCAL_DEVICE_LIST = "LOCAL_DEVICE_LIST";
    public static final String LOCAL_USER_LIST = "LOCAL_USER_LIST";
    public static final String LOCAL_DEVICE_LIST_N = "LOCAL_DEVICE_LIST_N";
    public static final String LAN_CONN_IP = "LAN_CONN_IP";
    public static final String LAN_CONN_NUMBER = "LAN_CONN_NUMBER";
    public static final String ACCOUNT_HAS_TOKEN = "account_has_token";

    public static final String BADGE_CLICK_TIME = "badge_click_time";

    public static final String APP_IMAGE = "APP_IMAGE";
    public static final String AD_LIST = "AD_LIST";
    /**
     * The three numbered keys sit beside AD_LIST, and each is a separate stored entry.
     */
    public static final String AD_LIST_1 = "AD_LIST_1";
    public static final String AD_LIST_2 = "AD_LIST_2";
    public static final String AD_LIST_3 = "AD_LIST_3";

    public static final String SINA_COUNTRY = "SINA_COUNTRY";
    public static final String DEVICE_LIST_LAYOUT_STYLE = "DEVICE_LIST_LAYOUT_STYLE";
    public static final String DEVICE_LIST_ORDER = "DEVICE_LIST_ORDER";
    public static final String BIG_DEVICE_DATA = "BIG_DEVICE_DATA";

    /**
     * Data is stored under UserName, a spelling unrelated to the constant name, and the user id is
     * kept under its own key.
     */
    public final static String LAST_LOGIN_USER = "UserName";
    public final static String LAST_LOGIN_USER_ID = "LAST_LOGIN_USER_ID";
    public final static String DEVSET_ZONE_DATETYPE = "timetype";
    public final static String ALARM_SETTING_SOUND = "alarm_set_sound";
    public final static String ALARM_SETTING_VIBRATE = "alarm_set_vibrate";
    /**
     * The MORE_ keys use mixed-case values such as AlarmSwitch, which must be matched exactly.
     */
    public final static String MORE_ALARMSWITCH = "AlarmSwitch";
    public final static String MORE_PLAYMODE = "PlayDeviceMode";
    public final static String MORE_PLAYVER2HOR = "PlayVer2Hor";
    public final static String MORE_LITTLE = "LITTLE";
    public final static String MORE_DEVICE_SCENESWITCH = "DeviceScene";

    public final static String PROFILE_SETTING_MTU_RADIO_BTN = "MtuRadioBtn";
    // 徽章是否点击
    public final static String BADGE_IS_CLICK = "badge_is_click";
    public final static String SEARCH_HISTORY = "search_history";
    public final static String NET_ALERT = "net_alert_tip";
    public final static String AP_NOT_PROMPT = "ap_not_prompt";
    public final static String GUEST_LOGIN_STATE = "guest_login_state";
    public final static String SPLASH_VERSION = "SPLASH_VERSION";
    public final static String HELP_URL = "help_url";
    public final static String FIRST_OPEN_APP = "FIRST_OPEN_APP";
    /**
     * Separate from SPLASH_VERSION and FIRST_OPEN_APP, so each of these is read and written on its
     * own.
     */
    public final static String LAST_VERSION_CODE = "LAST_VERSION_CODE";

    //tab children url
    public final static String TAB_DYNAMIC_URL = "tab_dynamic";//动态
    public final static String TAB_SHOP_URL = "tab_shop";//商城
}
