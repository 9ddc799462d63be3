/*
 * Gives the app one lazily created object through which it reaches the ClientSDK account library
 * for login, registration, passwords, devices, channels, ads, feedback and push alarms. The
 * constructor picks the server endpoint from an OEM flag and loads a cached account blob from
 * shared preferences. initSdk hands both to the SDK, together with this object as its
 * EventHandler, and WriteCache stores whatever the SDK later sends back under the same preference
 * key. Most asynchronous methods follow one pattern: build a task name, return at once if
 * RequestHandler reports that name as already executing, and otherwise wrap a single ClientSDK
 * call in a RequestBuilder whose onWork runs it, then pass that builder with the ResponseListener
 * to RequestHandler.execute. The product, platform, push-system and language fields are shared
 * state read by many request bodies, so updateCurrentLan should run before requests that send the
 * language.
 */
package com.dratelor.request;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dratelor.acct.AcctProperty;
import com.dratelor.acct.ClientSDK;
import com.dratelor.acct.ConstValue;
import com.dratelor.acct.EventHandler;
import com.dratelor.acct.ExtsAdCurrentVer;
import com.dratelor.acct.ExtsAdList;
import com.dratelor.acct.ExtsAppCurrentVer;
import com.dratelor.acct.ExtsAppVersionInfo;
import com.dratelor.acct.ExtsDevInfo;
import com.dratelor.acct.ExtsDevOnlineInfo;
import com.dratelor.acct.ExtsDevUpdateInfo;
import com.dratelor.acct.ExtsGetWebLinkParam;
import com.dratelor.acct.ExtsGetWebLinkResult;
import com.dratelor.acct.ExtsPortalCurrentVer;
import com.dratelor.acct.ExtsPortalInfo;
import com.dratelor.acct.PushAlarmInfo;
import com.dratelor.acct.UDevAddDev;
import com.dratelor.acct.UDevAddDevResult;
import com.dratelor.acct.UDevDevChannel;
import com.dratelor.acct.UDevDevConfig;
import com.dratelor.acct.UDevDevProperty;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.bean.Device;
import com.dratelor.commons.AdUtils;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.person.consts.OEMConsts;

/**
 * Implements EventHandler so the SDK can call WriteCache on this instance; initSdk registers it by
 * passing this as the handler argument.
 */
public class JacJni implements EventHandler {
    public static final String TAG = "JacJni";

    /**
     * This and the next constant are the two possible endpoints; the constructor keeps one of them
     * in mServerUrl according to OEMConsts.BOOLEAN_CHINA_SEVICE.
     */
    final String mServerUrlCn = "https://acct-cn.account.example:6798/pub/servers";
    final String mServerUrlUs = "https://acct-us.account.example:6798/pub/servers";

    /**
     * True only when the most recent initSdk call returned code 0; no other method in this class
     * assigns it.
     */
    private boolean isInitSdk;
    /**
     * Endpoint handed to JAC_InitSDK; it is set once in the constructor and not changed afterwards
     * by this class.
     */
    String mServerUrl;
    /**
     * Language index sent with login, verification-code, version, ad, splash and web-link
     * requests; it holds the int default 0 until updateCurrentLan runs.
     */
    private int mCurrentLan;
    /**
     * Product name from OEMConsts.OEM_NAME, sent as the product field in login, verification-code,
     * register-related, version, ad, splash, feedback and web-link requests.
     */
    private String mProduct;
    /**
     * Platform value set to 1 by setDefaultValue and sent as the platform or clientType field in
     * login, verification-code, version, ad and splash requests.
     */
    private int mPlatfrom;
    /**
     * Push-system value set to 1 by setDefaultValue; only doLogin sends it.
     */
    private int mPushSys;
    /**
     * Account blob read from the account_cache preference when the singleton is built and passed
     * to JAC_InitSDK; WriteCache writes the same preference key.
     */
    private String mAccountCache;


