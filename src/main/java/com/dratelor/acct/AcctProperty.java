package com.dratelor.acct;

/**
 * Account fields from JAC_USER_GetProperty. flags uses the JAC_ACCT_PRESFLAG_* bits in ConstValue.
 */
public class AcctProperty {
    public int flags;         // 标志， 可选 JAC_ACCT_PRESFLAG_MAIL 和 JAC_ACCT_PRESFLAG_PHONE

    public String user;       // 用户名
    public String old_user;    // 原用户名，昵称和用户名相同时有值
    public String mail;
    public String phone;
    public String nickname;
}
