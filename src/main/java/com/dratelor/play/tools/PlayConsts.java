/*
 * Shared constants for a client that connects to remote video devices and plays their streams.
 * Device settings travel as "key=value;" text: the TAG_ and STATE_ strings are keys read back from
 * that text, and the FORMATTER_ templates are String.format patterns that build it, along with
 * JSON requests for remote playback. The int groups are codes for callbacks, connection and
 * buffering states, firmware, account, download and encoder types. Storage paths are built from
 * external storage when the class is first loaded. Two static blocks then fill maps from
 * connection-error text to Android string resource ids.
 */
package com.dratelor.play.tools;

import android.os.Environment;

import com.draneto.CloudSee.play.R;

import java.io.File;
import java.util.HashMap;

public class PlayConsts {
	/**
	 * Same key that FORMATTER_SEND_MAIL writes, so a value set there is read back under this tag.
	 */
	public static final String TAG_SEND_ALARM_EMAIL = "nMDOutEMail";
	public static final String TAG_SET_ALARM_SOUND = "bAlarmSound";
	/**
	 * Read-side key for the flag that FORMATTER_SET_MDENABLE_STATE writes as "bMDEnable=%d;".
	 */
	public static final String TAG_SET_MDENABLE_STATE = "bMDEnable"; //设置移动侦测使能
	public static final String TAG_BRECENABLE = "bRecEnable" ;//录像使能
	public static final String TAG_BRECALARMENABLE = "bRecAlarmEnable";  //（报警是否使能录像
	/**
	 * Read-side key for FORMATTER_SET_DEV_SAFE_STATE, which writes the same key with an int value.
	 */
	public static final String TAG_SET_DEV_SAFE_STATE = "bAlarmEnable";//设置设备布撤防
	/**
	 * alarmTime0 and alarmTime1 are separate keys. FORMATTER_SET_ALARM_TIME writes alarmTime0,
	 * while FORMATTER_ALARM_EMAIL_SET writes alarmTime1.
	 */
	public static final String TAG_SET_ALARM_TIME = "alarmTime0";//设备布防时间
	public static final String TAG_ALARM_TIME = "alarmTime1";//告警时间段
	public static final String TAG_ALARM_DELAY = "nAlarmDelay";
	/**
	 * Has the "start-end" shape that FORMATTER_ALARM_TIME produces: formatting "00:00:00" and
	 * "23:59:59" with "%s-%s" gives exactly this string.
	 */
	public static final String ALARM_TIME_ALL_DAY = "00:00:00-23:59:59";//全天告警时间段字符
	public static final String TAG_BSNTP = "bSntp";
	public static final String TIME_ZONE = "timezone";
	public static final String TAG_TIME_FORMAT = "nTimeFormat";
	/**
	 * Setter variant of TAG_TIME_FORMAT. The %d receives the int format code.
	 */
	public static final String TAG_TIME_FORMAT_SET = "nTimeFormat=%d";
	public static final String TAG_VMS_SERVER_IP = "vmsServerIp";
	public static final String TAG_VMS_SERVER_PORT = "vmsServerPort";
	public static final String TAG_ACMAILSENDER = "acMailSender";
	public static final String TAG_ACSMTPSERVER = "acSMTPServer";
	public static final String TAG_ACSMTPUSER = "acSMTPUser";
	public static final String TAG_ACSMTPPASSWD = "acSMTPPasswd";
	public static final String TAG_ACSMTPORT = "acSMTPPort";
	public static final String TAG_ACSMTPCRYPTO = "acSMTPCrypto";
	/**
	 * The four receiver keys are spelled exactly as below, and FORMATTER_ALARM_EMAIL_SET and
	 * FORMATTER_ALARM_SEND_TEST_EMAIL repeat the same spellings. Any change to a key must be made
	 * in the tag and in both templates, or reads and writes stop matching.
	 */
	public static final String TAG_ACRECEIVER0 = "acReceiver0";
	public static final String TAG_ACRECEIVER1 = "acReceiver1";
	public static final String TAG_ACRECEIVER2 = "acReceicer2";
	public static final String TAG_ACRECEIVER3 = "acReciever3";
	public static final String TAG_PARAM_ALARM_EMAIL = "paramAlarmEMail";
	public static final String TAG_ADD_THIRD_ALRAM_DEV = "addThirdAlarmDev";
	public static final String TAG_BBCENABLE = "bBCEnable";
	public static final String TAG_MOTORSPEED = "motorspeed";
	public static final String TAG_MOVESPEED = "moveSpeed";
	public static final String TAG_VERSION = "Version";
	public static final String TAG_PLAY_VIDEO_WIDTH = "width";
	public static final String TAG_PLAY_VIDEO_HEIGHT = "height";
	public static final String TAG_PLAY_AUDIO_BIT = "audio_bit";
	public static final String TAG_PLAY_DEVICE_TYPE = "device_type";
	public static final String TAG_PLAY_IS_JFH = "is_jfh";
	public static final String TAG_PACKET_TYPE = "packet_type";
	public static final String TAG_PRODUCT_TYPE = "ProductType";
	public static final String TAG_MSG = "msg";
	public static final String TAG_FLAG = "flag";
	public static final String TAG_EXTEND_TYPE = "extend_type";
	public static final String TAG_EXTEND_ARG1 = "extend_arg1";
	public static final String TAG_EXTEND_ARG2 = "extend_arg2";
	public static final String TAG_EXTEND_MSG = "extend_msg";
	/**
	 * A different key from TAG_STREAM. Only TAG_STREAM's key, MobileQuality, is written by
	 * FORMATTER_CHANGE_STREAM.
	 */
	public static final String TAG_OLD_STREAM = "MainStreamQos";
	public static final String TAG_STREAM = "MobileQuality";
	public static final String TAG_CHATMODE = "chatMode";
	public static final String TAG_ROTATE = "rotate";
	/**
	 * Chat modes are the small ints 1 to 3, not flags, so only one mode applies at a time.
	 */
	public static final int TAG_CHATMODE_S = 1;//单向监控
	public static final int TAG_CHATMODE_D = 2;//双向监控
	public static final int TAG_CHATMODE_SAD = 3;//单向广播
	/**
	 * Rotation codes are indexes 0 to 3, not degrees. Formatting TAG_ROTATE_180 with
	 * FORMATTER_ROTATE gives "rotate=2;", not "rotate=180;".
	 */
	public static final int TAG_ROTATE_0 = 0;
	public static final int TAG_ROTATE_90 = 1;
	public static final int TAG_ROTATE_180 = 2;
	public static final int TAG_ROTATE_270 = 3;

