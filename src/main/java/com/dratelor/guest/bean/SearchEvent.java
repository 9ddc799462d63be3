/*
 * Carries one search-screen action. Only eventTag is fixed at construction; each other field is
 * set only for the tags that use it, so the rest keep null or 0.
 */
package com.dratelor.guest.bean;

/**
 * 游客模块设备搜索界面的事件: 0 选择了历史关键字, 1 搜索结束(count个结果), 2 播放, 3 编辑,
 * 4 删除index处的设备guid, 5 选择了通道。matchStr为播放的设备匹配到的文字(设备号或昵称)。
 */
public class SearchEvent {

	//事件标志
	private int eventTag;
	// 搜索关键字
	private String keyword;
	// 搜索结果数
	private int count;
	/**
	 * The position in the result list of the device being deleted (tag 4).
	 */
	private int index;
	/**
	 * The device number of that device, sent together with index for tag 4.
	 */
	private String guid;
	// 匹配的字符串
	private String matchStr;

	public SearchEvent(int eventTag) {
		this.eventTag = eventTag;
	}

	public int getEventTag() {
		return eventTag;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getMatchStr() {
		return matchStr;
	}

	public void setMatchStr(String matchStr) {
		this.matchStr = matchStr;
	}
}
