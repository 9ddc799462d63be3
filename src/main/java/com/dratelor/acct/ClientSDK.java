package com.dratelor.acct;

/**
 * Static JNI bindings with no Java-side state. Calls documented as "int, errCode" return the
 * ConstValue codes: 0 on success, negative on failure.
 */
public class ClientSDK {
    static {
        // Runs once when the class initialises. If the library cannot load, the first use of the
        // class fails with UnsatisfiedLinkError, and every later use fails as well.
        System.loadLibrary("jac-jni");
    }

    //=====================
    //在线信息
    //=====================
    /**
     * Name: JAC_EXTS_GetDevOnlineInfo
     * Description: 获取设备在线信息
     * Parameter:
     *      String[] guidList            guid列表
     * Return:
     *      ExtsDevOnlineInfo[]         设备在线信息
     */
    public static native ExtsDevOnlineInfo[] JAC_EXTS_GetDevOnlineInfo(String[] guidList);


    //=====================
    //升级信息
    //=====================
    /**
     * Name: JAC_EXTS_GetDevUpdateInfo
     * Description: 获取设备升级信息
     * Parameter:
     *      ExtsDevInfo device            设备基本信息
     * Return:
     *      ExtsDevUpdateInfo             设备升级信息
     */
    public static native ExtsDevUpdateInfo JAC_EXTS_GetDevUpdateInfo(ExtsDevInfo device);

    /**
     * Name: JAC_EXTS_GetAppUpdateInfo
     * Description: 获取应用升级信息
     * Parameter:
     *      ExtsAppCurrentVer clientVer             当前客户端版本信息
     * Return:
     *      ExtsAppVersionInfo                 应用升级信息
     */
    public static native ExtsAppVersionInfo JAC_EXTS_GetAppUpdateInfo(ExtsAppCurrentVer clientVer);

    /**
     * Name: JAC_EXTS_GetAdList
     * Description: 获取广告列表
     * Parameter:
     *      ExtsAdCurrentVer currentVersion      当前广告列表版本信息
     * Return:
     *      ExtsAdList        广告列表
     */
    public static native ExtsAdList JAC_EXTS_GetAdList(ExtsAdCurrentVer currentVersion);

    /**
     * Portal counterpart of JAC_EXTS_GetAdList. It sends the current version and picSize and gets
     * back the latest version and a picture URL.
     */
    public static native ExtsPortalInfo JAC_EXTS_GetPortalAd(ExtsPortalCurrentVer currentVersion);

    /**
     * Eleven String parameters are matched by position only. Swapping two of them still compiles,
     * so keep the order exactly as declared.
     */
    public static native int JAC_EXTS_AddFeedbackMsg(String msg, String timestr, String contact, String username,
                                                     String appname, String appversion, String os, String osversion,
                                                     String hardware, String devname, String extinfo);

    /**
     * Name: JAC_EXTS_GetWebLinks
     * Description: 批量获取网址链接
     * Parameter:
     *      ExtsGetWebLinkParam   获取网址链接参数
     * Return:
     *      ExtsGetWebLinkResult[]     网址链接结果数组
     */
    public static native ExtsGetWebLinkResult[] JAC_EXTS_GetWebLinks(ExtsGetWebLinkParam param);

    //=====================
    //alarm
    //=====================

    public static native PushAlarmInfo[] JAC_PUSH_GetAlarmList(String token, int lastTime, int count);
    /**
     * Takes one token and an array of alarm ids, and returns an errCode.
     */
    public static native int JAC_PUSH_MarkAlarmRead(String token, String[] alarmIDs);
    /**
     * Takes an array, like MarkAlarmRead, even though the parameter name is singular.
     */
    public static native int JAC_PUSH_DelAlarm(String token, String[] alarmID);
    /**
     * Takes no id list and acts on all alarms for the token.
     */
    public static native int JAC_PUSH_ClearAlarm(String token);