    public static final String TAG_HOMEIPCFLAG = "HomeIPCFlag";
	public static final String TAG_MODEBYMICSTATUS = "ModeByMicStatus";
	public static final String TAG_MOBILECH = "MobileCH";
	/**
	 * The int that goes with the TAG_MOBILECH key.
	 */
	public static final int MOBILECH_HOME = 2;

	//时间格式
	public static final String FORMATTER_HOUR_MIN_SECONDS = "%02d:%02d:%02d";
	/**
	 * %0Nd pads each number with leading zeros to N digits, so this gives a fixed 10-character
	 * date with a 4-digit year and 2-digit month and day.
	 */
	public static final String FORMATTER_YEAR_MONTH_DAY = "%04d-%02d-%02d";
	/**
	 * Same fields as FORMATTER_YEAR_MONTH_DAY without separators: always 8 digits when the year
	 * has at most 4 digits.
	 */
	public static final String FORMATTER_YEARMONTHDAY = "%04d%02d%02d";
	public static final String FORMATTER_YEAR_MONTH_DAY_HOUR_MIN_SECONDS = "%04d-%02d-%02d %02d:%02d:%02d";
	/**
	 * The patterns from here to FORMATTER_TIME are date-pattern letters for a date formatter, not
	 * printf templates. Passing them to String.format would print them literally.
	 */
	public static final String FORMATTER_DATE = "yyyy-MM-dd";
	public static final String FORMATTER_DATE_AND_TIME = "yyyy-MM-dd HH:mm:ss";
	public static final String FORMATTER_DATE_AND_TIME0 = "MM/dd/yyyy HH:mm:ss";
	/**
	 * Same pattern as FORMATTER_DATE_AND_TIME. The numbered variants 0, 1 and 2 differ only in the
	 * order of day, month and year.
	 */
	public static final String FORMATTER_DATE_AND_TIME1 = "yyyy-MM-dd HH:mm:ss";
	public static final String FORMATTER_DATE_AND_TIME2 = "dd/MM/yyyy HH:mm:ss";
	/**
	 * Uses hyphens rather than colons between hour, minute and second.
	 */
	public static final String FORMATTER_TIME = "HH-mm-ss";
	/**
	 * Joins two time strings with a hyphen to form an alarm period like ALARM_TIME_ALL_DAY.
	 */
	public static final String FORMATTER_ALARM_TIME = "%s-%s";
	/**
	 * Each setter template ends with ';', so several segments can be concatenated into one
	 * settings string. For example, MobileQuality 2 followed by rotate 1 gives
	 * "MobileQuality=2;rotate=1;".
	 */
	public static final String FORMATTER_CHANGE_STREAM = "MobileQuality=%d;";
	public static final String FORMATTER_STORAGE_MODE = "storageMode=%d;";
	public static final String FORMATTER_CHANGE_AUDIO_STATE ="MoRecordOrMonitor=%d;";
	public static final String FORMATTER_ROTATE ="rotate=%d;";
	public static final String FORMATTER_EFFECT ="effect_flag=%d;";
	public static final String FORMATTER_SEND_MAIL ="nMDOutEMail=%d;";
	public static final String FORMATTER_ADD_THIRD_ALARM_DEV ="type=%d;";
	/**
	 * Takes two ints, type then guid, in that order.
	 */
	public static final String FORMATTER_DELETE_THIRD_ALARM_DEV ="type=%d;guid=%d;";
	/**
	 * Takes 15 arguments in key order. The %d slots are the 2nd (nAlarmDelay), 3rd (bAlarmSound),
	 * 9th (vmsServerPort) and 10th (acSMTPort); all others are %s. Passing a String to a %d slot
	 * makes String.format throw IllegalFormatConversionException. Fewer than 15 arguments throws
	 * MissingFormatArgumentException.
	 */
	public static final String FORMATTER_ALARM_EMAIL_SET ="alarmTime1=%s;" +
			"nAlarmDelay=%d;" +
			"bAlarmSound=%d;" +
			"acMailSender=%s;" +
			"acSMTPServer=%s;" +
			"acSMTPUser=%s;" +
			"acSMTPPasswd=%s;" +
			"vmsServerIp=%s;" +
			"vmsServerPort=%d;" +
			"acSMTPort=%d;" +
			"acSMTPCrypto=%s;" +
			"acReceiver0=%s;" +
			"acReceiver1=%s;" +
			"acReceicer2=%s;" +
			"acReciever3=%s;";
	/**
	 * Takes 10 arguments: the mail fields of FORMATTER_ALARM_EMAIL_SET without alarm time, delay,
	 * sound and the vms server. Its only %d is the 5th argument, acSMTPort.
	 */
	public static final String FORMATTER_ALARM_SEND_TEST_EMAIL ="acMailSender=%s;" +
			"acSMTPServer=%s;" +
			"acSMTPUser=%s;" +
			"acSMTPPasswd=%s;" +
			"acSMTPort=%d;" +
			"acSMTPCrypto=%s;" +
			"acReceiver0=%s;" +
			"acReceiver1=%s;" +
			"acReceicer2=%s;" +
			"acReciever3=%s;";


