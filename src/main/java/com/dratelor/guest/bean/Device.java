/*
 * Device record with login details, network address and a per-device channel collection. Setting
 * the guid also fills fullNo, groupId and no from it. The channels are held as a MyList keyed by
 * channel number. setChannelList keeps the channel count equal to the list size. getChns and
 * setChns convert between that list and a Channel array. isDratelorDevice checks groupId against a
 * fixed table of group codes, and toString prints a summary with the password masked.
 */
package com.dratelor.guest.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.dratelor.base.utils.MyList;
import com.dratelor.bean.Channel;
import com.dratelor.guest.commons.CommonUtil;
import com.dratelor.play.devsettings.ThirdAlarmDev;

import java.util.ArrayList;
import java.util.List;

/**
 * Device record. Fields marked serialize = false are left out of fastjson output. linkMode, ip and
 * port are kept, so an IP set by the edit screen (linkMode 1) comes back from JSON.
 */
public class Device {

    private String guid;                //设备唯一标识
    @JSONField(serialize = false)
    private String fullNo;
    @JSONField(serialize = false)
    private String groupId;
    private String nickname;
    private String user;
    private String pwd;
    private String ip;
    @JSONField(serialize = false)
    private int no;
    private int port;
    @JSONField(serialize = false)
    private int wifi;
    @JSONField(serialize = false)
    private int product;
    @JSONField(serialize = false)
    private String productString;
    @JSONField(serialize = false)
    private int type;
    @JSONField(serialize = false)
    private int tcpMode;
    private int linkMode;
    @JSONField(serialize = false)
    private int channel;                //通道个数
    @JSONField(serialize = false)
    private int cloudVer;
    @JSONField(serialize = false)
    private boolean isChecked;
    @JSONField(serialize = false)
    private String softVer;
    /**
     * New devices count as online until told otherwise.
     */
    private boolean isOnline = true;
    //设备类型
	private int deviceType;
	//是否是条码设备
    private boolean isConditionCodeDevice;
	private boolean isHelperEnabled;
	private boolean isJFH;
	private List<ThirdAlarmDev> thirdDevList;
	/** 当前设备云台控制时的默认速度 */
	private int ptzSpeed = 120;
	private long rate;

	private long bindTime;

	/**
	 * groupId and no are derived through CommonUtil, and fullNo is set to the raw guid, so a later
	 * setFullNo or setGroupId overrides the derived value.
	 */
	public void setGuid(String guid) {
		this.guid = guid;
		this.setGroupId(CommonUtil.getGroup(guid));
		this.setNo(CommonUtil.getYST(guid));
        this.setFullNo(guid);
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
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

    public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

    public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getNo() {
		return no;
	}

	public void setNo(int no) {
		this.no = no;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public int getChannel() {
		return channel;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public int getLinkMode() {
		return linkMode;
	}

	public void setLinkMode(int linkMode) {
		this.linkMode = linkMode;
	}

	public int getTcpMode() {
		return tcpMode;
	}

	public void setTcpMode(int tcpMode) {
		this.tcpMode = tcpMode;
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


    public int getWifi() {
        return wifi;
    }

    public void setWifi(int wifi) {
        this.wifi = wifi;
    }

    public int getCloudVer() {
		return cloudVer;
	}

	public void setCloudVer(int cloudVer) {
		this.cloudVer = cloudVer;
	}

	public String getProductString() {
		return productString;
	}

	public void setProductString(String productString) {
		this.productString = productString;
	}

	public String getSoftVer() {
		return softVer;
	}

	public void setSoftVer(String softVer) {
		this.softVer = softVer;
	}

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean isOnline) {
        this.isOnline = isOnline;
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

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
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
		// Created lazily, so the getter never returns null, even after setThirdDevList(null);
		// callers may add to the returned list directly.
		if(thirdDevList == null){
			thirdDevList = new ArrayList<ThirdAlarmDev>();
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

	public long getBindTime() {
		return bindTime;
	}

	public void setBindTime(long bindTime) {
		this.bindTime = bindTime;
	}

	@JSONField(serialize = false)
	public boolean isCatDevice() {
		// Needs guid set, or it throws; the match is case-sensitive, so only an uppercase C
		// counts.
		return guid.startsWith("C");
	}

	@JSONField(serialize = false)
	private MyList<Channel> channelList;
	
	public MyList<Channel> getChannelList() {
		return channelList;
	}

	/**
	 * channelList must be non-null because its size is read at once; the channel count then always
	 * equals the number of entries.
	 */
	public void setChannelList(MyList<Channel> channelList) {
		this.channelList = channelList;

		setChannel(channelList.size());
	}

	private Channel[] chns;

	/**
	 * The array is rebuilt from channelList on every call. If channelList is null, the result is
	 * null, unless a previously stored array was empty, which is returned as is.
	 */
	public Channel[] getChns() {
		
		if(chns != null){  
			if(chns.length > 0){
				chns = null;
			}
		}
		
		if (channelList != null) {
			int size = channelList.size();
			chns = new Channel[size];
			for(int i=0; i<size; i++) {
				// Position i is turned into its key, and the channel is fetched by that key, so
				// the array follows the list's internal order.
				int index = channelList.keyAt(i);
				chns[i] = channelList.get(index);
			}
		}
		
		return chns;
	}

	/**
	 * chns must be non-null. The stored array and a new channel list are both updated, and
	 * setChannelList then sets the channel count.
	 */
	public void setChns(Channel[] chns) {
		this.chns = chns;
		
		MyList<Channel> cl = new MyList<Channel>();


		for (Channel chn : chns) {
			// Each channel is filed under its own channel number, not its position in the array.
			cl.add(chn.getChannel(), chn);
		}
		setChannelList(cl);
	}

	@JSONField(serialize = false)
	public boolean isDratelorDevice(){
		Boolean flag=false;
		for (int i = 0; i < sunywoGroupArray.length; i++) {
			if (this.groupId.equalsIgnoreCase(sunywoGroupArray[i])) {
				flag = true;
			}
		}
		return !flag ;
	}
	/**
	 * Per-instance table of group codes read only by isDratelorDevice.
	 */
	String[] sunywoGroupArray={"SC","SD","SE","SF","SH","ST","SK","SL","SN","SP","SQ","SW","SY","SV"};
	@Override
	public String toString() {
		// Output includes user, a masked pwd and one line per channel.
		StringBuilder text = new StringBuilder(1024);
        // The header has the form fullNo(ip:port): using the current getters, so null values print
        // as "null".
        text.append(fullNo).append("(").append(getIp()).append(":").append(getPort()).append("): ");
		// Any non-empty password prints as six asterisks and an empty or null one prints as
		// nothing, so the length is never shown.
		text.append("user = ").append(getUser()).append(", pwd = ").append(TextUtils.isEmpty(getPwd()) ? "" : "******").append(", enabled = ").append(isHelperEnabled);
		if (channelList != null) {
			for (int i=0, size=channelList.size(); i<size; i++) {
				text.append("\n");

				// Fetched by position, then printed one channel per line.
				Channel chnl = channelList.getWithIndex(i);
				text.append(chnl.toString());
			}
		}
		
		return text.toString();
	}

}
