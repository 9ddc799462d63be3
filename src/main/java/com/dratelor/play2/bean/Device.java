package com.dratelor.play2.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.dratelor.base.utils.MyList;
import com.dratelor.play.devsettings.ThirdAlarmDev;

import java.util.ArrayList;

/**
 * 设备: one device of the device list the app hands over (router "app"/"devices"), or one built
 * here for a LAN/IP connection. The app sends its own device beans as JSON: the number in "guid",
 * the connection settings in "devConfig" (nickname, user, pwd, ip, port, linkMode), the device
 * info in "devInfo" (type, product, softVer, cloudVer) and the channels in "chns"; the guest
 * module's beans carry the same values as plain keys. Both forms parse into this bean.
 */
public class Device {
	/**
	 * Group prefixes of the devices that are not the company's own (isDratelorDevice), compared
	 * without regard to case.
	 */
	private static final String[] SUNYWO_GROUP_ARRAY = { "SC", "SD", "SE", "SF", "SH", "ST", "SK",
			"SL", "SN", "SP", "SQ", "SW", "SY", "SV" };

	/** 设备号 (full number, e.g. "A361") */
	private String guid = "";
	private String fullNo = "";
	/** 分组 (the letters of the number) */
	private String groupId = "";
	/** 序号 (the digits of the number) */
	private int no;
	/** 设备名称 */
	private String nickname;
	private String ip = "";
	private int port;
	private String user = "";
	private String pwd = "";
	/** 连接方式 */
	private int linkMode;
	/** 类型 */
	private int type;
	/** 设备产地 */
	private int product;
	/** 软件版本 */
	private String softVer = "";
	/** 云视界 */
	private int cloudVer;
	/** APP项目设备类型 */
	private int deviceType;
	/** 2.0设备类型 */
	private int devType;
	/** 子码流路数 */
	private int subStreamNum;
	/** 云台速度 */
	private int ptzSpeed = 120;
	/** 密码级别, 1 初始密码 (from the connect result) */
	private int passwdLevel;
	private boolean isJFH;
	/** 云视界第三方报警设备 */
	private ArrayList<ThirdAlarmDev> thirdDevList;
	/** 通道 */
	private MyList<Channel> channelList = new MyList<Channel>();

	public Device() {
	}

	/**
	 * A device for a LAN/IP connection: ip and port (an empty ip or port 0 connects by number),
	 * the full number, user and password, and channels 1 to channelCount.
	 */
	public Device(String ip, int port, String fullNo, String user, String pwd,
			int channelCount) {
		setGuid(fullNo);
		this.ip = ip;
		this.port = port;
		this.user = user;
		this.pwd = pwd;
		for (int i = 1; i <= channelCount; i++) {
			Channel channel = new Channel();
			channel.setChannel(i);
			channel.setParent(this);
			channelList.add(i, channel);
		}
	}

	/**
	 * 设置GUID, 同时设置GroupId、No和FullNo: "A361" gives group "A" and number 361.
	 */
	public void setGuid(String guid) {
		this.guid = guid == null ? "" : guid;
		this.fullNo = this.guid;
		int i = 0;
		while (i < this.guid.length() && Character.isLetter(this.guid.charAt(i))) {
			i++;
		}
		this.groupId = this.guid.substring(0, i);
		try {
			this.no = Integer.parseInt(this.guid.substring(i));
		} catch (NumberFormatException e) {
			this.no = 0;
		}
	}

	public String getGuid() {
		return guid;
	}

	public String getFullNo() {
		return fullNo;
	}

	public String getGroupId() {
		return groupId;
	}

	public int getNo() {
		return no;
	}