	/**
	 * Takes the motion-detection sensitivity as an int. It is read back under TAG_NMDSENSITIVITY.
	 */
	public static final String FORMATTER_NMDSENSITIVITY="nMDSensitivity=%d;";

	public static final String FORMATTER_BSNTP="bSntp=%d;";
	/**
	 * One string sets both the time zone and bSntp. Applying it also turns bSntp on, whatever
	 * FORMATTER_BSNTP last wrote.
	 */
	public static final String FORMATTER_TIME_ZONE="timezone=%d;bSntp=1";
	/**
	 * Takes six ints: year, month and day of the start, then of the end. Each bound is 4+2+2
	 * padded digits plus a literal "000000" time, so both bounds are at midnight and the result is
	 * 14+14 = 28 characters.
	 */
	public static final String REMOTE_SEARCH_FORMATTER = "%04d%02d%02d000000%04d%02d%02d000000";
	public static final String FORMATTER_REMOTE_DATE = "%04d-%02d-%02d";
	/**
	 * Same template as REMOTE_SEARCH_FORMATTER, so both produce identical strings for the same six
	 * ints.
	 */
	public static final String FORMATTER_REMOTE_CHECK_DATE = "%04d%02d%02d000000%04d%02d%02d000000";
	/**
	 * The remote JSON templates use plain %d, so month, day and time fields are not zero-padded:
	 * month 3 prints as "month":3.
	 */
	public static final String FORMATTER_REMOTE_TIMESTAMP_FILE_DATE = "{\"method\":\"remoteRecordDate\",\"year\":%d,\"month\":%d}";
	/**
	 * Only the play request carries a channel, as its first %d. Seek takes just the six time
	 * fields, starting with year.
	 */
	public static final String FORMATTER_REMOTE_TIMESTAMP_PLAY_AT_TIME = "{\"method\":\"remotePlay\",\"chn\":%d,\"year\":%d,\"month\":%d,\"day\":%d,\"hour\":%d,\"minute\":%d,\"second\":%d}";
	public static final String FORMATTER_REMOTE_TIMESTAMP_SEEK_TO_TIME = "{\"method\":\"remoteSeek\",\"year\":%d,\"month\":%d,\"day\":%d,\"hour\":%d,\"minute\":%d,\"second\":%d}";
	/**
	 * The search request hard-codes "type" to 0, so only year, month and day are supplied (three
	 * ints).
	 */
	public static final String FORMATTER_REMOTE_TIMESTAMP_CHECK_DATE = "{\"method\": \"remoteSearchRecord\", \"year\" : %d,\"month\" : %d,  \"day\" : %d,\"type\" : 0}";
	/**
	 * The "[CH%d]" prefix takes the channel number first. It is followed by five ints for width,
	 * height, nMBPH, framerate and rcMode.
	 */
	public static final String FORMATTER_SET_BPS_FPS = "[CH%d];width=%d;height=%d;nMBPH=%d;framerate=%d;rcMode=%d;";
	/**
	 * Mixes types: type and guid are ints, name is a String (%s), and enable is an int.
	 */
	public static final String FORMATTER_SET_THIRD_ALARM_DEV = "type=%d;guid=%d;name=%s;enable=%d;";
	public static final String FORMATTER_SET_DEV_SAFE_STATE = "bAlarmEnable=%d;";
	public static final String FORMATTER_SET_ALARM_SOUND = "bAlarmSound=%d;";
	public static final String FORMATTER_SET_ALARM_TIME = "alarmTime0=%s;";
	public static final String FORMATTER_SET_DEV_LANGUAGE = "nLanguage=%d;";
	public static final String FORMATTER_SET_MDENABLE_STATE = "bMDEnable=%d;";

	/**
	 * Keys read from the device's storage status text. The STATE_STORAGE_ constants further down
	 * hold the same key strings.
	 */
	public static final String TAG_NSTATUS = "nStatus";
	public static final String TAG_NSTORAGE = "nStorage";
	public static final String TAG_NTOTALSIZE = "nTotalSize";
	public static final String TAG_NUSEDSIZE = "nUsedSize";
	public static final String TAG_EFFECT = "effect_flag";
	public static final String TAG_NMDSENSITIVITY = "nMDSensitivity";
	//存储模式(录像模式)
	public static final int STORAGEMODE_NULL = 0;        //禁用存储模式（指不存      ）
	/**
	 * Values for FORMATTER_STORAGE_MODE / TAG_STORAGEMODE: 0 disables storage, 1 is normal
	 * recording, and 2 records on alarm.
	 */
	public static final int STORAGEMODE_NORMAL = 1;        //存储模式(正常录像模式)
	public static final int STORAGEMODE_ALARM = 2;        //存储模式(报警录像模式)
	public static final String TAG_STORAGEMODE="storageMode";	//存储模式（正常&报警）

