/*
 * Holds app-wide constants: a tree of storage directories under the external storage directory,
 * inside a folder named by OEMConsts.OEM_NAME, plus network defaults, numeric codes, message ids
 * and format patterns. The path strings are built once, when the class is first loaded, and each
 * later one is chained onto APP_PATH. Every directory string ends with File.separator, so a file
 * name can be appended directly. Only LOG_CLOUD_PATH and CURRENT_LAN are not final and can change
 * at runtime.
 */
package com.dratelor.consts;

import android.os.Environment;

import com.dratelor.person.consts.OEMConsts;

import java.io.File;

public class AppConsts {

    public static final String PLATFORM = "android";
    public static final String APP_NAME = OEMConsts.OEM_NAME;
    public static final String APK_NAME = OEMConsts.OEM_NAME + ".apk";
    /**
     * This runs during class initialization and calls into the Android framework, so loading the
     * class needs Android. The separator added here lets every path below concatenate without
     * adding its own.
     */
    public static final String SD_CARD_PATH = Environment
            .getExternalStorageDirectory().getPath() + File.separator;
    public static final String APP_PATH = SD_CARD_PATH + APP_NAME + File.separator;
    public static final String LOG_PATH = APP_PATH + "log" + File.separator;
    public static final String LOG_ACCOUNT_PATH = APP_PATH + "log_accout"
            + File.separator;
    /**
     * Unlike its neighbours this is not final, so code can reassign it at runtime. Readers get
     * whatever was last assigned, which starts as APP_PATH plus log_cloud.
     */
    public static String LOG_CLOUD_PATH = APP_PATH + "log_cloud" + File.separator;
    public static final String LOG_PUSH_PATH = APP_PATH + "log_push"
            + File.separator;
    public static final String LOG_PUSH_TEMP_PATH = APP_PATH + "temp_push"
            + File.separator;
    public static final String CAPTURE_PATH = APP_PATH + "capture" + File.separator;
    public static final String VIDEO_PATH = APP_PATH + "video" + File.separator;
    public static final String DOWNLOAD_VIDEO_PATH = APP_PATH + "downvideo" + File.separator;
    public static final String USERCENTER_IMAGE_HEAD = APP_PATH + "head" + File.separator;
    public static final String AD_PATH = APP_PATH + ".ad" + File.separator;
    public static final String WELCOME_IMG_PATH = APP_PATH + "welcome"
            + File.separator;
    public static final String SCENE_PATH = APP_PATH + "scene" + File.separator;
    public static final String DOWNLOAD = APP_PATH + "download" + File.separator;
    public static final String ALARM_IMG_PATH = APP_PATH + "alarmimage"
            + File.separator;
    public static final String ALARM_VIDEO_PATH = APP_PATH + "alarmvideo"
            + File.separator;
    public static final String MTA_NATIVE_PATH = APP_PATH + "mta"
            + File.separator;
    public static final String APP_TEST_AUTO = APP_PATH + "autotest"
            + File.separator;
    public static final String JNI_CACHE_PATH = APP_PATH + "cache_jni"
            + File.separator;

    public static final int MTU_700 = 700;
    public static final int MTU_1400 = 1400;

    public static final int RECORD_AMR = 0;// amr-nb
    public static final int RECORD_ALAW = 1;// a-law

    public final static int COUNTRY_CHINA = 0;
    public final static int COUNTRY_OTHER = 1;

    public static final int BASE_MSG_ID = 0x8000;

    // 默认
    public static final int DEFAULT_ADD_CHANNEL_COUNT = 4;
    /**
     * Not final and starts at -1, which equals none of the LANGUAGE_ codes 1 to 4 until something
     * assigns it.
     */
    public static int CURRENT_LAN = -1;
    public static final int LANGUAGE_ZH = 1;// 中文
    public static final int LANGUAGE_EN = 2;// 英文
    public static final int LANGUAGE_ZHTW = 3; //中文繁体
    public static final int LANGUAGE_DE = 4; //德语

