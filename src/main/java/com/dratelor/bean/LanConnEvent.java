package com.dratelor.bean;

/**
 * Event from the connection history list: tag 0 picks entry index, 1 closes the list, 2 deletes
 * entry index.
 */
public class LanConnEvent {

	//事件标志
	private int eventTag;
	private int index;

	public LanConnEvent(int eventTag) {
		this.eventTag = eventTag;
	}

	public int getEventTag() {
		return eventTag;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
