/*
 * Per-channel state for a device. The inherited channel number and name are exposed under
 * channel-named accessors, and local flags cover connection, connecting, text-chat consent, auto,
 * selection, disconnect need and frame support, all kept out of fastjson output. toString gives a
 * one-line summary, which Device.toString appends once for each channel in its list.
 */
package com.dratelor.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dratelor.acct.UDevDevChannel;

public class Channel extends UDevDevChannel {
	/**
	 * Shown as the window in toString and kept separate from the channel number held in chnNo.
	 */
	@JSONField(serialize = false)
	private int index;
	/** 是否连接上设备 */
	@JSONField(serialize = false)
	private boolean isConnected = false;

	/** 文本聊天请求，是否同意 */
	@JSONField(serialize = false)
	private boolean agreeTextChat = false;

	@JSONField(serialize = false)
	private boolean isAuto = false;

	@JSONField(serialize = false)
	private boolean isChecked = false;

	@JSONField(serialize = false)
	private boolean isConnecting = false;
	
    @JSONField(serialize = false)
	private boolean isSupportVIFrame;
    
    @JSONField(serialize = false)
	private boolean isNeedDisconnect; // 是否需要断开连接

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public boolean isConnected() {
		return isConnected;
	}

	public void setConnected(boolean connected) {
		isConnected = connected;
	}

	public boolean isConnecting() {
		return isConnecting;
	}

	public void setConnecting(boolean connecting) {
		isConnecting = connecting;
	}

	public boolean isAgreeTextChat() {
		return agreeTextChat;
	}

	public void setAgreeTextChat(boolean agreeTextChat) {
		this.agreeTextChat = agreeTextChat;
	}

	public boolean isAuto() {
		return isAuto;
	}

	public void setAuto(boolean auto) {
		isAuto = auto;
	}

	/**
	 * Reads and writes the inherited chnNo; the annotation stops this alias from being written as
	 * an extra JSON field, and getChannelName does the same for chnName.
	 */
	@JSONField(serialize = false)
	public int getChannel() {
		return chnNo;
	}

	public void setChannel(int channel) {
		chnNo = channel;
	}

	@JSONField(serialize = false)
	public String getChannelName() {
		return chnName;
	}

	public void setChannelName(String channelName) {
		chnName = channelName;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
	}



	public boolean isNeedDisconnect() {
		return isNeedDisconnect;
	}

	public void setNeedDisconnect(boolean isNeedDisconnect) {
		this.isNeedDisconnect = isNeedDisconnect;
	}
	
	public boolean isSupportVIFrame() {
		return isSupportVIFrame;
	}

	public void setSupportVIFrame(boolean isSupportVIFrame) {
		this.isSupportVIFrame = isSupportVIFrame;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(1024);
		sb.append("Channel-");
		// A negative channel number prints as X, so chnNo 3 at index 0 gives "Channel-3, window =
		// 0: isConnected = false, hashcode = ..." while chnNo -1 gives "Channel-X, ...".
		if (chnNo < 0) {
			sb.append("X");
		} else {
			sb.append(chnNo);
		}
		sb.append(", window = ");
		sb.append(index);
		sb.append(": isConnected = ");
		sb.append(isConnected);
		sb.append(", hashcode = ");
		sb.append(hashCode());
		return sb.toString();
	}
}
