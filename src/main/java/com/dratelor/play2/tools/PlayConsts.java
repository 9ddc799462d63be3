/*
 * Collects the shared constants of the playback module: storage paths built from the external
 * storage root, numeric codes for devices, errors, callbacks and remote-configuration messages,
 * string keys that name fields in device key=value text, and format strings that build that text
 * or JSON requests through String.format. Most members are compile-time constants that other
 * classes read. A few static fields are non-final and form shared mutable state: the app name, the
 * folder paths, the current language value and the two failure maps. A static initializer fills
 * the two maps, which turn a connection-failure message string into string resource ids for an
 * explanation and a suggested remedy.
 */
package com.dratelor.play2.tools;

import android.os.Environment;

import com.draneto.CloudSee.play2.R;

import java.io.File;
import java.util.HashMap;

/**
 * Static fields are initialized in textual order when the class is first used. SD_CARD_PATH
 * therefore asks Environment for the external storage directory once, APP_PATH is built from
 * APP_NAME at that moment, and each folder path is built from APP_PATH. Reassigning APP_NAME later
 * does not rebuild APP_PATH or any folder path. Every path ends in File.separator, so a file name
 * is appended directly, e.g. CAPTURE_PATH + name + IMAGE_JPG_KIND. No constructor is declared, so
 * Java supplies a public no-arg one, and an instance carries no state of its own.
 */
public class PlayConsts {

	// APP名字
	public static String APP_NAME = "CloudSEE";

	// sd卡路径
	public static final String SD_CARD_PATH = Environment
			.getExternalStorageDirectory().getPath()
			+ File.separator;

	// 应用目录
	public static final String APP_PATH = SD_CARD_PATH + APP_NAME
			+ File.separator;

	// 截图目录
	public static String CAPTURE_PATH = APP_PATH + "capture" + File.separator;

	// 音频文件
	public static final String CAPTURE_SOUND_FILE = "capture.wav";

	// 录像目录
	public static String VIDEO_PATH = APP_PATH + "video" + File.separator;

	// 下载的录像目录
	public static String DOWNLOAD_VIDEO_PATH = APP_PATH + "downvideo" + File.separator;

	// 场景信息目录
	public static String SCENE_PATH = APP_PATH + "scene" + File.separator;

	/**
	 * Starts at -1 and is public, static and non-final, so any class may overwrite it, and the new
	 * value is seen process-wide until it is overwritten again.
	 */
	public static int CURRENT_LAN = -1;

	/**
	 * The extensions include the leading dot, so they are concatenated straight onto a base name:
	 * "shot" + IMAGE_PNG_KIND gives "shot.png", with no separator to add.
	 */
	public static final String IMAGE_PNG_KIND = ".png";

	public static final String IMAGE_JPG_KIND = ".jpg";

	public static final String VIDEO_MP4_KIND = ".mp4";

	public static final String VIDEO_M3U8_KIND = ".m3u8";

	/**
	 * These are SimpleDateFormat patterns, where MM is month, mm is minutes and HH is the 24-hour
	 * clock. This pattern and FORMATTER_DATE_AND_TIME1 are identical. FORMATTER_DATE_AND_TIME0
	 * puts the month first and FORMATTER_DATE_AND_TIME2 puts the day first, so text must be parsed
	 * with the pattern that wrote it.
	 */
	public static final String FORMATTER_DATE_AND_TIME = "yyyy-MM-dd HH:mm:ss";

	public static final String FORMATTER_DATE_AND_TIME0 = "MM/dd/yyyy HH:mm:ss";

	public static final String FORMATTER_DATE_AND_TIME1 = "yyyy-MM-dd HH:mm:ss";

	public static final String FORMATTER_DATE_AND_TIME2 = "dd/MM/yyyy HH:mm:ss";

	/**
	 * The number 6 also appears as TAG_PLAY_BUFFERING, FLAG_CONFIG_ING and EX_ACCOUNT_MODIFY, so
	 * its meaning comes from the field or message that carries it.
	 */
	public static final int PLAYBACK_DONE = 6;

	// 音频编码类型
	public static final int JAE_ENCODER_SAMR = 0;

	/**
	 * The audio encoder types are numbered 0 to 3 in declaration order: SAMR, ALAW, ULAW, G729.
	 */
	public static final int JAE_ENCODER_ALAW = 1;

	public static final int JAE_ENCODER_ULAW = 2;

	public static final int JAE_ENCODER_G729 = 3;

	/**
	 * These sizes pair by name with the JAE_ENCODER_* types. AMR and G711 share 640, PCM is 320
	 * and G729 is 960; no unit is fixed in this class.
	 */
	public static final int ENC_AMR_SIZE = 640;

	public static final int ENC_PCM_SIZE = 320;

	public static final int ENC_G711_SIZE = 640;

	public static final int ENC_G729_SIZE = 960;

	// 录音类型
	public static final int RECORD_AMR = 0;

	/**
	 * The recording types reuse the encoder numbers: RECORD_AMR and JAE_ENCODER_SAMR are both 0,
	 * and RECORD_ALAW and JAE_ENCODER_ALAW are both 1.
	 */
	public static final int RECORD_ALAW = 1;

	public static final String CAT_MD5_HEAD = "Dratelor-YSTNUM-";

	public static final String CAT_TAG = "C";

	/**
	 * Two device numberings sit side by side. The plain set is DVR 1, 950 2, 951 3, IPC 4, NVR 5
	 * and unknown -1. The set suffixed 2 is CARD2 1, DVR2 2, IPC_NORMAL2 3, IPC2 4, NVR2 5 and
	 * unknown 0. The same number names different devices in the two sets; 1 is DEVICE_TYPE_DVR or
	 * DEVICE_TYPE_CARD2. Compare a value only with constants from the set it came from.
	 */
	public static final int DEVICE_TYPE_DVR = 1;