    //=====================
    //用户接口
    //=====================
    /**
     * Name: JAC_USER_IsLoggedIn
     * Description: 判断当前用户登录状态
     * Parameter:
     *      NULL
     * Return:
     *      int         是否登录
     */
    public static native int JAC_USER_IsLoggedIn();

    /**
     * Name: JAC_USER_Login
     * Description: 用户登录
     * Parameter:
     *      String user               用户账号
     *      String pwd                用户密码
     *      int routeID               路由
     *      String clientGuid         设备唯一标识
     *      int pushSysType           推送系统类别
     * Return:
     *      int, errCode
     */
    public static native int JAC_USER_Login(String user, String pwd, int routeID, String clientGuid, int pushSysType, String language, int replaceOld, boolean flag);

    /**
     * Name: JAC_USER_Logout
     * Description: 用户登出
     * Parameter:
     *      NULL
     * Return:
     *      int, errCode
     */
    public static native int JAC_USER_Logout();

    /**
     * Name: JAC_USER_RapidLogout
     * Description: 快速登出
     * Parameter:
     *      NULL
     * Return:
     *      NULL
     * Note:
     *      只清除内部数据，用于离开主页面的快速登出
     */
    public static native void JAC_USER_RapidLogout();

    /**
     * Name: JAC_USER_GetUsername
     * Description: 获取当前用户账号
     * Parameter:
     *      NULL
     * Return:
     *      String           用户账号
     */
    public static native String JAC_USER_GetUsername();

    /**
     * Name: JAC_USER_GetToken
     * Description: 获取用户Token，其为判断用户登录状态时所需
     * Parameter:
     *      NULL
     * Return:
     *      String           用户Token
     */
    public static native String JAC_USER_GetToken();

    /**
     * Name: JAC_USER_SendSecCode
     * Description: 获取验证码
     * Parameter:
     *      int language         语言，见枚举类型LanguageType
     *      int platform         平台，见枚举类型PlatformType
     *      String product       产品名，见枚举类型ProductType
     * Return:
     *      int, errCode
     */
    public static native int JAC_USER_SendSecCode(String user, String mailOrPhone, int seccodeRoute, int seccodeUsage, int language, int platform, String product);

    /**
     * Name: JAC_USER_Register
     * Description: 用户注册
     * Parameter:
     *                  String user           用户账号
     *                  String pwd            用户密码
     *                  String mail           可选邮箱
     *                  String phone          可选手机号码
     *                  String nickname       昵称(使用手机号和邮箱登录时，需要填入用户名)
     *                  int codeType          验证码类型
     *                  String code           验证码
     * Return:
     *      int, errCode
     */
    public static native int JAC_USER_Register(String user, String pwd, String mail, String phone, String nickname, int codeType, String code);

    /**
     * Name: JAC_USER_Exist
     * Description: 检测用户是否已存在
     * Parameter:
     *      String user           用户账号
     * Return:
     *      Boolean               是否存在
     */
    public static native Boolean JAC_USER_Exist(String user);

    /**
     * Name: JAC_USER_ResetPwd
     * Description: 重置用户密码
     * Parameter:
     *      String user          用户账号
     *      String newpwd        新密码
     *      String code          验证码
     *      boolean isOld        是否使用旧接口
     * Return:
     *      int, errCode
     */
    public static native int JAC_USER_ResetPwd(String user, String newpwd, String code, boolean isOld);

    /**
     * Name: JAC_USER_ModifyPwd
     * Description: 修改用户密码
     * Parameter:
     *      String oldPwd         原密码
     *      String newPwd         新密码
     * Return:
     *      int, errCode
     */
    public static native int JAC_USER_ModifyPwd(String oldPwd, String newPwd);

    /**
     * Name: JAC_USER_BindPhone
     * Description: 绑定手机
     * Parameter:
     *      String phone         手机号码
     *      String code          验证码
     * Return:
     *      int, errCode
     */
    public static native int JAC_USER_BindPhone(String phone, String code);

    /**
     * Name: JAC_USER_BindMail
     * Description: 绑定邮箱
     * Parameter:
     *      String mail          邮箱地址
     *      String code          验证码
     * Return:
     *      int, errCode
     */
    public static native int JAC_USER_BindMail(String mail, String code);

