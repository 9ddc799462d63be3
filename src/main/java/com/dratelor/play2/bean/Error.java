package com.dratelor.play2.bean;

/**
 * The "error" block of a 2.0 remote config reply; errorcode "0" means success.
 */
public class Error {
	private String errorcode;

	public String getErrorcode() {
		return errorcode;
	}

	public void setErrorcode(String errorcode) {
		this.errorcode = errorcode;
	}
}
