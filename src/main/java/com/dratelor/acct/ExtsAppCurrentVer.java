package com.dratelor.acct;

/**
 * Input to JAC_EXTS_GetAppUpdateInfo. clientType uses the 0-3 codes listed below.
 */
public class ExtsAppCurrentVer {
    public String product;                    // 产品名
    public int clientType;                    // 客户端类别: 0 - smartphone; 1 - pc; 2 - tablet; 3 - gateway
    public int currentVersion;                // 当前版本号
    public int language;                      // 语言类别
}