	public static final int DEVICE_TYPE_IPC = 4;

	public static final int DEVICE_TYPE_DVR2 = 2;

	public static final int DEVICE_TYPE_IPC_NORMAL2 = 3;

	public static final int DEVICE_TYPE_IPC2 = 4;

	public static final int DEVICE_TYPE_NVR2 = 5;

	public static final int DEVICE_TYPE_CARD2 = 1;

	public static final int DEVICE_TYPE_950 = 2;

	public static final int DEVICE_TYPE_951 = 3;

	public static final int DEVICE_TYPE_NVR = 5;

	/**
	 * Unknown is 0 in the suffixed set but -1 in the plain set, and no plain-set constant uses 0.
	 */
	public static final int DEVICE_TYPE_UNKOWN2 = 0;

	public static final int DEVICE_TYPE_UNKOWN = -1;

	// 返回错误
	public static final int ERR_OK = 0;

	/**
	 * Zero (ERR_OK) is success; the named failures run contiguously from 1 to 5.
	 */
	public static final int ERR_EXISTED = 1;

	public static final int ERR_LIMITED = 2;

	public static final int ERR_NOTEXIST = 3;

	public static final int ERR_PASSWD = 4;

	public static final int ERR_PERMISION_DENIED = 5;

	// 权限
	public static final int POWER_GUEST = 1;

	/**
	 * Each power level is a single bit (1, 2, 4, 16), so several can be OR-ed into one mask and
	 * tested with AND. For example, POWER_USER | POWER_FIXED is 18, 18 & POWER_USER is 2 (set) and
	 * 18 & POWER_ADMIN is 0 (not set).
	 */
	public static final int POWER_USER = 2;

	public static final int POWER_ADMIN = 4;

	public static final int POWER_FIXED = 16;

	/**
	 * An upper count of accounts, given as a plain number that other classes compare against.
	 */
	public static final int MAX_ACCOUNT = 13;

	/**
	 * These are text keys under which a reset-password entry's description, ID and power level are
	 * named; each is the upper-case word itself.
	 */
	public static final String RESET_PWD_DESCRIPT = "DESCRIPT";

	public static final String RESET_PWD_ID = "ID";

	public static final String RESET_PWD_POWER = "POWER";

	public static final String DEVSET_SYSTEM_RESETPWD_ADMIN = "admin";

	/**
	 * Fixed lengths that pair by name with the description, ID and password fields of an account;
	 * their unit is not stated in this class.
	 */
	public static final int SIZE_DESCRIPT = 32;

	public static final int SIZE_ID = 20;

	public static final int SIZE_PW = 20;

	public static final int SECRET_KEY = 273897034;

	/***************************************/

	public final static int BAD_HAS_CONNECTED = -1;

	/**
	 * The connection results are all negative, -1 to -5. The BAD_SCREENSHOT_* and BAD_STATUS_*
	 * codes below start at 0.
	 */
	public final static int BAD_CONN_OVERFLOW = -2;

	public final static int BAD_NOT_CONNECT = -3;

	public final static int BAD_ARRAY_OVERFLOW = -4;

	public final static int BAD_CONN_UNKOWN = -5;

	/***************************************/

	public final static int BAD_SCREENSHOT_NOOP = 0;

	/**
	 * Screenshot codes run from 0 to 3 and status codes from 0 to 5, and both use 0 for NOOP. A
	 * bare 2 is therefore CONV or FFMPEG depending on which report carried it.
	 */
	public final static int BAD_SCREENSHOT_INIT = 1;

	public final static int BAD_SCREENSHOT_CONV = 2;

	public final static int BAD_SCREENSHOT_OPEN = 3;

	public final static int BAD_STATUS_NOOP = 0;

	public final static int BAD_STATUS_OMX = 1;

	public final static int BAD_STATUS_FFMPEG = 2;

	public final static int BAD_STATUS_OPENGL = 3;

	public final static int BAD_STATUS_AUDIO = 4;

	public final static int BAD_STATUS_DECODE = 5;

	/***************************************/

	public final static int RTMP_CONN_SCCUESS = 161;

	/**
	 * The RTMP_* codes 161 to 165 reuse numbers held by CALL_* codes. 161 is both
	 * RTMP_CONN_SCCUESS and CALL_CONNECT_CHANGE, and 162 is both RTMP_CONN_FAILED and
	 * CALL_NORMAL_DATA. A handler must know which family delivered a value before matching it.
	 */
	public final static int RTMP_CONN_FAILED = 162;

	public final static int RTMP_DISCONNECTED = 163;

	public final static int RTMP_EDISCONNECT = 164;

	public final static int RTMP_CONNECT_TIMEOUT = 165;

	/**
	 * The callback codes are not declared in numeric order. Sorted, they run from 161 to 178, then
	 * 183, 185 and 225.
	 */
	public final static int CALL_CONNECT_CHANGE = 161;

	public final static int CALL_CHECK_RESULT = 163;

	public final static int CALL_CHECK_DATE_RESULT = 185;

	public final static int CALL_NORMAL_DATA = 162;

	public final static int CALL_NEW_PICTURE = 169;

	public final static int CALL_PLAY_DATA = 167;

	public final static int CALL_PLAY_AUDIO = 173;

	public final static int CALL_PLAY_DOOMED = 172;

	public final static int CALL_TEXT_DATA = 165;

	public final static int CALL_CHAT_DATA = 164;

	public final static int CALL_LAN_SEARCH = 168;

	public final static int CALL_STAT_REPORT = 170;

	public final static int CALL_QUERY_DEVICE = 174;

	public final static int CALL_DOWNLOAD = 166;

	public final static int CALL_LIB_UNLOAD = 176;

	public final static int CALL_GEN_VOICE = 177;

	public final static int CALL_LAN_STOP = 178;