	/**
	 * Falls back to the number when no nickname is set.
	 */
	public String getNickname() {
		return TextUtils.isEmpty(nickname) ? fullNo : nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip == null ? "" : ip;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public int getLinkMode() {
		return linkMode;
	}

	public void setLinkMode(int linkMode) {
		this.linkMode = linkMode;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getProduct() {
		return product;
	}

	public void setProduct(int product) {
		this.product = product;
	}

	public String getSoftVer() {
		return softVer;
	}

	public void setSoftVer(String softVer) {
		this.softVer = softVer;
	}

	public int getCloudVer() {
		return cloudVer;
	}

	public void setCloudVer(int cloudVer) {
		this.cloudVer = cloudVer;
	}

	public int getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public int getDevType() {
		return devType;
	}

	public void setDevType(int devType) {
		this.devType = devType;
	}

	public int getSubStreamNum() {
		return subStreamNum;
	}

	public void setSubStreamNum(int subStreamNum) {
		this.subStreamNum = subStreamNum;
	}

	public int getPtzSpeed() {
		return ptzSpeed;
	}

	public void setPtzSpeed(int ptzSpeed) {
		this.ptzSpeed = ptzSpeed;
	}

	public int getPasswdLevel() {
		return passwdLevel;
	}

	public void setPasswdLevel(int passwdLevel) {
		this.passwdLevel = passwdLevel;
	}

	public boolean isJFH() {
		return isJFH;
	}

	public void setJFH(boolean isJFH) {
		this.isJFH = isJFH;
	}

	/**
	 * Created on first read, so callers always get a list they can add to.
	 */
	public ArrayList<ThirdAlarmDev> getThirdDevList() {
		if (thirdDevList == null) {
			thirdDevList = new ArrayList<ThirdAlarmDev>();
		}
		return thirdDevList;
	}

	public void setThirdDevList(ArrayList<ThirdAlarmDev> thirdDevList) {
		this.thirdDevList = thirdDevList;
	}

	/**
	 * The channels keyed by channel number, each with this device as its parent.
	 */
	public MyList<Channel> getChannelList() {
		return channelList;
	}

	/**
	 * 判断是不是cat设备(号码以C开头)
	 */
	public boolean isCatDevice() {
		return guid.startsWith("C");
	}

	/**
	 * 判断分组是否不在SUNYWO_GROUP_ARRAY中
	 */
	public boolean isDratelorDevice() {
		for (String group : SUNYWO_GROUP_ARRAY) {
			if (group.equalsIgnoreCase(groupId)) {
				return false;
			}
		}
		return true;
	}

	// ---- the app's JSON form ----

	/**
	 * The app's channel list: [{"chnNo","chnName"}, ...].
	 */
	@JSONField(name = "chns")
	public void setChns(Channel[] chns) {
		channelList = new MyList<Channel>();
		if (chns == null) {
			return;
		}
		for (Channel channel : chns) {
			channel.setParent(this);
			channelList.add(channel.getChannel(), channel);
		}
	}

	/**
	 * The app's "devConfig" block: nickname, user, pwd, ip, port, linkMode.
	 */
	@JSONField(name = "devConfig")
	public void setDevConfig(JSONObject devConfig) {
		if (devConfig == null) {
			return;
		}
		if (devConfig.containsKey("nickname")) {
			setNickname(devConfig.getString("nickname"));
		}
		if (devConfig.containsKey("user")) {
			setUser(devConfig.getString("user"));
		}
		if (devConfig.containsKey("pwd")) {
			setPwd(devConfig.getString("pwd"));
		}
		if (devConfig.containsKey("ip")) {
			setIp(devConfig.getString("ip"));
		}
		setPort(devConfig.getIntValue("port"));
		setLinkMode(devConfig.getIntValue("linkMode"));
	}

	/**
	 * The app's "devInfo" block: type, product, softVer, cloudVer.
	 */
	@JSONField(name = "devInfo")
	public void setDevInfo(JSONObject devInfo) {
		if (devInfo == null) {
			return;
		}
		setType(devInfo.getIntValue("type"));
		setProduct(devInfo.getIntValue("product"));
		if (devInfo.containsKey("softVer")) {
			setSoftVer(devInfo.getString("softVer"));
		}
		setCloudVer(devInfo.getIntValue("cloudVer"));
	}
}
