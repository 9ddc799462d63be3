package com.dratelor.acct;

/**
 * Request for JAC_EXTS_GetAdList describing the client's current ad list version and device.
 */
public class ExtsAdCurrentVer {
    public String product;                    // 产品名
    public int currentVersion;                // 当前版本号
    public int clientType;                    // 客户端类别: 0 - smartphone; 1 - pc; 2 - tablet; 3 - gateway
    public int supportField;                  // 客户端支持的广告区域集合
    public int language;                      // 语言类别
    public String region;                     // 地区，例如 zh-CN
}
