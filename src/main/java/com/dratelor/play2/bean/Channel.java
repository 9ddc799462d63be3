package com.dratelor.play2.bean;

import android.view.Surface;
import android.view.SurfaceView;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 通道: one channel of a device, and the play window it is shown in while the player runs. The
 * device list from the app gives each channel its number ("chnNo", or "channel"); everything
 * else is the window's play state, which the player keeps here.
 */
public class Channel {

	/** 窗口索引 (position in the player's channel list) */
	private int index;
	/** 通道号, from 1 */
	private int channel;
	/** 所属设备 */
	private Device parent;

	/** 是否连接上设备 */
	private boolean isConnected = false;
	/** 是否正在连接 */
	private boolean isConnecting = false;
	/** 画面是否暂停 */
	private boolean isPaused = false;
	/** 是否收到I帧(画面可用) */
	private boolean isIFrameOK = false;
	/** 是否收到O帧(视频参数) */
	private boolean isOFrameOK = false;
	/** 码流是否打开 */
	private boolean isStreamOpen = false;
	/** 是否已发送只发I帧命令 */
	private boolean isSendCMD = false;
	/** 云台是否自动巡航 */
	private boolean isAuto = false;
	/** 是否正在对讲 */
	private boolean isVoiceCalling = false;
	/** 是否单向对讲 */
	private boolean isSingleVoice = false;
	/** 是否支持对讲 */
	private boolean isSupportVoice = false;
	/** 是否支持VI帧录像 */
	private boolean isSupportVIFrame = false;
	/** 文本聊天请求，是否同意 */
	private boolean agreeTextChat = false;
	/** 连接状态是否变化过 */
	private boolean connectChange = false;
	/** 是否已提示过非本公司设备 */
	private boolean hasShownNotJovisonDev = false;

	/** 当前码流, 1 main, 2 sub ... */
	private int streamIndex = 1;
	/** 设备码流信息 ("key=value;..."; a 2.0 device answers no text data, so it stays empty) */
	private String streamData = "";
	/** 连接类型 (cType of the connect result) */
	private int connectType;
	/** 连接失败错误码 */
	private int errorCode;
	/** 连接失败信息 */
	private String errorMsg = "";

	/** 播放窗口 */
	private Surface surface;
	private SurfaceView surfaceView;

	/** 上次显示区域 (view port, bottom-left origin) */
	private int lastPortLeft;
	private int lastPortBottom;
	private int lastPortWidth;
	private int lastPortHeight;

	/** 视频宽高 */
	private int videoWidth;
	private int videoHeight;

	public int getIndex() {
		return index;
	}

	@JSONField(deserialize = false)
	public void setIndex(int index) {
		this.index = index;
	}

