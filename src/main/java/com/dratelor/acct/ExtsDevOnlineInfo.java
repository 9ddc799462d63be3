package com.dratelor.acct;

/**
 * Element of the JAC_EXTS_GetDevOnlineInfo result, one per GUID. isOnline also carries 900/901.
 */
public class ExtsDevOnlineInfo {
    public int isOnline;//是否在线(900表示升级中, 901表示升级失败)
    public int netType;//设备当前网络(0 - 未知; 1 - 有线; 2 - 无线; 3 - 4G)
    public String guid;//GUID
    public String devType;//设备类型
    public int chnNum;//通道数
    public int streamNum;//码流路数
}
