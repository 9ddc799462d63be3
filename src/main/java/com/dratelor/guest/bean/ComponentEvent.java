package com.dratelor.guest.bean;

/**
 * 游客模块界面与其fragment之间的事件: eventTag说明做什么(0 关闭界面, 1 进入某一步, 2 第四步显示错误布局),
 * name为目标界面或步骤, attachment为附带的字符串(设备号或JSON)。
 * The guest module keeps its own event class, like its DeviceEvent and ListSettingEvent, so a guest
 * screen's event never reaches the main app's screens of the same name.
 */
public class ComponentEvent {

	//事件标志
	private int eventTag;
	// 组件名称
	private String name;
	// 附件
	private String attachment;

	public ComponentEvent(int eventTag) {
		this.eventTag = eventTag;
	}

	public int getEventTag() {
		return eventTag;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAttachment() {
		return attachment;
	}

	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}
}
