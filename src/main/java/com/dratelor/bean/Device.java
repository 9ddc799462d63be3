/*
 * Describes one device whose connection and identity values mostly live in the inherited devConfig
 * and devInfo objects, with online state in onlineInfo. The constructor creates these objects, and
 * the accessors read and write through them. setGuid derives the group, number and full number
 * from one GUID, and the group then drives isDratelorDevice. Channels are kept in a keyed MyList;
 * setChns and getChns convert between that list and an array while keeping the channel count in
 * step. Many fields carry @JSONField(serialize = false), so fastjson leaves them out.
 */
package com.dratelor.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.dratelor.acct.ExtsDevOnlineInfo;
import com.dratelor.acct.UDevDevConfig;
import com.dratelor.acct.UDevDevInfo;
import com.dratelor.acct.UDevDevProperty;
import com.dratelor.base.utils.MyList;
import com.dratelor.commons.CommonUtil;
import com.dratelor.play.devsettings.ThirdAlarmDev;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备类
 */
public class Device extends UDevDevProperty {
	/**
	 * Group prefixes checked by isDratelorDevice, compared without regard to case.
	 */
	String[] sunywoGroupArray = { "SC", "SD", "SE", "SF", "SH", "ST", "SK",
			"SL", "SN", "SP", "SQ", "SW", "SY", "SV" };

	/**
	 * Public and unannotated; set it through setGuid so that groupId, no and fullNo follow it.
	 */
	public String guid;

	/** 父类ID */
	@JSONField(serialize = false)
	private String groupId;

	/** 完整GUID */
	@JSONField(serialize = false)
	private String fullNo;

	/** 设备名称 */
	@JSONField(serialize = false)
	private String nickname;

	/** ip */
	@JSONField(serialize = false)
	private String ip;

	/** 端口 */
	@JSONField(serialize = false)
	private int port;

	/** 序号 */
	@JSONField(serialize = false)
	private int no;

	/** 用户名 */
	@JSONField(serialize = false)
	private String user;

	/** 口令 */
	@JSONField(serialize = false)
	private String pwd;

	/** 通道数量 */
	@JSONField(serialize = false)
	private int channel;

	/** 类型 */
	@JSONField(serialize = false)
	private int type;

	/** WiFi */
	@JSONField(serialize = false)
	private int wifi;

	/*** 云视界 */
	@JSONField(serialize = false)
	private int cloudVer;
	/*** 连接方式 */
	@JSONField(serialize = false)
	private int linkMode;

	/** tcp/udp */
	@JSONField(serialize = false)
	private int tcpMode;

	/** 设备的型号 */
	@JSONField(serialize = false)
	private String productString;

	/** 设备产地 */
	@JSONField(serialize = false)
	private int product;

	/** 云视界第三方报警设备 */
	private List<ThirdAlarmDev> thirdDevList;

	/** 是否在线 */
	private boolean isOnline = true;
	
	/*** 软件版本 */
	@JSONField(serialize = false)
	private String softVer;

	/**
	 * Channels keyed by their channel number when filled by setChns; setChannelList copies the
	 * list size into channel.
	 */
	@JSONField(serialize = false)
	private MyList<Channel> channelList;

	// 列表中用到的属性
	/** 设备在列表是否被选中 */
	@JSONField(serialize = false)
	private boolean isChecked;
	@JSONField(serialize = false)
	public ExtsDevOnlineInfo onlineInfo;

	/** 历史报警中标记该设备是否有未读消息 */
	private boolean hasNewMsg;

	/**
	 * Array form of channelList, rebuilt on every getChns call.
	 */
	private Channel[] chns;

	/*** APP项目设备类型 */
	private int deviceType;
	/*** 是否为二维码设备标志 */
	private boolean isConditionCodeDevice;

	private boolean isHelperEnabled;

	private int devType;

	private int devSubType;

	private int ptzSpeed = 120;

	private boolean isJFH;

	private long rate;// 设备网速

