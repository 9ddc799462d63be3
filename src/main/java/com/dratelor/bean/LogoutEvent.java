package com.dratelor.bean;

/**
 * Event posted when the account logs out; eventTag 0 is a normal logout from the side menu.
 */
public class LogoutEvent {

	//事件标志
	private int eventTag;

	public int getEventTag() {
		return eventTag;
	}

	public void setEventTag(int eventTag) {
		this.eventTag = eventTag;
	}
}
