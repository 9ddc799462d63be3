package com.dratelor.bean;

/**
 * Event between screens and their fragments. eventTag says what to do (0 finish a component,
 * 1 go to a step, 2 and 3 step-specific); name names the target component or step, and attachment
 * carries a string payload such as a device number or JSON.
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
