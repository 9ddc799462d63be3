package com.dratelor.bean;

/**
 * Event from a connection-mode list row: tag 0 is a tap on the row, 1 a tap on its explanation.
 * source names the screen whose adapter posted it, index the row.
 */
public class LanItemSelectEvent {

	//事件标志
	private int eventTag;
	// 事件来源
	private String source;
	private int index;

	public int getEventTag() {
		return eventTag;
	}

	public void setEventTag(int eventTag) {
		this.eventTag = eventTag;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