	public int getChannel() {
		return channel;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	/** The app's form of the channel number */
	@JSONField(name = "chnNo")
	public void setChnNo(int chnNo) {
		this.channel = chnNo;
	}

	public Device getParent() {
		return parent;
	}

	@JSONField(deserialize = false)
	public void setParent(Device parent) {
		this.parent = parent;
	}

	// ---- play state ----

	public boolean isConnected() {
		return isConnected;
	}

	public void setConnected(boolean isConnected) {
		this.isConnected = isConnected;
	}

	public boolean isConnecting() {
		return isConnecting;
	}

	public void setConnecting(boolean isConnecting) {
		this.isConnecting = isConnecting;
	}

	public boolean isPaused() {
		return isPaused;
	}

	public void setPaused(boolean isPaused) {
		this.isPaused = isPaused;
	}

	public boolean isIFRAMEOK() {
		return isIFrameOK;
	}

	public void setIFRAMEOK(boolean isIFrameOK) {
		this.isIFrameOK = isIFrameOK;
	}

	public boolean isOFrameOK() {
		return isOFrameOK;
	}

	public void setOFrameOK(boolean isOFrameOK) {
		this.isOFrameOK = isOFrameOK;
	}

	public boolean isStreamOpen() {
		return isStreamOpen;
	}

	public void setStreamOpen(boolean isStreamOpen) {
		this.isStreamOpen = isStreamOpen;
	}

	public boolean isSendCMD() {
		return isSendCMD;
	}

	public void setSendCMD(boolean isSendCMD) {
		this.isSendCMD = isSendCMD;
	}

	public boolean isAuto() {
		return isAuto;
	}

	public void setAuto(boolean isAuto) {
		this.isAuto = isAuto;
	}

	public boolean isVoiceCalling() {
		return isVoiceCalling;
	}

	public void setVoiceCalling(boolean isVoiceCalling) {
		this.isVoiceCalling = isVoiceCalling;
	}

	public boolean isSingleVoice() {
		return isSingleVoice;
	}

	public void setSingleVoice(boolean isSingleVoice) {
		this.isSingleVoice = isSingleVoice;
	}

	public boolean isSupportVoice() {
		return isSupportVoice;
	}

	public void setSupportVoice(boolean isSupportVoice) {
		this.isSupportVoice = isSupportVoice;
	}

	public boolean isSupportVIFrame() {
		return isSupportVIFrame;
	}

	public void setSupportVIFrame(boolean isSupportVIFrame) {
		this.isSupportVIFrame = isSupportVIFrame;
	}

	public void setAgreeTextChat(boolean agreeTextChat) {
		this.agreeTextChat = agreeTextChat;
	}

	public void setConnectChange(boolean connectChange) {
		this.connectChange = connectChange;
	}

	public void setHasShownNotJovisonDev(boolean hasShownNotJovisonDev) {
		this.hasShownNotJovisonDev = hasShownNotJovisonDev;
	}

	public int getStreamIndex() {
		return streamIndex;
	}

	public void setStreamIndex(int streamIndex) {
		this.streamIndex = streamIndex;
	}

	public String getStreamData() {
		return streamData;
	}

	public void setStreamData(String streamData) {
		this.streamData = streamData;
	}

	/**
	 * The stream data in short: the part of getStreamData up to its first ';' (the whole text
	 * when it has none), for the debug link info.
	 */
	public String getShortStreamData() {
		if (streamData == null) {
			return "";
		}
		int end = streamData.indexOf(';');
		return end < 0 ? streamData : streamData.substring(0, end);
	}

	/**
	 * The "HomeIPCFlag" entry of the stream data ("...;HomeIPCFlag=1;..."), 0 when it has none
	 * or it is not a number.
	 */
	public int getHomeIPCFlag() {
		if (streamData == null) {
			return 0;
		}
		for (String item : streamData.split(";")) {
			String[] pair = item.split("=", 2);
			if (pair.length == 2 && "HomeIPCFlag".equals(pair[0].trim())) {
				try {
					return Integer.parseInt(pair[1].trim());
				} catch (NumberFormatException e) {
					return 0;
				}
			}
		}
		return 0;
	}

	public int getConnectType() {
		return connectType;
	}

	public void setConnectType(int connectType) {
		this.connectType = connectType;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public Surface getSurface() {
		return surface;
	}

	@JSONField(deserialize = false)
	public void setSurface(Surface surface) {
		this.surface = surface;
	}

	public SurfaceView getSurfaceView() {
		return surfaceView;
	}

	@JSONField(deserialize = false)
	public void setSurfaceView(SurfaceView surfaceView) {
		this.surfaceView = surfaceView;
	}

	public int getLastPortLeft() {
		return lastPortLeft;
	}

	public void setLastPortLeft(int lastPortLeft) {
		this.lastPortLeft = lastPortLeft;
	}

	public int getLastPortBottom() {
		return lastPortBottom;
	}

	public void setLastPortBottom(int lastPortBottom) {
		this.lastPortBottom = lastPortBottom;
	}

	public int getLastPortWidth() {
		return lastPortWidth;
	}

	public void setLastPortWidth(int lastPortWidth) {
		this.lastPortWidth = lastPortWidth;
	}

	public int getLastPortHeight() {
		return lastPortHeight;
	}

	public void setLastPortHeight(int lastPortHeight) {
		this.lastPortHeight = lastPortHeight;
	}

	public void setVideoWidth(int videoWidth) {
		this.videoWidth = videoWidth;
	}

	public void setVideoHeight(int videoHeight) {
		this.videoHeight = videoHeight;
	}
}
