/*
 * Plain stand-in for the account server and its native client library (libjac-jni), which can't be
 * had here. It answers the natives of com.dratelor.acct.ClientSDK under Robolectric with a small
 * in-memory account server: it keeps what the app sends it (accounts, verification codes, devices
 * and their channels, alarm records, feedback) so that what a user did before shows later.
 * Nothing is answered from a canned list: every answer comes from what was stored. A device's
 * product, type and software version, and a newer firmware for it, come from the camera stand-in's
 * data file (stubs/cameras.json). Queries that need a real service (ads, portal ad, web links)
 * answer empty; an app update is answered only when a release has been published to it (publishApp).
 * Arguments are read in the order ClientSDK declares them.
 */
package com.dratelor.acct;

import com.alibaba.fastjson.JSONObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.annotation.internal.DoNotInstrument;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

@DoNotInstrument
@Implements(value = ClientSDK.class, isInAndroidSdk = false)
public class ShadowClientSDK {

    private static final Object LOCK = new Object();

    //=====================
    // 服务器端数据
    //=====================
    /** 帐号, by user name, in registration order */
    private static final Map<String, Account> sAccounts = new LinkedHashMap<>();
    /** 已发送的验证码, key "usage|address" */
    private static final Map<String, String> sSecCodes = new HashMap<>();
    private static String sLastSecCode;
    private static final List<Feedback> sFeedbacks = new ArrayList<>();
    /** 已发布的最新APP版本, null when none */
    private static ExtsAppVersionInfo sAppRelease;
    private static final Random sRandom = new Random();

    //=====================
    // 客户端数据
    //=====================
    private static EventHandler sEventHandler;
    private static boolean sInited;
    /** 当前登录帐号的用户名与Token, null when logged out */
    private static String sSessionUser;
    private static String sSessionToken;

    private static final ThreadLocal<Integer> sLastError = new ThreadLocal<>();

    /**
     * Clears the server and the session between tests. The event handler stays: it belongs to the
     * app's JacJni singleton, which outlives a test and does not initialise the SDK again.
     */
    @Resetter
    public static void reset() {
        synchronized (LOCK) {
            sAccounts.clear();
            sSecCodes.clear();
            sLastSecCode = null;
            sFeedbacks.clear();
            sAppRelease = null;
            sSessionUser = null;
            sSessionToken = null;
        }
        sLastError.remove();
    }

    //=====================
    // 测试读取状态
    //=====================

    /** The last verification code that a JAC_USER_SendSecCode call "sent", or null. */
    public static String getLastSecCode() {
        synchronized (LOCK) {
            return sLastSecCode;
        }
    }

    /**
     * Another phone logs in with this account: the server gives the account a new token, so this
     * client's session is stale (its server calls answer JAC_ERRCODE_UNLOGIN) while the client
     * still counts itself logged in.
     */
    public static void loginElsewhere(String account) {
        synchronized (LOCK) {
            Account acct = findAccount(account);
            if (acct != null) {
                acct.token = UUID.randomUUID().toString();
            }
        }
    }

    /**
     * Marks an account as one of the old account system (旧版帐号): a login without the force flag
     * is answered JAC_ERRCODE_OLDACCOUNT.
     */
    public static void markOldAccount(String account) {
        synchronized (LOCK) {
            Account acct = findAccount(account);
            if (acct != null) {
                acct.old = true;
            }
        }
    }

    /** The feedback messages received, oldest first. */
    public static List<Feedback> getFeedbackMessages() {
        synchronized (LOCK) {
            return new ArrayList<>(sFeedbacks);
        }
    }

    /**
     * Publishes an app release on the server: a client older than version is answered with it.
     * Release notes are one string, lines joined by "&".
     */
    public static void publishApp(int version, String fullVersionName, String downloadUrl,
                                  String releaseNote, boolean mandatory) {
        ExtsAppVersionInfo info = new ExtsAppVersionInfo();
        info.latestVersion = version;
        info.fullVersionName = fullVersionName;
        info.downloadUrl = downloadUrl;
        info.mandatory = mandatory ? 1 : 0;
        info.releaseNote = releaseNote;
        synchronized (LOCK) {
            sAppRelease = info;
        }
    }

    /** Copies of the devices (all parts) of the account named by user name, phone or mail. */
    public static UDevDevProperty[] getDevices(String account) {
        synchronized (LOCK) {
            Account acct = findAccount(account);
            if (acct == null) {
                return new UDevDevProperty[0];
            }
            return devList(acct, ConstValue.JAC_UDEV_DEVFLAGS_INFO | ConstValue.JAC_UDEV_DEVFLAGS_CONFIG
                    | ConstValue.JAC_UDEV_DEVFLAGS_CHNS);
        }
    }

    /**
     * The alarm server's intake: an alarm raised by a device (what the camera reports to the push
     * server) is kept for every account that holds the device. A missing alarm id or time is filled
     * in, as the server would.
     */
    public static void receiveAlarm(PushAlarmInfo alarm) {
        synchronized (LOCK) {
            PushAlarmInfo stored = copy(alarm);
            if (isEmpty(stored.guid)) {
                stored.guid = UUID.randomUUID().toString();
            }
            if (isEmpty(stored.timeStr)) {
                stored.timeStr = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
            }
            for (Account acct : sAccounts.values()) {
                if (acct.devices.containsKey(stored.devGuid)) {
                    List<PushAlarmInfo> list = acct.alarms.get(stored.devGuid);
                    if (list == null) {
                        list = new ArrayList<>();
                        acct.alarms.put(stored.devGuid, list);
                    }
                    list.add(copy(stored));
                }
            }
        }
    }

    //=====================
    //在线信息 / 升级信息 / 广告 / 反馈 / 网址
    //=====================

