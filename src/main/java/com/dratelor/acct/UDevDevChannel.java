package com.dratelor.acct;

/**
 * Channel entry used by JAC_UDev_GetChns, JAC_UDev_AddChns and UDevDevProperty.chns.
 */
public class UDevDevChannel {
    public int chnNo;         // 通道号, 前一半主码流, 后一半辅码流
    public String chnName;    // 通道名, 当其不存在时表示该通道不存在
}
