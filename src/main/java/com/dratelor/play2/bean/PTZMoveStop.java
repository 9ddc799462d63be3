package com.dratelor.play2.bean;

/**
 * Request for ptz_move_stop: ends the motion that a PTZMoveStart began on one channel.
 */
public class PTZMoveStop {

	private String method;
	private PtzStopParam param;
	private Object result;
	private Object error;
	private DeviceUser user;

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public PtzStopParam getParam() {
		return param;
	}

	public void setParam(PtzStopParam param) {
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
	 * Zero-based channel id.
	 */
	public static class PtzStopParam {
		private int channelid;

		public int getChannelid() {
			return channelid;
		}

		public void setChannelid(int channelid) {
			this.channelid = channelid;
		}
	}
}
