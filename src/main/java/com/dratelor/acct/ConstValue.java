/*
 * Integer and string constants used with the native account calls in ClientSDK: property and
 * device flag bits, security-code route and usage, push system types, error codes, languages,
 * platforms, log levels and product names. The flag groups are powers of two so they can be
 * combined with OR, while the other groups are plain enumerations compared by equality.
 */
package com.dratelor.acct;

public class ConstValue {

    /**
     * Bits for the flags mask of JAC_USER_GetProperty; mail and phone together are 1|2 = 3, and
     * all four are 15.
     */
    public static final int JAC_ACCT_PRESFLAG_MAIL = 1;
    public static final int JAC_ACCT_PRESFLAG_PHONE = 2;
    public static final int JAC_ACCT_PRESFLAG_NICKNAME = 4;
    public static final int JAC_ACCT_PRESFLAG_USERNAME = 8;

    //Route
    public static final int JAC_ACCT_SECCODEROUTE_MAIL = 1;
    /**
     * Routes for the seccodeRoute argument of JAC_USER_SendSecCode: 1 sends the code by mail, 2 by
     * phone.
     */
    public static final int JAC_ACCT_SECCODEROUTE_PHONE = 2;

    //Usage
    public static final int JAC_ACCT_SECCODEUSAGE_REGISTER = 1;
    /**
     * Values for the seccodeUsage argument of SendSecCode, naming the operation the code is for,
     * from register (1) to deleting the user (5).
     */
    public static final int JAC_ACCT_SECCODEUSAGE_RESETPWD = 2;
    public static final int JAC_ACCT_SECCODEUSAGE_BINDPHONE = 3;
    public static final int JAC_ACCT_SECCODEUSAGE_BINDMAIL = 4;
    public static final int JAC_ACCT_SECCODEUSAGE_DELUSER = 5;

    //push system type
    public static final int JAC_ACCT_PUSHSYSTYPE_JPUSH1 = 0;
    /**
     * Values for the pushSysType and pushsystem arguments of JAC_USER_Login and
     * JAC_USER_UpdateClientGuid.
     */
    public static final int JAC_ACCT_PUSHSYSTYPE_JPUSH2 = 1;

    /**
     * Bits for the devFlags of JAC_UDev_GetDevList and JAC_UDev_GetDev; 0x7 requests info, config
     * and channels together.
     */
    public static final int JAC_UDEV_DEVFLAGS_INFO = 0x0001;
    public static final int JAC_UDEV_DEVFLAGS_CONFIG = 0x0002;
    public static final int JAC_UDEV_DEVFLAGS_CHNS = 0x0004;

    //error code
    public final static int JAC_ERRCODE_NOERROR = 0;    ///< 无错误

