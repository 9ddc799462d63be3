/*
 * Hosts the steps for connecting a device through its own Wi-Fi hotspot. It picks the first step
 * from the current Wi-Fi name, swaps step fragments and titles when a ComponentEvent with tag 1
 * arrives, and closes on tag 3. A back press is routed to the fragment that last called
 * setSelectedFragment: its onBackPressed runs as a background task, and then the activity pops one
 * step or finishes. It also runs one Wi-Fi scan at a time behind a 20 s timeout, and callers can
 * block on mTaskLock until the results are ready. A guid-to-password map is kept as JSON in shared
 * preferences.
 */
package com.dratelor.ap;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.CommonPermissionUtils;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.commons.WiFiUtils;
import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.PlayBridgeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 连接设备热点的核心页面
 */
public class JVApConnActivity extends BaseActivity implements BackHandledInterface {

    /**
     * Each step fragment sets this in onStart. doBack dereferences it both inside and outside the
     * background task.
     */
    private BackHandledFragment mBackHandedFragment;
    private TopBarLayout mTopBarView;

    private boolean isStartAtStepTwo = false; //是否从第二步开始

    /**
     * Preference key under which mDevicePwdMap is stored as one JSON object. onResume reads it and
     * saveSettings writes it.
     */
    private final String STORAGE_AP_MAP_NAME = "ap_device_pwd_map";

    private Map<String, String> mDevicePwdMap; //密码Map集合

    private String mCurrentWiFi; //当前连接的WiFi

    /**
     * Titles indexed by step number minus one: step 1 uses mTitles[0] and step 4 uses mTitles[3].
     * Both handleEventBus and doBack index into this array.
     */
    private int[] mTitles = new int[]{R.string.ap_step1, R.string.ap_step2,
            R.string.ap_form_input, R.string.ap_confirm};

    /**
     * This value is also RC_LOCATION_PERM and the request code used to launch system settings, so
     * one case in onActivityResult handles both.
     */
    public static final int REQUEST_CODE = 123;
    /**
     * Returned to the caller when the screen closes at once. The intent carries a string resource
     * id under "msg".
     */
    public static final int RESULT_CODE = 456;

    @Override
    protected void initSettings() {
        // Registered first so that step-change events posted by the fragments reach
        // handleEventBus. freeMe unregisters it.
        EventBus.getDefault().register(this);
        mCurrentWiFi = WiFiUtils.getInstance().getWiFiName();
        // If the user chose not to be prompted again and the phone is not on a hotspot whose name
        // starts with "IPC-", the screen returns RESULT_CODE with an error message instead of
        // showing step one.
        if (MySharedPreference.getBoolean("ap_not_prompt", false)
                && !mCurrentWiFi.startsWith("IPC-")) {
            Intent data = new Intent();
            data.putExtra("msg", R.string.ap_tip_ap_wifi_error);
            setResult(RESULT_CODE, data);
            finish();
        } else {
            doPlaySettings();
        }
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_ap_conn);
        ButterKnife.bind(this);

