/*
 * Keeps the app's runtime options in one process-wide instance reached through getInstance().
 * These options are mode flags, media and scene paths, alarm behaviour, the requesting module and
 * the version. Callers write values with the setters and read them back with the getters. Nothing
 * here validates the values, so booleans start false and strings null until a setter runs.
 * isFromGuestModule is the one derived answer, computed from the stored module type.
 */
package com.dratelor.play.tools;

/**
 * 存放软件的配置信息
 */
public class PlaySettings {
	private boolean isDebugMode;// 是否是调试模式
	private boolean isSupportMultiScreen;// 是否支持多窗口
	private boolean isSingleDevPlayMode;// 是否单设备独占查看
	private boolean isSceneOn;// 是否开启情景模式
	private String mCapturePath;// 图片路径
	private String mVideoPath;// 录像路径
	private String mVideoDownloadPath;// 录像下载路径
	private String mScenePath;// 情景模式
	private boolean isAlarmSoundOn;// 告警声音是否打开
	private boolean isAlarmVibrate;// 告警是否振动
	private String mAlarmSoundUrl;// 告警声音路径
	private String requestModule;// 进入模块的类型
	private boolean isApEnable;//AP
	private String version;//版本

	public boolean isDebugMode() {
		return isDebugMode;
	}

	public void setDebugMode(boolean debugMode) {
		this.isDebugMode = debugMode;
	}

	public boolean isSupportMultiScreen() {
		return isSupportMultiScreen;
	}

	public void setSupportMultiScreen(boolean supportMultiScreen) {
		this.isSupportMultiScreen = supportMultiScreen;
	}

	public boolean isSingleDevPlayMode() {
		return isSingleDevPlayMode;
	}

	public void setSingleDevPlayMode(boolean singleDevPlayMode) {
		this.isSingleDevPlayMode = singleDevPlayMode;
	}

	public boolean isSceneOn() {
		return isSceneOn;
	}

	public void setSceneOn(boolean sceneOn) {
		this.isSceneOn = sceneOn;
	}

	public String getCapturePath() {
		return mCapturePath;
	}

	public void setCapturePath(String capturePath) {
		this.mCapturePath = capturePath;
	}

	public String getVideoPath() {
		return mVideoPath;
	}

	public void setVideoPath(String videoPath) {
		this.mVideoPath = videoPath;
	}

	public String getVideoDownloadPath() {
		return mVideoDownloadPath;
	}

	public void setVideoDownloadPath(String videoDownloadPath) {
		this.mVideoDownloadPath = videoDownloadPath;
	}

	public String getScenePath() {
		return mScenePath;
	}

	public void setScenePath(String scenePath) {
		this.mScenePath = scenePath;
	}

	public boolean isAlarmSoundOn() {
		return isAlarmSoundOn;
	}

	public void setAlarmSoundOn(boolean alarmSoundOn) {
		this.isAlarmSoundOn = alarmSoundOn;
	}

	public boolean isAlarmVibrate() {
		return isAlarmVibrate;
	}

	public void setAlarmVibrate(boolean alarmVibrate) {
		this.isAlarmVibrate = alarmVibrate;
	}

	public String getAlarmSoundUrl() {
		return mAlarmSoundUrl;
	}

	public void setAlarmSoundUrl(String alarmSoundUrl) {
		this.mAlarmSoundUrl = alarmSoundUrl;
	}

	public String getRequestModule() {
		return requestModule;
	}

	public void setRequestModule(String requestModule) {
		this.requestModule = requestModule;
	}

	/**
	 * Compares the stored module type to "guest" ignoring case, so "Guest" or "GUEST" also give
	 * true. setRequestModule must have been called with a non-null value first, because a null
	 * field makes equalsIgnoreCase throw NullPointerException.
	 */
	public boolean isFromGuestModule() {
		return getRequestModule().equalsIgnoreCase("guest");
	}

	public boolean isApEnable() {
		return isApEnable;
	}

	public void setApEnable(boolean apEnable) {
		isApEnable = apEnable;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	// 静态内部类
	private static class SingletonLoader {
		/**
		 * Built when SingletonLoader is initialized on the first getInstance() call; JVM class
		 * initialization runs once, so all callers share this instance without explicit locking.
		 */
		private static final PlaySettings INSTANCE = new PlaySettings();
	}

	// 单例获取该Settings的入口
	public static PlaySettings getInstance() {
		// Every call returns that same object, so the settings live in its fields rather than in
		// per-caller copies.
		return SingletonLoader.INSTANCE;
	}
}
