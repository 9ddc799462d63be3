package com.dratelor.bean;

/**
 * Event from the saved-account dropdown: 0 select userName, 1 close the list, 2 delete the
 * account at userIndex.
 */
public class UserEvent {

	//事件标志
	private int eventTag;
	private String userName;
	private int userIndex;

	public UserEvent(int eventTag) {
		this.eventTag = eventTag;
	}

	public int getEventTag() {
		return eventTag;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getUserIndex() {
		return userIndex;
	}

	public void setUserIndex(int userIndex) {
		this.userIndex = userIndex;
	}
}
