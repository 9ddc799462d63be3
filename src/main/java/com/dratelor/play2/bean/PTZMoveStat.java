package com.dratelor.play2.bean;

/**
 * Request for ptz_move_stat_get: asks the device for the PTZ state (its move speed) of one
 * channel; the reply comes back as a DevSetCallBack.
 */
public class PTZMoveStat {

	private String method;
	private PtzStatParam param;
	private Object result;
	private Object error;
	private DeviceUser user;

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public PtzStatParam getParam() {
		return param;
	}

	public void setParam(PtzStatParam param) {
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
	public static class PtzStatParam {
		private int channelid;

		public int getChannelid() {
			return channelid;
		}

		public void setChannelid(int channelid) {
			this.channelid = channelid;
		}
	}
}