    /**
     * Holder class: the JVM initialises INSTANCE the first time getInstance touches
     * SingletonLoader, which gives lazy creation with class-initialisation thread safety and no
     * explicit locking.
     */
    private static class SingletonLoader {
        private final static JacJni INSTANCE = new JacJni();
    }


    /**
     * Private so getInstance is the only way to obtain the object; it runs exactly once, inside
     * the holder's class initialisation.
     */
    private JacJni() {
        // Chooses the endpoint first, then loads the defaults, so both pieces of state initSdk
        // needs are in place before any caller can reach the instance.
        mServerUrl = OEMConsts.BOOLEAN_CHINA_SEVICE ? mServerUrlCn : mServerUrlUs;

        setDefaultValue();
    }

    public static JacJni getInstance() {
        return SingletonLoader.INSTANCE;
    }

    private void setDefaultValue() {
        // Restores the blob last persisted by WriteCache, so a new process starts the SDK with the
        // account data saved by the previous one.
        mAccountCache = MySharedPreference.getString("account_cache");
        mProduct = OEMConsts.OEM_NAME;
        mPlatfrom = 1;
        mPushSys = 1;
    }

    public void updateCurrentLan() {
        // Shifts the configured language down by one, e.g. getLanguage() returning 1 gives index
        // 0. Request bodies that read mCurrentLan inside onWork see the value current when they
        // run, while getAppVersionInfo copies it at call time.
        mCurrentLan = ConfigUtil.getLanguage() - 1;
    }


    /**
     * 初始化 SDK
     */
    public void initSdk() {
        // Passes the endpoint, the cached account blob, a fixed numeric argument of 30 and this
        // handler; only a return code of 0 is treated as success below. The version string is read
        // right after and only used for logging.
        int code = ClientSDK.JAC_InitSDK(mServerUrl, mAccountCache, 30, this);
        String version = ClientSDK.JAC_GetVersion();
        MyLog.v(TAG, "\r\n");
        MyLog.v(TAG, "//------------------------------------");
        MyLog.v(TAG, "//----INIT START-----");
        MyLog.v(TAG, "//------------------------------------");
        MyLog.v(TAG, "initSdk:" + code + ", version:" + version);
        // Any non-zero code leaves isInitSdk false, so callers can check isInitSdk before issuing
        // requests.
        isInitSdk = code == 0;
    }


    /**
     * 释放 SDK
     */
    public void releaseSdk() {
        // Runs synchronously on the caller's thread, outside RequestHandler, and does not touch
        // isInitSdk.
        ClientSDK.JAC_ReleaseSDK();
        MyLog.v(TAG, "releaseSdk");
    }

    public boolean isInitSdk() {
        return isInitSdk;
    }

    /**
     * 开启日志
     */
    public void enableLog(int level) {
        // The level is forwarded unchanged and log files go to AppConsts.LOG_ACCOUNT_PATH.
        ClientSDK.JAC_EnableLog(level, AppConsts.LOG_ACCOUNT_PATH);
        MyLog.v(TAG, "enableLog");
    }

    /**
     * 获取最近一次错误码
     */
    public int getLastErrorCode() {
        // Queries the SDK directly on the caller's thread; no request task or listener is
        // involved.
        return ClientSDK.JAC_GetLastError();
    }

    /**
     * 根据错误码获取错误信息
     */
    public String getErrorMsg(int code) {
        // Maps a code through the Error class of this package; isLogin uses it to log failure
        // codes.
        return Error.getErrorMsg(code);
    }

    /**
     * 当前帐号是否登录
     */
    public boolean isLogin() {
        // Runs synchronously: 0 means logged in and returns true, while any other code is written
        // to the error log through getErrorMsg and the method returns false.
        int code = ClientSDK.JAC_USER_IsLoggedIn();
        boolean success = false;

        if (code == 0) {
            success = true;
        } else {
            MyLog.e(TAG, getErrorMsg(code));
        }

        return success;
    }


    public void doLogin(final String aid, final String pwd, final String cguid, final boolean isForce,
            ResponseListener responseListener) {
        String taskName = "doLogin";
        // Because the task name is fixed, a second doLogin while one is still executing returns
        // without sending a request and without calling responseListener.
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }

