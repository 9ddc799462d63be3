package com.dratelor.person.consts;

/**
 * 本次构建的定制开关(build flags)。
 * <p>
 * These are this build's flags: the values below pick the app's normal path on this machine.
 * The splash ad is on (its SDKs are stand-ins that answer "no ad"); the other third-party ads are
 * off (main banner, login ad video, Getui and Tuia ads); the first-open
 * guide and the update check are on, and the account and push servers are the China ones.
 * Every other switch keeps its feature visible.
 */
public class OEMConsts {

	/** 定制名称：产品名(账号服务器的product)、SD卡目录名、APK名 */
	public static final String OEM_NAME = "Dratelor";

	/** 定制官网，为空时按语言使用默认官网 */
	public static final String STRING_WEBSITE = "";

	/** 国内服务器(账号、推送)，false为海外服务器 */
	public static final boolean BOOLEAN_CHINA_SEVICE = true;

	// ---------------- 广告 ----------------
	/** 开屏广告 */
	public static final boolean BOOLEAN_AD_START = true;
	/** 设备列表页广告(轮播、导航图标、第三方原生广告) */
	public static final boolean BOOLEAN_AD_MAIN = false;
	/** 登录引导页广告视频 */
	public static final boolean BOOLEAN_AD_VIDEO = false;
	/** 主界面个推广告 */
	public static final boolean BOOLEAN_MAIN_GETUI_AD = true;
	/** 主界面推啊广告 */
	public static final boolean BOOLEAN_MAIN_TUIA_AD = false;

	// ---------------- 启动与统计 ----------------
	/** 首次打开显示引导页 */
	public static final boolean BOOLEAN_FIRST_GUIDE = true;
	/** 检查更新 */
	public static final boolean BOOLEAN_CHECK_UPDATE = true;
	/** MTA统计 */
	public static final boolean BOOLEAN_MTA = true;

	// ---------------- 登录与账号 ----------------
	/** 隐藏访客入口(访客按钮改为旧数据迁移/设备直连) */
	public static final boolean BOOLEAN_HIDDEN_GUEST = true;
	/** 手机号注册 */
	public static final boolean BOOLEAN_PHONE_REGISTER = true;
	/** 注册协议 */
	public static final boolean BOOLEAN_REGISTER_DEAL = true;
	/** 绑定手机 */
	public static final boolean BOOLEAN_BIND_PHONE = true;
	/** 登录引导页视频上的logo */
	public static final boolean BOOLEAN_VIDEO_LOGO = true;

	// ---------------- 主界面 ----------------
	/** 底部Tab */
	public static final boolean BOOLEAN_MAIN_TAB_BOTTOM = true;
	/** 商城Tab */
	public static final boolean BOOLEAN_MAIN_SHOP = true;
	/** 动态Tab */
	public static final boolean BOOLEAN_MAIN_DYNAMIC = true;
	/** 侧边栏：帮助 */
	public static final boolean BOOLEAN_LEFT_HELP = true;
	/** 侧边栏：关于 */
	public static final boolean BOOLEAN_LEFT_ABOUT = true;

	// ---------------- 关于 ----------------
	/** 服务条款 */
	public static final boolean BOOLEAN_SERVICE = true;
	/** 分享二维码 */
	public static final boolean BOOLEAN_SHARE_QR = true;
	/** 版权信息 */
	public static final boolean BOOLEAN_COPYRIGHT = true;

	// ---------------- 设备 ----------------
	/** 隐藏AP配置 */
	public static final boolean BOOLEAN_HIDDEN_AP = false;
	/** 声波配置 */
	public static final boolean BOOLEAN_WAVE_SET = true;
	/** F号段设备设置小助手(国际版不设置) */
	public static final boolean BOOLEAN_DEVICE_F_HELPER = true;
	/** 添加设备使用默认用户名密码(abc/123)，false时使用下面的定制值 */
	public static final boolean BOOLEAN_DEVICE_ADD_DEFALUT = true;
	/** 定制的添加设备用户名 */
	public static final String OEM_DEVICE_ADD_USER = "admin";
	/** 定制的添加设备密码 */
	public static final String OEM_DEVICE_ADD_PWD = "";
}
