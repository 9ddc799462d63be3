package com.dratelor.commons;

/**
 * 推送状态：在线推送SDK是否初始化成功，设备(本机)是否已上线推送服务器。
 * Set by JPushCli from the push SDK's answers and shown on the debug screen.
 */
public class StateUtils {

	private volatile boolean isPushOnlineSdkState;
	private volatile boolean isOnline;

	private static class SingletonLoader {
		private static final StateUtils INSTANCE = new StateUtils();
	}

	private StateUtils() {
	}

	public static StateUtils getInstance() {
		return SingletonLoader.INSTANCE;
	}

	public boolean isPushOnlineSdkState() {
		return isPushOnlineSdkState;
	}

	public void setPushOnlineSdkState(boolean pushOnlineSdkState) {
		this.isPushOnlineSdkState = pushOnlineSdkState;
	}

	public boolean isOnline() {
		return isOnline;
	}

	public void setOnline(boolean online) {
		this.isOnline = online;
	}
}