	public final static int CALL_HDEC_TYPE = 175;

	public final static int CALL_GOT_SCREENSHOT = 171;

	public final static int CALL_PLAY_BUFFER = 178;

	public final static int CALL_CAT_BROAD_CALLBACK = 183;

    public final static int CALL_OCT_CONFIG = 225;

	public final static int JVN_DATA_VI = 22;

	public final static int HDEC_BUFFERING = 7;

	public final static int ARG1_PLAY_BAD = 1;

	public final static int ARG2_REMOTE_PLAY_OVER = 50;

	public final static int ARG2_REMOTE_PLAY_ERROR = 57;

	public final static int ARG2_REMOTE_PLAY_TIMEOUT = 119;

	public final static int BUFFER_START = -1;

	public final static int BUFFER_FINISH = -2;

	/**
	 * The download states run contiguously from 32 to 36, but DOWNLOAD_TIMEOUT is 118. A range
	 * check of 32..36 does not include the timeout.
	 */
	public final static int DOWNLOAD_REQUEST = 32;

	public final static int DOWNLOAD_START = 33;

	public final static int DOWNLOAD_FINISHED = 34;

	public final static int DOWNLOAD_ERROR = 35;

	public final static int DOWNLOAD_STOP = 36;

	public final static int DOWNLOAD_TIMEOUT = 118;

	// 标记是否有SD卡
	public final static int NSTORAGE_NO_SDCARD = 0;

	/**
	 * Zero means no card and 1 means a card is present, so the value also reads as a 0/1 flag.
	 */
	public final static int NSTORAGE_HAS_SDCARD = 1;

	/**
	 * This is the same key text that FORMATTER_TIME_ZONE writes ahead of its number.
	 */
	public final static String TIME_ZONE = "timezone";

	/**
	 * The configuration flags are declared out of order (2, 1, 3 and so on), but together they
	 * cover 1 to 7 with no gaps.
	 */
	public final static int FLAG_WIFI_AP = 2;

	public final static int FLAG_WIFI_CONFIG = 1;

	public final static int FLAG_BPS_CONFIG = 3;

	public final static int FLAG_CONFIG_SCCUESS = 4;

	public final static int FLAG_CONFIG_FAILED = 5;

	public final static int FLAG_CONFIG_ING = 6;

    public final static int FLAG_SET_PARAM = 7;

    /**
     * The FLAG_GPIN_* values 16 to 19 equal RC_GPIN_ADD, RC_GPIN_SET, RC_GPIN_SECLECT and
     * RC_GPIN_DEL one for one.
     */
    public final static int FLAG_GPIN_ADD = 16;

    public final static int FLAG_GPIN_SET = 17;

    public final static int FLAG_GPIN_SELECT = 18;

    public final static int FLAG_GPIN_DEL = 19;

    /*****************【远程配置扩展类型】********************/
    public final static int RC_EX_FIRMUP = 1;

    /**
     * The remote-configuration extension types run contiguously from 1 to 15 in declaration order,
     * FIRMUP to IVP.
     */
    public final static int RC_EX_NETWORK = 2;

    public final static int RC_EX_STORAGE = 3;

    public final static int RC_EX_ACCOUNT = 4;

    public final static int RC_EX_COVERRGN = 5;

    public final static int RC_EX_MDRGN = 6;

    public final static int RC_EX_ALARM = 7;

    public final static int RC_EX_SENSOR = 8;

    public final static int RC_EX_PTZ = 9;

    public final static int RC_EX_AUDIO = 10;

    public final static int RC_EX_ALARMIN = 11;

    public final static int RC_EX_REGISTER = 12;

    public final static int RC_EX_ROI = 13;

    public final static int RC_EX_QRCODE = 14;

    public final static int RC_EX_IVP = 15;

    /**
     * RC_GPIN_BIND_PTZ is 0. The remaining GPIN codes continue the RC_EX_* numbering from 16 to 21
     * and then jump to 24; 22 and 23 are not assigned in this class.
     */
    public final static int RC_GPIN_BIND_PTZ = 0;

    public final static int RC_GPIN_ADD = 16;

    public final static int RC_GPIN_SET = 17;

    public final static int RC_GPIN_SECLECT = 18;

    public final static int RC_GPIN_DEL = 19;

    public final static int RC_GPIN_SET_SWITCH = 20;

    public final static int RC_GPIN_SET_SWITCH_TIMEOUT = 21;

    public final static int RC_GPIN_BIND_PTZPRE = 24;

    // 账号操作
    public final static int EX_ACCOUNT_OK = 1;

    /**
     * The account operations run from 1 to 6. The firmware codes below also start at 5, so
     * EX_ACCOUNT_DEL and EX_FIRMUP_START are both 5.
     */
    public final static int EX_ACCOUNT_ERR = 2;

    public final static int EX_ACCOUNT_REFRESH = 3;

    public final static int EX_ACCOUNT_ADD = 4;

    public final static int EX_ACCOUNT_DEL = 5;

    public final static int EX_ACCOUNT_MODIFY = 6;

    // 固件升级
    public final static int EX_FIRMUP_START = 5;

    public final static int EX_FIRMUP_STEP = 6;

    public final static int EX_FIRMUP_OK = 7;

    public final static int EX_FIRMUP_RET = 8;

    /**
     * Read in hex, the paired codes line up by their low digit: 17 is 0x11 and 33 is 0x21, and 160
     * is 0xA0 and 161 is 0xA1.
     */
    public final static int EX_FIRMUP_UPDINFO_REQ = 17;

    public final static int EX_FIRMUP_UPDINFO_RESP = 33;

    public final static int EX_FIRMUP_REBOOT = 160;

    public final static int EX_FIRMUP_RESTORE = 161;

    /**
     * EX_MDRGN_SUBMIT and EX_UPLOAD_CANCEL are both 2, so a value has to be read within its own
     * message type.
     */
    public final static int EX_MDRGN_SUBMIT = 2;

