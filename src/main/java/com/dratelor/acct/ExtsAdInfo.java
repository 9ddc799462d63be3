/*
 * One advertisement entry in ExtsAdList.adList: its number, field, latest picture and link
 * versions, and URLs.
 */
package com.dratelor.acct;

public class ExtsAdInfo {
    public int adNo;                          // 广告编号
    public int field;                         // 广告区域
    public int latestPicVer;                  // 图片最新版本号
    public int latestLinkVer;                 // 链接最新版本号
    public String picUrl;                     // 图片下载地址
    public String linkUrl;                    // 广告链接地址
    public String description;                // 广告描述
}