	/**
	 * Evaluated once at class initialization from Environment. It ends with a separator so folder
	 * names can be appended directly.
	 */
	public static final String SD_CARD_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator;
	/**
	 * Not final, but APP_PATH and the folders below are computed from it only once, during class
	 * initialization. Reassigning APP_NAME later leaves those paths unchanged.
	 */
	public static String APP_NAME = "CloudSEE";
	public static final String APP_PATH = SD_CARD_PATH + APP_NAME + File.separator;
	public static final String CAPTURE_SOUND_FILE = "capture.wav";
	/**
	 * Each folder path ends with a separator, so a file name such as CAPTURE_SOUND_FILE can be
	 * appended directly. The fields are not final and can be reassigned; nothing here updates them
	 * together.
	 */
	public static String CAPTURE_PATH = APP_PATH + "capture" + File.separator;
	public static String VIDEO_PATH = APP_PATH + "video" + File.separator;
	public static String DOWNLOAD_VIDEO_PATH = APP_PATH + "downvideo" + File.separator;
	public static String SCENE_PATH = APP_PATH + "scene" + File.separator; //SenceManaging
	/**
	 * Country codes start at 0, while language codes start at 1.
	 */
	public static final int COUNTRY_CHINA 							= 0x00;
	public static final int COUNTRY_OTHER							= 0x01;
	public static final int LANGUAGE_ZH								= 0x01;
	public static final int LANGUAGE_EN								= 0x02;
	public static final int LANGUAGE_ZHTW							= 0x03;
	/**
	 * The gaps between 0x02, 0x07 and 0x09 are part of the values; these codes are not contiguous.
	 */
	public static final int TYPE_EX_UPDATE 							= 0x01;
	public static final int TYPE_EX_SENSOR 							= 0x02;
	public static final int TYPE_EX_STORAGE_SWITCH 					= 0x07;
	public static final int TYPE_EX_SET_DHCP 						= 0x09;
	/**
	 * FLAG_WIFI_ values are 1 and 2 and go with EX_WIFI_CONFIG, which is 0x0A (10).
	 */
	public static final int FLAG_WIFI_CONFIG 						= 0x01;
	public static final int FLAG_WIFI_AP 							= 0x02;
	public static final int EX_WIFI_CONFIG 							= 0x0A;
	/**
	 * Extensions include the leading dot, so they are appended to a bare file name without adding
	 * one.
	 */
	public static final String VIDEO_MP4_KIND 						= ".mp4";
	public static final String VIDEO_M3U8_KIND 						= ".m3u8";
	public static final String IMAGE_JPG_KIND 						= ".jpg";
	public static final String IMAGE_PNG_KIND 						= ".png";
	public static final String CAT_MD5_HEAD 						= "Dratelor-YSTNUM-";
	public static final String CAT_TAG 								= "C";
	/**
	 * Buffer markers are negative (-1 and -2), so they cannot collide with the positive codes 6
	 * and 7 above.
	 */
	public static final int PLAYBACK_DONE 							= 0x06;
	public static final int HDEC_BUFFERING 							= 0x07;
	public static final int BUFFER_START 							= -1;
	public static final int BUFFER_FINISH 							= -2;
	/**
	 * Screenshot failure codes run from 0 (no error) to 3.
	 */
	public static final int BAD_SCREENSHOT_NOOP 					= 0x00;
	public static final int BAD_SCREENSHOT_INIT 					= 0x01;
	public static final int BAD_SCREENSHOT_CONV 					= 0x02;
	public static final int BAD_SCREENSHOT_OPEN 					= 0x03;
	//码流发送
	public static final int BAD_HAS_CONNECTED 						= -1;
	/**
	 * Connection-send errors are the negatives -1 to -5. They share values with BUFFER_START and
	 * BUFFER_FINISH (-1, -2), so the meaning depends on which call returned them.
	 */
	public static final int BAD_CONN_OVERFLOW 						= -2;
	public static final int BAD_NOT_CONNECT 						= -3;
	public static final int BAD_ARRAY_OVERFLOW 						= -4;
	public static final int BAD_CONN_UNKOWN 						= -5;


	/**
	 * Playback failure stages, numbered 0 to 5.
	 */
	public static final int BAD_STATUS_NOOP 						= 0x00;
	public static final int BAD_STATUS_OMX 							= 0x01;
	public static final int BAD_STATUS_FFMPEG 						= 0x02;
	public static final int BAD_STATUS_OPENGL 						= 0x03;
	public static final int BAD_STATUS_AUDIO 						= 0x04;
	public static final int BAD_STATUS_DECODE 						= 0x05;