    /**
     * The upload steps run from 1 to 4: start, cancel, ok, data.
     */
    public final static int EX_UPLOAD_START = 1;

    public final static int EX_UPLOAD_CANCEL = 2;

    public final static int EX_UPLOAD_OK = 3;

    public final static int EX_UPLOAD_DATA = 4;

    public final static int EX_WIFI_CONFIG = 10;

    // 升级方式
    public final static int FIRMUP_HTTP = 0;

    /**
     * The upgrade methods are numbered from 0, while the upgrade results below start at 1, so no
     * result code is 0.
     */
    public final static int FIRMUP_FILE = 1;

    public final static int FIRMUP_FTP = 2;

    // 升级结果
    public final static int FIRMUP_SUCCESS = 1;

    public final static int FIRMUP_FAILED = 2;

    public final static int FIRMUP_LATEST = 3;

    public final static int FIRMUP_INVALID = 4;

    public final static int FIRMUP_ERROR = 5;

    public final static int FIRMUP_NOTFIT = 6;

    /**
     * The COUNT_EX_* values equal the RC_EX_* type with the same name: update 1 (RC_EX_FIRMUP),
     * network 2, storage 3, sensor 8.
     */
    public final static int COUNT_EX_UPDATE = 1;

    public final static int COUNT_EX_NETWORK = 2;

    public final static int COUNT_EX_STORAGE = 3;

    public final static int COUNT_EX_SENSOR = 8;

    public final static int TYPE_EX_UPDATE = 1;

    public final static int TYPE_EX_SENSOR = 2;

    public final static int TYPE_EX_STORAGE_SWITCH = 7;

    public final static int TYPE_EX_SET_DHCP = 9;

    /**
     * The get and set operations are 2 and 3. TYPE_GET_PARAM has the same value as TYPE_EX_SENSOR.
     */
    public final static int TYPE_GET_PARAM = 2;

    public final static int TYPE_SET_PARAM = 3;

    /**
     * 匹配连接错误
     */
    public final static String JVN_CCONNECTTYPE_ERR_IP_TIMEOUT = "connect ip timeout";

    /**
     * Each of these 28 message texts is a key in both maps below. HashMap lookups use
     * String.equals, so matching is exact in case, spacing and punctuation. "Connect Timeout" and
     * "connect ip timeout" are different keys, and changing a constant's text changes which
     * incoming message it matches.
     */
    public final static String JVN_CCONNECTTYPE_ERR_INDEX = "Index not online";

    public final static String JVN_CCONNECTTYPE_ERR_RECHECK = "Recheck error";

    public final static String JVN_CCONNECTTYPE_ERR_VER = "Local Version too old";

    public final static String JVN_CCONNECTTYPE_ERR_PARTNER = "Request partner list failed";

    public final static String JVN_CCONNECTTYPE_ERR_NICK_TIME = "Nickname query timeout";

    /**
     * The bracketed range is part of the key, so a message matches only if it carries "[1,65535]"
     * exactly.
     */
    public final static String JVN_CCONNECTTYPE_ERR_CHANNEL = "Channel error[1,65535]";

    public final static String JVN_CCONNECTTYPE_ERR_IP = "IP error";

    public final static String JVN_CCONNECTTYPE_ERR_YST = "YST Error";

    public final static String JVN_CCONNECTTYPE_ERR_NICK = "NickName error";

    public final static String JVN_CCONNECTTYPE_ERR_PORT = "Port error";

    public final static String JVN_CCONNECTTYPE_ERR_PARAM = "param error";

    public final static String JVN_CCONNECTTYPE_ERR_QUICK = "connect failed. quick connect failed";

    public final static String JVN_CCONNECTTYPE_ERR_NO_CHANNEL = "No Channel service";

    public final static String JVN_CCONNECTTYPE_ERR_LIMIT = "client count limit";

    public final static String JVN_CCONNECTTYPE_ERR_CONNECT_TYPE = "connect type invalid";

    public final static String JVN_CCONNECTTYPE_ERR_TIMEOUT = "Connect Timeout";

    public final static String JVN_CCONNECTTYPE_ERR_REQUEST = "Request video failed";

    public final static String JVN_CCONNECTTYPE_ERR_THREAD = "Start work thread failed";

    public final static String JVN_CCONNECTTYPE_ERR_PWD = "Passwords is wrong";

    public final static String JVN_CCONNECTTYPE_ERR_PWD_TIME = "check Passwords timeout";

    public final static String JVN_CCONNECTTYPE_ERR_OFFLINE = "YST is Offline";

    public final static String JVN_CCONNECTTYPE_ERR_NOT_GET_SERVER_T = "not find turn server";

    public final static String JVN_CCONNECTTYPE_ERR_NOT_SERVER_T = "connect turn server timeout";

    public final static String JVN_CCONNECTTYPE_ERR_MEMERY = "Memery error";

    public final static String JVN_CCONNECTTYPE_ERR_FORBIDDEN = "connect forbidden";

    public final static String JVN_CCONNECTTYPE_ERR_NICK_NO = "NickName not exist";

    /**
     * This is an ordinary key, not a fallback. A message outside the 28 keys gets null from get()
     * and never reaches this entry.
     */
    public final static String JVN_CCONNECTTYPE_ERR_UNKNOWN = "Unknown error";

    /**
     * 底层返回错误代码， 显示对应错误code
     */
    public static HashMap<String, Integer> linkFailedMap = new HashMap<String, Integer>();
    /**
     * 错误方法
     */
    public static HashMap<String, Integer> linkFailedMethodMap;


    /**
     * The on/off values are 0 and 1, so a stored switch also reads directly as a boolean flag.
     */
    public static final int SWITCH_CLOSE = 0;

    public static final int SWITCH_OPEN = 1;


