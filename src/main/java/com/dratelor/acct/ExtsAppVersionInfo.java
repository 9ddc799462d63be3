/*
 * Returned by JAC_EXTS_GetAppUpdateInfo: the newest app build, its download address and whether
 * updating is mandatory.
 */
package com.dratelor.acct;

public class ExtsAppVersionInfo {
    public int latestVersion;                 // 最新版本号
    public String fullVersionName;            // 全称版本名
    public String downloadUrl;                // 下载地址
    public int mandatory;                     // 是否强制更新，0为非强制更新，1为强制更新，默认为非强制更新
    public String releaseNote;                // 更新说明
}
