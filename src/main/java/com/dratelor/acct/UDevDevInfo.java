package com.dratelor.acct;

/**
 * INFO part of UDevDevProperty. wifi and cloudVer are meaningful only after an explicit query.
 */
public class UDevDevInfo {
    public int product;           // 产品
    public int type;              // 设备类型
    public String softVer;        // 软件版本 高版本号:允许升级次版本号 超过999999默认为0
    public int wifi;              // 是否无线(主动查询后才有有效值) 1为无线 0为有线
    public int cloudVer;          // 云版本(主动查询后才有有效值) 大于等于2的为云版本
    public String productString;  // 产品文字形式
}