	public static final int ARG1_PLAY_BAD 							= 0x01;
	/**
	 * The remote-play end codes are hex: 0x32 is 50, 0x39 is 57, and 0x77 is 119.
	 */
	public static final int ARG2_REMOTE_PLAY_OVER 					= 0x32;
	public static final int ARG2_REMOTE_PLAY_ERROR 					= 0x39;
	public static final int ARG2_REMOTE_PLAY_TIMEOUT 				= 0x77;
	/**
	 * The gap before COUNT_EX_SENSOR (8) is part of the values.
	 */
	public static final int COUNT_EX_UPDATE 						= 0x01;
	public static final int COUNT_EX_NETWORK 						= 0x02;
	public static final int COUNT_EX_STORAGE 						= 0x03;
	public static final int COUNT_EX_SENSOR 						= 0x08;
	/**
	 * Account results and actions run from 1 to 6.
	 */
	public static final int EX_ACCOUNT_OK 							= 0x01;
	public static final int EX_ACCOUNT_ERR 							= 0x02;
	public static final int EX_ACCOUNT_REFRESH 						= 0x03;
	public static final int EX_ACCOUNT_ADD 							= 0x04;
	public static final int EX_ACCOUNT_DEL 							= 0x05;
	public static final int EX_ACCOUNT_MODIFY 						= 0x06;
	/**
	 * These firmware codes reuse numbers found elsewhere here: 0x05 and 0x06 equal EX_ACCOUNT_DEL
	 * and EX_ACCOUNT_MODIFY. A bare number does not identify the event without its surrounding
	 * context.
	 */
	public static final int EX_FIRMUP_OK                            = 0x07;
	public static final int EX_FIRMUP_RET                           = 0x08;
	public static final int EX_FIRMUP_START                         = 0x05;//开始升级
	public static final int EX_FIRMUP_STEP                          = 0x06;//当前升级步骤
	/**
	 * The reboot and factory-restore codes are 0xa0 (160) and 0xa1 (161).
	 */
	public static final int EX_FIRMUP_REBOOT                        = 0xa0;//重启
	public static final int EX_FIRMUP_RESTORE                       = 0xa1;//恢复出厂
	/**
	 * The request and response codes differ by 0x10 (0x11 and 0x21).
	 */
	public static final int EX_FIRMUP_UPDINFO_REQ					= 0x11;//升级信息
	public static final int EX_FIRMUP_UPDINFO_RESP					= 0x21;//升级信息
	/**
	 * Upload codes 1 to 4 overlap the EX_ACCOUNT_ numbers.
	 */
	public static final int EX_UPLOAD_START							= 0x01;//视频或相册上传开始上传
	public static final int EX_UPLOAD_CANCEL						= 0x02;//上传中，取消操作
	public static final int EX_UPLOAD_OK							= 0x03;//上传成功
	public static final int EX_UPLOAD_DATA							= 0x04;//上传
	public static final int EX_MDRGN_SUBMIT 						= 0x02;
	/**
	 * RC_EX_ types continue past RC_EX_ALARMIN (11) as 12 to 15, declared further down with
	 * RC_EX_IVP.
	 */
	public static final int RC_EX_FIRMUP 							= 0x01;
	public static final int RC_EX_NETWORK 							= 0x02;
	public static final int RC_EX_STORAGE 							= 0x03;
	public static final int RC_EX_ACCOUNT 							= 0x04;
	public static final int RC_EX_COVERRGN 							= 0x05;
	public static final int RC_EX_MDRGN 							= 0x06;
	public static final int RC_EX_ALARM								= 0x07;
	public static final int RC_EX_SENSOR 							= 8;
	public static final int RC_EX_PTZ 								= 9;
	public static final int RC_EX_AUDIO 							= 10;
	public static final int RC_EX_ALARMIN 							= 11;
	public static final int JVN_DATA_VI 							= 22;
	/**
	 * FIRMUP_SUCCESS and FIRMUP_FILE are both 1. The first pair are result codes and the second
	 * set are source types (HTTP 0, file 1, FTP 2).
	 */
	public static final int FIRMUP_ERROR 							= 5;
	public static final int FIRMUP_SUCCESS 							= 1;
	public static final int FIRMUP_FILE 							= 1;
	public static final int FIRMUP_FTP 								= 2;
	public static final int FIRMUP_HTTP 							= 0;
	/**
	 * More result codes in uppercase-X hex, with values 2, 3, 4 and 6.
	 */
	public static final int FIRMUP_FAILED                           = 0X02; 
	public static final int FIRMUP_LATEST                           = 0X03; 
	public static final int FIRMUP_INVALID                          = 0X04; 
	public static final int FIRMUP_NOTFIT                           = 0X06; 
	/**
	 * Download events run 32 to 36; the timeout is 0x76, which is 118.
	 */
	public static final int DOWNLOAD_REQUEST 						= 32;
	public static final int DOWNLOAD_START 							= 33;
	public static final int DOWNLOAD_FINISHED 						= 34;
	public static final int DOWNLOAD_ERROR 							= 35;
	public static final int DOWNLOAD_STOP 							= 36;
	public static final int DOWNLOAD_TIMEOUT 						= 0x76;
	/**
	 * Encoder ids run from 0 to 3. RECORD_AMR and RECORD_ALAW reuse 0 and 1.
	 */
	public static final int JAE_ENCODER_SAMR 						= 0;
	public static final int JAE_ENCODER_ALAW 						= 1;
	public static final int JAE_ENCODER_ULAW 						= 2;
	public static final int JAE_ENCODER_G729 						= 3;
	public static final int RECORD_AMR 								= 0;
	public static final int RECORD_ALAW 							= 1;
	/**
	 * The encoder sizes are multiples of the PCM size: 640 = 2 × 320 for AMR and G711, and 960 = 3
	 * × 320 for G729.
	 */
	public static final int ENC_PCM_SIZE 							= 320;
	public static final int ENC_AMR_SIZE 							= 640;
	public static final int ENC_G711_SIZE 							= 640;
	public static final int ENC_G729_SIZE 							= 960;
	public static final int TEXT_REMOTE_CONFIG 						= 1;
	public static final int TEXT_AP 								= 2;
	public static final int TEXT_GET_STREAM 						= 3;
	/**
	 * Callback codes start at 161. Their numbers are not in declaration order, for example 163
	 * comes before 162.
	 */
	public static final int CALL_CONNECT_CHANGE 					= 161;
	public static final int CALL_CHECK_RESULT 						= 163;
	public static final int CALL_NORMAL_DATA 						= 162;
	public static final int CALL_CHAT_DATA 							= 164;
	public static final int CALL_TEXT_DATA 							= 165;
	public static final int CALL_DOWNLOAD 							= 166;
	public static final int CALL_PLAY_DATA 							= 167;
	public static final int CALL_LAN_SEARCH 						= 168;
	public static final int CALL_NEW_PICTURE 						= 169;
	public static final int CALL_STAT_REPORT 						= 170;
	public static final int CALL_GOT_SCREENSHOT 					= 171;
	public static final int CALL_PLAY_DOOMED 						= 172;
	public static final int CALL_PLAY_AUDIO 						= 173;
	public static final int CALL_QUERY_DEVICE 						= 174;
	public static final int CALL_HDEC_TYPE 							= 175;
	public static final int CALL_LIB_UNLOAD 						= 176;
	public static final int CALL_GEN_VOICE 							= 177;
	public static final int CALL_LAN_STOP 							= 178;
	public static final int CALL_PLAY_BUFFER 						= 178;
	public static final int CALL_CAT_BROAD_CALLBACK 				= 183;
	public static final int CALL_CHECK_DATE_RESULT 					= 185;
	/**
	 * Configuration flag codes run from 3 to 7.
	 */
	public static final int FLAG_BPS_CONFIG 						= 3;
	public static final int FLAG_CONFIG_SCCUESS 					= 4;
	public static final int FLAG_CONFIG_FAILED 						= 5;
	public static final int FLAG_CONFIG_ING 						= 6;
	public static final int FLAG_SET_PARAM 							= 7;
	/**
	 * ERR_OK is 0 and errors are 1 to 5, so any nonzero value means failure within this set.
	 */
	public static final int ERR_OK 									= 0;
	public static final int ERR_EXISTED 							= 1;
	public static final int ERR_LIMITED 							= 2;
	public static final int ERR_NOTEXIST 							= 3;
	public static final int ERR_PASSWD 								= 4;
	public static final int ERR_PERMISION_DENIED 					= 5;
	public static final int TIME_TYPE_0 							= 0;
	public static final int TIME_TYPE_1 							= 1;
	public static final int TIME_TYPE_2 							= 2;
	/**
	 * Get and set request types, 2 and 3.
	 */
	public static final int TYPE_GET_PARAM 							= 2;
	public static final int TYPE_SET_PARAM 							= 3;
	/**
	 * Network library types: 0x00 for the 80 type and 0x01 for the 76 type.
	 */
	public static final int NETLIB_TYPE_80 							= 0x00;
	public static final int NETLIB_TYPE_76 							= 0x01;
	/**
	 * Field sizes in hex: id and password are 0x14 (20) and the description is 0x20 (32).
	 */
	public static final int SIZE_ID 								= 0x14;
	public static final int SIZE_DESCRIPT 							= 0x20;
	public static final int SIZE_PW 								= 0x14;
	/**
	 * Map keys for an account record's id, description and power level.
	 */
	public static final String RESET_PWD_ID 						= "ID";
	public static final String RESET_PWD_DESCRIPT 					= "DESCRIPT";
	public static final String RESET_PWD_POWER 						= "POWER";
	/**
	 * Power levels are distinct bits, so they can be OR-ed together: POWER_ADMIN | POWER_FIXED
	 * gives 0x14 (20), and either bit can be tested with &.
	 */
	public static final int POWER_ADMIN 							= 0x04;
	public static final int POWER_USER 								= 0x02;
	public static final int POWER_GUEST 							= 0x01;
	public static final int POWER_FIXED 							= 0x10;
	public static final String DEVSET_SYSTEM_RESETPWD_ADMIN 		= "admin";
	public static final int SECRET_KEY 								= 273897034;
	/**
	 * Account limit, as a plain count.
	 */
	public static final int MAX_ACCOUNT 							= 13;
	/**
	 * Continues the RC_EX_ sequence after RC_EX_ALARMIN: 12 register, 13 ROI, 14 QR code, 15 IVP.
	 */
	public static final int RC_EX_IVP 								= 15;
	public static final int RC_EX_QRCODE 							= 14;
	public static final int RC_EX_REGISTER 							= 12;
	public static final int RC_EX_ROI 								= 13;
	/**
	 * The GPIN codes 0x10 to 0x13 equal the decimal FLAG_GPIN_ values below: 0x10 = 16 add, 0x11 =
	 * 17 set, 0x12 = 18 select, 0x13 = 19 delete.
	 */
	public static final int RC_GPIN_SECLECT 						= 0x12;
	public static final int RC_GPIN_ADD 							= 0x10;
	public static final int RC_GPIN_DEL 							= 0x13;
	public static final int RC_GPIN_SET 							= 0x11;
	public static final int RC_GPIN_SET_SWITCH 						= 0x14;
	public static final int RC_GPIN_SET_SWITCH_TIMEOUT              = 0x15;
	public static final int RC_GPIN_BIND_PTZPRE                     = 0x18;
	
