/*
 * Holds a focus-start message: a method name, a nested parameter block with a channel id and two
 * int settings (focusFar, irisOpen), result and error slots typed as Object, and the DeviceUser.
 * Because result and error are plain Object, callers must cast whatever they read back.
 */
package com.dratelor.play2.bean;

public class PTZFocusStart {

	private String method;
	private PtzFocusParam param;
	private Object result;
	private Object error;
	private DeviceUser user;

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public PtzFocusParam getParam() {
		return param;
	}

	public void setParam(PtzFocusParam param) {
		this.param = param;
	}

	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}

	public Object getError() {
		return error;
	}

	public void setError(Object error) {
		this.error = error;
	}

	public DeviceUser getUser() {
		return user;
	}

	public void setUser(DeviceUser user) {
		this.user = user;
	}

	/**
	 * Parameter block for the focus message; all three ints stay 0 until a setter is called.
	 */
	public static class PtzFocusParam {
		private int channelid;
		private int focusFar;
		private int irisOpen;

		public int getChannelid() {
			return channelid;
		}

		public void setChannelid(int channelid) {
			this.channelid = channelid;
		}

		public int getFocusFar() {
			return focusFar;
		}

		public void setFocusFar(int focusFar) {
			this.focusFar = focusFar;
		}

		public int getIrisOpen() {
			return irisOpen;
		}

		public void setIrisOpen(int irisOpen) {
			this.irisOpen = irisOpen;
		}
	}
}
