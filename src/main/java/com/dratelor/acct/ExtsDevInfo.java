/*
 * Device type, subtype and version passed to JAC_EXTS_GetDevUpdateInfo.
 */
package com.dratelor.acct;

public class ExtsDevInfo {
    public int deviceType;                    // 设备类型
    public int deviceSubType;                 // 设备子类型
    public String deviceVersion;              // 设备版本号
}
