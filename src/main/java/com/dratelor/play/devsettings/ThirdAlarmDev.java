/*
 * Plain data holder for one third-party alarm device, with defaults of 0 and empty strings, read
 * by ThirdDevAdapter to fill a list row.
 */
package com.dratelor.play.devsettings;

/**
 * 第三方报警设备
 *
 */
public class ThirdAlarmDev {
	private int devGuid = 0;
	/**
	 * An empty nick name makes the adapter show a default label instead.
	 */
	private String devNickName = "";
	/**
	 * ThirdDevAdapter hides the row's move label when this is 3.
	 */
	private int devType = 0;
	private String devTypeName = "";
	/**
	 * The adapter shows 0 as an unchecked box and any other value as checked.
	 */
	private int devSafeguardState = 0;
	private String devBelongYst = "";

	public int getDevGuid() {
		return devGuid;
	}

	public void setDevGuid(int devGuid) {
		this.devGuid = devGuid;
	}

	public String getDevNickName() {
		return devNickName;
	}

	public void setDevNickName(String devNickName) {
		this.devNickName = devNickName;
	}

	public int getDevType() {
		return devType;
	}

	public void setDevType(int devType) {
		this.devType = devType;
	}

	public String getDevTypeName() {
		return devTypeName;
	}

	public void setDevTypeName(String devTypeName) {
		this.devTypeName = devTypeName;
	}

	public int getDevSafeguardState() {
		return devSafeguardState;
	}

	public void setDevSafeguardState(int devSafeguardState) {
		this.devSafeguardState = devSafeguardState;
	}

	public String getDevBelongYst() {
		return devBelongYst;
	}

	public void setDevBelongYst(String devBelongYst) {
		this.devBelongYst = devBelongYst;
	}
}