	/**
	 * Zero, unlike the 0x18 bind-preset code above.
	 */
	public static final int RC_GPIN_BIND_PTZ                     	= 0x00;
	
	/**
	 * Open is 1 and close is 0.
	 */
	public static final int SWITCH_OPEN                                 = 0x01;
	public static final int SWITCH_CLOSE                                = 0x00;
	
	/**
	 * Three states; -1 marks that no choice has been made yet.
	 */
	public static final int NETLIB_80_PRO_NORMAL = 1;   //保持原有优化逻辑 
	public static final int NETLIB_80_PRO_OPTIMIZE = 0;  //网络库屏蔽优化逻辑 
	public static final int NETLIB_80_PRO_NONE = -1;  //优化处理方式未定义
	
	/**
	 * Mutable global starting at -1. Any code that assigns it changes the value every other reader
	 * sees.
	 */
	public static int CURRENT_LAN               = -1;    //当前连接为全局变量 
	public static final String AP_WIFI_CONNECT_PWD = ""; //连接wifi密码
	public static final String AP_WIFI_CONNECT_USER = "admin";//连接帐号
	public static final String AP_DEFAULT_IP = "10.10.0.1";  //ap连接ip
	public static final String AP_DEFAULT_USER = "jwifiApuser"; //ap连接用户名
	public static final String AP_DEFAULT_PWD = "^!^@#&1a**U";  //ap连接密码
	/**
	 * AP and IPC defaults use the same port, 9101.
	 */
	public static final int AP_DEFAULT_PORT = 9101; //ap默认端口
	
