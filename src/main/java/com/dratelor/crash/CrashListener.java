package com.dratelor.crash;

import java.io.File;

/**
 * 
 * 发生crash后的后续操作（上传或退出APP）
 *
 */
public interface CrashListener
{
	// 发送文件
	void sendFile(File logFile);

	// 退出APP
	void exitApp();
}