    /**
     * Every failure code listed is negative, from -1 to -29, with 0 meaning success, so a result
     * below zero marks one of these errors.
     */
    public final static int JAC_ERRCODE_INVAILDPARAM = -1;    ///< 无效参数
    public final static int JAC_ERRCODE_SERIALERROR = -2;    ///< 序列化出错
    public final static int JAC_ERRCODE_PARSEFAILED = -3;    ///< 序列反出错
    public final static int JAC_ERRCODE_RPCRTFAILED = -4;    ///< 路由RPC调用失败
    public final static int JAC_ERRCODE_DNSFAILED = -5;    ///< DNS解析失败
    public final static int JAC_ERRCODE_CONNFAILED = -6;    ///< 网络连接失败
    public final static int JAC_ERRCODE_SENDFAILED = -7;    ///< 网络发送失败
    public final static int JAC_ERRCODE_RECVFAILED = -8;    ///< 网络接收失败
    public final static int JAC_ERRCODE_MALLOCFAILED = -9;    ///< 内存分配失败
    public final static int JAC_ERRCODE_UNLOGIN = -10;    ///< 未登录
    public final static int JAC_ERRCODE_ENCRYPT = -11;    ///< 加密失败
    public final static int JAC_ERRCODE_DECRYPT = -12;    ///< 解密失败
    public final static int JAC_ERRCODE_JNIOPFAILED = -13;     ///< JNI 操作失败
    public final static int JAC_ERRCODE_OLDACCOUNT = -14;     ///< 旧版帐号错误
    public final static int JAC_ERRCODE_OPTIMEOUT = -15;    ///< 操作超时, 请重试
    public final static int JAC_ERRCODE_SECCODERRR = -16;     ///< 安全码错误
    public final static int JAC_ERRCODE_USERNOTEXIST = -17;     ///< 用户名不存在
    public final static int JAC_ERRCODE_PWDERROR = -18;     ///< 密码错误
    public final static int JAC_ERRCODE_NOBOUNDPHONE = -19;     ///< 手机号码未绑定
    public final static int JAC_ERRCODE_NOBOUNDMAIL = -20;     ///< 邮箱未绑定
    public final static int JAC_ERRCODE_LOWVERSION = -21;                    ///< 软件版本过低
    public final static int JAC_ERRCODE_LOWPOWERPWD = -22;                    ///< 密码强度过低
    public final static int JAC_ERRCODE_USERISEXIST = -23;                    ///< 用户已存在
    public final static int JAC_ERRCODE_REPEATBINDING = -24;                    ///< 重复绑定
    public final static int JAC_ERRCODE_ADDDEVRESERR = -25;                    ///< 设备添加服务返回错误
    public final static int JAC_ERRCODE_DEVHASADD = -26;                    ///< 设备已添加
    public final static int JAC_ERRCODE_DEVHASNOTADD = -27;                    ///< 设备未添加
    public final static int JAC_ERRCODE_DEVCHNONOTEXIST = -28;                    ///< 设备通道号不存在
    public final static int JAC_ERRCODE_DEVCHNOHASEXIST = -29;                    ///< 设备通道已存在

    //Language
    public static final int JAC_LANGUAGE_ZHCN = 0;
    /**
     * Language codes for the int language parameters, such as those of JAC_InitSDK and
     * JAC_USER_SendSecCode.
     */
    public static final int JAC_LANGUAGE_ENUS = 1;
    public static final int JAC_LANGUAGE_ZHTW = 2;
    public static final int JAC_LANGUAGE_DEDE = 3;
    public static final int JAC_LANGUAGE_ESES = 4;

    //Platform Style
    public static final int JAC_PLATFORM_UNKNOWN = -1;
    /**
     * Platform codes for the platform argument of SendSecCode; -1 marks an unknown platform,
     * distinct from NONE at 0.
     */
    public static final int JAC_PLATFORM_NONE = 0;
    public static final int JAC_PLATFORM_ANDROID = 1;
    public static final int JAC_PLATFORM_IPHONE = 2;
    public static final int JAC_PLATFORM_IPAD = 3;
    public static final int JAC_PLATFORM_WEB = 4;
    public static final int JAC_PLATFORM_PC = 5;

    //LogLevel
    public static final int JAC_LOGLEVEL_DEBUG = 0;
    /**
     * Log levels rise in severity from DEBUG at 0 to ERROR at 4, with NONE at 5 above all of them.
     */
    public static final int JAC_LOGLEVEL_INFO = 1;
    public static final int JAC_LOGLEVEL_NOTIFY = 2;
    public static final int JAC_LOGLEVEL_WARN = 3;
    public static final int JAC_LOGLEVEL_ERROR = 4;
    public static final int JAC_LOGLEVEL_NONE = 5;

    //Product
    public static final String JAC_PRODUCT_CLOUDSEE = "CloudSEE";
    /**
     * Product names for string product fields, such as the product argument of SendSecCode and the
     * product field of ExtsAppCurrentVer.
     */
    public static final String JAC_PRODUCT_NVSIP = "NVSIP";
}