	public static final String IPC_DEFAULT_IP = "";  //466 连接ip
	public static final String IPC_DEFAULT_USER = "abc"; //连接用户名
	public static final String IPC_DEFAULT_PWD = "123";  //连接密码
	public static final int IPC_DEFAULT_PORT = 9101; //ipc默认端口
	
	public static final int FLAG_GPIN_ADD                              = 16;//添加
	public static final int FLAG_GPIN_DEL                              = 19;//删除
	public static final int FLAG_GPIN_SELECT                           = 18;//查询
	public static final int FLAG_GPIN_SET                              = 17;//设置
	
	/**
	 * Device types run from 1 to 5, with -1 for an unknown type.
	 */
	public static final int DEVICE_TYPE_UNKOWN                         = -1;
	public static final int DEVICE_TYPE_DVR                            = 1;
	public static final int DEVICE_TYPE_950                            = 2;
	public static final int DEVICE_TYPE_951                            = 3;
	public static final int DEVICE_TYPE_IPC                            = 4;
	public static final int DEVICE_TYPE_NVR                            = 5; 
	
	/**
	 * Values of the nStorage key: 0 means no card and 1 means a card is present.
	 */
	public static final int NSTORAGE_NO_SDCARD                         = 0; 
	public static final int NSTORAGE_HAS_SDCARD                        = 1;
	/**
	 * Same key strings as TAG_STORAGEMODE, TAG_NSTORAGE, TAG_NSTATUS, TAG_NTOTALSIZE,
	 * TAG_NUSEDSIZE, TAG_BRECENABLE and TAG_BRECALARMENABLE, so either set of names finds the same
	 * entry.
	 */
	public static final String STATE_STORAGE_MODE                      = "storageMode";
	public static final String STATE_STORAGE_EXIST                     = "nStorage";
	public static final String STATE_STORAGE_STATUS                    = "nStatus";
	public static final String STATE_STORAGE_TOTALSIZE                 = "nTotalSize";
	public static final String STATE_STORAGE_USEDSIZE                  = "nUsedSize";
	public static final String STATE_STORAGE_REC                       = "bRecEnable";//录像使能
	public static final String STATE_STORAGE_REC_ALARM                 = "bRecAlarmEnable";  //报警录像使能
	
	//缓冲定义
	public static final int  TAG_PLAY_CONNECTING = 1; //正在用P2P或中转连接
	/**
	 * Play states run from 1 to 8 in the order of a connection: connecting, connected,
	 * disconnected, pulling the stream, unknown, buffering, buffered, no more files.
	 */
	public static final int  TAG_PLAY_CONNECTTED = 2; //连接上了
	public static final int  TAG_PLAY_DIS_CONNECTTED = 3;//连接断开了
	public static final int  TAG_PLAY_CONNECTING_BUFFER = 4;//连接成功了，正在拉流
	public static final int  TAG_PLAY_STATUS_UNKNOWN = 5;//状态未知
	public static final int  TAG_PLAY_BUFFERING = 6;//正在缓冲
	public static final int  TAG_PLAY_BUFFERED = 7;//缓冲完成
	public static final int  TAG_PLAY_NO_FILE = 8;//已无更多文件可播放
	
	/**
	 * RTMP codes 0xA1 to 0xA5 equal 161 to 165, the same numbers as CALL_CONNECT_CHANGE through
	 * CALL_TEXT_DATA, so they are only distinct within their own context.
	 */
	public static final int RTMP_CONN_SCCUESS = 0xA1;//RTMP 连接成功
	public static final int RTMP_CONN_FAILED = 0xA2;//RTMP 连接失败
	public static final int RTMP_DISCONNECTED = 0xA3;//RTMP 流超时
	public static final int RTMP_EDISCONNECT = 0xA4;//RTMP 连接断开
	public static final int RTMP_CONNECT_TIMEOUT = 0xA5;//RTMP 连接超时
	
	//画面变换
	public static final int SCREEN_NORMAL = 0x00;
	/**
	 * Distinct bits: OR-ing mirror (0x02) with overturn (0x04) gives 0x06 for both transforms, and
	 * 0 means no change.
	 */
	public static final int SCREEN_OVERTURN = 0x04;
	public static final int SCREEN_MIRROR = 0x02;

