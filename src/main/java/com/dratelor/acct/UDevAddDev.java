/*
 * One device entry in the array passed to JAC_UDev_AddDevs.
 */
package com.dratelor.acct;

public class UDevAddDev {
    public String szGuid;
    public String szDnick;
    public String szUser;
    public String szPwd;
    public int nChSum;
}
