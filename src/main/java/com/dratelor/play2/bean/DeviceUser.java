package com.dratelor.play2.bean;

/**
 * The "user" block of a 2.0 remote config request: the user name and the digest that signs the
 * request (MD5 of user, method name and password).
 */
public class DeviceUser {
	private String name;
	private String digest;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDigest() {
		return digest;
	}

	public void setDigest(String digest) {
		this.digest = digest;
	}
}
