package com.dratelor.acct;

/**
 * Entry from JAC_EXTS_GetWebLinks. Check that linkFlag is 1 before using linkUrl.
 */
public class ExtsGetWebLinkResult {
    public String linkName;                   // 网址名称
    public String linkUrl;                    // 网址链接
    public int linkFlag;                      // 网址标识 ( 1 为网址有效， 0 为网址无效或错误)
}
