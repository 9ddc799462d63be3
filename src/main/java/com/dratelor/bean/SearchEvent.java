package com.dratelor.bean;

/**
 * Event of the device search screen: 0 a history keyword was picked, 1 a search finished with
 * count results, 2 play, 3 edit, 4 delete the device guid at index, 5 a channel was picked.
 * matchStr is the text a played device matched (its number or nickname).
 */
public class SearchEvent {

	//事件标志
	private int eventTag;
	// 搜索关键字
	private String keyword;
	// 搜索结果数
	private int count;
	private int index;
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
