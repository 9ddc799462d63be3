/*
 * Result of JAC_EXTS_GetPortalAd: the newest portal version and its picture URL.
 */
package com.dratelor.acct;

public class ExtsPortalInfo {
    public int latestVersion;                 // 最新版本号
    public String url;                        // 图片下载地址
}