        mTopBarView = getTopBarView();
        mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, "", this);

        // The first step is chosen from mCurrentWiFi.
        setDefaultFragment();

        // Starts the Wi-Fi scan now if location permission is already held; otherwise it asks for
        // the permission.
        checkPermission();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume because step one sends the user to system Wi-Fi settings and
        // back. Fragments read the value through getWifiName.
        mCurrentWiFi = WiFiUtils.getInstance().getWiFiName();
        String mJsonMap = MySharedPreference.getString(STORAGE_AP_MAP_NAME);
        // An empty or missing preference leaves the map as it is. The null check below then
        // ensures saveDevicePwd and getDevicePwd have a map after the first resume.
        if (!TextUtils.isEmpty(mJsonMap)) {
            mDevicePwdMap = JSON.parseObject(
                    mJsonMap, new TypeReference<Map<String, String>>() {
                    });
        }
        if (mDevicePwdMap == null) {
            mDevicePwdMap = new HashMap<>();
        }
    }

    /**
     * 当前连接的WIFI名称
     */
    public String getWifiName() {
        return mCurrentWiFi;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.left_btn) {
            doBack();
        }
    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    /**
     * 初始化播放器配置数据
     */
    private void doPlaySettings() {
        // Settings handed to the playback module: storage paths from AppConsts, preference flags
        // as the strings "true" or "false", and isApEnable fixed to "true".
        HashMap<String, String> settingsMap = new HashMap<>();
        settingsMap.put("module", "app");
        settingsMap.put("capturePath",
                AppConsts.CAPTURE_PATH);
        settingsMap.put("videoPath",
                AppConsts.VIDEO_PATH);
        settingsMap.put("videoDownloadPath",
                AppConsts.DOWNLOAD_VIDEO_PATH);
        //场景模式的 图片和视频的文件路径
        settingsMap.put("scenePath",
                AppConsts.SCENE_PATH);

        settingsMap.put("LITTLE", String
                .valueOf(MySharedPreference
                        .getBoolean("LITTLE")));
        //设备播放过程中的模式切换
        settingsMap.put("PlayDeviceMode", String
                .valueOf(MySharedPreference
                        .getBoolean("PlayDeviceMode", false)));
        //Ver2模式下动态改变横屏播放
        settingsMap.put("PlayVer2Hor", String
                .valueOf(MySharedPreference
                        .getBoolean("PlayVer2Hor", false)));
        //设备场景模式
        settingsMap.put("DeviceScene", String
                .valueOf(MySharedPreference
                        .getBoolean("DeviceScene", false)));
        settingsMap.put("isApEnable", "true");
        PlayBridgeUtil.doPlaySettings(this, settingsMap);
    }

    @Override
    public void setSelectedFragment(BackHandledFragment backHandledFragment) {
        this.mBackHandedFragment = backHandledFragment;
    }

    /**
     * Starts at step two when already on a hotspot named "IPC-…", otherwise at step one. The entry
     * is added to the back stack so doBack can count it, and commitAllowingStateLoss commits even
     * after state has been saved.
     */
    private void setDefaultFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        BackHandledFragment fragment;

        if (mCurrentWiFi.startsWith("IPC-")) {
            isStartAtStepTwo = true;
            fragment = JVApConnTwoFragment.newInstance("", "");
        } else {
            fragment = JVApConnOneFragment.newInstance("", "");
        }
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    //返回
    private void doBack() {
        // Only step three shows the exiting dialog while its back work runs. onFinish dismisses
        // it.
        if (mBackHandedFragment instanceof JVApConnThreeFragment) {
            createDialog(R.string.dialog_exiting, true);
        }

        BackgroundHandler.execute(new SimpleTask() {

            @Override
            public void doInBackground() {
                // The returned boolean is ignored; only completion of the call matters here.
                mBackHandedFragment.onBackPressed();
            }

            @Override
            public void onFinish(boolean isSuccessful) {
                dismissDialog();
                int count = getSupportFragmentManager().getBackStackEntryCount();
                // The screen closes when leaving step two reached directly on an IPC- hotspot, or
                // when leaving step four; otherwise one step is popped. Example: with entries for
                // steps 1, 2 and 3, count is 3, the pop returns to step 2, and the title becomes
                // mTitles[1]; with a single entry, the screen finishes.
                if (mBackHandedFragment instanceof JVApConnTwoFragment
                        && mCurrentWiFi.startsWith("IPC-")) {
                    finish();
                } else if (mBackHandedFragment instanceof JVApConnFourFragment) {
                    finish();
                } else {
                    if (count > 1) {
                        getSupportFragmentManager().popBackStack();
                        mTopBarView.setTitle(mTitles[isStartAtStepTwo ? count - 1 : count - 2]);
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Runs on the main thread. Tag 1 carries the target step number as text in getName, tag 3
     * closes the screen, and other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(ComponentEvent event) {
        switch (event.getEventTag()) {
            case 1: //切换步骤界面
                int index = Integer.parseInt(event.getName());
                // The name must be a decimal number from 1 to 4 because it indexes mTitles; for
                // example, "3" gives mTitles[2].
                mTopBarView.setTitle(mTitles[index - 1]);
                BackHandledFragment fragment = null;
                // Step "1" only changes the title and pushes no fragment. Step four receives
                // event.getAttachment() as its JSON argument.
                switch (event.getName()) {
                    case "2":
                        fragment = JVApConnTwoFragment.newInstance("", "");
                        break;
                    case "3":
                        fragment = JVApConnThreeFragment.newInstance("", "");
                        break;
                    case "4":
                        fragment = JVApConnFourFragment.newInstance(event.getAttachment(), "");
                        break;
                }

                if (fragment != null) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, fragment);
                    transaction.addToBackStack(null);
                    transaction.commitAllowingStateLoss();
                }
                break;
            case 3: //关闭界面
                finish();
                break;
        }
    }

    private List<ScanResult> mScanResult; //记录扫描数据
    private SimpleTask mTask; //查询WiFi task
    private SimpleTask mTimeoutTask; //查询超时 task

    /**
     * Monitor that waitTaskFinish waits on and notifyWaitThread signals.
     */
    private final Object mTaskLock = new Object(); //控制阻塞 唤醒

    /**
     * Delay in milliseconds (20 seconds) before the timeout task runs.
     */
    private final int TIMEOUT = 20000;

    private boolean isTaskFinish = false; //任务保证扫描数据完成 默认是为false

    private boolean isExecuteTask = false; //是否执行了task线程 默认为false

    /**
     * 查询扫描集合
     */
    public List<ScanResult> getWiFiList() {
        // Blocks the calling thread until a scan round signals completion, so it waits even if no
        // round has started yet. It then returns whatever the scan stored, which stays null if no
        // scan ever assigned it.
        waitTaskFinish();

        return mScanResult;
    }

    /**
     * Ignored while a round is running, so only one scan and one timeout exist at a time. Only
     * notifyWaitThread clears isExecuteTask.
     */
    public void executeWiFiList() {
        if (isExecuteTask) {
            return;
        }
        //初始化
        isTaskFinish = false;
        isExecuteTask = true;

        //查询WiFi
        mTask = new SimpleTask() {
            @Override
            public void doInBackground() {
                mScanResult = WiFiUtils.getInstance().getWiFiList();
            }

            @Override
            public void onFinish(boolean isSuccessful) {
                // After an unsuccessful finish the pending timeout is no longer needed, so it is
                // cancelled and dropped before the waiters are released.
                if (!isSuccessful) {
                    if (mTimeoutTask != null) {
                        mTimeoutTask.cancel();
                        mTimeoutTask = null;
                    }
                    notifyWaitThread();
                }
            }

            @Override
            protected void onCancel() {
                mTimeoutTask = null;
                notifyWaitThread();
            }
        };

        //查询超时
        mTimeoutTask = new SimpleTask() {
            // When this delayed task finishes unsuccessfully, it cancels the scan task and drops
            // the reference to it.
            @Override
            public void onFinish(boolean isSuccessful) {
                if (!isSuccessful) {
                    mTask.cancel();
                    mTask = null;
                }
            }

            @Override
            public void doInBackground() {
            }
        };

        // The timeout is scheduled before the scan is started, so it is in place however quickly
        // the scan returns.
        SimpleTask.postDelay(mTimeoutTask, TIMEOUT);
        //执行查询WiFi task
        BackgroundHandler.execute(mTask);
    }

    /**
     * 唤醒阻塞线程
     * 不管是否超时 都放出去 不然主线程会一直阻塞着 整个界面会卡主
     */
    private void notifyWaitThread() {
        // Both flags are set and the notify is sent while holding the lock, so a waiter cannot
        // miss the signal between checking isTaskFinish and calling wait.
        synchronized (mTaskLock) {
            isTaskFinish = true;
            isExecuteTask = false;
            mTaskLock.notifyAll();
        }
    }

    /**
     * 阻塞线程
     */
    public void waitTaskFinish() {
        synchronized (mTaskLock) {
            // The loop re-checks the flag after every wake-up, so spurious wake-ups and caught
            // interrupts just lead back to waiting.
            while (!isTaskFinish) {
                try {
                    mTaskLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    //权限必要条件
    private final int RC_LOCATION_PERM = REQUEST_CODE;

    /**
     * Coarse location is needed here because the Wi-Fi scan starts only after it is granted.
     */
    String[] perms = {android.Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * 检查必要权限
     */
    @AfterPermissionGranted(RC_LOCATION_PERM)
    public void checkPermission() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (MySharedPreference.getBoolean("LITTLE")) {
                ToastUtil.show(this, "定位权限已经授权", 1);
            }
            executeWiFiList();
        } else {
            // The rationale lists the missing permissions by their readable names.
            String names = CommonPermissionUtils.getInstance().getNameByPermissionArray(this, perms);
            EasyPermissions.requestPermissions(this,
                    getString(R.string.permission_request, names),
                    RC_LOCATION_PERM, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from system settings re-checks the permission: if it is granted the scan
        // starts, and if it is still denied the screen closes.
        switch (requestCode) {
            case RC_LOCATION_PERM:
                boolean isGrant = EasyPermissions.hasPermissions(this, perms);
                if (isGrant) {
                    executeWiFiList();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Offers two ways out of a denied permission. Cancel closes the screen, and settings opens
     * system settings for a result that onActivityResult checks. Dismissing the dialog by touching
     * outside it leaves the screen open without a scan.
     */
    @Override
    public void onWorksWhenPermissionsDenied(String tip,
                                             List<String> perms) {
        super.onWorksWhenPermissionsDenied(tip, perms);
        final CustomDialog dialog = new CustomDialog.Builder(this)
                .setMessage(getString(R.string.permission_miss,
                        tip))
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                finish();
                            }

                        })
                .setPositiveButton(R.string.setting,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(
                                        Settings.ACTION_SETTINGS);
                                startActivityForResult(
                                        intent, REQUEST_CODE);
                            }
                        }).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    //保存设备密码
    public void saveDevicePwd(String guid, String pwd) {
        // A later save for the same guid replaces the earlier password. The map is persisted only
        // in saveSettings.
        mDevicePwdMap.put(guid, pwd);
    }

    //查询设备密码
    public String getDevicePwd(String guid) {
        // Returns an empty string rather than null for a guid that was never saved.
        if (mDevicePwdMap.containsKey(guid)) {
            return mDevicePwdMap.get(guid);
        }
        return "";
    }

    @Override
    protected void saveSettings() {
        // Writes the whole map as one JSON object, which onResume reads back.
        MySharedPreference.putString(STORAGE_AP_MAP_NAME, JSON.toJSONString(mDevicePwdMap));
    }

    @Override
    protected void freeMe() {
        // Pairs with the register call in initSettings.
        EventBus.getDefault().unregister(this);
    }
}