	/**
	 * devConfig, devInfo and onlineInfo must exist before any delegating accessor runs; without
	 * them getters such as getIp, getType or isOnline would throw a NullPointerException.
	 */
	public Device() {
		devInfo = new UDevDevInfo();
		devConfig = new UDevDevConfig();
		onlineInfo = new ExtsDevOnlineInfo();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(1024);
		sb.append(fullNo);
		sb.append("(");
		sb.append(getIp());
		sb.append(":");
		sb.append(getPort());
		sb.append("): ");
		sb.append("user = ");
		sb.append(getUser());
		sb.append(", pwd = ");
		// The password is never printed: a non-empty one shows as six asterisks, and an empty or
		// null one shows as nothing.
		sb.append(TextUtils.isEmpty(getPwd()) ? "" : "******");
		sb.append(", enabled = ");
		sb.append(isHelperEnabled);
		// Each channel's own summary goes on a new line, taken by position through getWithIndex.
		if (channelList != null) {
			int channelCount = channelList.size();
			for (int i = 0; i < channelCount; i++) {
				sb.append("\n");
				sb.append(channelList.getWithIndex(i).toString());
			}
		}
		return sb.toString();
	}

	/**
	 * 设置GUID,同时设置GroupId、No和FullNo
	 */
	public void setGuid(String guid) {
		// The whole string is stored as fullNo, while group and number come from CommonUtil;
		// setting those fields one by one instead could leave them out of step.
		this.guid = guid;

		setGroupId(CommonUtil.getGroup(guid));
		setNo(CommonUtil.getYST(guid));
		setFullNo(guid);
	}

	public String getGuid() {
		return guid;
	}

	public String getFullNo() {
		return fullNo;
	}

