package com.dratelor.play2.bean;

/**
 * 远程录像文件: one recording on the device's storage, as the record list gives it. The 1.0 list
 * fills the remote* fields and fileDisk/fileKind from the raw record bytes; the 2.0 (JSON) list
 * fills fileName, filePath, fileSize, fileType and duration.
 */
public class RemoteVideo {
	/** 通道号, two digits, e.g. "01" */
	public String remoteChannel;
	/** 盘符 */
	public String remoteDisk;
	/** 在列表中的位置 */
	public int remoteIndex;
	/** 录像类型 (N normal, A alarm, M motion ...) */
	public String remoteKind;
	/** 录像日期 */
	public String remoteDate;
	/** 开始时间 HH:mm:ss */
	public String remoteStartTime;
	/** 结束时间 HH:mm:ss */
	public String remoteEndTime;
	/** 盘符 (raw byte) */
	public byte fileDisk;
	/** 录像类型 (raw byte) */
	public byte fileKind;
	/** 是否已下载到手机 */
	public boolean hasDownloaded;
	/** 文件名 */
	public String fileName;
	/** 文件路径 */
	public String filePath;
	/** 文件大小 */
	public int fileSize;
	/** 录像类型 (2.0 rec_type) */
	public int fileType;
	/** 时长(秒) */
	public int duration;
}