        RequestBuilder<Integer> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<Integer>() {
            @Override
            public Integer onWork() {
                // Besides the caller's arguments the login sends the shared language index,
                // product, platform and push-system values; isForce is passed through unchanged.
                return ClientSDK.JAC_USER_Login(aid, pwd, mCurrentLan, mProduct, mPlatfrom, cguid, mPushSys, isForce);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 登出
     */
    public void doLogout(ResponseListener responseListener) {
        String taskName = "doLogout";
        // Same de-duplication as doLogin but under its own name, so a logout is not blocked by a
        // login still in flight.
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<Integer> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<Integer>() {
            @Override
            public Integer onWork() {
                return ClientSDK.JAC_USER_Logout();
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 快速登出
     */
    public void doQuickLogout() {
        // Unlike doLogout this runs at once on the caller's thread, with no task-name check and no
        // listener, so its result is not reported anywhere.
        ClientSDK.JAC_USER_RapidLogout();
    }


    /**
     * 检查用户是否存在
     */
    public void checkUserExist(final String aid, ResponseListener responseListener) {
        String taskName = "checkUserExist";
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<Boolean> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<Boolean>() {
            @Override
            public Boolean onWork() {
                // The SDK returns a Boolean here, so this builder is typed Boolean rather than the
                // Integer result code used by most other calls.
                return ClientSDK.JAC_USER_Exist(aid);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 发送验证码
     */
    public void sendVeriyCode(final String aid, final String bindType, final int usage, final int route, final int ttl, ResponseListener responseListener) {
        String taskName = "sendVeriyCode";
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<Integer> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<Integer>() {
            @Override
            public Integer onWork() {
                // The SDK argument order differs from this method's signature: route comes before
                // usage, followed by the shared language, platform and product values.
                return ClientSDK.JAC_USER_SendSecCode(aid, bindType, route, usage, mCurrentLan, mPlatfrom, mProduct);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 注册
     */
    public void doRegister(final String mail, final String phone, final String pwd, final String veriyCode, final String location, ResponseListener responseListener) {
        String taskName = "doRegister";
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }

        RequestBuilder<Integer> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<Integer>() {
            @Override
            public Integer onWork() {
                // User name and the fifth argument are sent empty. The code route follows mail: if
                // mail is null or empty the phone route is used, otherwise the mail route, e.g.
                // mail "" with a phone number selects JAC_ACCT_SECCODEROUTE_PHONE.
                return ClientSDK.JAC_USER_Register("", pwd, mail, phone, "", TextUtils.isEmpty(mail)
                        ? ConstValue.JAC_ACCT_SECCODEROUTE_PHONE : ConstValue.JAC_ACCT_SECCODEROUTE_MAIL, veriyCode);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 修改密码
     */
    public void modifyPwd(final String oldPwd, final String newPwd, ResponseListener responseListener) {
        String taskName = "modifyPwd";
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }

        RequestBuilder<Integer> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<Integer>() {
            @Override
            public Integer onWork() {
                // Only the old and new passwords reach the SDK; no account id is passed.
                return ClientSDK.JAC_USER_ModifyPwd(oldPwd, newPwd);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 找回密码
     */
    public void findPwd(final String aid, final String newPwd, final String veriyCode, ResponseListener responseListener) {
        String taskName = "findPwd";
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<Integer> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<Integer>() {
            @Override
            public Integer onWork() {
                // The last argument is always true for this call.
                return ClientSDK.JAC_USER_ResetPwd(aid, newPwd, veriyCode, true);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 绑定邮件帐号
     */
    public void bindMail(final String mail, final String secCode, ResponseListener responseListener) {
        String taskName = "bindMail";
        // bindMail and bindPhone use different task names, so a mail binding and a phone binding
        // may run at the same time.
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<Integer> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<Integer>() {
            @Override
            public Integer onWork() {
                return ClientSDK.JAC_USER_BindMail(mail, secCode);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 绑定手机帐号
     */
    public void bindPhone(final String phone, final String secCode, ResponseListener responseListener) {
        String taskName = "bindPhone";
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            // Only one phone binding runs at a time; a repeat while one is executing is dropped
            // without a callback.
            return;
        }
        RequestBuilder<Integer> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<Integer>() {
            @Override
            public Integer onWork() {
                return ClientSDK.JAC_USER_BindPhone(phone, secCode);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 获取属性
     */
    public void getProperty(final int flags, final String taskName, ResponseListener responseListener) {
        // The caller supplies the task name, so reads with different flags can run together when
        // given different names, while a repeat of a name still executing is dropped.
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<AcctProperty> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<AcctProperty>() {
            @Override
            public AcctProperty onWork() {
                return ClientSDK.JAC_USER_GetProperty(flags);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 设置昵称
     */
    public void setProperty(final String nickname, ResponseListener responseListener) {
        String taskName = "setProperty";
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<Integer> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<Integer>() {
            @Override
            public Integer onWork() {
                // Only the nickname is sent; no other property can be changed through this method.
                return ClientSDK.JAC_USER_SetProperty(nickname);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 获取设备列表
     */
    public void getDeviceList(boolean callBack, int type, ResponseListener responseListener) {
        String taskName = "getDeviceList";
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<UDevDevProperty[]> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<UDevDevProperty[]>() {
            @Override
            public UDevDevProperty[] onWork() {
                // The SDK is always called with the fixed argument 7; the caller's type parameter
                // never reaches the SDK and only affects caching.
                return ClientSDK.JAC_UDev_GetDevList(7);
            }
        });
        // Caching is turned on only when callBack is true, and the cache type is set only in that
        // case; with callBack false the type argument is ignored.
        requestBuilder.setUseCache(callBack);
        if (callBack) {
            requestBuilder.setUseCacheType(type);
        }
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 获取单个设备
     */
    public String getSingleDeviceSyn(final String guid) {
        // Runs on the caller's thread, unlike getDeviceList, with the same fixed argument 7. The
        // property is serialised with fastjson; a null from the SDK gives null rather than a JSON
        // string.
        UDevDevProperty devProperty = ClientSDK.JAC_UDev_GetDev(guid, 7);
        if (devProperty != null) {
            return JSON.toJSONString(devProperty);
        }
        return null;
    }


    /**
     * 获取设备在线状态
     */
    public void getDeviceState(final String[] guids, ResponseListener responseListener) {
        String taskName = "getDeviceState";
        // Fixed task name, so a status query for one set of guids blocks a query for any other set
        // until it finishes.
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<ExtsDevOnlineInfo[]> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<ExtsDevOnlineInfo[]>() {
            @Override
            public ExtsDevOnlineInfo[] onWork() {
                return ClientSDK.JAC_EXTS_GetDevOnlineInfo(guids);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 添加设备
     */
    public void addDevice(final String guid, final String userName, final String password, final int channelCount, final String nickName, ResponseListener responseListener) {
        // Task name is keyed by guid, e.g. "addDevice-ABC", so adds of different devices can run
        // side by side while a repeat for the same guid is dropped.
        String taskName = TextUtils.concat("addDevice", "-", guid).toString();
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<Integer> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<Integer>() {
            @Override
            public Integer onWork() {
                // The SDK takes user name and password before the guid, unlike this method's
                // signature.
                return ClientSDK.JAC_UDev_AddDev(userName, password, guid, channelCount, nickName);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 批量添加设备
     */
    public void addDevices(final Device[] devs, ResponseListener responseListener) {
        String taskName = "addDevices";
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<UDevAddDevResult[]> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<UDevAddDevResult[]>() {
            @Override
            public UDevAddDevResult[] onWork() {
                // The conversion runs inside onWork, wherever RequestHandler runs the work. The
                // SDK array has the same length and order as devs; an empty devs gives an empty
                // array, and a null devs fails at devs.length.
                int size = devs.length;
                UDevAddDev[] udevAdd = new UDevAddDev[size];
                for (int i = 0; i < size; i++) {
                    Device deviceAddDevToAcct = devs[i];
                    UDevAddDev devAddDevToAcct = new UDevAddDev();
                    // Only guid, user, password, channel count and nickname are copied from each
                    // Device into the SDK record.
                    devAddDevToAcct.szGuid = deviceAddDevToAcct.getGuid();
                    devAddDevToAcct.szUser = deviceAddDevToAcct.getUser();
                    devAddDevToAcct.szPwd = deviceAddDevToAcct.getPwd();
                    devAddDevToAcct.nChSum = deviceAddDevToAcct.getChannel();
                    devAddDevToAcct.szDnick = deviceAddDevToAcct.getNickname();
                    udevAdd[i] = devAddDevToAcct;
                }
                return ClientSDK.JAC_UDev_AddDevs(udevAdd);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 批量添加设备(访客用)
     */
    public void addGuestDevices(final UDevAddDev[] udevAddDevs, ResponseListener responseListener) {
        String taskName = "addGuestDevices";
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<UDevAddDevResult[]> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<UDevAddDevResult[]>() {
            @Override
            public UDevAddDevResult[] onWork() {
                // The caller's array goes to the SDK as is, with no conversion from Device objects
                // as addDevices does.
                return ClientSDK.JAC_UDev_AddDevs(udevAddDevs);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 删除设备
     */
    public void delDevice(final String guid, ResponseListener responseListener) {
        String taskName = "delDevice";
        // Unlike addDevice the name is not keyed by guid, so only one single-device delete runs at
        // a time and others are dropped.
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<Integer> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<Integer>() {
            @Override
            public Integer onWork() {
                return ClientSDK.JAC_UDev_DelDev(guid);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 批量删除设备
     */
    public void delDevices(final String[] guids, ResponseListener responseListener) {
        String taskName = "delDevices";
        // Batch deletes use their own name, so one can run alongside a single delDevice.
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<Integer> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<Integer>() {
            @Override
            public Integer onWork() {
                return ClientSDK.JAC_UDev_DelDevs(guids);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 编辑设备
     */
    public void editDevice(final String guid, final UDevDevConfig uDevDevConfig, ResponseListener responseListener) {
        String taskName = "editDevice";
        // Fixed name: an edit of one device blocks edits of any other device until it completes.
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<Integer> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<Integer>() {
            @Override
            public Integer onWork() {
                // The whole config object is passed to the SDK together with the guid.
                return ClientSDK.JAC_UDev_ModifyDev(guid, uDevDevConfig);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 获取设备升级信息
     */
    public void getDevUpdateInfo(final ExtsDevInfo extsDevInfo, ResponseListener responseListener) {
        String taskName = "getDevUpdateInfo";
        // Fixed name, so update checks for different devices do not overlap.
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<ExtsDevUpdateInfo> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<ExtsDevUpdateInfo>() {
            @Override
            public ExtsDevUpdateInfo onWork() {
                return ClientSDK.JAC_EXTS_GetDevUpdateInfo(extsDevInfo);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 获取通道列表
     */
    public void getChannelList(final String guid, ResponseListener responseListener) {
        // Keyed by guid, e.g. "getChannelList-ABC", so channel lists of different devices can load
        // together.
        String taskName = TextUtils.concat("getChannelList", "-", guid).toString();
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<UDevDevChannel[]> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<UDevDevChannel[]>() {
            @Override
            public UDevDevChannel[] onWork() {
                return ClientSDK.JAC_UDev_GetChns(guid);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 获取通道列表
     */
    public String getChannelListSyn(final String guid) {
        // Synchronous counterpart of getChannelList: returns the channel array as fastjson text,
        // or null when the SDK returns null.
        UDevDevChannel[] result = ClientSDK.JAC_UDev_GetChns(guid);

        if (result != null) {
            return JSON.toJSONString(result);
        }
        return null;
    }


    /**
     * 增加通道
     */
    public void addChannel(final String guid, final String chName, final int chNo, ResponseListener responseListener) {
        // Keyed by guid and channel number, e.g. guid ABC and chNo 3 give "addChannel-ABC-3", so
        // adds of different channels can overlap.
        String taskName = TextUtils.concat("addChannel", "-", guid, "-", String.valueOf(chNo)).toString();
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<Integer> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<Integer>() {
            @Override
            public Integer onWork() {
                return ClientSDK.JAC_UDev_AddChn(guid, chName, chNo);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 批量增加通道
     */
    public void addChannels(final String guid, final UDevDevChannel[] chInfo, ResponseListener responseListener) {
        // Keyed by guid only, so two batches for one device cannot run at once, while batches for
        // different devices can.
        String taskName = TextUtils.concat("addChannels", "-", guid).toString();
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<Integer> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<Integer>() {
            @Override
            public Integer onWork() {
                return ClientSDK.JAC_UDev_AddChns(guid, chInfo);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 删除通道
     */
    public void delChannel(final String guid, final int chNo, ResponseListener responseListener) {
        // Same guid-and-channel key scheme as addChannel, e.g. "delChannel-ABC-3".
        String taskName = TextUtils.concat("delChannel", "-", guid, "-", String.valueOf(chNo)).toString();
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<Integer> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<Integer>() {
            @Override
            public Integer onWork() {
                return ClientSDK.JAC_UDev_DelChn(guid, chNo);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 批量删除通道
     */
    public void delChannels(final String guid, final int[] chnNos, ResponseListener responseListener) {
        // Keyed by guid only, so one batch delete per device runs at a time.
        String taskName = TextUtils.concat("delChannels", "-", guid).toString();
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<Integer> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<Integer>() {
            @Override
            public Integer onWork() {
                return ClientSDK.JAC_UDev_DelChns(guid, chnNos);
            }
        });
        RequestHandler.execute(requestBuilder);
    }

    /**
     * 修改通道
     */
    public void modChannelName(final String guid, final int chNo, final String chName, ResponseListener responseListener) {
        // The key includes the channel number, so renames of different channels on one device can
        // run at the same time.
        String taskName = TextUtils.concat("modChannelName", "-", guid, "-", String.valueOf(chNo)).toString();
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<Integer> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<Integer>() {
            @Override
            public Integer onWork() {
                return ClientSDK.JAC_UDev_ModifyChn(guid, chNo, chName);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 升级检测
     */
    public void getAppVersionInfo(final int currentVersion, ResponseListener responseListener) {
        // The task name is getUpdateInfo, not the method name; any check for this task must use
        // that string.
        String taskName = "getUpdateInfo";
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        // Built on the caller's thread before the request is queued, so it captures product,
        // language and platform as they are at call time, unlike getAdList and getSplashAd, which
        // read those fields inside onWork.
        final ExtsAppCurrentVer versionInfo = new ExtsAppCurrentVer();
        versionInfo.product = mProduct;
        versionInfo.language = mCurrentLan;
        versionInfo.currentVersion = currentVersion;
        versionInfo.clientType = mPlatfrom;
        RequestBuilder<ExtsAppVersionInfo> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<ExtsAppVersionInfo>() {
            @Override
            public ExtsAppVersionInfo onWork() {
                return ClientSDK.JAC_EXTS_GetAppUpdateInfo(versionInfo);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 获取广告页内容
     */
    public void getAdList(boolean callBack, ResponseListener responseListener) {
        // The key includes the language index, e.g. language 0 gives "getAdList-0", so a request
        // in a new language is not blocked by one still running in the old one.
        String taskName = TextUtils.concat("getAdList", "-", String.valueOf(mCurrentLan)).toString();
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<ExtsAdList> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<ExtsAdList>() {
            @Override
            public ExtsAdList onWork() {
                ExtsAdCurrentVer adCurrentVer = new ExtsAdCurrentVer();
                adCurrentVer.language = mCurrentLan;
                adCurrentVer.product = mProduct;
                adCurrentVer.clientType = mPlatfrom;
                adCurrentVer.currentVersion = 0;

                // The user's custom ad city wins; only when it is empty does the stored
                // SINA_COUNTRY value supply the region.
                String region = AdUtils.getCustomAdCity();

                if (TextUtils.isEmpty(region)) {
                    String lastCity = MySharedPreference.getString("SINA_COUNTRY");

                    // 取最后一段作为地区
                    if (!TextUtils.isEmpty(lastCity) && lastCity.contains("-")) {
                        // Takes the part after the last hyphen, e.g. "A-B-C" gives "C"; since
                        // String.split drops trailing empty strings, "A-" gives "A".
                        region = lastCity.split("-")[lastCity.split("-").length - 1];
                    } else {
                        // A missing stored value, or one without a hyphen, sends an empty region
                        // rather than null.
                        region = "";
                    }
                }

                adCurrentVer.region = region;

                adCurrentVer.supportField = 1;
                return ClientSDK.JAC_EXTS_GetAdList(adCurrentVer);
            }
        });
        // Same caching switch as getDeviceList, but the cache type is fixed at 2 instead of coming
        // from the caller.
        requestBuilder.setUseCache(callBack);
        if (callBack) {
            requestBuilder.setUseCacheType(2);
        }
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 获取开屏广告
     */
    public void getSplashAd(final int version, ResponseListener responseListener) {
        String taskName = "getSplashAd";
        // Fixed name, so a splash request with a newer version is dropped while an older one is
        // still executing.
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<ExtsPortalInfo> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<ExtsPortalInfo>() {
            @Override
            public ExtsPortalInfo onWork() {
                ExtsPortalCurrentVer extsPortalCurrentVer = new ExtsPortalCurrentVer();
                extsPortalCurrentVer.product = mProduct;
                // The caller's version goes in as currentVersion, while product, platform and
                // language come from the shared fields at the time the work runs.
                extsPortalCurrentVer.currentVersion = version;
                extsPortalCurrentVer.clientType = mPlatfrom;
                extsPortalCurrentVer.language = mCurrentLan;
                extsPortalCurrentVer.picSize = 0;

                return ClientSDK.JAC_EXTS_GetPortalAd(extsPortalCurrentVer);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 发送反馈
     */
    public void sendFeedBackMsg(final String msg, final String time, final String contact, final String user, ResponseListener responseListener) {
        String taskName = "sendFeedBackMsg";

        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }

        RequestBuilder<Integer> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<Integer>() {
            @Override
            public Integer onWork() {
                // Device details are gathered when the work runs: brand and model joined as
                // "Brand, Model", the app version name, and the Android release string.
                String deviceType = Build.BRAND + ", " + Build.MODEL;
                String version = CommonUtil.getVersionName();
                String sysVer = Build.VERSION.RELEASE;
                String osType = "android";
                // The whole stored SINA_COUNTRY string is sent, unlike getAdList, which keeps only
                // its last hyphen-separated part.
                String sinaCountry = MySharedPreference.getString("SINA_COUNTRY");
                // Argument order matters: message, time, contact and user come first, then
                // product, app version, OS type, OS version, device type, network type and
                // country.
                return ClientSDK.JAC_EXTS_AddFeedbackMsg(msg, time, contact, user, mProduct, version, osType, sysVer, deviceType, NetWorkUtil.getCurrentNetworkType(), sinaCountry);
            }
        });
        RequestHandler.execute(requestBuilder);
    }

    /**
     * 获取服务器参数
     */
    public void getServerParams(final String linkNamelist, ResponseListener responseListener) {

        String taskName = "getServerParams";
        // Fixed name, so a request for one list of link names blocks a request for any other list
        // until it finishes.
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<ExtsGetWebLinkResult[]> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<ExtsGetWebLinkResult[]>() {
            @Override
            public ExtsGetWebLinkResult[] onWork() {
                ExtsGetWebLinkParam extsGetWebLinkParam = new ExtsGetWebLinkParam();
                extsGetWebLinkParam.language = mCurrentLan;
                extsGetWebLinkParam.product = mProduct;
                extsGetWebLinkParam.linkNameList = linkNamelist;
                return ClientSDK.JAC_EXTS_GetWebLinks(extsGetWebLinkParam);
            }
        });
        // Caching is always on for this request, whatever the caller needs.
        requestBuilder.setUseCache(true);
        /* 缓存网络的数据 */
        requestBuilder.setUseCacheType(0);
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 设置推送开关
     */
    public void setAlarmSwitch(final int switchFlag, ResponseListener responseListener) {
        String taskName = "setAlarmSwitch";
        // Fixed name, so a switch change made while another one is still executing is dropped
        // without a callback.
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<Integer> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<Integer>() {
            @Override
            public Integer onWork() {
                return ClientSDK.JAC_UDev_SetAlarmFlag(switchFlag);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 获取推送开关状态
     */
    public void getAlarmSwitch(ResponseListener responseListener) {
        String taskName = "getAlarmSwitch";
        // Fixed name: a read while a previous read is still executing returns without a request.
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<Integer> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<Integer>() {
            @Override
            public Integer onWork() {
                return ClientSDK.JAC_UDev_GetAlarmFlag();
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 获取推送列表
     */
    public void getAlarmList(final String devGuid, final int fromIndex, final int toIndex, ResponseListener responseListener) {
        String taskName = "getAlarmList";
        // Fixed name, so page requests for different devices or index ranges do not overlap; a new
        // page request while one is executing is dropped.
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<PushAlarmInfo[]> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<PushAlarmInfo[]>() {
            @Override
            public PushAlarmInfo[] onWork() {
                // Device guid and index range are passed through unchanged.
                return ClientSDK.JAC_PUSH_GetAlarmList(devGuid, fromIndex, toIndex);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 删除推送
     */
    public void delAlarm(final String devGuid, final String[] aguids, ResponseListener responseListener) {
        String taskName = "delAlarm";
        // Fixed name, so deletes for different devices do not overlap.
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<Integer> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<Integer>() {
            @Override
            public Integer onWork() {
                return ClientSDK.JAC_PUSH_DelAlarm(devGuid, aguids);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 清空推送
     */
    public void clearAlarmList(final String devGuid, ResponseListener responseListener) {
        String taskName = "clearAlarmList";
        // Fixed name shared by all devices, so clearing one device's list blocks clearing
        // another's until it finishes.
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<Integer> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<Integer>() {
            @Override
            public Integer onWork() {
                return ClientSDK.JAC_PUSH_ClearAlarm(devGuid);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * 设置推送状态
     */
    public void updateAlarmState(final String devGuid, final String[] aguids, ResponseListener responseListener) {
        // Key uses devGuid and the first alarm id, e.g. "updateAlarmState-D1-A1". aguids must hold
        // at least one element, since aguids[0] is read before any request is built; a null or
        // empty array throws here on the caller's thread.
        String taskName = TextUtils.concat("updateAlarmState", "-", devGuid, "-", aguids[0]).toString();
        if (RequestHandler.checkRequestTaskIsExecuting(taskName)) {
            return;
        }
        RequestBuilder<Integer> requestBuilder = new RequestBuilder<>(taskName, responseListener, new RequestBuilder.OnRequestListener<Integer>() {
            @Override
            public Integer onWork() {
                // Every id in aguids is sent, although only the first one is part of the task key.
                return ClientSDK.JAC_PUSH_MarkAlarmRead(devGuid, aguids);
            }
        });
        RequestHandler.execute(requestBuilder);
    }


    /**
     * Called by the SDK through EventHandler with updated account data; the string is logged
     * around banner lines and then stored.
     */
    @Override
    public void WriteCache(String s) {
        MyLog.v(TAG, "//------------------------------------");
        MyLog.v(TAG, "account data updated");
        MyLog.v(TAG, "//------------------------------------");


        // Overwrites the previous blob under the key setDefaultValue reads. That read happens only
        // once, when the singleton is built, so mAccountCache keeps its old value in this process.
        MySharedPreference.putString("account_cache", s);
    }


}
