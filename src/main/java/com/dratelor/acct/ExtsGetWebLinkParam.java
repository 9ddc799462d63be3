package com.dratelor.acct;

/**
 * Argument to JAC_EXTS_GetWebLinks. linkNameList is one String, but the results come back as an
 * array.
 */
public class ExtsGetWebLinkParam {
    public String product;
    public int language;
    // linkNameList 取值说明
    /*
    网址类别	值
    帮助教程	help
    人脸识别	face
    注册	        register
    关于我们	aboutus(about us的简写)
    找回密码	resetpwd
    */
    public String linkNameList;
}
