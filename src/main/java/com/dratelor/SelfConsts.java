/*
 * Holds int codes shared across the app: message-style codes, many built as BASE_ID (0x1000) plus
 * an offset, connection-type values and connection flags. The codes carry no behavior of their
 * own; callers compare against them, so changing a value changes what every comparing caller
 * matches.
 */
package com.dratelor;

public class SelfConsts {

	public SelfConsts() {
	}

	// ============================base
	// start=======================================//

	/** 自定义的base id */
	public static final int BASE_ID = 0x1000;
	
	/**
	 * These audio and play codes are raw small numbers, not offsets from BASE_ID, so they sit far
	 * below the 0x1000 range.
	 */
	public static final int START_AUDIO_GATHER1 = 9;
	public static final int STOP_AUDIO_GATHER1 = 8;
	
	public static final int PLAY_AUDIO_WHAT = 38;
	// ============================base
	// end=======================================//

	/** 报警开关状态设置请求 */
	public static final int WHAT_SET_ALRAM_STATE = BASE_ID + 0x201;
	/** 云视通设备属性设置请求 */
	public static final int WHAT_SET_TDEV_NICKNAME_REQ = BASE_ID + 0x202;
	/** 云视通设备属性设置返回 */
	public static final int WHAT_SET_TDEV_NICKNAME_RES = BASE_ID + 0x203;
	/** 请求码 */
	public static final int WHAT_SET_REQUEST_CODE = BASE_ID + 0x204;
	/** 返回码 */
	public static final int WHAT_SET_RESULT_CODE = BASE_ID + 0x205;
	/** 删除第三方设备 */
	public static final int WHAT_DEL_THIRD_DEV = BASE_ID + 0x206;
	/** 修改第三方设备昵称 */
	public static final int WHAT_SET_TDEV_NICKNAME_NORES = BASE_ID + 0x208;
	/** 取消设备分享 */
	public static final int WHAT_NOT_SHARE_TO_USER = BASE_ID + 0x209;
	/** 延迟40毫秒操作 */
	public static final int WHAT_DELAY_40 = BASE_ID + 0x207;

	/** 用户名或密码修改成功 */
	public static final int WHAT_USER_OR_PASS_EDIT_SUCCESS = 4363;

	/** 播放预览返回 */
	public static final int WHAT_PLAY_RESUME = BASE_ID + 0x101;
	/** 播放更新录像 */
	public static final int WHAT_PLAY_UPDATE_RECORDING = BASE_ID + 0x102;
	/** 关闭截图 */
	public static final int WHAT_PLAY_DISMISS_CAPTUERE_LAYOUT = BASE_ID + 0x103;
	/** 关闭切换流布局 */
	public static final int WHAT_PLAY_DISMISS_STREAM_CHANGE = BASE_ID + 0x10c;
	/** 双击 */
	public static final int WHAT_PLAY_DOUBLE_CLICK = BASE_ID + 0x105;
	/** 单击 */
	public static final int WHAT_PLAY_SINGLE_CLICK = BASE_ID + 0x104;
	/** 手势方向 */
	public static final int WHAT_PLAY_GESTURE_YT = BASE_ID + 0x108;
	/** 调整录像布局 */
	public static final int WHAT_PLAY_RESIZE_RECORD_LAYOUT = BASE_ID + 0x109;

	/**
	 * These three are hex literals rather than BASE_ID sums; 0x1212 equals BASE_ID + 0x212, next
	 * to the screen codes at 0x1210 and 0x1211.
	 */
	public static final int WHAT_SET_ALRAM_MOVE = 0x1212;
	/** 设置MTU */
	public static final int WHAT_SET_MTU = 0x1213;
	public static final int WHAT_REMOTE_BACK = 0x1214;

	/** 返回 **/
	public static final int WHAT_PLAY_ONRESUME = BASE_ID + 0x215;

	/** 屏幕锁屏 **/
	public static final int WHAT_ON_SCREEN_OFF = (BASE_ID + 0x210);
	/** 屏幕解屏 **/
	public static final int WHAT_ON_SCREEN_ON = (BASE_ID + 0x211);
	/**
	 * The connect codes are not consecutive: 0x1220 to 0x1224 cover call, connecting, resume
	 * failure and the dismiss/show pair, while connected and failed jump to 0x1227 and 0x1228.
	 */
	public static final int PLAY_CONNECT_CALL = (BASE_ID + 0x220);
	public static final int PLAY_CONNECTING = (BASE_ID + 0x221);
	public static final int PLAY_CONNECTED = (BASE_ID + 0x227);
	public static final int PLAY_CONNECT_FAILED = (BASE_ID + 0x228);
	public static final int PLAY_RESUME_FAILED = (BASE_ID + 0x222);
	public static final int PLAY_NOT_DRATELOR_DEV_DISMISS = (BASE_ID + 0x223);
	public static final int PLAY_NOT_DRATELOR_DEV_SHOW = (BASE_ID + 0x224);
	
	/** 5秒 */
	public static final int WHAT_DELAY_5000 = 0x1106;
	/** 默认 延迟ms */
	public static final int WHAT_DELAY_DEFAULT = (BASE_ID + 0x110a);

	/** 网络切换 重新连接 和清除 **/
	public static final int NET_CHANGE_CLEAR_CACHE = (BASE_ID + 0x107);

	/**
	 * The remote-playback codes occupy 0x1003 through 0x100D, one step each.
	 */
	public static final int WHAT_REMOTE_DOWNLOAD_FILE = BASE_ID + 0x3; //下载文件
	public static final int WHAT_REMOTE_DATA_SUCCESS = BASE_ID + 0x4; //拉取数据成功
	public static final int WHAT_REMOTE_DATA_FAILED = BASE_ID + 0x5; //拉取数据失败
	public static final int WHAT_REMOTE_NO_DATA_FAILED = BASE_ID + 0x6;
	public static final int WHAT_REMOTE_START_PLAY = BASE_ID + 0x7; //open ret
	public static final int WHAT_REMOTE_PLAY_FAILED = BASE_ID + 0x8; // failed
	public static final int WHAT_REMOTE_PLAY_NOT_SUPPORT = BASE_ID + 0x9; // rec fmt
	public static final int WHAT_REMOTE_PLAY_EXCEPTION= BASE_ID + 0xA;
	public static final int WHAT_REMOTE_PLAY_DISMISS_PROGRESS = BASE_ID + 0xB;
	public static final int WHAT_REMOTE_VIDEO_DISCONNECT = BASE_ID + 0xC;
	public static final int WHAT_REMOTE_PLAY_AT_INDEX = BASE_ID + 0xD;
	
	public final static int CONNECT_BY_CLOUD = 0x0001;
	public final static int CONNECT_BY_SOV = 0x0002;
	public final static int CONNECT_BY_CLOUD2 = 0x0003;
	
	/**
	 * TCP is zero and sets no bit; NOLOCALTRY has its own bit 0x0004, so it can be OR-ed with UDP
	 * or NOP2P without overlap.
	 */
	public final static int OCT_CONNFLAGS_TCP = 0x0000;    //仅连接tcp  
	public final static int OCT_CONNFLAGS_UDP = 0x0001;     //仅连接udp 
	public final static int OCT_CONNFLAGS_NOP2P = 0x0002;    //仅连接转发
	public final static int OCT_CONNFLAGS_NOLOCALTRY = 0x0004;   //连接时不探测局域网
	public final static int OCT_DEFAULT_STREAM = 0x0002;
}
