/*
 * A hidden settings and diagnostics screen built on the platform preference framework. onCreate
 * first copies each stored flag from MySharedPreference into the default SharedPreferences under
 * the preference key, then inflates R.xml.preferences so every checkbox opens showing the stored
 * value. Each change listener writes the new value back under its own MySharedPreference key, so
 * the two stores stay in step. Clicks on info and action entries all go to onPreferenceClick,
 * which dispatches on the key to info dialogs built by showDialogWithMsg, the clipboard,
 * JVAgentActivity, a test-count editor or a router call. onResume refreshes the device-count
 * summary each time the screen comes back.
 */
package com.dratelor.secret;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.acct.ClientSDK;
import com.dratelor.base.utils.Installation;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ScreenUtil;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.commons.AdUtils;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.commons.StateUtils;
import com.dratelor.modularization.PlayBridgeUtil;
import com.dratelor.request.JPushCliApp;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.router.LocalRouter;
import com.spinytech.macore.router.RouterRequest;
import com.spinytech.macore.router.RouterResponse;
import com.tencent.stat.common.StatCommonHelper;

import java.util.HashMap;

/**
 * 偏好设置页
 */
@SuppressWarnings("deprecation")
public class JVSecretFragment extends PreferenceFragment implements
        OnPreferenceClickListener {

    /**
     * Preference keys used with findPreference; each must match a key in R.xml.preferences, or
     * findPreference returns null and the listener setup in onCreate throws a
     * NullPointerException.
     */
    private String INFO_MOBILE = "info_mobile";
    private String INFO_LIB = "info_lib";
    private String INFO_ELIAN = "info_elian";
    private String INFO_PUSH = "info_push";
    private String INFO_MID = "info_mid";
    private String INFO_PUSH_MID = "info_push_mid";
    private String MODE_AGENT = "mode_agents";
    private String CLEAR_CACHE_MEMORY = "clear_cache_memory";
    private String CLEAR_CACHE_DISK = "clear_cache_disk";
    private String ENABLE_AD = "enable_ad";
    private String ENABLE_ADVIEW_ONLY = "enable_adview_only";
    private String ENABLE_LOG = "enable_log";
    private String ENABLE_WAVE = "enable_wave";
    private String ENABLE_LINK = "enable_link";
    private String ENABLE_DEVICE_INFO = "enable_device_info";
    private String ENABLE_CACHE_ALWAYS = "enable_cache_always";
    private String ENABLE_DEBUG = "enable_debug";
    private String APP_VERSION = "app_version";
    private String APP_CODE = "app_code";

    private String APP_TEST_CONNECT = "app_autotest_connect";
    private String APP_TEST_COUNT = "app_test_count";
    private String APP_TEST_FLOAT = "app_autotest_float";

    private String TEST_CALL_GUEST = "test_call_guest";
    private String TEST_START_GUEST = "test_start_guest";

    private String AD_CITY_SETTING = "ad_city_setting";

    /**
     * Handles resolved once in onCreate and reused by the listeners and by onResume, which the
     * fragment lifecycle always runs after onCreate.
     */
    private Preference pInfoMobile;
    private Preference pInfoLib;
    private Preference pInfoElian;
    private Preference pInfoPush;
    private Preference pInfoPushMid;
    private Preference pAgent;
    private CheckBoxPreference pEnableAd;
    private CheckBoxPreference pEnableAdViewOnly;
    private CheckBoxPreference pEnableDebug;
    private CheckBoxPreference pEnableLog;
    private CheckBoxPreference pEnableDeivceInfo;
    private CheckBoxPreference pEnableCacheAlways;
    private CheckBoxPreference pEnableWave;
    private CheckBoxPreference pEnableLink;
    private CheckBoxPreference pTestConnect;
    private CheckBoxPreference pTestFloat;

    private Preference pTestCallGuest;
    private Preference pTestStartGuest;

    private Preference pClearMemoryCache;
    private Preference pClearDiskCache;
    private Preference pAppVersion;
    private Preference pAppCode;
    private Preference pTestCount;
    private EditTextPreference pAdCitySetting;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are the default SharedPreferences that the preference screen binds to, and the
        // writes below must happen before addPreferencesFromResource. apply() updates the
        // in-memory values at once, so the checkboxes inflated a few lines later already read the
        // mirrored flags.
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(getActivity());

        // Only the ad flag is read with true as its second argument; every other flag here is read
        // with false.
        boolean enableAd = MySharedPreference.getBoolean("JV_AD_OPEN", true);
        sp.edit().putBoolean(ENABLE_AD, enableAd).apply();

        boolean enableAdViewOnly = MySharedPreference.getBoolean("JV_AD_ADVIEW_ONLY", false);
        sp.edit().putBoolean(ENABLE_ADVIEW_ONLY, enableAdViewOnly).apply();

        boolean enableDebug = MySharedPreference.getBoolean("LITTLE", false);
        sp.edit().putBoolean(ENABLE_DEBUG, enableDebug).apply();

        boolean enableLog = MySharedPreference.getBoolean("JV_LOG_OPEN", false);
        sp.edit().putBoolean(ENABLE_LOG, enableLog).apply();

        boolean enableInfo = MySharedPreference.getBoolean("JV_DEVICE_INFO",
                false);
        sp.edit().putBoolean(ENABLE_DEVICE_INFO, enableInfo).apply();

        boolean enableWave = MySharedPreference.getBoolean("JV_WAVE", false);
        sp.edit().putBoolean(ENABLE_WAVE, enableWave).apply();

        boolean enableLink = MySharedPreference.getBoolean("JV_LINK", false);
        sp.edit().putBoolean(ENABLE_LINK, enableLink).apply();

        boolean enableCache = MySharedPreference.getBoolean("JV_DEVICE_CACHE_ALWAYS",
                false);
        sp.edit().putBoolean(ENABLE_CACHE_ALWAYS, enableCache).apply();

        boolean autoTestConnect = MySharedPreference.getBoolean(
                "JV_AUTOTEST_CONNECT", false);
        sp.edit().putBoolean(APP_TEST_CONNECT, autoTestConnect).apply();

        boolean autoTestFloat = MySharedPreference.getBoolean(
                "JV_AUTOTEST_FLOAT", false);
        sp.edit().putBoolean(APP_TEST_FLOAT, autoTestFloat).apply();

        // Inflating after the mirroring means each CheckBoxPreference picks up the value just
        // written rather than an older value saved by the screen.
        addPreferencesFromResource(R.xml.preferences);

        pInfoMobile = findPreference(INFO_MOBILE);
        pInfoLib = findPreference(INFO_LIB);
        pInfoElian = findPreference(INFO_ELIAN);
        pInfoPush = findPreference(INFO_PUSH);
        pInfoPushMid = findPreference(INFO_PUSH_MID);

        pAgent = findPreference(MODE_AGENT);

        pEnableDebug = (CheckBoxPreference) findPreference(ENABLE_DEBUG);
        pEnableAd = (CheckBoxPreference) findPreference(ENABLE_AD);
        pEnableAdViewOnly = (CheckBoxPreference) findPreference(ENABLE_ADVIEW_ONLY);
        pEnableLog = (CheckBoxPreference) findPreference(ENABLE_LOG);
        pEnableDeivceInfo = (CheckBoxPreference) findPreference(ENABLE_DEVICE_INFO);
        pEnableCacheAlways = (CheckBoxPreference) findPreference(ENABLE_CACHE_ALWAYS);
        pEnableWave = (CheckBoxPreference) findPreference(ENABLE_WAVE);
        pEnableLink = (CheckBoxPreference) findPreference(ENABLE_LINK);

        pClearMemoryCache = findPreference(CLEAR_CACHE_MEMORY);
        pClearDiskCache = findPreference(CLEAR_CACHE_DISK);

        pAppVersion = findPreference(APP_VERSION);
        pAppCode = findPreference(APP_CODE);

        pTestConnect = (CheckBoxPreference) findPreference(APP_TEST_CONNECT);
        pTestCount = findPreference(APP_TEST_COUNT);
        pTestFloat = (CheckBoxPreference) findPreference(APP_TEST_FLOAT);

        pTestCallGuest = findPreference(TEST_CALL_GUEST);
        pTestStartGuest = findPreference(TEST_START_GUEST);
        // Both guest entries have no change listener; their work happens only in
        // onPreferenceClick.
        pTestCallGuest.setOnPreferenceClickListener(this);
        pTestStartGuest.setOnPreferenceClickListener(this);

        pAdCitySetting = (EditTextPreference) findPreference(AD_CITY_SETTING);
        // The summary prefers the custom ad city. Failing that, it takes the last dash-separated
        // part of the stored "SINA_COUNTRY" value, so "A-B-C" shows "C". An empty value, or one
        // with no dash, leaves the summary empty.
        String cc = AdUtils.getCustomAdCity();
        if (TextUtils.isEmpty(cc)) {
            cc = MySharedPreference.getString("SINA_COUNTRY");
            if (!TextUtils.isEmpty(cc) && cc.contains("-")) {
                String[] cn = cc.split("-");
                cc = cn[cn.length - 1];
            } else {
                cc = "";
            }
        }
        pAdCitySetting.setSummary(cc);

        // A hollow circle marks the release build and a filled circle marks the other cases. The
        // same convention is used below for the library check: hollow means correct, filled means
        // a problem.
        int versionType = CommonUtil.getAppVersionType();
        switch (versionType) {
            case 0:
                pInfoMobile.setSummary("● 开发者版本");
                break;
            case 1:
                pInfoMobile.setSummary("○ 发布版本");
                break;
            case 2:
                pInfoMobile.setSummary("● 内部测试版本");
                break;
            default:
                pInfoMobile.setSummary("● 咋回事");
                break;
        }

        // Compares the recorded library version with the one in use. doLibMsg repeats this
        // comparison to decide whether its dialog text is drawn red.
        if (ConfigUtil.CLOUD_VERSION.equals(ConfigUtil.USING_CLOUD_VERSION)) {
            pInfoLib.setSummary("○ 云视通库正确");
        } else {
            pInfoLib.setSummary("● 云视通库错误");
        }

        pInfoMobile.setOnPreferenceClickListener(this);
        pInfoLib.setOnPreferenceClickListener(this);

        // isArm looks only for the substring "armv" in the CPU type string.
        if (isArm()) {
            pInfoElian.setSummary("○ 支持智联路由");
        } else {
            pInfoElian.setSummary("● 不支持智联路由(非ARM架构)");
        }

        pInfoPush.setOnPreferenceClickListener(this);

        // The summary shows the installation id, and clicking this entry copies the same id to the
        // clipboard.
        pInfoPushMid.setSummary(Installation.id(getActivity()));
        pInfoPushMid.setOnPreferenceClickListener(this);

        pAgent.setOnPreferenceClickListener(this);

        // Returning true from a change listener lets the preference save the new value into the
        // default store. The listener itself keeps MySharedPreference in step so the next onCreate
        // shows the same state.
        pEnableAd
                .setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

                    @Override
                    public boolean onPreferenceChange(Preference preference,
                                                      Object newValue) {
                        boolean on = (Boolean) newValue;

                        MySharedPreference.putBoolean("JV_AD_OPEN", on);

                        return true;
                    }
                });

        pEnableAdViewOnly
                .setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

                    @Override
                    public boolean onPreferenceChange(Preference preference,
                                                      Object newValue) {
                        boolean on = (Boolean) newValue;

                        MySharedPreference.putBoolean("JV_AD_ADVIEW_ONLY", on);

                        return true;
                    }
                });

        // The new value is cast to String and passed on. Any exception shows a toast and returns
        // false, which tells the preference to reject the edit and keep its stored value.
        pAdCitySetting
                .setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

                    @Override
                    public boolean onPreferenceChange(Preference preference,
                                                      Object newValue) {
                        try {
                            String cc = (String) newValue;
                            pAdCitySetting.setSummary(cc);
                            AdUtils.setCustomAdCity(cc);
                        } catch (Exception e) {
                            ToastUtil.show(getActivity(), "请输入正确的城市名称");
                            return false;
                        }

                        return true;
                    }
                });

        // Besides persisting "LITTLE", the new state is sent to the play module as a one-entry map
        // whose value is the text "true" or "false".
        pEnableDebug
                .setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

                    @Override
                    public boolean onPreferenceChange(Preference preference,
                                                      Object newValue) {
                        boolean on = (Boolean) newValue;

                        MySharedPreference.putBoolean("LITTLE", on);
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.put("LITTLE", String.valueOf(on));
                        PlayBridgeUtil.doPlaySettings(getActivity(), params);

                        return true;
                    }
                });

        // Logcat output and file logging are switched together right away, not only on the next
        // start.
        pEnableLog
                .setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

                    @Override
                    public boolean onPreferenceChange(Preference preference,
                                                      Object newValue) {
                        boolean on = (Boolean) newValue;
                        MySharedPreference.putBoolean("JV_LOG_OPEN", on);
                        MyLog.enableLogcat(on);
                        MyLog.enableFile(on);
                        return true;
                    }
                });

        // This listener and the next ones only persist the new checkbox state under their own
        // MySharedPreference key and always accept the change.
        pEnableDeivceInfo
                .setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

                    @Override
                    public boolean onPreferenceChange(Preference preference,
                                                      Object newValue) {
                        boolean on = (Boolean) newValue;
                        MySharedPreference.putBoolean("JV_DEVICE_INFO", on);
                        return true;
                    }
                });

        pEnableWave
                .setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

                    @Override
                    public boolean onPreferenceChange(Preference preference,
                                                      Object newValue) {
                        boolean on = (Boolean) newValue;
                        MySharedPreference.putBoolean("JV_WAVE", on);
                        return true;
                    }
                });

        pEnableLink
                .setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

                    @Override
                    public boolean onPreferenceChange(Preference preference,
                                                      Object newValue) {
                        boolean on = (Boolean) newValue;
                        MySharedPreference.putBoolean("JV_LINK", on);
                        return true;
                    }
                });

        pEnableCacheAlways
                .setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

                    @Override
                    public boolean onPreferenceChange(Preference preference,
                                                      Object newValue) {
                        boolean on = (Boolean) newValue;
                        MySharedPreference.putBoolean("JV_DEVICE_CACHE_ALWAYS", on);
                        return true;
                    }
                });

        pTestConnect
                .setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

                    @Override
                    public boolean onPreferenceChange(Preference preference,
                                                      Object newValue) {
                        boolean on = (Boolean) newValue;
                        MySharedPreference.putBoolean("JV_AUTOTEST_CONNECT", on);
                        return true;
                    }
                });
        // The test count has no checkbox; clicking it opens an edit dialog in onPreferenceClick.
        pTestCount.setOnPreferenceClickListener(this);

        pTestFloat
                .setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

                    @Override
                    public boolean onPreferenceChange(Preference preference,
                                                      Object newValue) {
                        boolean on = (Boolean) newValue;
                        MySharedPreference.putBoolean("JV_AUTOTEST_FLOAT", on);
                        return true;
                    }
                });

        // Both cache entries are routed to onPreferenceClick. It has no branch for their keys, so
        // they reach the final else and only show a toast.
        pClearMemoryCache.setSummary("缓存大小：");
        pClearMemoryCache.setOnPreferenceClickListener(this);
        pClearDiskCache.setOnPreferenceClickListener(this);

        pAppVersion.setSummary(getString(R.string.about_base_version)
                + CommonUtil.getVersionName());

        pAppCode.setSummary("Code:" + CommonUtil.getAppVersion());

        // The default of 20 must match the default used when the count dialog is prefilled in
        // onPreferenceClick.
        pTestCount.setTitle("连接测试次数：" + MySharedPreference.getInt("JV_AUTOTEST_COUNT", 20));
    }

    /**
     * Dispatches on the preference key and always returns true, marking the click as handled. Any
     * key without its own branch, including both cache entries, ends in the final toast.
     */
    @Override
    public boolean onPreferenceClick(final Preference preference) {

        final String key = preference.getKey();

        if (key.equals(INFO_MOBILE)) {
            doMobileMsg();
        } else if (key.equals(INFO_LIB)) {
            doLibMsg();
        } else if (key.equals(INFO_PUSH)) {
            doPushMsg();
        } else if (key.equals(INFO_PUSH_MID)) {
            copyMsg(Installation.id(getActivity()));
        } else if (key.equals(MODE_AGENT)) {
            // FLAG_ACTIVITY_SINGLE_TOP reuses an existing JVAgentActivity at the top of the stack
            // instead of stacking a second one.
            Intent intent = new Intent(this.getActivity(), JVAgentActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            getActivity().startActivity(intent);
        } else if (key.equals(APP_TEST_COUNT)) {
            // Opens an editor prefilled with the current count, with the cursor placed at the end
            // of the text.
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            builder.setTitle("设置测试次数");
            final EditText et = new EditText(getActivity());
            String count = "" + MySharedPreference.getInt("JV_AUTOTEST_COUNT", 20);
            et.setText(count);
            et.setSelection(count.length());
            builder.setContentView(et);
            builder.setPositiveButton(getString(R.string.sure),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A value that cannot be parsed shows a toast and returns before
                            // dismiss(), so the stored count and the title stay unchanged. The
                            // title shows the raw text while the parsed int is stored, so typing
                            // "007" titles the entry "007" but stores 7.
                            int testCount;
                            try {
                                testCount = Integer.parseInt(et.getText().toString());
                            } catch (NumberFormatException e) {
                                ToastUtil.show(getActivity(), "请输入正确的数字");
                                return;
                            }
                            pTestCount.setTitle("连接测试次数：" + et.getText().toString());
                            MySharedPreference.putInt("JV_AUTOTEST_COUNT", testCount);
                            dialog.dismiss();
                        }
                    }).setNegativeButton(getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            CustomDialog customDialog = builder.create();
            customDialog.show();
        } else if (key.equals(TEST_CALL_GUEST)) {
            // Sends provider "guest" the action "test" with two data entries. The response data is
            // shown as a toast, and any routing exception is only printed.
            try {
                RouterResponse response = LocalRouter.getInstance(MaApplication.getMaApplication())
                        .route(getActivity(),
                                RouterRequest.obtain(getActivity())
                                        .provider("guest")
                                        .action("test")
                                        .data("1", "Hello")
                                        .data("2", " Guest"));
                ToastUtil.show(getActivity(), response.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (key.equals(TEST_START_GUEST)) {
            // Only shows instructions. Back and outside touches are disabled, so the cancel button
            // is the only way to close it.
            CustomDialog dialog = new CustomDialog.Builder(getActivity())
                    .setMessage("在登录索引界面，长按局域网功能按钮.")
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            ToastUtil.show(getActivity(), "功能陆续开放中.");
        }
        return true;
    }

    /**
     * Refreshed on every resume, so the device count is current after returning from
     * JVAgentActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        pAgent.setSummary("设备数量:" + DeviceUtil.getDeviceList().size());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Collects screen, SIM, carrier, network, OS, brand, CPU, ABI and per-app heap data into one
     * numbered text. getMemoryClass gives the per-app heap limit in megabytes. The dialog always
     * uses the normal text color.
     */
    private void doMobileMsg() {
        StringBuffer sb = new StringBuffer();
        sb.append("[1]:屏幕密度:" + ScreenUtil.SCREEN_DENSITY + "\n");
        sb.append("[2]:宽度:" + ScreenUtil.SCREEN_WIDTH_PIXELS + "\n");
        sb.append("[3]:高度:" + ScreenUtil.SCREEN_HEIGHT_PIXELS + "\n");
        sb.append("[4]:SIM卡是否存在:" + NetWorkUtil.checkSimState() + "\n");
        sb.append("[5]:运营商:" + NetWorkUtil.getProvider() + "\n");
        sb.append("[6]:移动网络是否开启:" + NetWorkUtil.isMobileNetOpen() + "\n");
        sb.append("[7]:网络是否可用:" + NetWorkUtil.isNetworkConnected() + "\n");
        sb.append("[8]:网络类型:" + NetWorkUtil.getCurrentNetworkType() + "\n");
        sb.append("[9]:系统版本:" + Build.VERSION.RELEASE + "\n");
        sb.append("[10]:SDK:" + Build.VERSION.SDK_INT + "\n");
        sb.append("[11]:品牌:" + Build.BRAND + ", " + Build.MODEL + "\n");
        sb.append("[12]:CPU架构:" + StatCommonHelper.getCpuType() + "\n");
        sb.append("[13]:支持的指令集:" + getSupportAbis() + "\n");
        ActivityManager am = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        sb.append("[14]:手机APP的堆大小:" + am.getMemoryClass() + " MB");
        StringBuffer message = new StringBuffer(sb.toString());

        showDialogWithMsg(message.toString(), true);
    }

    /**
     * Lists the recorded and in-use library versions, the country, the account library version and
     * the push library version. The text is drawn red when the two library versions differ. A new
     * JPushCliApp is created on each call just to read its version.
     */
    private void doLibMsg() {
        StringBuffer sb = new StringBuffer();
        sb.append("[1]:APP记录的云视通库版本↓\n" + ConfigUtil.CLOUD_VERSION + "\n");
        sb.append("[2]:实际使用的云视通库版本↓\n"
                + ConfigUtil.USING_CLOUD_VERSION + "\n");
        sb.append("[3]:国家= " + ConfigUtil.currentCountry + "\n");
        sb.append("[4]:账号库= " + ClientSDK.JAC_GetVersion() + "\n");
        sb.append("[5]:推送库= "
                + new JPushCliApp(JVSecretFragment.this.getActivity())
                .getJPushVersion() + "\n");

        boolean isnormal = ConfigUtil.CLOUD_VERSION
                .equals(ConfigUtil.USING_CLOUD_VERSION);

        showDialogWithMsg(sb.toString(), isnormal);
    }

    /**
     * Reports the online push SDK state and the online state from StateUtils. The second line is
     * fixed text, and the dialog always uses the normal color.
     */
    private void doPushMsg() {
        StringBuffer sb = new StringBuffer();
        sb.append("[1]:在线SDK初始化:"
                + StateUtils.getInstance().isPushOnlineSdkState() + "\n");
        sb.append("[2]:离线SDK初始化: 如果收不到离线报警联系研发吧.\n");
        sb.append("[3]:设备上线状态:" + StateUtils.getInstance().isOnline() + "\n");

        StringBuffer message = new StringBuffer(sb.toString());

        showDialogWithMsg(message.toString(), true);
    }

    /**
     * Puts the message into the dialog_secret_info layout and colors it with R.color.text when
     * isnormal is true, otherwise R.color.red. The dialog ignores back presses and outside
     * touches, so only the cancel button closes it.
     */
    private void showDialogWithMsg(String msg, boolean isnormal) {
        View v = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_secret_info, null);
        TextView message = (TextView) v.findViewById(R.id.tv_message);
        message.setText(msg);
        if (isnormal) {
            message.setTextColor(getResources().getColor(R.color.text));
        } else {
            message.setTextColor(getResources().getColor(R.color.red));
        }

        CustomDialog dialog = new CustomDialog.Builder(getActivity())
                .setContentView(v)
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Shows the message in a plain dialog with confirm and cancel buttons. Both buttons only
     * dismiss it, and back presses and outside touches are ignored.
     */
    private void showDialogWithMsg(String msg, int testCount) {
        CustomDialog dialog = new CustomDialog.Builder(getActivity())
                .setMessage(msg)
                .setPositiveButton(R.string.sure,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Matches by substring, so only CPU type strings that contain "armv" count as ARM here.
     */
    private boolean isArm() {
        String cpuType = StatCommonHelper.getCpuType();
        return cpuType.contains("armv");
    }

    /**
     * Uses SUPPORTED_ABIS on Lollipop and later, and the two legacy ABI fields before that. Each
     * entry is followed by ", ", including the last, so two ABIs give "arm64-v8a, armeabi-v7a, ".
     */
    @SuppressWarnings("deprecation")
    private String getSupportAbis() {
        String[] supportAbis;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            supportAbis = Build.SUPPORTED_ABIS;
        } else {
            supportAbis = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        }
        StringBuilder sb = new StringBuilder();
        for (String supportAbi : supportAbis) {
            sb.append(supportAbi).append(", ");
        }
        return sb.toString();
    }

    /**
     * Replaces the primary clip with a plain-text clip labelled "text", then confirms with a
     * toast.
     */
    private void copyMsg(String msg) {
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", msg));
        ToastUtil.show(getActivity(), "已经复制到剪贴板");
    }
}
