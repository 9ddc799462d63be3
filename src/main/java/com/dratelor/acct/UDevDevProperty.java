package com.dratelor.acct;

/**
 * Only the parts whose JAC_UDEV_DEVFLAGS_* bit was requested are filled. Check flags before
 * reading guid, devInfo, devConfig or chns.
 */
public class UDevDevProperty {
    public String guid;                 ///< 设备guid (JAC_UDEV_DEVFLAGS_INFO有效)
    public UDevDevInfo devInfo;     ///< 设备信息   (JAC_UDEV_DEVFLAGS_INFO有效)
    public UDevDevConfig devConfig;    ///< 设备配置   (JAC_UDEV_DEVFLAGS_CONFIG有效)
    public UDevDevChannel[] chns;          ///< 设备通道列表 (JAC_UDEV_DEVFLAGS_CHNS有效)
    public int flags;                   ///< 设备属性标记 (DEVFLAG_INFO|DEVFLAG_CONFIG|DEVFLAG_CHNS)
}
