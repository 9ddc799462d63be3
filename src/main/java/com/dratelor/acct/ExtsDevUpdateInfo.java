package com.dratelor.acct;

/**
 * Result of JAC_EXTS_GetDevUpdateInfo. The prefix of version tells Alpha, Beta or Release.
 */
public class ExtsDevUpdateInfo {
    public String version;                    // 最新设备固件版本号，以 "Alpha" 开头是最新调试版本，以 "Beta" 开头是最新测试版本，以 "Release" 开头是最新发行版本
    public String url;                        // 固件下载地址
    public String releaseNote;                // 版本更新说明 (中文)
    public String description;                // 版本更新说明 (其他语言)
    public int fileSize;                      // 版本固件大小
}
