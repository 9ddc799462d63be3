/*
 * Holds a PTZ move-start message: a method name, a nested parameter block with a channel id and
 * three int values for pan, tilt and zoom, result and error slots typed as Object, and the
 * DeviceUser. It mirrors PTZFocusStart's shape, so the two differ only in their parameter block.
 */
package com.dratelor.play2.bean;

public class PTZMoveStart {
	
	private String method;
	private PtzParam param;
	private Object result;
	private Object error;
	private DeviceUser user;

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public PtzParam getParam() {
		return param;
	}

	public void setParam(PtzParam param) {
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
	 * Parameter block for the move message; each int stays 0 until its setter is called, so an
	 * axis left unset reads back as 0.
	 */
	public static class PtzParam {
		private int channelid;
		private int panLeft;
		private int tiltUp;
		private int zoomIn;

		public int getChannelid() {
			return channelid;
		}

		public void setChannelid(int channelid) {
			this.channelid = channelid;
		}

		public int getPanLeft() {
			return panLeft;
		}

		public void setPanLeft(int panLeft) {
			this.panLeft = panLeft;
		}

		public int getTiltUp() {
			return tiltUp;
		}

		public void setTiltUp(int tiltUp) {
			this.tiltUp = tiltUp;
		}

		public int getZoomIn() {
			return zoomIn;
		}

		public void setZoomIn(int zoomIn) {
			this.zoomIn = zoomIn;
		}
	}
}
