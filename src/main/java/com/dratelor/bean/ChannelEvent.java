package com.dratelor.bean;

/**
 * Event posted from the channel list: tag 0 adds channels, tag 1 renames channel chNo, whose
 * current name is chName.
 */
public class ChannelEvent {

	//事件标志
	private int eventTag;
	// 通道号
	private int chNo;
	// 通道名称
	private String chName;

	public int getEventTag() {
		return eventTag;
	}

	public void setEventTag(int eventTag) {
		this.eventTag = eventTag;
	}

	public int getChNo() {
		return chNo;
	}

	public void setChNo(int chNo) {
		this.chNo = chNo;
	}

	public String getChName() {
		return chName;
	}

	public void setChName(String chName) {
		this.chName = chName;
	}
}
