package com.dratelor.bean;

/**
 * 登录过的账号(登录页下拉列表)。
 * <p>
 * userType: 1 邮箱, 2 手机, 3 用户名; lastLogin 1 marks the account that logged in last. The list
 * is saved by UserUtil as fastjson JSON. The password has no getter, so it is kept in memory only
 * and never written to the saved list.
 */
public class User {

	private String userName;
	private String userPwd;
	private int lastLogin;
	private int userType;
	private String userPhone;
	private String userEmail;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}

	public int getLastLogin() {
		return lastLogin;
	}

	public void setLastLogin(int lastLogin) {
		this.lastLogin = lastLogin;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}
}
