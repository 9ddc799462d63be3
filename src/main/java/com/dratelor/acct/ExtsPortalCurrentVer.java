package com.dratelor.acct;

/**
 * Request for JAC_EXTS_GetPortalAd. picSize is sent along with product and version.
 */
public class ExtsPortalCurrentVer {
    public String product;                    // 产品名
    public int currentVersion;                // 当前版本号
    public int clientType;                    // 客户端类别: 0 - smartphone; 1 - pc; 2 - tablet; 3 - gateway
    public int language;                      // 语言类别
    public int picSize;
}