    static {
        // linkFailedMap already exists when this block runs, because its initializer precedes the
        // block in the class text and static initializers run in textual order. The JVM runs the
        // block once, during class initialization, before other code can use the class.
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_IP_TIMEOUT, R.string.connect_failed_error1);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_INDEX, R.string.connect_failed_error2);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_RECHECK, R.string.connect_failed_error3);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_VER, R.string.connect_failed_error4);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_PARTNER, R.string.connect_failed_error5);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_NICK_TIME, R.string.connect_failed_error6);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_CHANNEL, R.string.connect_failed_error7);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_IP, R.string.connect_failed_error8);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_YST, R.string.connect_failed_error9);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_NICK, R.string.connect_failed_error10);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_PORT, R.string.connect_failed_error11);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_PARAM, R.string.connect_failed_error12);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_QUICK, R.string.connect_failed_error13);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_NO_CHANNEL, R.string.connect_failed_error14);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_LIMIT, R.string.connect_failed_error15);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_CONNECT_TYPE, R.string.connect_failed_error16);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_TIMEOUT, R.string.connect_failed_error17);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_REQUEST, R.string.connect_failed_error18);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_THREAD, R.string.connect_failed_error19);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_PWD, R.string.connect_failed_error20);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_PWD_TIME, R.string.connect_failed_error21);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_OFFLINE, R.string.connect_failed_error22);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_NOT_GET_SERVER_T, R.string.connect_failed_error23);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_NOT_SERVER_T, R.string.connect_failed_error24);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_MEMERY, R.string.connect_failed_error25);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_FORBIDDEN, R.string.connect_failed_error26);
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_NICK_NO, R.string.connect_failed_error27);
        // The two maps end with the same 28 keys. Each key pairs with errorN in this map and
        // errorN_method in the next for the same N; for example, JVN_CCONNECTTYPE_ERR_TIMEOUT gets
        // connect_failed_error17 and connect_failed_error17_method.
        linkFailedMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_UNKNOWN, R.string.connect_failed_error28);

        // 错误方法
        linkFailedMethodMap = new HashMap<String, Integer>();
        // linkFailedMethodMap has no initializer, so it stays null until this line runs. Nothing
        // in this class reads it earlier.
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_IP_TIMEOUT, R.string.connect_failed_error1_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_INDEX, R.string.connect_failed_error2_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_RECHECK, R.string.connect_failed_error3_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_VER, R.string.connect_failed_error4_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_PARTNER, R.string.connect_failed_error5_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_NICK_TIME, R.string.connect_failed_error6_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_CHANNEL, R.string.connect_failed_error7_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_IP, R.string.connect_failed_error8_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_YST, R.string.connect_failed_error9_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_NICK, R.string.connect_failed_error10_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_PORT, R.string.connect_failed_error11_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_PARAM, R.string.connect_failed_error12_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_QUICK, R.string.connect_failed_error13_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_NO_CHANNEL, R.string.connect_failed_error14_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_LIMIT, R.string.connect_failed_error15_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_CONNECT_TYPE, R.string.connect_failed_error16_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_TIMEOUT, R.string.connect_failed_error17_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_REQUEST, R.string.connect_failed_error18_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_THREAD, R.string.connect_failed_error19_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_PWD, R.string.connect_failed_error20_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_PWD_TIME, R.string.connect_failed_error21_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_OFFLINE, R.string.connect_failed_error22_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_NOT_GET_SERVER_T, R.string.connect_failed_error23_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_NOT_SERVER_T, R.string.connect_failed_error24_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_MEMERY, R.string.connect_failed_error25_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_FORBIDDEN, R.string.connect_failed_error26_method);
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_NICK_NO, R.string.connect_failed_error27_method);
        // The values are boxed Integers. A caller that unboxes get(...) into an int throws
        // NullPointerException for any message not among the keys, so check for null first.
        linkFailedMethodMap.put(PlayConsts.JVN_CCONNECTTYPE_ERR_UNKNOWN, R.string.connect_failed_error28_method);
    }

	/*****************【远程连接】********************/
	public final static int TAG_PLAY_CONNECTING = 1;

	/**
	 * The playback connection states are numbered contiguously from 1 to 8, with no 0.
	 */
	public final static int TAG_PLAY_CONNECTTED = 2;

	public final static int TAG_PLAY_DIS_CONNECTTED = 3;

	public final static int TAG_PLAY_CONNECTING_BUFFER = 4;

	public final static int TAG_PLAY_STATUS_UNKNOWN = 5;

	public final static int TAG_PLAY_BUFFERING = 6;

	public final static int TAG_PLAY_BUFFERED = 7;

	public final static int TAG_PLAY_NO_FILE = 8;

    // 设备类型标签
    public final static String TAG_PRODUCT_TYPE = "ProductType";

    /**
     * These are string keys under which device properties are looked up in text received from a
     * device; they are case-sensitive as written.
     */
    public final static String TAG_HOMEIPCFLAG = "HomeIPCFlag";

    public final static String TAG_MODEBYMICSTATUS = "ModeByMicStatus";

	public final static String TAG_VERSION = "Version";

	/*****************【IPC音频编码类型】********************/
	// IPC播放音频的编码格式
	public final static String TAG_PLAY_AUDIO_BIT = "audio_bit";

	/*****************【设置码流】********************/
	public final static String TAG_OLD_STREAM = "MainStreamQos";

	/**
	 * MobileQuality is the key that FORMATTER_CHANGE_STREAM writes; MainStreamQos is a separate
	 * key.
	 */
	public final static String TAG_STREAM = "MobileQuality";

	/**
	 * Produces a single key=value pair ending in a semicolon; for example, String.format with 3
	 * gives "MobileQuality=3;".
	 */
	public final static String FORMATTER_CHANGE_STREAM = "MobileQuality=%d;";

	/*****************【修改IPC码流】********************/
	public final static String TAG_MOBILECH = "MobileCH";

	/*****************【设备回放】********************/
	// 年月日格式化（带横线）
	public final static String FORMATTER_YEAR_MONTH_DAY = "%04d-%02d-%02d";

	// 时分秒格式化
	public final static String FORMATTER_HOUR_MIN_SECONDS = "%02d:%02d:%02d";

	// 年月日时分秒格式化（带横线）
    public final static String FORMATTER_YEAR_MONTH_DAY_HOUR_MIN_SECONDS = "%04d-%02d-%02d %02d:%02d:%02d";

	// 年月日格式化（不带任何修饰，用于远程录像时间查询）
	public final static String REMOTE_SEARCH_FORMATTER = "%04d%02d%02d000000%04d%02d%02d000000";

	// 日期格式
	public final static String FORMATTER_DATE = "yyyy-MM-dd";

	/**
	 * This is a SimpleDateFormat pattern with hyphens between its fields, unlike
	 * FORMATTER_HOUR_MIN_SECONDS, which is a String.format pattern with colons.
	 */
	public final static String FORMATTER_TIME = "HH-mm-ss";

	/**
	 * Joins a start and an end with a hyphen. Formatting "00:00:00" and "23:59:59" yields exactly
	 * ALARM_TIME_ALL_DAY.
	 */
	public final static String FORMATTER_ALARM_TIME = "%s-%s";

	public final static String TAG_PARAM_ALARM_EMAIL = "paramAlarmEMail";

	/*****************【存储相关标签】********************/
	public final static String TAG_BRECENABLE = "bRecEnable";

	/**
	 * These storage keys hold the same text as the STATE_STORAGE_* constants below, so either name
	 * finds the same field.
	 */
	public final static String TAG_NSTATUS = "nStatus";

	public final static String TAG_NSTORAGE = "nStorage";

	// nTotalSize
	public final static String TAG_NTOTALSIZE = "nTotalSize";

	// nUsedSize
	public final static String TAG_NUSEDSIZE = "nUsedSize";

	public final static String TAG_STORAGEMODE = "storageMode";

	public final static String TAG_BRECALARMENABLE = "bRecAlarmEnable";

	// 标签集合
	// nStorage
	public final static String STATE_STORAGE_EXIST = "nStorage";

	// bRecEnable
	public final static String STATE_STORAGE_REC = "bRecEnable";

	// bRecAlarmEnable
	public final static String STATE_STORAGE_REC_ALARM = "bRecAlarmEnable";

	// nTotalSize
	public final static String STATE_STORAGE_TOTALSIZE = "nTotalSize";

	// nUsedSize
	public final static String STATE_STORAGE_USEDSIZE = "nUsedSize";

	// nStatus
	public final static String STATE_STORAGE_STATUS = "nStatus";

	// storageMode
	public final static String STATE_STORAGE_MODE = "storageMode";

	// 存储模式
	public final static int STORAGEMODE_NULL = 0;

	/**
	 * The storage modes are 0 to 2, and FORMATTER_STORAGE_MODE writes one as "storageMode=%d;";
	 * for example, STORAGEMODE_ALARM gives "storageMode=2;".
	 */
	public final static int STORAGEMODE_NORMAL = 1;

	public final static int STORAGEMODE_ALARM = 2;

	/**
	 * Builds a JSON request. Each %d emits an unquoted number without padding, so month 3 appears
	 * as 3, and "type" is always 0. Passing a String where %d stands makes String.format throw
	 * IllegalFormatConversionException.
	 */
	public final static String FORMATTER_REMOTE_TIMESTAMP_CHECK_DATE = "{\"method\": \"remoteSearchRecord\", \"year\" : %d,\"month\" : %d,  \"day\" : %d,\"type\" : 0}";

    /**
     * The text equals REMOTE_SEARCH_FORMATTER. Each half is a zero-padded four-digit year,
     * two-digit month and two-digit day followed by six zeros, so six int arguments give a
     * 28-character string; month 3 renders as "03".
     */
    public final static String FORMATTER_REMOTE_CHECK_DATE = "%04d%02d%02d000000%04d%02d%02d000000";

	/**
	 * Needs exactly six int arguments in order: year, month, day, hour, minute, second. Fewer
	 * makes String.format throw MissingFormatArgumentException.
	 */
	public final static String FORMATTER_REMOTE_TIMESTAMP_SEEK_TO_TIME = "{\"method\":\"remoteSeek\",\"year\":%d,\"month\":%d,\"day\":%d,\"hour\":%d,\"minute\":%d,\"second\":%d}";

	/**
	 * Takes only a year and a month, so the request covers a whole month.
	 */
	public final static String FORMATTER_REMOTE_TIMESTAMP_FILE_DATE = "{\"method\":\"remoteRecordDate\",\"year\":%d,\"month\":%d}";

    /**
     * Takes seven ints, with the channel first and then year, month, day, hour, minute and second.
     */
    public final static String FORMATTER_REMOTE_TIMESTAMP_PLAY_AT_TIME = "{\"method\":\"remotePlay\",\"chn\":%d,\"year\":%d,\"month\":%d,\"day\":%d,\"hour\":%d,\"minute\":%d,\"second\":%d}";

	/*****************【旋转角度】********************/
	// 旋转0度
	public final static int TAG_ROTATE_0 = 0;

	// 旋转90度
	public final static int TAG_ROTATE_90 = 1;

	// 旋转180度
	public final static int TAG_ROTATE_180 = 2;

	// 旋转270度
	public final static int TAG_ROTATE_270 = 3;

	/*****************【旋转角度修改】********************/
	// rotate
	public final static String TAG_ROTATE = "rotate";

    /**
     * The TAG_ROTATE_* values are indices 0 to 3, and their comments give the angle as index × 90
     * degrees, so 3 stands for 270. A value passed in comes out as "rotate=3;".
     */
    public final static String FORMATTER_ROTATE = "rotate=%d;";

    /***************** 效果标签 ********************/
    public final static String TAG_EFFECT = "effect_flag";

	/**
	 * Writes the effect flag as one number; for example, 1 gives "effect_flag=1;".
	 */
	public final static String FORMATTER_EFFECT = "effect_flag=%d;";


    /****************** 时间格式 ********************/
	public final static String TAG_TIME_FORMAT = "nTimeFormat";

	/**
	 * The setter for the time format takes one of the TIME_TYPE_* numbers 0 to 2, e.g.
	 * "nTimeFormat=1".
	 */
	public final static String TAG_TIME_FORMAT_SET = "nTimeFormat=%d";

	public final static int TIME_TYPE_0 = 0;

	public final static int TIME_TYPE_1 = 1;

	public final static int TIME_TYPE_2 = 2;

	public final static String TAG_BBCENABLE = "bBCEnable";

	public final static String TAG_MOVESPEED = "moveSpeed";

	public final static String TAG_MOTORSPEED = "motorspeed";

	/**
	 * These are field names used to pack or unpack message parts by key, such as the packet type,
	 * message text, flag and extended arguments.
	 */
	public final static String TAG_PACKET_TYPE = "packet_type";

	public final static String TAG_MSG = "msg";

	public final static String TAG_FLAG = "flag";

	public final static String TAG_EXTEND_ARG1 = "extend_arg1";

	public final static String TAG_EXTEND_ARG2 = "extend_arg2";

	public final static String TAG_EXTEND_TYPE = "extend_type";

	public final static String TAG_EXTEND_MSG = "extend_msg";

	/*****************【告警时间】********************/
	public static final String TAG_SET_ALARM_TIME = "alarmTime0";

	/**
	 * Formatting with ALARM_TIME_ALL_DAY gives "alarmTime0=00:00:00-23:59:59;".
	 */
	public static final String FORMATTER_SET_ALARM_TIME = "alarmTime0=%s;";

	/*****************【告警配置】********************/
	// 设备安全状态标签
	public static final String TAG_SET_DEV_SAFE_STATE = "bAlarmEnable";

	/**
	 * The %d takes 0 or 1, e.g. "bAlarmEnable=1;".
	 */
	public static final String FORMATTER_SET_DEV_SAFE_STATE = "bAlarmEnable=%d;";

	/*****************【存储配置】********************/
	public static final String FORMATTER_STORAGE_MODE = "storageMode=%d;";

	/*****************【配置移动侦测】********************/
	public static final String TAG_SET_MDENABLE_STATE = "bMDEnable";

	public static final String FORMATTER_SET_MDENABLE_STATE = "bMDEnable=%d;";

	/*****************【配置邮件】********************/
	public static final String FORMATTER_ALARM_SEND_TEST_EMAIL = "acMailSender=%s;acSMTPServer=%s;acSMTPUser=%s;acSMTPPasswd=%s;acSMTPort=%d;acSMTPCrypto=%s;acReceiver0=%s;acReceiver1=%s;acReceicer2=%s;acReciever3=%s;";

	/**
	 * Needs fifteen arguments in this order: alarm time (String), delay (int), sound flag (int),
	 * sender, server, user and password (Strings), VMS IP (String), VMS port (int), SMTP port
	 * (int), crypto (String) and four receivers (Strings). A missing or mistyped argument makes
	 * String.format throw. The test-mail formatter above takes the ten mail fields alone, in the
	 * same relative order.
	 */
	public static final String FORMATTER_ALARM_EMAIL_SET = "alarmTime1=%s;nAlarmDelay=%d;bAlarmSound=%d;acMailSender=%s;acSMTPServer=%s;acSMTPUser=%s;acSMTPPasswd=%s;vmsServerIp=%s;vmsServerPort=%d;acSMTPort=%d;acSMTPCrypto=%s;acReceiver0=%s;acReceiver1=%s;acReceicer2=%s;acReciever3=%s;";

	/*****************【邮件解析标签】********************/
	public static final String TAG_ALARM_TIME = "alarmTime1";

	/**
	 * These tags are the keys read back when parsing the mail settings. They must match the key
	 * text the device returns, character for character.
	 */
	public static final String TAG_ALARM_DELAY = "nAlarmDelay";

	public static final String TAG_VMS_SERVER_IP = "vmsServerIp";

	public static final String TAG_VMS_SERVER_PORT = "vmsServerPort";

	public static final String TAG_ACSMTPSERVER = "acSMTPServer";

	public static final String TAG_ACSMTPUSER = "acSMTPUser";

	public static final String TAG_ACSMTPPASSWD = "acSMTPPasswd";

	public static final String TAG_ACSMTPORT = "acSMTPPort";

	public static final String TAG_ACSMTPCRYPTO = "acSMTPCrypto";

	public static final String TAG_ACMAILSENDER = "acMailSender";

	public static final String TAG_ACRECEIVER0 = "acReceiver0";

	public static final String TAG_ACRECEIVER1 = "acReceiver1";

	public static final String TAG_ACRECEIVER2 = "acReceicer2";

	public static final String TAG_ACRECEIVER3 = "acReciever3";

	/*****************【邮件配置】********************/
	public static final String FORMATTER_SEND_MAIL = "nMDOutEMail=%d;";

	/**
	 * Turns mailing on motion detection on or off with one number, e.g. "nMDOutEMail=1;".
	 */
	public static final String TAG_SEND_ALARM_EMAIL = "nMDOutEMail";

	/*****************【声音配置】********************/
	public static final String FORMATTER_SET_ALARM_SOUND = "bAlarmSound=%d;";

    // 用于配置音频状态
	public static final String FORMATTER_CHANGE_AUDIO_STATE = "MoRecordOrMonitor=%d;";

	/**
	 * This key is also written inside FORMATTER_ALARM_EMAIL_SET and FORMATTER_SET_ALARM_SOUND.
	 */
	public static final String TAG_SET_ALARM_SOUND = "bAlarmSound";

	/*****************【对讲模式】********************/
	public static final String TAG_CHATMODE = "chatMode";

	/**
	 * The chat modes are 1 to 3, stored under the chatMode key.
	 */
	public static final int TAG_CHATMODE_S = 1;

	public static final int TAG_CHATMODE_D = 2;

	public static final int TAG_CHATMODE_SAD = 3;

    /*****************【配置三方】********************/
	public static final String TAG_ADD_THIRD_ALRAM_DEV = "addThirdAlarmDev";

    /**
     * Setting a device takes four arguments (type, guid, name, enable), adding one takes only the
     * type, and deleting one takes the type and guid. In every case the arguments must follow the
     * order of the format string.
     */
    public static final String FORMATTER_SET_THIRD_ALARM_DEV = "type=%d;guid=%d;name=%s;enable=%d;";

    public static final String FORMATTER_ADD_THIRD_ALARM_DEV = "type=%d;";

    public static final String FORMATTER_DELETE_THIRD_ALARM_DEV = "type=%d;guid=%d;";

	/*****************【网络校时】********************/
	public static final String TAG_BSNTP = "bSntp";

	/**
	 * The time zone formatter always sends bSntp=1 with the zone; for example, zone 8 gives
	 * "timezone=8;bSntp=1".
	 */
	public static final String FORMATTER_BSNTP = "bSntp=%d;";

	/*****************【时区格式化】********************/
	public static final String FORMATTER_TIME_ZONE = "timezone=%d;bSntp=1";

	/*****************【日期格式化】********************/
	public static final String FORMATTER_YEARMONTHDAY = "%04d%02d%02d";

	/*****************【移动侦测敏感度】********************/
	public static final String TAG_NMDSENSITIVITY = "nMDSensitivity";

	/**
	 * Writes one sensitivity number, e.g. "nMDSensitivity=5;".
	 */
	public static final String FORMATTER_NMDSENSITIVITY = "nMDSensitivity=%d;";

	/*****************【语言及透传类型】********************/
    public static final int LANGUAGE_ZH = 1;

    /**
     * The language codes 1 to 3 are the kind of number written by the device-language formatter
     * "nLanguage=%d;".
     */
    public static final int LANGUAGE_EN = 2;

    public static final int LANGUAGE_ZHTW = 3;

    /**
     * The pass-through text types are 1 to 3: remote config, AP and get stream.
     */
    public static final int TEXT_REMOTE_CONFIG = 1;

    public static final int TEXT_AP = 2;

    public static final int TEXT_GET_STREAM = 3;

	/*****************【AP默认参数】********************/
	public static final int AP_DEFAULT_PORT = 9101;

	/**
	 * The AP defaults and the IPC defaults below both use port 9101.
	 */
	public static final String AP_DEFAULT_USER = "jwifiApuser";

	public static final String AP_DEFAULT_PWD = "^!^@#&1a**U";

	public static final String AP_DEFAULT_IP = "10.10.0.1";

    /*****************【IPC默认帐号参数】********************/
    public static final int IPC_DEFAULT_PORT = 9101;

    public static final String IPC_DEFAULT_USER = "abc";

    public static final String IPC_DEFAULT_PWD = "123";

    public static final String IPC_DEFAULT_IP = "";

    /*****************【透传码流配置参数】********************/
    public static final String FORMATTER_SET_BPS_FPS = "[CH%d];width=%d;height=%d;nMBPH=%d;framerate=%d;rcMode=%d;";

	/*****************【视频模式】********************/
	// 水平翻转
	public static final int SCREEN_MIRROR = 2;

	// 正常显示
	public static final int SCREEN_NORMAL = 0;

	// 上下翻转
	public static final int SCREEN_OVERTURN = 4;

	/**
	 * This is a value for the MobileCH key named by TAG_MOBILECH.
	 */
	public static final int MOBILECH_HOME = 2;

	/**
	 * China is 0 and every other country is 1, so the value works as a two-way switch.
	 */
	public final static int COUNTRY_CHINA = 0;

	public final static int COUNTRY_OTHER = 1;

    /***************【远程解析方法】***************/
    public static final String FORMATTER_REMOTE_DATE = "%04d-%02d-%02d";

    // 全天告警时间段
    public static final String ALARM_TIME_ALL_DAY = "00:00:00-23:59:59";

    /**
     * These are keys under which playback parameters such as the device type, the is_jfh flag and
     * the video size are stored and read back.
     */
    public final static String TAG_PLAY_DEVICE_TYPE = "device_type";

    public final static String TAG_PLAY_IS_JFH = "is_jfh";

	/**
	 * The width and height keys are the same words that FORMATTER_SET_BPS_FPS writes; for example,
	 * channel 1 at 1280 by 720 begins "[CH1];width=1280;height=720;".
	 */
	public final static String TAG_PLAY_VIDEO_WIDTH = "width";

	public final static String TAG_PLAY_VIDEO_HEIGHT = "height";

	/**************** 【网络库标志】 ****************/
	// 未设置
	public final static int NETLIB_80_PRO_NONE = -1;

	// 标记完全优化
	public final static int NETLIB_80_PRO_OPTIMIZE = 0;

	// 标记正常
	public final static int NETLIB_80_PRO_NORMAL = 1;

	// 76网络库
	public final static int NETLIB_TYPE_76 = 1;

	// 80网络库
	public final static int NETLIB_TYPE_80 = 0;

    /**************** 【配置文件】 **************/
    public static final String FORMATTER_SET_DEV_LANGUAGE = "nLanguage=%d;";

}
