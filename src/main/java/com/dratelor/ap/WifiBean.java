/*
 * Holds one Wi-Fi network's settings (name, password, auth and encryption codes, index, channel,
 * rate) as plain get/set properties with no checks.
 */
package com.dratelor.ap;

public class WifiBean {

	/**
	 * Wifi名称
	 */
	private String wifiId;
	/**
	 * Wifi密码
	 */
	private String wifiPwd;
	/**
	 * Wifi加密方式
	 */
	private int wifiAuth;
	/**
	 * Wifi加密类型
	 */
	private int wifiEncryp;
	/**
	 * Wifi序号
	 */
	private char wifiIndex;
	/**
	 * Wifi通道号
	 */
	private char wifiChannel;
	/**
	 * Wifi速率
	 */
	private char wifiRate;
	public String getWifiId() {
		return wifiId;
	}
	public void setWifiId(String wifiId) {
		this.wifiId = wifiId;
	}
	public String getWifiPwd() {
		return wifiPwd;
	}
	public void setWifiPwd(String wifiPwd) {
		this.wifiPwd = wifiPwd;
	}
	public int getWifiAuth() {
		return wifiAuth;
	}
	public void setWifiAuth(int wifiAuth) {
		this.wifiAuth = wifiAuth;
	}
	public int getWifiEncryp() {
		return wifiEncryp;
	}
	public void setWifiEncryp(int wifiEncryp) {
		this.wifiEncryp = wifiEncryp;
	}
	/**
	 * Index, channel and rate are chars, so they hold unsigned 16-bit values from 0 to 65535, and
	 * int values must be cast when set.
	 */
	public char getWifiIndex() {
		return wifiIndex;
	}
	public void setWifiIndex(char wifiIndex) {
		this.wifiIndex = wifiIndex;
	}
	public char getWifiChannel() {
		return wifiChannel;
	}
	public void setWifiChannel(char wifiChannel) {
		this.wifiChannel = wifiChannel;
	}
	public char getWifiRate() {
		return wifiRate;
	}
	public void setWifiRate(char wifiRate) {
		this.wifiRate = wifiRate;
	}
	
}
