/*
 * Event carrying the outcome of the list settings: a tag from the four constants says whether
 * layout or order changed, and the layout and order ids travel with it.
 */
package com.dratelor.bean;

public class ListSettingEvent {

	//列表布局变化了
	public final static int SETTING_EVENT_LAYOUT_CHANGE = 0;
	//列表布局没有变化
	public final static int SETTING_EVENT_LAYOUT_NO_CHANGE = 1;
	//列表排序变化了
	public final static int SETTING_EVENT_ORDER_CHANGE = 2;
	//列表排序没有变化
	public final static int SETTING_EVENT_ORDER_NO_CHANGE = 3;
	//事件标志
	private int eventTag;

	/**
	 * Set apart from the tag, so a freshly built event holds 0 in both ids until a setter is
	 * called.
	 */
	private int layoutId;
	private int orderId;

	public ListSettingEvent(int eventTag) {
		this.eventTag = eventTag;
	}

	public int getEventTag() {
		return eventTag;
	}

	public void setEventTag(int eventTag) {
		this.eventTag = eventTag;
	}

	public int getLayoutId() {
		return layoutId;
	}

	public void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
}
