package com.dratelor.bean;

/**
 * 访客直连历史记录：一条云视通号或IP/域名连接。
 * <p>
 * The history list is saved as fastjson JSON in the preferences (LAN_CONN_NUMBER or LAN_CONN_IP);
 * protocol is an index into the protocol names, count the known channel count (-1 unknown) and
 * time the moment of the connection in ms.
 */
public class LanConnBean {

	// 云视通号或IP/域名
	private String number;
	private int port;
	private String user;
	private String pwd;
	// 通道数
	private int count;
	// 连接时间
	private long time;
	// 协议
	private int protocol;

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getProtocol() {
		return protocol;
	}

	public void setProtocol(int protocol) {
		this.protocol = protocol;
	}
}