    @Implementation
    protected static ExtsDevOnlineInfo[] JAC_EXTS_GetDevOnlineInfo(String[] guidList) {
        synchronized (LOCK) {
            Account acct = sessionAccount();
            if (acct == null) {
                return answerNull(ConstValue.JAC_ERRCODE_UNLOGIN);
            }
            if (guidList == null) {
                return answerNull(ConstValue.JAC_ERRCODE_INVAILDPARAM);
            }
            ExtsDevOnlineInfo[] result = new ExtsDevOnlineInfo[guidList.length];
            for (int i = 0; i < guidList.length; i++) {
                ExtsDevOnlineInfo info = new ExtsDevOnlineInfo();
                info.guid = guidList[i];
                Dev dev = acct.devices.get(guidList[i]);
                // A device on the account is online as the camera data file (the camera
                // stand-in's) says, or online when the file does not hold it; any other guid is
                // offline.
                Boolean online = cameraOnline(guidList[i]);
                info.isOnline = dev != null && (online == null || online) ? 1 : 0;
                info.netType = 0;
                info.chnNum = dev != null ? dev.channels.size() : 0;
                result[i] = info;
            }
            return ok(result);
        }
    }

    private static Map<String, JSONObject> sCameras;

    /**
     * The cameras of the camera stand-in's data file (system property "cameras.file", else
     * stubs/cameras.json) by number.
     */
    private static synchronized Map<String, JSONObject> cameras() {
        if (sCameras == null) {
            sCameras = new LinkedHashMap<>();
            String path = System.getProperty("cameras.file");
            try {
                String text = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
                        path != null && path.length() > 0 ? path : "stubs/cameras.json")), "UTF-8");
                for (Object o : JSONObject.parseObject(text).getJSONArray("cameras")) {
                    sCameras.put(((JSONObject) o).getString("number"), (JSONObject) o);
                }
            } catch (Exception e) {
                // no data file: no camera known
            }
        }
        return sCameras;
    }

    private static JSONObject camera(String guid) {
        return cameras().get(guid);
    }

    private static Boolean cameraOnline(String guid) {
        JSONObject camera = camera(guid);
        return camera == null ? null : camera.getBooleanValue("online");
    }

    /**
     * The newest firmware for the device's type, product and version: the "newerVersion" of a camera
     * of the data file that reports them; none (the device's own version) otherwise.
     */
    @Implementation
    protected static ExtsDevUpdateInfo JAC_EXTS_GetDevUpdateInfo(ExtsDevInfo device) {
        if (device == null) {
            return answerNull(ConstValue.JAC_ERRCODE_INVAILDPARAM);
        }
        ExtsDevUpdateInfo info = new ExtsDevUpdateInfo();
        info.version = device.deviceVersion;
        info.url = "";
        info.releaseNote = "";
        info.description = "";
        info.fileSize = 0;
        for (JSONObject camera : cameras().values()) {
            JSONObject newer = camera.getJSONObject("newerVersion");
            if (newer != null && camera.getIntValue("type") == device.deviceType
                    && camera.getIntValue("product") == device.deviceSubType
                    && camera.getString("softVer").equals(device.deviceVersion)) {
                info.version = newer.getString("version");
                info.url = "http://127.0.0.1/firmware/" + camera.getString("number") + "/" + info.version;
                info.releaseNote = newer.getString("releaseNote");
                info.description = newer.getString("description");
                info.fileSize = newer.getIntValue("fileSize");
            }
        }
        return ok(info);
    }

    @Implementation
    protected static ExtsAppVersionInfo JAC_EXTS_GetAppUpdateInfo(ExtsAppCurrentVer clientVer) {
        if (clientVer == null) {
            return answerNull(ConstValue.JAC_ERRCODE_INVAILDPARAM);
        }
        synchronized (LOCK) {
            if (sAppRelease != null && sAppRelease.latestVersion > clientVer.currentVersion) {
                ExtsAppVersionInfo info = new ExtsAppVersionInfo();
                info.latestVersion = sAppRelease.latestVersion;
                info.fullVersionName = sAppRelease.fullVersionName;
                info.downloadUrl = sAppRelease.downloadUrl;
                info.mandatory = sAppRelease.mandatory;
                info.releaseNote = sAppRelease.releaseNote;
                return ok(info);
            }
        }
        // 没有新版本: the latest version is the client's own.
        ExtsAppVersionInfo info = new ExtsAppVersionInfo();
        info.latestVersion = clientVer.currentVersion;
        info.fullVersionName = "";
        info.downloadUrl = "";
        info.mandatory = 0;
        info.releaseNote = "";
        return ok(info);
    }

    @Implementation
    protected static ExtsAdList JAC_EXTS_GetAdList(ExtsAdCurrentVer currentVersion) {
        if (currentVersion == null) {
            return answerNull(ConstValue.JAC_ERRCODE_INVAILDPARAM);
        }
        // 没有广告: the list version stays the client's, with an empty list.
        ExtsAdList list = new ExtsAdList();
        list.adVer = currentVersion.currentVersion;
        list.adList = new ExtsAdInfo[0];
        return ok(list);
    }

    @Implementation
    protected static ExtsPortalInfo JAC_EXTS_GetPortalAd(ExtsPortalCurrentVer currentVersion) {
        if (currentVersion == null) {
            return answerNull(ConstValue.JAC_ERRCODE_INVAILDPARAM);
        }
        // 没有开屏广告: same version, no picture.
        ExtsPortalInfo info = new ExtsPortalInfo();
        info.latestVersion = currentVersion.currentVersion;
        info.url = "";
        return ok(info);
    }

    @Implementation
    protected static int JAC_EXTS_AddFeedbackMsg(String msg, String timestr, String contact, String username,
                                                 String appname, String appversion, String os, String osversion,
                                                 String hardware, String devname, String extinfo) {
        synchronized (LOCK) {
            if (isEmpty(msg)) {
                return answer(ConstValue.JAC_ERRCODE_INVAILDPARAM);
            }
            sFeedbacks.add(new Feedback(msg, timestr, contact, username, appname, appversion, os, osversion,
                    hardware, devname, extinfo));
            return answer(ConstValue.JAC_ERRCODE_NOERROR);
        }
    }

    @Implementation
    protected static ExtsGetWebLinkResult[] JAC_EXTS_GetWebLinks(ExtsGetWebLinkParam param) {
        if (param == null) {
            return answerNull(ConstValue.JAC_ERRCODE_INVAILDPARAM);
        }
        // No link is known here: each asked name comes back marked invalid (linkFlag 0).
        List<ExtsGetWebLinkResult> results = new ArrayList<>();
        if (!isEmpty(param.linkNameList)) {
            for (String name : param.linkNameList.split(",")) {
                if (name.trim().length() == 0) {
                    continue;
                }
                ExtsGetWebLinkResult result = new ExtsGetWebLinkResult();
                result.linkName = name.trim();
                result.linkUrl = "";
                result.linkFlag = 0;
                results.add(result);
            }
        }
        return ok(results.toArray(new ExtsGetWebLinkResult[0]));
    }

    //=====================
    //alarm
    //=====================

    /**
     * token is the device guid (JacJni passes the device's cloud number). Newest first; lastTime
     * (seconds) &gt; 0 lists only alarms older than it; count &lt;= 0 means all.
     */
    @Implementation
    protected static PushAlarmInfo[] JAC_PUSH_GetAlarmList(String token, int lastTime, int count) {
        synchronized (LOCK) {
            Account acct = sessionAccount();
            if (acct == null) {
                return answerNull(ConstValue.JAC_ERRCODE_UNLOGIN);
            }
            List<PushAlarmInfo> list = new ArrayList<>();
            List<PushAlarmInfo> stored = acct.alarms.get(token);
            if (stored != null) {
                for (PushAlarmInfo alarm : stored) {
                    if (lastTime > 0 && alarmSeconds(alarm) >= lastTime) {
                        continue;
                    }
                    list.add(copy(alarm));
                }
            }
            Collections.sort(list, new NewestFirst());
            if (count > 0 && list.size() > count) {
                list = list.subList(0, count);
            }
            return ok(list.toArray(new PushAlarmInfo[0]));
        }
    }

    @Implementation
    protected static int JAC_PUSH_MarkAlarmRead(String token, String[] alarmIDs) {
        synchronized (LOCK) {
            Account acct = sessionAccount();
            if (acct == null) {
                return answer(ConstValue.JAC_ERRCODE_UNLOGIN);
            }
            if (alarmIDs == null) {
                return answer(ConstValue.JAC_ERRCODE_INVAILDPARAM);
            }
            List<PushAlarmInfo> stored = acct.alarms.get(token);
            if (stored != null) {
                for (PushAlarmInfo alarm : stored) {
                    if (contains(alarmIDs, alarm.guid)) {
                        alarm.isRead = 1;
                    }
                }
            }
            return answer(ConstValue.JAC_ERRCODE_NOERROR);
        }
    }

    @Implementation
    protected static int JAC_PUSH_DelAlarm(String token, String[] alarmID) {
        synchronized (LOCK) {
            Account acct = sessionAccount();
            if (acct == null) {
                return answer(ConstValue.JAC_ERRCODE_UNLOGIN);
            }
            if (alarmID == null) {
                return answer(ConstValue.JAC_ERRCODE_INVAILDPARAM);
            }
            List<PushAlarmInfo> stored = acct.alarms.get(token);
            if (stored != null) {
                for (Iterator<PushAlarmInfo> it = stored.iterator(); it.hasNext(); ) {
                    if (contains(alarmID, it.next().guid)) {
                        it.remove();
                    }
                }
            }
            return answer(ConstValue.JAC_ERRCODE_NOERROR);
        }
    }

    @Implementation
    protected static int JAC_PUSH_ClearAlarm(String token) {
        synchronized (LOCK) {
            Account acct = sessionAccount();
            if (acct == null) {
                return answer(ConstValue.JAC_ERRCODE_UNLOGIN);
            }
            acct.alarms.remove(token);
            return answer(ConstValue.JAC_ERRCODE_NOERROR);
        }
    }

    //=====================
    //用户接口
    //=====================

    /**
     * The client's own state: 0 while it holds a session, JAC_ERRCODE_UNLOGIN otherwise (a session
     * that another phone's login made stale still counts until the client logs out).
     */
    @Implementation
    protected static int JAC_USER_IsLoggedIn() {
        synchronized (LOCK) {
            return answer(sSessionUser != null ? ConstValue.JAC_ERRCODE_NOERROR : ConstValue.JAC_ERRCODE_UNLOGIN);
        }
    }

    /**
     * Only user and pwd (name, phone or mail, and password) decide the answer, and flag (forced
     * login) for an old account; the other arguments describe the client and are not kept.
     */
    @Implementation
    protected static int JAC_USER_Login(String user, String pwd, int routeID, String clientGuid, int pushSysType,
                                        String language, int replaceOld, boolean flag) {
        synchronized (LOCK) {
            if (isEmpty(user) || pwd == null) {
                return answer(ConstValue.JAC_ERRCODE_INVAILDPARAM);
            }
            Account acct = findAccount(user);
            if (acct == null) {
                return answer(ConstValue.JAC_ERRCODE_USERNOTEXIST);
            }
            if (!pwd.equals(acct.pwd)) {
                return answer(ConstValue.JAC_ERRCODE_PWDERROR);
            }
            if (acct.old && !flag) {
                return answer(ConstValue.JAC_ERRCODE_OLDACCOUNT);
            }
            acct.token = UUID.randomUUID().toString();
            sSessionUser = acct.user;
            sSessionToken = acct.token;
            writeCache();
            return answer(ConstValue.JAC_ERRCODE_NOERROR);
        }
    }

    @Implementation
    protected static int JAC_USER_Logout() {
        synchronized (LOCK) {
            Account acct = sessionAccount();
            if (acct == null) {
                return answer(ConstValue.JAC_ERRCODE_UNLOGIN);
            }
            acct.token = null;
            sSessionUser = null;
            sSessionToken = null;
            writeCache();
            return answer(ConstValue.JAC_ERRCODE_NOERROR);
        }
    }

    /** 只清除内部数据: the local session and its cache go, the server is not told. */
    @Implementation
    protected static void JAC_USER_RapidLogout() {
        synchronized (LOCK) {
            sSessionUser = null;
            sSessionToken = null;
            writeCache();
            answer(ConstValue.JAC_ERRCODE_NOERROR);
        }
    }

    /**
     * The code goes to mailOrPhone, or to user when mailOrPhone is empty (register and reset pass
     * the account typed, bind passes the new phone or mail). It is kept for that address and usage
     * and can be read back with getLastSecCode().
     */
    @Implementation
    protected static int JAC_USER_SendSecCode(String user, String mailOrPhone, int seccodeRoute, int seccodeUsage,
                                              int language, int platform, String product) {
        synchronized (LOCK) {
            String address = !isEmpty(mailOrPhone) ? mailOrPhone : user;
            if (isEmpty(address)) {
                return answer(ConstValue.JAC_ERRCODE_INVAILDPARAM);
            }
            switch (seccodeUsage) {
                case ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER:
                    if (findAccount(address) != null) {
                        return answer(ConstValue.JAC_ERRCODE_USERISEXIST);
                    }
                    break;
                case ConstValue.JAC_ACCT_SECCODEUSAGE_RESETPWD: {
                    Account acct = findAccount(address);
                    if (acct == null) {
                        return answer(ConstValue.JAC_ERRCODE_USERNOTEXIST);
                    }
                    if (seccodeRoute == ConstValue.JAC_ACCT_SECCODEROUTE_PHONE && isEmpty(acct.phone)) {
                        return answer(ConstValue.JAC_ERRCODE_NOBOUNDPHONE);
                    }
                    if (seccodeRoute == ConstValue.JAC_ACCT_SECCODEROUTE_MAIL && isEmpty(acct.mail)) {
                        return answer(ConstValue.JAC_ERRCODE_NOBOUNDMAIL);
                    }
                    break;
                }
                case ConstValue.JAC_ACCT_SECCODEUSAGE_BINDPHONE:
                case ConstValue.JAC_ACCT_SECCODEUSAGE_BINDMAIL:
                    if (sessionAccount() == null) {
                        return answer(ConstValue.JAC_ERRCODE_UNLOGIN);
                    }
                    if (findAccount(address) != null) {
                        return answer(ConstValue.JAC_ERRCODE_REPEATBINDING);
                    }
                    break;
                case ConstValue.JAC_ACCT_SECCODEUSAGE_DELUSER:
                    if (sessionAccount() == null) {
                        return answer(ConstValue.JAC_ERRCODE_UNLOGIN);
                    }
                    break;
                default:
                    return answer(ConstValue.JAC_ERRCODE_INVAILDPARAM);
            }
            String code = String.format(Locale.US, "%06d", sRandom.nextInt(1000000));
            sSecCodes.put(seccodeUsage + "|" + address, code);
            sLastSecCode = code;
            return answer(ConstValue.JAC_ERRCODE_NOERROR);
        }
    }

    /**
     * The code is checked against the one sent for registration to the mail (codeType MAIL) or the
     * phone (codeType PHONE). The user name is user, or else that mail or phone.
     */
    @Implementation
    protected static int JAC_USER_Register(String user, String pwd, String mail, String phone, String nickname,
                                           int codeType, String code) {
        synchronized (LOCK) {
            String address;
            if (codeType == ConstValue.JAC_ACCT_SECCODEROUTE_PHONE) {
                address = phone;
            } else if (codeType == ConstValue.JAC_ACCT_SECCODEROUTE_MAIL) {
                address = mail;
            } else {
                address = !isEmpty(mail) ? mail : phone;
            }
            if (isEmpty(address) || isEmpty(pwd)) {
                return answer(ConstValue.JAC_ERRCODE_INVAILDPARAM);
            }
            String name = !isEmpty(user) ? user : address;
            if (findAccount(name) != null || (!isEmpty(mail) && findAccount(mail) != null)
                    || (!isEmpty(phone) && findAccount(phone) != null)) {
                return answer(ConstValue.JAC_ERRCODE_USERISEXIST);
            }
            if (!takeCode(ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER, address, code)) {
                return answer(ConstValue.JAC_ERRCODE_SECCODERRR);
            }
            Account acct = new Account();
            acct.user = name;
            acct.pwd = pwd;
            acct.mail = isEmpty(mail) ? null : mail;
            acct.phone = isEmpty(phone) ? null : phone;
            acct.nickname = nickname;
            sAccounts.put(name, acct);
            return answer(ConstValue.JAC_ERRCODE_NOERROR);
        }
    }

    /** True when a user name, phone or mail is taken. */
    @Implementation
    protected static Boolean JAC_USER_Exist(String user) {
        synchronized (LOCK) {
            if (isEmpty(user)) {
                return answerNull(ConstValue.JAC_ERRCODE_INVAILDPARAM);
            }
            return ok(findAccount(user) != null);
        }
    }

    @Implementation
    protected static int JAC_USER_ResetPwd(String user, String newpwd, String code, boolean isOld) {
        synchronized (LOCK) {
            if (isEmpty(user) || isEmpty(newpwd)) {
                return answer(ConstValue.JAC_ERRCODE_INVAILDPARAM);
            }
            Account acct = findAccount(user);
            if (acct == null) {
                return answer(ConstValue.JAC_ERRCODE_USERNOTEXIST);
            }
            if (!takeCode(ConstValue.JAC_ACCT_SECCODEUSAGE_RESETPWD, user, code)) {
                return answer(ConstValue.JAC_ERRCODE_SECCODERRR);
            }
            acct.pwd = newpwd;
            return answer(ConstValue.JAC_ERRCODE_NOERROR);
        }
    }

    @Implementation
    protected static int JAC_USER_ModifyPwd(String oldPwd, String newPwd) {
        synchronized (LOCK) {
            Account acct = sessionAccount();
            if (acct == null) {
                return answer(ConstValue.JAC_ERRCODE_UNLOGIN);
            }
            if (isEmpty(newPwd)) {
                return answer(ConstValue.JAC_ERRCODE_INVAILDPARAM);
            }
            if (oldPwd == null || !oldPwd.equals(acct.pwd)) {
                return answer(ConstValue.JAC_ERRCODE_PWDERROR);
            }
            acct.pwd = newPwd;
            return answer(ConstValue.JAC_ERRCODE_NOERROR);
        }
    }

    @Implementation
    protected static int JAC_USER_BindPhone(String phone, String code) {
        return bind(ConstValue.JAC_ACCT_SECCODEUSAGE_BINDPHONE, phone, code);
    }

    @Implementation
    protected static int JAC_USER_BindMail(String mail, String code) {
        return bind(ConstValue.JAC_ACCT_SECCODEUSAGE_BINDMAIL, mail, code);
    }

    /** Fills the parts asked for by the JAC_ACCT_PRESFLAG_* bits. */
    @Implementation
    protected static AcctProperty JAC_USER_GetProperty(int flags) {
        synchronized (LOCK) {
            Account acct = sessionAccount();
            if (acct == null) {
                return answerNull(ConstValue.JAC_ERRCODE_UNLOGIN);
            }
            AcctProperty prop = new AcctProperty();
            prop.flags = flags;
            if ((flags & ConstValue.JAC_ACCT_PRESFLAG_USERNAME) != 0) {
                prop.user = acct.user;
            }
            if ((flags & ConstValue.JAC_ACCT_PRESFLAG_MAIL) != 0) {
                prop.mail = acct.mail;
            }
            if ((flags & ConstValue.JAC_ACCT_PRESFLAG_PHONE) != 0) {
                prop.phone = acct.phone;
            }
            if ((flags & ConstValue.JAC_ACCT_PRESFLAG_NICKNAME) != 0) {
                prop.nickname = acct.nickname;
            }
            return ok(prop);
        }
    }

    /** The only property the app sets is the nickname, which it passes as prop. */
    @Implementation
    protected static int JAC_USER_SetProperty(String prop) {
        synchronized (LOCK) {
            Account acct = sessionAccount();
            if (acct == null) {
                return answer(ConstValue.JAC_ERRCODE_UNLOGIN);
            }
            if (prop == null) {
                return answer(ConstValue.JAC_ERRCODE_INVAILDPARAM);
            }
            acct.nickname = prop;
            return answer(ConstValue.JAC_ERRCODE_NOERROR);
        }
    }

    //=====================
    //设备接口
    //=====================

    @Implementation
    protected static UDevDevProperty[] JAC_UDev_GetDevList(int devFlags) {
        synchronized (LOCK) {
            Account acct = sessionAccount();
            if (acct == null) {
                return answerNull(ConstValue.JAC_ERRCODE_UNLOGIN);
            }
            return ok(devList(acct, devFlags));
        }
    }

    @Implementation
    protected static UDevDevProperty JAC_UDev_GetDev(String deviceGuid, int devFlags) {
        synchronized (LOCK) {
            Account acct = sessionAccount();
            if (acct == null) {
                return answerNull(ConstValue.JAC_ERRCODE_UNLOGIN);
            }
            Dev dev = acct.devices.get(deviceGuid);
            if (dev == null) {
                return answerNull(ConstValue.JAC_ERRCODE_DEVHASNOTADD);
            }
            return ok(dev.toProperty(devFlags));
        }
    }

    @Implementation
    protected static int JAC_UDev_AddDev(String user, String pwd, String deviceGuid, int chnsum, String nickname) {
        synchronized (LOCK) {
            Account acct = sessionAccount();
            if (acct == null) {
                return answer(ConstValue.JAC_ERRCODE_UNLOGIN);
            }
            return answer(addDev(acct, user, pwd, deviceGuid, chnsum, nickname));
        }
    }

    /** One result per device, in the order given. */
    @Implementation
    protected static UDevAddDevResult[] JAC_UDev_AddDevs(UDevAddDev[] devices) {
        synchronized (LOCK) {
            Account acct = sessionAccount();
            if (acct == null) {
                return answerNull(ConstValue.JAC_ERRCODE_UNLOGIN);
            }
            if (devices == null) {
                return answerNull(ConstValue.JAC_ERRCODE_INVAILDPARAM);
            }
            UDevAddDevResult[] results = new UDevAddDevResult[devices.length];
            for (int i = 0; i < devices.length; i++) {
                UDevAddDev d = devices[i];
                results[i] = new UDevAddDevResult();
                if (d == null) {
                    results[i].result = ConstValue.JAC_ERRCODE_INVAILDPARAM;
                    continue;
                }
                results[i].guid = d.szGuid;
                results[i].result = addDev(acct, d.szUser, d.szPwd, d.szGuid, d.nChSum, d.szDnick);
            }
            return ok(results);
        }
    }

    @Implementation
    protected static int JAC_UDev_DelDev(String deviceGuid) {
        return JAC_UDev_DelDevs(new String[]{deviceGuid});
    }

    /** All or nothing: if one guid is not on the account, none is deleted. */
    @Implementation
    protected static int JAC_UDev_DelDevs(String[] deviceGuids) {
        synchronized (LOCK) {
            Account acct = sessionAccount();
            if (acct == null) {
                return answer(ConstValue.JAC_ERRCODE_UNLOGIN);
            }
            if (deviceGuids == null) {
                return answer(ConstValue.JAC_ERRCODE_INVAILDPARAM);
            }
            for (String guid : deviceGuids) {
                if (!acct.devices.containsKey(guid)) {
                    return answer(ConstValue.JAC_ERRCODE_DEVHASNOTADD);
                }
            }
            for (String guid : deviceGuids) {
                acct.devices.remove(guid);
                acct.alarms.remove(guid);
            }
            return answer(ConstValue.JAC_ERRCODE_NOERROR);
        }
    }

    /** Takes the app's config; the bind time stays the server's. */
    @Implementation
    protected static int JAC_UDev_ModifyDev(String deviceGuid, UDevDevConfig config) {
        synchronized (LOCK) {
            Account acct = sessionAccount();
            if (acct == null) {
                return answer(ConstValue.JAC_ERRCODE_UNLOGIN);
            }
            if (config == null) {
                return answer(ConstValue.JAC_ERRCODE_INVAILDPARAM);
            }
            Dev dev = acct.devices.get(deviceGuid);
            if (dev == null) {
                return answer(ConstValue.JAC_ERRCODE_DEVHASNOTADD);
            }
            String bindTime = dev.config.bindTime;
            dev.config = copy(config);
            dev.config.bindTime = bindTime;
            return answer(ConstValue.JAC_ERRCODE_NOERROR);
        }
    }

    @Implementation
    protected static UDevDevChannel[] JAC_UDev_GetChns(String deviceGuid) {
        synchronized (LOCK) {
            Account acct = sessionAccount();
            if (acct == null) {
                return answerNull(ConstValue.JAC_ERRCODE_UNLOGIN);
            }
            Dev dev = acct.devices.get(deviceGuid);
            if (dev == null) {
                return answerNull(ConstValue.JAC_ERRCODE_DEVHASNOTADD);
            }
            return ok(dev.channelArray());
        }
    }

    @Implementation
    protected static int JAC_UDev_AddChn(String deviceGuid, String chnName, int chnNo) {
        UDevDevChannel channel = new UDevDevChannel();
        channel.chnNo = chnNo;
        channel.chnName = chnName;
        return JAC_UDev_AddChns(deviceGuid, new UDevDevChannel[]{channel});
    }

    /** All or nothing: a channel number already taken (or twice in the request) adds none. */
    @Implementation
    protected static int JAC_UDev_AddChns(String deviceGuid, UDevDevChannel[] channels) {
        synchronized (LOCK) {
            Account acct = sessionAccount();
            if (acct == null) {
                return answer(ConstValue.JAC_ERRCODE_UNLOGIN);
            }
            Dev dev = acct.devices.get(deviceGuid);
            if (dev == null) {
                return answer(ConstValue.JAC_ERRCODE_DEVHASNOTADD);
            }
            if (channels == null) {
                return answer(ConstValue.JAC_ERRCODE_INVAILDPARAM);
            }
            Map<Integer, String> adding = new HashMap<>();
            for (UDevDevChannel channel : channels) {
                if (channel == null) {
                    return answer(ConstValue.JAC_ERRCODE_INVAILDPARAM);
                }
                if (dev.channels.containsKey(channel.chnNo) || adding.containsKey(channel.chnNo)) {
                    return answer(ConstValue.JAC_ERRCODE_DEVCHNOHASEXIST);
                }
                adding.put(channel.chnNo, channel.chnName);
            }
            dev.channels.putAll(adding);
            return answer(ConstValue.JAC_ERRCODE_NOERROR);
        }
    }

    @Implementation
    protected static int JAC_UDev_DelChn(String deviceGuid, int chnNo) {
        return JAC_UDev_DelChns(deviceGuid, new int[]{chnNo});
    }

    /** All or nothing: a channel number the device lacks deletes none. */
    @Implementation
    protected static int JAC_UDev_DelChns(String deviceGuid, int[] chnNos) {
        synchronized (LOCK) {
            Account acct = sessionAccount();
            if (acct == null) {
                return answer(ConstValue.JAC_ERRCODE_UNLOGIN);
            }
            Dev dev = acct.devices.get(deviceGuid);
            if (dev == null) {
                return answer(ConstValue.JAC_ERRCODE_DEVHASNOTADD);
            }
            if (chnNos == null) {
                return answer(ConstValue.JAC_ERRCODE_INVAILDPARAM);
            }
            for (int chnNo : chnNos) {
                if (!dev.channels.containsKey(chnNo)) {
                    return answer(ConstValue.JAC_ERRCODE_DEVCHNONOTEXIST);
                }
            }
            for (int chnNo : chnNos) {
                dev.channels.remove(chnNo);
            }
            return answer(ConstValue.JAC_ERRCODE_NOERROR);
        }
    }

    @Implementation
    protected static int JAC_UDev_ModifyChn(String deviceGuid, int chnNo, String chnName) {
        synchronized (LOCK) {
            Account acct = sessionAccount();
            if (acct == null) {
                return answer(ConstValue.JAC_ERRCODE_UNLOGIN);
            }
            Dev dev = acct.devices.get(deviceGuid);
            if (dev == null) {
                return answer(ConstValue.JAC_ERRCODE_DEVHASNOTADD);
            }
            if (!dev.channels.containsKey(chnNo)) {
                return answer(ConstValue.JAC_ERRCODE_DEVCHNONOTEXIST);
            }
            dev.channels.put(chnNo, chnName);
            return answer(ConstValue.JAC_ERRCODE_NOERROR);
        }
    }

    @Implementation
    protected static int JAC_UDev_SetAlarmFlag(int flag) {
        synchronized (LOCK) {
            Account acct = sessionAccount();
            if (acct == null) {
                return answer(ConstValue.JAC_ERRCODE_UNLOGIN);
            }
            acct.alarmFlag = flag;
            return answer(ConstValue.JAC_ERRCODE_NOERROR);
        }
    }

    /** A new account has alarm push on (1) until it is set. */
    @Implementation
    protected static Integer JAC_UDev_GetAlarmFlag() {
        synchronized (LOCK) {
            Account acct = sessionAccount();
            if (acct == null) {
                return answerNull(ConstValue.JAC_ERRCODE_UNLOGIN);
            }
            return ok(acct.alarmFlag);
        }
    }

    //=====================
    //其他接口
    //=====================

    /**
     * Keeps the event handler. On a first start (or after JAC_ReleaseSDK) the session kept in
     * cache (what WriteCache was given before) is taken back if the server still knows it; an SDK
     * already running keeps its own session and ignores the cache.
     */
    @Implementation
    protected static int JAC_InitSDK(String jarPath, String apkPath, int language, EventHandler eventHandler) {
        synchronized (LOCK) {
            sEventHandler = eventHandler;
            if (!sInited) {
                sInited = true;
                sSessionUser = null;
                sSessionToken = null;
                if (!isEmpty(apkPath)) {
                    try {
                        JSONObject cache = JSONObject.parseObject(apkPath);
                        String user = cache == null ? null : cache.getString("user");
                        String token = cache == null ? null : cache.getString("token");
                        Account acct = user == null ? null : sAccounts.get(user);
                        if (acct != null && token != null && token.equals(acct.token)) {
                            sSessionUser = user;
                            sSessionToken = token;
                        }
                    } catch (RuntimeException e) {
                        // 缓存无法解析: start logged out
                    }
                }
            }
            return answer(ConstValue.JAC_ERRCODE_NOERROR);
        }
    }

    @Implementation
    protected static void JAC_ReleaseSDK() {
        synchronized (LOCK) {
            sInited = false;
            sEventHandler = null;
            sSessionUser = null;
            sSessionToken = null;
        }
    }

    @Implementation
    protected static String JAC_GetVersion() {
        return "jac-jni stand-in 1.0";
    }

    @Implementation
    protected static int JAC_GetLastError() {
        Integer code = sLastError.get();
        return code == null ? ConstValue.JAC_ERRCODE_NOERROR : code;
    }

    /** fileFlag is the language index (ConstValue JAC_LANGUAGE_*): Chinese for zh-CN/zh-TW, else English. */
    @Implementation
    protected static String JAC_GetErrInfo(int errCode, int fileFlag) {
        boolean chinese = fileFlag == ConstValue.JAC_LANGUAGE_ZHCN || fileFlag == ConstValue.JAC_LANGUAGE_ZHTW;
        int index = -errCode;
        if (index >= 0 && index < ERR_ZH.length) {
            return chinese ? ERR_ZH[index] : ERR_EN[index];
        }
        return chinese ? "未知错误(" + errCode + ")" : "Unknown error (" + errCode + ")";
    }

    @Implementation
    protected static void JAC_EnableLog(int enableFlag, String logPath) {
        // 无日志
    }

    //=====================
    // 内部
    //=====================

    /** Index is -errCode (0 .. -29). */
    private static final String[] ERR_ZH = {
            "无错误", "无效参数", "序列化出错", "序列反出错", "路由RPC调用失败", "DNS解析失败", "网络连接失败",
            "网络发送失败", "网络接收失败", "内存分配失败", "未登录", "加密失败", "解密失败", "JNI 操作失败",
            "旧版帐号错误", "操作超时, 请重试", "安全码错误", "用户名不存在", "密码错误", "手机号码未绑定",
            "邮箱未绑定", "软件版本过低", "密码强度过低", "用户已存在", "重复绑定", "设备添加服务返回错误",
            "设备已添加", "设备未添加", "设备通道号不存在", "设备通道已存在"};

    private static final String[] ERR_EN = {
            "No error", "Invalid parameter", "Serialization failed", "Deserialization failed",
            "Route RPC call failed", "DNS lookup failed", "Network connection failed", "Network send failed",
            "Network receive failed", "Out of memory", "Not logged in", "Encryption failed", "Decryption failed",
            "JNI operation failed", "Old account", "Operation timed out, please retry",
            "Wrong verification code", "User does not exist", "Wrong password", "No phone number bound",
            "No e-mail bound", "Software version too old", "Password too weak", "User already exists",
            "Already bound", "Device add service returned an error", "Device already added",
            "Device not added", "Channel does not exist", "Channel already exists"};

    private static int answer(int code) {
        sLastError.set(code);
        return code;
    }

    private static <T> T answerNull(int code) {
        sLastError.set(code);
        return null;
    }

    private static <T> T ok(T value) {
        sLastError.set(ConstValue.JAC_ERRCODE_NOERROR);
        return value;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    private static boolean contains(String[] ids, String id) {
        for (String s : ids) {
            if (s != null && s.equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** The account whose user name, phone or mail is name. */
    private static Account findAccount(String name) {
        if (isEmpty(name)) {
            return null;
        }
        Account acct = sAccounts.get(name);
        if (acct != null) {
            return acct;
        }
        for (Account a : sAccounts.values()) {
            if (name.equals(a.phone) || name.equals(a.mail)) {
                return a;
            }
        }
        return null;
    }

    /** The logged-in account, or null when the session is gone or no longer matches the server. */
    private static Account sessionAccount() {
        if (sSessionUser == null) {
            return null;
        }
        Account acct = sAccounts.get(sSessionUser);
        if (acct == null || acct.token == null || !acct.token.equals(sSessionToken)) {
            return null;
        }
        return acct;
    }

    /** Hands the session to the app's EventHandler, which keeps it for the next JAC_InitSDK. */
    private static void writeCache() {
        if (sEventHandler == null) {
            return;
        }
        String data = "";
        if (sSessionUser != null) {
            JSONObject cache = new JSONObject();
            cache.put("user", sSessionUser);
            cache.put("token", sSessionToken);
            data = cache.toJSONString();
        }
        sEventHandler.WriteCache(data);
    }

    /** Checks and uses up the code sent for usage to address. */
    private static boolean takeCode(int usage, String address, String code) {
        String key = usage + "|" + address;
        String sent = sSecCodes.get(key);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        sSecCodes.remove(key);
        return true;
    }

    private static int bind(int usage, String address, String code) {
        synchronized (LOCK) {
            Account acct = sessionAccount();
            if (acct == null) {
                return answer(ConstValue.JAC_ERRCODE_UNLOGIN);
            }
            if (isEmpty(address)) {
                return answer(ConstValue.JAC_ERRCODE_INVAILDPARAM);
            }
            if (findAccount(address) != null) {
                return answer(ConstValue.JAC_ERRCODE_REPEATBINDING);
            }
            if (!takeCode(usage, address, code)) {
                return answer(ConstValue.JAC_ERRCODE_SECCODERRR);
            }
            if (usage == ConstValue.JAC_ACCT_SECCODEUSAGE_BINDPHONE) {
                acct.phone = address;
            } else {
                acct.mail = address;
            }
            return answer(ConstValue.JAC_ERRCODE_NOERROR);
        }
    }

    /** Channels 1..chnsum are made with the names the app itself gives (guid_n). */
    private static int addDev(Account acct, String user, String pwd, String guid, int chnsum, String nickname) {
        if (isEmpty(guid) || chnsum < 0) {
            return ConstValue.JAC_ERRCODE_INVAILDPARAM;
        }
        if (acct.devices.containsKey(guid)) {
            return ConstValue.JAC_ERRCODE_DEVHASADD;
        }
        Dev dev = new Dev();
        dev.guid = guid;
        JSONObject camera = camera(guid);
        if (camera != null) {
            dev.info.product = camera.getIntValue("product");
            dev.info.type = camera.getIntValue("type");
            dev.info.softVer = camera.getString("softVer");
        }
        dev.config.nickname = nickname;
        dev.config.user = user;
        dev.config.pwd = pwd;
        dev.config.ip = "";
        dev.config.port = 0;
        // the app sorts bind times as text in this form, next to the ones it writes itself
        dev.config.bindTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        for (int no = 1; no <= chnsum; no++) {
            dev.channels.put(no, guid + "_" + no);
        }
        acct.devices.put(guid, dev);
        return ConstValue.JAC_ERRCODE_NOERROR;
    }

    private static UDevDevProperty[] devList(Account acct, int devFlags) {
        UDevDevProperty[] list = new UDevDevProperty[acct.devices.size()];
        int i = 0;
        for (Dev dev : acct.devices.values()) {
            list[i++] = dev.toProperty(devFlags);
        }
        return list;
    }

    /** Seconds of the alarm's yyyyMMddHHmmss time, 0 when it can't be read. */
    private static long alarmSeconds(PushAlarmInfo alarm) {
        if (isEmpty(alarm.timeStr)) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(alarm.timeStr).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    private static PushAlarmInfo copy(PushAlarmInfo a) {
        PushAlarmInfo c = new PushAlarmInfo();
        c.solution = a.solution;
        c.guid = a.guid;
        c.devGuid = a.devGuid;
        c.msg = a.msg;
        c.picName = a.picName;
        c.videoName = a.videoName;
        c.timeStr = a.timeStr;
        c.devName = a.devName;
        c.type = a.type;
        c.channel = a.channel;
        c.isRead = a.isRead;
        return c;
    }

    private static UDevDevConfig copy(UDevDevConfig a) {
        UDevDevConfig c = new UDevDevConfig();
        c.nickname = a.nickname;
        c.user = a.user;
        c.pwd = a.pwd;
        c.ip = a.ip;
        c.port = a.port;
        c.bindTime = a.bindTime;
        c.linkMode = a.linkMode;
        c.tcpMode = a.tcpMode;
        return c;
    }

    /** yyyyMMddHHmmss: text order is time order */
    @DoNotInstrument
    private static class NewestFirst implements Comparator<PushAlarmInfo> {
        @Override
        public int compare(PushAlarmInfo a, PushAlarmInfo b) {
            return String.valueOf(b.timeStr).compareTo(String.valueOf(a.timeStr));
        }
    }

    /** 服务器上的帐号 */
    @DoNotInstrument
    private static class Account {
        String user;
        String pwd;
        String mail;
        String phone;
        String nickname;
        /** Token of the client logged in with this account, null when none is. */
        String token;
        /** 旧版帐号: logs in only when forced */
        boolean old;
        int alarmFlag = 1;
        final Map<String, Dev> devices = new LinkedHashMap<>();
        final Map<String, List<PushAlarmInfo>> alarms = new HashMap<>();
    }

    /** 帐号下的设备 */
    @DoNotInstrument
    private static class Dev {
        String guid;
        /** The device's product, type and version, as the camera reports them (the data file's). */
        final UDevDevInfo info = new UDevDevInfo();
        UDevDevConfig config = new UDevDevConfig();
        /** 通道号 -> 通道名 */
        final TreeMap<Integer, String> channels = new TreeMap<>();

        UDevDevChannel[] channelArray() {
            UDevDevChannel[] array = new UDevDevChannel[channels.size()];
            int i = 0;
            for (Map.Entry<Integer, String> e : channels.entrySet()) {
                UDevDevChannel channel = new UDevDevChannel();
                channel.chnNo = e.getKey();
                channel.chnName = e.getValue();
                array[i++] = channel;
            }
            return array;
        }

        /** Only the parts whose JAC_UDEV_DEVFLAGS_* bit is set. */
        UDevDevProperty toProperty(int devFlags) {
            UDevDevProperty p = new UDevDevProperty();
            p.flags = devFlags & (ConstValue.JAC_UDEV_DEVFLAGS_INFO | ConstValue.JAC_UDEV_DEVFLAGS_CONFIG
                    | ConstValue.JAC_UDEV_DEVFLAGS_CHNS);
            if ((devFlags & ConstValue.JAC_UDEV_DEVFLAGS_INFO) != 0) {
                p.guid = guid;
                p.devInfo = new UDevDevInfo();
                p.devInfo.product = info.product;
                p.devInfo.type = info.type;
                p.devInfo.softVer = info.softVer;
                p.devInfo.wifi = info.wifi;
                p.devInfo.cloudVer = info.cloudVer;
                p.devInfo.productString = info.productString;
            }
            if ((devFlags & ConstValue.JAC_UDEV_DEVFLAGS_CONFIG) != 0) {
                p.devConfig = copy(config);
            }
            if ((devFlags & ConstValue.JAC_UDEV_DEVFLAGS_CHNS) != 0) {
                p.chns = channelArray();
            }
            return p;
        }
    }

    /** One feedback message, with the fields in JAC_EXTS_AddFeedbackMsg's order. */
    @DoNotInstrument
    public static class Feedback {
        public final String msg;
        public final String timestr;
        public final String contact;
        public final String username;
        public final String appname;
        public final String appversion;
        public final String os;
        public final String osversion;
        public final String hardware;
        public final String devname;
        public final String extinfo;

        Feedback(String msg, String timestr, String contact, String username, String appname, String appversion,
                 String os, String osversion, String hardware, String devname, String extinfo) {
            this.msg = msg;
            this.timestr = timestr;
            this.contact = contact;
            this.username = username;
            this.appname = appname;
            this.appversion = appversion;
            this.os = os;
            this.osversion = osversion;
            this.hardware = hardware;
            this.devname = devname;
            this.extinfo = extinfo;
        }
    }
}
