package com.dratelor.bean;

/**
 * Event posted when an alarm row is tapped: the alarm and the local path where its picture is (or
 * will be) saved.
 */
public class AlarmInfoEvent {

	// 报警信息
	private AlarmMsgBean alarmMsgBean;
	// 报警图片本地保存路径
	private String imgSavePath;

	public AlarmMsgBean getAlarmMsgBean() {
		return alarmMsgBean;
	}

	public void setAlarmMsgBean(AlarmMsgBean alarmMsgBean) {
		this.alarmMsgBean = alarmMsgBean;
	}

	public String getImgSavePath() {
		return imgSavePath;
	}

	public void setImgSavePath(String imgSavePath) {
		this.imgSavePath = imgSavePath;
	}
}
