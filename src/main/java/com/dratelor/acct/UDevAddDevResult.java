/*
 * Per-device outcome from JAC_UDev_AddDevs, pairing a GUID with its result.
 */
package com.dratelor.acct;

public class UDevAddDevResult {
    public String guid;
    public int result;
}
