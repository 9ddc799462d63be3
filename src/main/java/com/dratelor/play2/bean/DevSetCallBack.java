/*
 * Holds one device-setting reply: the method name, the DeviceUser it concerns, an error object and
 * a PTZMoveSpeedResult, each stored and read through plain getters and setters with no checks.
 */
package com.dratelor.play2.bean;

public class DevSetCallBack {
	private String method;
	private DeviceUser user;
	private Error error;
	private PTZMoveSpeedResult result;

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public DeviceUser getUser() {
		return user;
	}

	public void setUser(DeviceUser user) {
		this.user = user;
	}

	public Error getError() {
		return error;
	}

	public void setError(Error error) {
		this.error = error;
	}

	public PTZMoveSpeedResult getResult() {
		return result;
	}

	public void setResult(PTZMoveSpeedResult result) {
		this.result = result;
	}
}
