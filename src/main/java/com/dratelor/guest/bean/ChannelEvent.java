/*
 * Carries one channel-list action from ChannelListAdapter over EventBus. The footer's add sends
 * tag 0 with no channel set, and the rename button sends tag 1 with chNo and chName.
 */
package com.dratelor.guest.bean;

/**
 * 游客模块通道列表的事件: 0 添加通道, 1 修改通道chNo的名称(当前名称为chName)。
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
