package com.dratelor.bean;

/**
 * Event posted for device list actions; eventTag holds one of the DEVICE_EVENT constants below.
 * version names the device list page ("V0", "V1", "V2") the event is meant for.
 */
public class DeviceEvent {

	/**
	 * Tag values are plain ints, so receivers compare against these constants and new tags need
	 * distinct values.
	 */
	public final static int DEVICE_EVENT_ADD = 0;
	//删除设备
	public final static int DEVICE_EVENT_DEL = 1;
	//局域网搜索
	public final static int DEVICE_EVENT_LAN_SEARCH = 2;
	//编辑设备
	public final static int DEVICE_EVENT_EDIT = 3;
	//播放事件
	public final static int DEVICE_EVENT_PLAY = 4;

	/**
	 * Rebuild the device list.
	 */
	public final static int DEVICE_EVENT_LIST_REFRESH = 5;
	//重试
	public final static int DEVICE_EVENT_RETRY = 6;
	//3分钟下线广播
	public final static int DEVICE_EVENT_3_MIN_BROADCAST = 7;
	//关闭选择分组弹出菜单
	public final static int DEVICE_EVENT_CLOSE_POPUPWINDOW = 8;
	//事件标志
	private int eventTag;
	private int deviceIndex;
	private String deviceNo;
	private String deviceNickName;
	// 附件
	private String attachment;
	// 设备列表版本
	private String version;

	/**
	 * The no-argument form leaves eventTag at 0, which equals DEVICE_EVENT_ADD.
	 */
	public DeviceEvent() {

	}

	public DeviceEvent(int eventTag) {
		this.eventTag = eventTag;
	}

	public int getEventTag() {
		return eventTag;
	}

	public void setEventTag(int eventTag) {
		this.eventTag = eventTag;
	}

	public int getDeviceIndex() {
		return deviceIndex;
	}

	public void setDeviceIndex(int deviceIndex) {
		this.deviceIndex = deviceIndex;
	}

	public String getDeviceNo() {
		return deviceNo;
	}

	public void setDeviceNo(String deviceNo) {
		this.deviceNo = deviceNo;
	}

	public String getDeviceNickName() {
		return deviceNickName;
	}

	public void setDeviceNickName(String deviceNickName) {
		this.deviceNickName = deviceNickName;
	}

	public String getAttachment() {
		return attachment;
	}

	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