	public void setFullNo(String fullNo) {
		this.fullNo = fullNo;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getNickname() {
		// An empty or null nickname in devConfig falls back to the GUID, so a device with nickname
		// "" and guid "A1" reads as "A1"; the local nickname field is not consulted.
		return TextUtils.isEmpty(devConfig.nickname) ? getGuid()
				: devConfig.nickname;
	}

	public void setNickname(String nickname) {
		devConfig.nickname = nickname;
	}

	public boolean isOnline() {
		// Online state is stored as an int in onlineInfo, with 1 for online and 0 for offline; any
		// other value reads as offline.
		return onlineInfo.isOnline == 1;
	}

	public void setOnline(boolean isOnline) {
		this.onlineInfo.isOnline = isOnline ? 1 : 0;
	}

	public int getPort() {
		return devConfig.port;
	}

	public void setPort(int port) {
		this.devConfig.port = port;
	}

	public String getIp() {
		return devConfig.ip;
	}

	public void setIp(String ip) {
		// Writes both devConfig.ip and the local ip field, but getIp reads only devConfig.
		this.devConfig.ip = ip;
		this.ip = ip;
	}

	public int getNo() {
		return no;
	}

	public void setNo(int no) {
		this.no = no;
	}

	public String getPwd() {
		return devConfig.pwd;
	}

	public void setPwd(String pwd) {
		this.devConfig.pwd = pwd;
	}

	public String getUser() {
		return devConfig.user;
	}

	public void setUser(String user) {
		this.devConfig.user = user;
	}

	/**
	 * Channel count, set from the list size by setChannelList or directly by callers.
	 */
	public int getChannel() {
		return channel;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public int getLinkMode() {
		return devConfig.linkMode;
	}

	public void setLinkMode(int linkMode) {
		this.devConfig.linkMode = linkMode;
	}

	public int getTcpMode() {
		return devConfig.tcpMode;
	}

	public void setTcpMode(int tcpMode) {
		this.devConfig.tcpMode = tcpMode;
	}

	public int getType() {
		return devInfo.type;
	}

	public void setType(int type) {
		this.devInfo.type = type;
	}

	public int getProduct() {
		return this.devInfo.product;
	}

	public void setProduct(int product) {
		this.devInfo.product = product;
	}

	public int getWifi() {
		return devInfo.wifi;
	}

	public void setWifi(int wifi) {
		this.devInfo.wifi = wifi;
	}

	public int getCloudVer() {
		return this.devInfo.cloudVer;
	}

	public void setCloudVer(int cloudVer) {
		this.devInfo.cloudVer = cloudVer;
	}

	public String getProductString() {
		return this.devInfo.productString;
	}

	public void setProductString(String productString) {
		this.devInfo.productString = productString;
	}

	public String getSoftVer() {
		return this.devInfo.softVer;
	}

	public void setSoftVer(String softVer) {
		this.devInfo.softVer = softVer;
	}

	public int getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public boolean isConditionCodeDevice() {
		return isConditionCodeDevice;
	}

	public void setConditionCodeDevice(boolean isConditionCodeDevice) {
		this.isConditionCodeDevice = isConditionCodeDevice;
	}

	/**
	 * 判断是不是cat设备(GUID以C开头)
	 */
	@JSONField(serialize = false)
	public boolean isCatDevice() {
		// Requires a non-null guid, and the check is case-sensitive, so "C01" is a cat device and
		// "c01" is not.
		return (guid.startsWith("C"));
	}

	/**
	 * 判断分组是否不在sunywoGroupArray中
	 */
	@JSONField(serialize = false)
	public boolean isDratelorDevice() {
		// groupId must be set first, usually by setGuid, because it is compared directly. Example:
		// group "sd" matches "SD" ignoring case and yields false, while "AB" matches nothing and
		// yields true.
		Boolean isSunywoGroup = false;

		for (int i = 0; i < sunywoGroupArray.length; i++) {
			if (groupId.equalsIgnoreCase(sunywoGroupArray[i]))
				isSunywoGroup = true;
		}

		return !isSunywoGroup;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public boolean isHasNewMsg() {
		return hasNewMsg;
	}

	public void setHasNewMsg(boolean hasNewMsg) {
		this.hasNewMsg = hasNewMsg;
	}

	public MyList<Channel> getChannelList() {
		return channelList;
	}

	public void setChannelList(MyList<Channel> channelList) {
		this.channelList = channelList;
		// channelList must be non-null here, and the channel count always follows its size.
		setChannel(channelList.size());
	}

	public Channel[] getChns() {
		// A non-empty earlier array is dropped, and a new one is built by taking the key at each
		// position and looking up its channel. If channelList is null the result is null, except
		// that a stored zero-length array comes back unchanged.
		if (chns != null && chns.length > 0) {
			chns = null;
		}
		if (channelList != null) {
			int size = channelList.size();
			chns = new Channel[size];
			for (int i = 0; i < size; i++) {
				int key = channelList.keyAt(i);
				chns[i] = channelList.get(key);
			}
		}
		return chns;
	}

	public void setChns(Channel[] chns) {
		this.chns = chns;
		MyList<Channel> channelList = new MyList<Channel>();
		// Each channel is added under its own getChannel() number; chns must not be null, and the
		// new list replaces channelList and resets the count.
		for (Channel channel : chns) {
			channelList.add(channel.getChannel(), channel);
		}
		setChannelList(channelList);
	}

	public boolean isHelperEnabled() {
		return isHelperEnabled;
	}

	public void setHelperEnabled(boolean isHelperEnabled) {
		this.isHelperEnabled = isHelperEnabled;
	}

	public boolean isJFH() {
		return isJFH;
	}

	public void setJFH(boolean isJFH) {
		this.isJFH = isJFH;
	}

	public List<ThirdAlarmDev> getThirdDevList() {
		// Created lazily so callers never get null; setThirdDevList can still store null, and the
		// next get replaces it with an empty list.
		if (thirdDevList == null) {
			thirdDevList = new ArrayList<>();
		}
		return thirdDevList;
	}

	public void setThirdDevList(List<ThirdAlarmDev> thirdDevList) {
		this.thirdDevList = thirdDevList;
	}

	public int getPtzSpeed() {
		return ptzSpeed;
	}

	public void setPtzSpeed(int ptzSpeed) {
		this.ptzSpeed = ptzSpeed;
	}

	public long getRate() {
		return rate;
	}

	public void setRate(long rate) {
		this.rate = rate;
	}
	
	public int getDevType() {
		return devType;
	}

	public void setDevType(int devType) {
		this.devType = devType;
	}

	public int getDevSubType() {
		return devSubType;
	}

	public void setDevSubType(int devSubType) {
		this.devSubType = devSubType;
	}

	
	private int subStreamNum ; //子码流路数
	public int getSubStreamNum() {
		return subStreamNum;
	}

	public void setSubStreamNum(int subStreamNum) {
		this.subStreamNum = subStreamNum;
	}

}