    // log相关
    public static final String FORMATTER_YEAR_MONTH_DAY_HOUR_MIN_SECONDS = "%04d-%02d-%02d %02d:%02d:%02d";
    /**
     * These String.format patterns pad the year to four digits and the other fields to two with
     * zeros. For example, FORMATTER_HOUR_MIN_SECONDS with 9, 5 and 7 gives 09:05:07.
     */
    public static final String FORMATTER_HOUR_MIN_SECONDS = "%02d:%02d:%02d";
    public static final String FORMATTER_YEAR_MONTH_DAY = "%04d-%02d-%02d";

    // AP配置相关
    public static final String AP_DEFAULT_IP = "10.10.0.1";
    public static final int AP_DEFAULT_PORT = 9101;
    public static final String AP_DEFAULT_USER = "jwifiApuser";
    public static final String AP_DEFAULT_PWD = "^!^@#&1a**U";

    public static final String IPC_DEFAULT_IP = "";
    public static final int IPC_DEFAULT_PORT = 9101;
    /**
     * IPC_DEFAULT_PORT has the same value, 9101, as AP_DEFAULT_PORT, and the V2 constant is a
     * different port.
     */
    public static final int IPC_DEFAULT_PORT_V2 = 18320;
    public static final String IPC_DEFAULT_USER = "abc";
    public static final String IPC_DEFAULT_PWD = "123";

    public static final String IMAGE_PNG_KIND = ".png";
    public static final String IMAGE_JPG_KIND = ".jpg";
    public static final String VIDEO_M3U8_KIND = ".m3u8";
    public static final String VIDEO_MP4_KIND = ".mp4";
    public static final String HELPER_STATE = "HELPER_STATE";
    public static final int HELPER_MAX_COUNT = 50;
    public static final String CLOUDSEE_LIFE_HOME_TAG = "H";
    public static final String CAT_TAG = "C";
    public static final String CAT_MD5_HEAD = "Dratelor-YSTNUM-";
    /**
     * Derived from BASE_MSG_ID: 0x8000 + 1 = 32769, and the next constant is 32770.
     */
    public static final int WHAT_ALARM_MSG = BASE_MSG_ID + 1;
    public static final int WHAT_CAT_ALARM_MSG = BASE_MSG_ID + 2;

    // 约定设备最多个数
    public static final int MAX_DEVICE_COUNT = 100;
    // 设备限制64路
    public static final int MAX_DEVICE_CHANNEL_COUNT = 64;
    /**
     * Allows one channel for home devices, against the 64 that MAX_DEVICE_CHANNEL_COUNT allows.
     */
    public static final int MAX_HOME_DEVICE_CHANNEL_COUNT = 1;

    // 时间字符串
    public static final String FORMATTER_DATE_AND_TIME0 = "MM/dd/yyyy HH:mm:ss";
    public static final String FORMATTER_DATE_AND_TIME1 = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMATTER_DATE_AND_TIME2 = "dd/MM/yyyy HH:mm:ss";
    /**
     * The default pattern is an alias of the year-first variant, so changing it affects every user
     * of the default. The three numbered variants differ only in the order of the date fields.
     */
    public static final String FORMATTER_DATE_AND_TIME = FORMATTER_DATE_AND_TIME1;
    /**
     * Separates hour, minute and second with hyphens rather than colons.
     */
    public static final String FORMATTER_TIME = "HH-mm-ss";
    public static final String FORMATTER_DATE = "yyyy-MM-dd";
    /**
     * Takes six values: start year, month and day, then end year, month and day. Each date is
     * followed by six literal zeros, so each half is 4+2+2+6 = 14 characters and the whole is 28
     * when the fields fit their widths.
     */
    public static final String FORMATTER_REMOTE_CHECK_DATE = "%04d%02d%02d000000%04d%02d%02d000000";
    public static final String FORMATTER_REMOTE_DATE = "%04d-%02d-%02d";

    public static final String LOGIN_GUIDE_VIDEO = "login_guide_video.mp4";

    public static final String NEWFUNC_SHOW_VERSION = "7.2.0";

    public static final String INIT_CLOUD_SDK = "INIT_CLOUD";
    public static final String BROADCAST_STATE = "BROADCAST_STATE";

    public static final String USER_CENTER_HEAD_IMAGE = "head.png";
}
