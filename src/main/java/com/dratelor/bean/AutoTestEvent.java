/*
 * Event object for connection and data events: an integer tag picks the kind, and optional extra,
 * index, text and object fields carry its details, with getters and setters only.
 */
package com.dratelor.bean;

public class AutoTestEvent {
	/**
	 * Tag codes run consecutively from 1, each one more than the last, so CALL_NORMAL_DATA is 5
	 * and AUTOTEST_SEND_CONNECT_CHANNEL is 8.
	 */
	public static final int AUTOTEST_GET_DISCONNECT = 1;
	public static final int AUTOTEST_SEND_DISCONNECT = AUTOTEST_GET_DISCONNECT + 1;
	public static final int CALL_CONNECT_CHANGE = AUTOTEST_SEND_DISCONNECT + 1;
	public static final int CALL_NEW_PICTURE = CALL_CONNECT_CHANGE + 1;
	public static final int CALL_NORMAL_DATA = CALL_NEW_PICTURE + 1;
	public static final int CALL_TEXT_DATA = CALL_NORMAL_DATA + 1;
	public static final int AUTOTEST_GET_CONNECT = CALL_TEXT_DATA + 1;
	public static final int AUTOTEST_SEND_CONNECT_CHANNEL = AUTOTEST_GET_CONNECT + 1;

	/**
	 * Until set, extra reads -1, index 0, the message is empty and the object is null.
	 */
	private int mTag = -1;
	private int mExtra = -1;
	private int mIndex;
	private String mMsg = "";
	private Object mObject = null;

	public AutoTestEvent(int tag) {
		mTag = tag;
	}

	public int getTag() {
		return mTag;
	}

	public void setTag(int tag) {
		mTag = tag;
	}

	public int getExtra() {
		return mExtra;
	}

	public void setExtra(int extra) {
		mExtra = extra;
	}

	public String getMsg() {
		return mMsg;
	}

	public void setMsg(String msg) {
		mMsg = msg;
	}

	public Object getObject() {
		return mObject;
	}

	public void setObject(Object object) {
		mObject = object;
	}

	public int getIndex() {
		return mIndex;
	}

	public void setIndex(int index) {
		this.mIndex = index;
	}
}
