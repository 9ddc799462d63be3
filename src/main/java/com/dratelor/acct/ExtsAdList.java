/*
 * Result of JAC_EXTS_GetAdList: the newest list version plus its advertisement entries.
 */
package com.dratelor.acct;

public class ExtsAdList {
    public int adVer;                         // 最新广告列表版本号
    public ExtsAdInfo[] adList;               // 广告信息列表
}
