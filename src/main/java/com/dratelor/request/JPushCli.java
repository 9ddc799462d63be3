/*
 * Base wrapper around the native JPushClient calls, which subclasses complete by supplying OnEvent
 * through EventHandler. The constructor fixes the application context and an installation id that
 * every SDK call uses as the app id. initSdkApp and initSdkService start the SDK in two modes and
 * record success in different places: the first in StateUtils, the second in the field that
 * isInitSdk reads. doOnline likewise reports its result to StateUtils.
 */
package com.dratelor.request;

import android.content.Context;

import com.dratelor.base.utils.Installation;
import com.dratelor.base.utils.MyLog;
import com.dratelor.commons.StateUtils;
import com.dratelor.consts.AppConsts;
import com.dratelor.jpush.EventHandler;
import com.dratelor.jpush.JPushClient;
import com.dratelor.person.consts.OEMConsts;

public abstract class JPushCli implements EventHandler{
	
	public static final int JPUSHCLI_ERRCODE_NOERROR = 0;/*< 没有错误 */
	public static final int	JPUSHCLI_ERRCODE_UNINIT = -1;/*< SDK未初始化 */
	public static final int	JPUSHCLI_ERRCODE_CRTTHERR = -2;/*< 无法开启SDK线程 */
	public static final int	JPUSHCLI_ERRCODE_INVAILDPROC = -3;/*< 不允许的操作 */
	public static final int	JPUSHCLI_ERRCODE_CREATETEM = -4;/*< 创建临时文件或者目录失败 */
	public static final int	JPUSHCLI_ERRCODE_BINDADDRERR = -5;/*< 无法绑定本地端口 */
	/*! 日志等级定义 */
	public static final int	JPUSHCLI_LOGLEVEL_DEBUG = 0;/*< 调试级别日志 */
	public static final int	JPUSHCLI_LOGLEVEL_INFO = 1;/*< 普通信息级别 */
	public static final int	JPUSHCLI_LOGLEVEL_NOTIFY = 2;/*< 通知级别 */
	public static final int	JPUSHCLI_LOGLEVEL_WARN = 3;/*< 警告级别 */
	public static final int	JPUSHCLI_LOGLEVEL_ERROR = 4;/*< 严重错误级别 */
	public static final int	JPUSHCLI_LOGLEVEL_NONE = 5;/*< 关闭日志记录 */
	/*! 事件类型 */
	public static final int	JPUSHCLI_EVENTTYPE_PUSHMSG = 0;/*< 这是一条推送消息，msg指向是一个JSON文本指针 */
	
	/*! 离线系统类型 */
	public static final int	JPUSH_CLIOL_OFFLINE_SYSTEM_APPLE = 1;/*< Apple推送系统绑定用户上线, type -> apple */
	public static final int	JPUSH_CLIOL_OFFLINE_SYSTEM_OLDJPUSH = 2;/*< JPUSH系统旧版本，用户使用的系统 */

	private static final String TAG = "JPushCli";

	private String mAppID;
	Context mContext;
	private String urlCn = "https://push-cn.pushserver.example:6798/pub/jpush_servers";
	private String urlUs = "https://push-us.pushserver.example:6798/pub/jpush_servers";
	/**
	 * The server list address is chosen once per instance from OEMConsts.BOOLEAN_CHINA_SEVICE, and
	 * only initSdkService passes it on.
	 */
	private String url = OEMConsts.BOOLEAN_CHINA_SEVICE ? urlCn : urlUs;
	public JPushCli(Context context){
		// Holding the application context rather than the caller's keeps this object from holding
		// on to an Activity.
		this.mContext = context.getApplicationContext();
		mAppID = Installation.id(mContext);
	}
	
	/**
	 * Only initSdkService sets this, so isInitSdk stays false after app-mode setup alone.
	 */
	private boolean isSDKInited;
	/**
	 * 	初始化JPush应用SDK
	 * 
	 */
	public int initSdkApp(){
		int retCode = JPushClient.JPushCli_Application_InitSDK(mAppID, AppConsts.LOG_PUSH_TEMP_PATH, this);
		MyLog.e(TAG, "JPushCli_Application_InitSDK("+mAppID+", "+AppConsts.LOG_PUSH_TEMP_PATH+", this):"+retCode);
		// Any nonzero code, such as JPUSHCLI_ERRCODE_UNINIT (-1), marks the push SDK state as not
		// ready.
		StateUtils.getInstance().setPushOnlineSdkState(retCode == JPUSHCLI_ERRCODE_NOERROR);
		return retCode;
		
	}
	
	public void initSdkService(){
		int retCode = JPushClient.JPushCli_Service_InitSDK(mAppID, url, AppConsts.LOG_PUSH_TEMP_PATH, this);
		MyLog.e(TAG, "JPushCli_Service_InitSDK("+mAppID+", "+url+", "+AppConsts.LOG_PUSH_TEMP_PATH+", this):"+retCode);
		isSDKInited = retCode == JPUSHCLI_ERRCODE_NOERROR;
	}
	/**
	 * 	获取当前版本
	 * 
	 * @return
	 */
	public String getJPushVersion(){
		return JPushClient.JPushCli_GetVersion();
	}
	
	/**
	 * 	卸载SDK
	 * 
	 */
	public void releaseSdk(){
		JPushClient.JPushCli_ReleaseSDK();
		MyLog.e(TAG, "jpush releaseSdk");
	}
	
	/**
	 * 	打开日志记录，日志目录固定为AppConsts.LOG_PUSH_PATH
	 * @param level	取值为JPUSHCLI_LOGLEVEL_XXXX的一个值；日志级别越低，记录的日志越详细
	 * @param filepath 仅用于日志输出
	 */
	public void enableLog(int level, String filepath){
		JPushClient.JPushCli_EnableLog(level, AppConsts.LOG_PUSH_PATH);
		MyLog.e(TAG, "JPushCli_EnableLog("+level+", "+filepath+"):void");
	}
	
	/**
	 * 	以APP模式上线
	 * 
	 * @param clientid	客户端ID，该ID用于区分不同设备，必须保证唯一
	 * @param auth	用户认证密钥
	 * @return
	 */
	public int doOnline(String clientid, String auth){
		 int iresult = JPushClient.JPushCli_Online(clientid, auth, mAppID);
		 // The auth key is masked as *** so it stays out of the log.
		 MyLog.e(TAG, "JPushClient.JPushCli_Online("+clientid+", ***, "+mAppID+"):"+iresult);
		// The online flag is true only for JPUSHCLI_ERRCODE_NOERROR.
		StateUtils.getInstance().setOnline(iresult == JPUSHCLI_ERRCODE_NOERROR);
		return iresult;
	}

	/**
	 * 	下线
	 * 
	 */
	public void doOffline(){
		JPushClient.JPushCli_Offline();
		MyLog.e(TAG, "jpush releaseSdk");
	}
	
	public boolean isInitSdk() {
		return isSDKInited;
	}
}