    /**
     * Name: JAC_USER_GetProperty
     * Description: 获取用户属性
     * Parameter:
     *      int flags                属性掩码(ACCT_PRESFLAG)
     * Return:
     *      Acct_Property            用户属性
     */
    public static native AcctProperty JAC_USER_GetProperty(int flags);

    /**
     * Name: JAC_USER_SetProperty
     * Description: 设置用户属性
     * Parameter:
     *      String prop              用户属性
     * Return:
     *      int, errCode
     */
    public static native int JAC_USER_SetProperty(String prop);

    /**
     * Name: JAC_USER_UpdateClientGuid
     * Description: 更新手机UUID
     * Parameter:
     *      String clientGuid     客户端guid
     *      int pushsystem        推送系统类别
     * Return:
     *      int, errCode
     */
    public static native int JAC_USER_UpdateClientGuid(String clientGuid, int pushsystem);

    /**
     * Name: JAC_USER_Delete
     * Description: 用户注销
     * Parameter:
     *      String pwd            用户密码
     *      String code           验证码
     * Return:
     *      int, errCode
     */
    public static native int JAC_USER_Delete(String pwd, String code);

    //=====================
    //设备接口
    //=====================
    /**
     * Name: JAC_UDev_GetDevList
     * Description: 获取全部用户设备
     * Parameter:
     *      int devFlags              设备信息掩码(DEVFLAG_INFO, DEVFLAG_CONFIG, DEVFLAG_CHNS)
     * Return:
     *      UDevDevProperty[]       设备属性列表
     */
    public static native UDevDevProperty[] JAC_UDev_GetDevList(int devFlags);

    /**
     * Name: JAC_UDev_GetDev
     * Description: 获取指定设备
     * Parameter:
     *      String deviceGuid           设备GUID
     *      int devFlags                设备信息掩码(DEVFLAG_INFO, DEVFLAG_CONFIG, DEVFLAG_CHNS)
     * Return:
     *      UDevDevProperty             设备属性
     */
    public static native UDevDevProperty JAC_UDev_GetDev(String deviceGuid, int devFlags);

    /**
     * Name: JAC_UDev_AddDev
     * Description: 添加设备
     * Parameter:
     *      String user                 设备用户名
     *      String pwd                  设备密码
     *      String deviceGuid           设备GUID
     *      int chnsum                  设备通道数
     *      String nickname             设备昵称
     * Return:
     *      int, errCode
     */
    public static native int JAC_UDev_AddDev(String user, String pwd, String deviceGuid, int chnsum, String nickname);

    /**
     * Name: JAC_UDev_AddDevs
     * Description: 批量添加设备
     * Parameter:
     *      UDevAddDev[] devices        设备属性列表
     * Return:
     *      UDevAddDevResult[]          操作结果列表
     */
    public static native UDevAddDevResult[] JAC_UDev_AddDevs(UDevAddDev[] devices);

    /**
     * Name: JAC_UDev_DelDev
     * Description: 删除设备
     * Parameter:
     *      String deviceGuid           设备GUID
     * Return:
     *      int, errCode
     */
    public static native int JAC_UDev_DelDev(String deviceGuid);

    /**
     * Name: JAC_UDev_DelDevs
     * Description: 批量删除设备
     * Parameter:
     *      String[] deviceGuids        设备GUID
     * Return:
     *      int, errCode
     */
    public static native int JAC_UDev_DelDevs(String[] deviceGuids);

    /**
     * Name: JAC_UDev_ModifyDev
     * Description: 更新设备
     * Parameter:
     *      String deviceGuid           设备GUID
     *      UDevDevConfig config        设备配置
     * Return:
     *      int, errCode
     */
    public static native int JAC_UDev_ModifyDev(String deviceGuid, UDevDevConfig config);

    /**
     * Name: JAC_UDev_GetChns
     * Description: 获取指定设备的通道列表
     * Parameter:
     *      String deviceGuid           设备GUID
     * Return:
     *      UDevDevChannel[]            通道属性列表
     */
    public static native UDevDevChannel[] JAC_UDev_GetChns(String deviceGuid);

