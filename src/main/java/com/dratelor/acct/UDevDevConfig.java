package com.dratelor.acct;

/**
 * Argument to JAC_UDev_ModifyDev, and the CONFIG part of UDevDevProperty. bindTime is a String
 * holding seconds.
 */
public class UDevDevConfig {
    public String nickname;   // nick
    public String user;       // 用户名
    public String pwd;        // 密码
    public String ip;         // ip
    public int port;          // 端口
    public String bindTime;   // 绑定时间(秒)
    public int linkMode;      // 客户端联接方式 0:无所谓 1:PPPP联接优先 2:转发优先
    public int tcpMode;       // Tcp联接方式0:使用默认 1或255(强制转换成-1):强制Tcp穿透联接
}
