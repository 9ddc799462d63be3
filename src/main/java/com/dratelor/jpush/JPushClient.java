package com.dratelor.jpush;

public class JPushClient {

	/**
	 * 该标志类型用于设置推过来的消息离线存储时使用的系统类型(互斥)，可以作为 flags 的参数进行设置。 苹果系统
	 * */
	public static final int JPUSH_CLIOL_OFFLINE_SYSTEM_APPLE = 1;
	/**
	 * 该标志类型用于设置推过来的消息离线存储时使用的系统类型(互斥)，可以作为 flags 的参数进行设置。 旧 JPush 系统
	 * */
	public static final int JPUSH_CLIOL_OFFLINE_SYSTEM_OLDJPUSH = 2;

	/**
	 * 日志等级:DEBUG
	 * */
	public static final int JPUSHCLI_LOGLEVEL_DEBUG = 0;

	/**
	 * 日志等级:INFO
	 * */
	public static final int JPUSHCLI_LOGLEVEL_INFO = 1;

	/**
	 * 日志等级:NOTIFY
	 * */
	public static final int JPUSHCLI_LOGLEVEL_NOTIFY = 2;

	/**
	 * 日志等级:WARN
	 * */
	public static final int JPUSHCLI_LOGLEVEL_WARN = 3;

	/**
	 * 日志等级:ERROR
	 * */
	public static final int JPUSHCLI_LOGLEVEL_ERROR = 4;

	/**
	 * 日志等级:NONE
	 * */
	public static final int JPUSHCLI_LOGLEVEL_NONE = 5;

	// JPUSHCLI 未初始化
	public static final int JPUSHCLI_ERRCODE_UNINIT = -1;

	/**
	 * Native error code -2; no meaning is given for it here.
	 */
	public static final int JPUSHCLI_ERRCODE_CRTTHERR = -2;

	// 这是一个无效操作。
	public static final int JPUSHCLI_ERRCODE_INVAILDPROC = -3;

	/**
	 * Native error code -4; no meaning is given for it here.
	 */
	public static final int JPUSHCLI_ERRCODE_CREATETEM = -4;

	// 绑定本地地址失败
	public static final int JPUSHCLI_ERRCODE_BINDADDRERR = -5;

	// 不存在错误
	public static final int JPUSHCLI_ERRCODE_NOERROR = 0;

	/**
	 * 事件类型： 收到推送消息。
	 * */
	// 接收到推送消息
	public static final int JPUSHCLI_EVENTTYPE_PUSHMSG = 0;

	static {
		// Runs once when the class is first used, so every native method below needs this library
		// to load; a load failure surfaces here as an UnsatisfiedLinkError.
		System.loadLibrary("jpushcli-jni");
	};

	// 初始化 SDK
	public static native int JPushCli_Application_InitSDK(String XAppKey,
			String XAppSecret, EventHandler m_EventHandler);
	/**
	 * Takes a device id as well as the key and secret that JPushCli_Application_InitSDK takes.
	 */
	public static native int JPushCli_Service_InitSDK(String XAppKey,
			String XAppSecret, String XDeviceId, EventHandler m_EventHandler);

	// 释放 SDK
	public static native void JPushCli_ReleaseSDK();

	// 启用日志
	public static native void JPushCli_EnableLog(int level, String path);

	// 获取 SDK 版本号
	public static native String JPushCli_GetVersion();

	// 让 SDK 上线
	public static native int JPushCli_Online(String xRegId, String xArg,
			String xGWUrl);

	// 让 SDK 下线
	public static native void JPushCli_Offline();

	// 初始化 SDK
	public static native int JPushCli_Apple_InitSDK(String xAppKey,
			String xMasterSecret, int flags, EventHandler m_EventHandler);
}