	/**
	 * These texts are used as keys in the two maps below. HashMap lookup uses exact,
	 * case-sensitive String.equals, so each text must match the reported error character for
	 * character, including its spelling.
	 */
	public static final String JVN_CCONNECTTYPE_ERR_IP_TIMEOUT="connect ip timeout";
	public static final String JVN_CCONNECTTYPE_ERR_INDEX="Index not online";
	public static final String JVN_CCONNECTTYPE_ERR_RECHECK="Recheck error";
	public static final String JVN_CCONNECTTYPE_ERR_VER="Local Version too old";
	public static final String JVN_CCONNECTTYPE_ERR_PARTNER="Request partner list failed";
	public static final String JVN_CCONNECTTYPE_ERR_NICK_TIME="Nickname query timeout";
	public static final String JVN_CCONNECTTYPE_ERR_CHANNEL="Channel error[1,65535]";
	public static final String JVN_CCONNECTTYPE_ERR_IP="IP error";
	public static final String JVN_CCONNECTTYPE_ERR_YST="YST Error";
	public static final String JVN_CCONNECTTYPE_ERR_NICK="NickName error";
	public static final String JVN_CCONNECTTYPE_ERR_NICK_NO="NickName not exist";
	public static final String JVN_CCONNECTTYPE_ERR_PWD_TIME="check Passwords timeout";
	public static final String JVN_CCONNECTTYPE_ERR_OFFLINE="YST is Offline";
	public static final String JVN_CCONNECTTYPE_ERR_NOT_GET_SERVER_T="not find turn server";
	public static final String JVN_CCONNECTTYPE_ERR_NOT_SERVER_T="connect turn server timeout";
	public static final String JVN_CCONNECTTYPE_ERR_TIMEOUT="Connect Timeout";
	public static final String JVN_CCONNECTTYPE_ERR_REQUEST="Request video failed";
	public static final String JVN_CCONNECTTYPE_ERR_THREAD="Start work thread failed";
	public static final String JVN_CCONNECTTYPE_ERR_PORT="Port error";
	public static final String JVN_CCONNECTTYPE_ERR_PARAM="param error";
	public static final String JVN_CCONNECTTYPE_ERR_QUICK="connect failed. quick connect failed";
	public static final String JVN_CCONNECTTYPE_ERR_NO_CHANNEL="No Channel service";
	public static final String JVN_CCONNECTTYPE_ERR_LIMIT="client count limit";
	public static final String JVN_CCONNECTTYPE_ERR_CONNECT_TYPE="connect type invalid";
	public static final String JVN_CCONNECTTYPE_ERR_PWD="Passwords is wrong";
	public static final String JVN_CCONNECTTYPE_ERR_MEMERY="Memery error";
	public static final String JVN_CCONNECTTYPE_ERR_FORBIDDEN="connect forbidden";
	public static final String JVN_CCONNECTTYPE_ERR_UNKNOWN="Unknown error";
	
	/**
	 * Maps each of the 28 error texts to a message string resource. It is filled by the static
	 * block below when the class is initialized. get on any other text returns null, and unboxing
	 * that null into an int throws NullPointerException.
	 */
	public static HashMap<String ,Integer> linkFailedMap = new HashMap<String, Integer>();
	static{
		// The resource numbers follow this put order, not the declaration order above; for
		// example, the port error gets error11 although its constant is declared after the timeout
		// texts.
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_IP_TIMEOUT,R.string.connect_failed_error1 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_INDEX,R.string.connect_failed_error2 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_RECHECK,R.string.connect_failed_error3 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_VER,R.string.connect_failed_error4 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_PARTNER,R.string.connect_failed_error5 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_NICK_TIME,R.string.connect_failed_error6 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_CHANNEL,R.string.connect_failed_error7 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_IP,R.string.connect_failed_error8 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_YST,R.string.connect_failed_error9 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_NICK,R.string.connect_failed_error10 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_PORT,R.string.connect_failed_error11 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_PARAM,R.string.connect_failed_error12 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_QUICK,R.string.connect_failed_error13 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_NO_CHANNEL,R.string.connect_failed_error14 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_LIMIT,R.string.connect_failed_error15 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_CONNECT_TYPE,R.string.connect_failed_error16 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_TIMEOUT,R.string.connect_failed_error17 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_REQUEST,R.string.connect_failed_error18 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_THREAD,R.string.connect_failed_error19 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_PWD,R.string.connect_failed_error20 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_PWD_TIME,R.string.connect_failed_error21 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_OFFLINE,R.string.connect_failed_error22 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_NOT_GET_SERVER_T,R.string.connect_failed_error23 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_NOT_SERVER_T,R.string.connect_failed_error24 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_MEMERY,R.string.connect_failed_error25 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_FORBIDDEN,R.string.connect_failed_error26 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_NICK_NO,R.string.connect_failed_error27 );
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_UNKNOWN,R.string.connect_failed_error28 );
	}
	/**
	 * Holds the same 28 keys as linkFailedMap, each mapped to the "_method" resource with the same
	 * number. A text found in one map is therefore found in the other, and adding an error text
	 * requires a put in both blocks.
	 */
	public static HashMap<String ,Integer> linkFailedMethodMap = new HashMap<String, Integer>();
	static{
		// Entries are added in the same order and numbering as in the first block, so error N's
		// message and its method resource stay paired.
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_IP_TIMEOUT,R.string.connect_failed_error1_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_INDEX,R.string.connect_failed_error2_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_RECHECK,R.string.connect_failed_error3_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_VER,R.string.connect_failed_error4_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_PARTNER,R.string.connect_failed_error5_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_NICK_TIME,R.string.connect_failed_error6_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_CHANNEL,R.string.connect_failed_error7_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_IP,R.string.connect_failed_error8_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_YST,R.string.connect_failed_error9_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_NICK,R.string.connect_failed_error10_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_PORT,R.string.connect_failed_error11_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_PARAM,R.string.connect_failed_error12_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_QUICK,R.string.connect_failed_error13_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_NO_CHANNEL,R.string.connect_failed_error14_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_LIMIT,R.string.connect_failed_error15_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_CONNECT_TYPE,R.string.connect_failed_error16_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_TIMEOUT,R.string.connect_failed_error17_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_REQUEST,R.string.connect_failed_error18_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_THREAD,R.string.connect_failed_error19_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_PWD,R.string.connect_failed_error20_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_PWD_TIME,R.string.connect_failed_error21_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_OFFLINE,R.string.connect_failed_error22_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_NOT_GET_SERVER_T,R.string.connect_failed_error23_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_NOT_SERVER_T,R.string.connect_failed_error24_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_MEMERY,R.string.connect_failed_error25_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_FORBIDDEN,R.string.connect_failed_error26_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_NICK_NO,R.string.connect_failed_error27_method );
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_UNKNOWN,R.string.connect_failed_error28_method );
	}
}