    /**
     * Name: JAC_UDev_AddChn
     * Description: 添加通道
     * Parameter:
     *      String deviceGuid           设备GUID
     *      String chnName              通道名
     *      int chnNo                   通道号
     * Return:
     *      int, errCode
     */
    public static native int JAC_UDev_AddChn(String deviceGuid, String chnName, int chnNo);

    /**
     * Name: JAC_UDev_AddChns
     * Description: 批量添加通道
     * Parameter:
     *      String deviceGuid           设备GUID
     *      UDevDevChannel[] channels   通道属性列表
     * Return:
     *      int, errCode
     */
    public static native int JAC_UDev_AddChns(String deviceGuid, UDevDevChannel[] channels);

    /**
     * Name: JAC_UDev_DelChn
     * Description: 删除单个通道
     * Parameter:
     *      String deviceGuid           设备GUID
     *      int chnNo                   通道号
     * Return:
     *      int, errCode
     */
    public static native int JAC_UDev_DelChn(String deviceGuid, int chnNo);

    /**
     * Name: JAC_UDev_DelChns
     * Description: 批量删除通道
     * Parameter:
     *      String deviceGuid           设备GUID
     *      int[] chnNos                通道号列表
     * Return:
     *      int, errCode
     */
    public static native int JAC_UDev_DelChns(String deviceGuid, int[] chnNos);

    /**
     * Name: JAC_UDev_ModifyChn
     * Description: 更新通道名
     * Parameter:
     *      String deviceGuid          设备GUID
     *      String chnName             通道名
     *      int chnNo                   通道号
     * Return:
     *      int, errCode
     */
    public static native int JAC_UDev_ModifyChn(String deviceGuid, int chnNo, String chnName);

    /**
     * Name: JAC_UDev_SetAlarmFlag
     * Description: 设置全部用户设备的报警布撤防标记
     * Parameter:
     *      int flag                标记值
     * Return:
     *      int, errCode
     */
    public static native int JAC_UDev_SetAlarmFlag(int flag);

    /**
     * Name: JAC_UDev_GetAlarmFlag
     * Description: 获取全部用户设备的报警布撤防标记
     * Parameter:
     *      NULL
     * Return:
     *      Integer          标记值
     */
    public static native Integer JAC_UDev_GetAlarmFlag();

    //=====================
    //其他接口
    //=====================
    /**
     * Name: JAC_InitSDK
     * Description: 初始化SDK
     * Parameter:
     *      String jarPath
     *      String apkPath
     *      int language
     *      EventHandler eventHandler
     * Return:
     *      int                errCode
     */
    public static native int JAC_InitSDK(String jarPath, String apkPath, int language, EventHandler eventHandler);

    /**
     * Name: JAC_ReleaseSDK
     * Description: 释放SDK
     * Parameter:
     *      NULL
     * Return:
     *      NULL
     */
    public static native void JAC_ReleaseSDK();

    /**
     * Name: JAC_GetVersion
     * Description: 获取SDK版本号
     * Parameter:
     *      NULL
     * Return:
     *      String             SDK版本号
     */
    public static native String JAC_GetVersion();

    /**
     * Name: JAC_GetLastError
     * Description: 获取SDK错误代码
     * Parameter:
     *      NULL
     * Return:
     *      int                SDK错误代码
     */
    public static native int JAC_GetLastError();

    /**
     * Name: JAC_GetErrInfo
     * Description: 获取错误信息
     * Parameter:
     *      int errCode             错误代码
     * Return:
     *      String                 错误信息
     */
    public static native String JAC_GetErrInfo(int errCode, int fileFlag);

    /**
     * Name: JAC_EnableLog
     * Description: 启用/禁用日志
     * Parameter:
     *      int enableFlag          日志开关
     *      String logPath          日志路径
     * Return:
     *      NULL
     */
    public static native void JAC_EnableLog(int enableFlag, String logPath);
}
