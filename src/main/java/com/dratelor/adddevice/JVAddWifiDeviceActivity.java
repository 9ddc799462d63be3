/*
 * Runs a multi-step device Wi-Fi setup, with each step shown in one container as a fragment added
 * to the back stack. A ComponentEvent with tag 1 naming the step number advances the flow. Tag 2
 * marks that the fourth step switched its own layout, so the next back press undoes that switch
 * first. doBack maps back presses to reverting that switch, closing from the fourth step, or
 * popping one step, and it keeps the title in line with mTitles. AudioUtil plays per-step sound:
 * it starts in onResume, pauses in saveSettings, and is stopped, restored and released in freeMe,
 * while volume keys adjust it.
 */
package com.dratelor.adddevice;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.BaseFragment;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.commons.AudioUtil;
import com.dratelor.commons.ConfigUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 语音配置wifi管理类
 */
public class JVAddWifiDeviceActivity extends BaseActivity {

    private BaseFragment mFragmentOne;
    private JVAddWifiDeviceFourFragment mFourFragment;

    private TopBarLayout mTopBarView;
    private boolean isFourFragmentSelfSwitch; //是否为第四步界面自身切换
    /**
     * Cleared when the success step opens, after which the hardware back key does nothing.
     */
    private boolean isEnableBack = true;
    /**
     * Indexed by step number minus one: step 1 uses index 0 and the success step 5 uses index 4.
     */
    private int mTitles[] = {
            R.string.add_dev_first_step,
            R.string.add_dev_second_step,
            R.string.add_dev_third_step,
            R.string.add_dev_fourth_step,
            R.string.wave_config_success
    };
    /**
     * getAudioFilePath prefixes this folder to one of the names below. For example, index 2 in
     * English gives waveconfig/voice_send_en.mp3 when the separator is a slash.
     */
    private String waveDir = "waveconfig" + File.separator;
    /**
     * Both arrays are indexed by step, so they must keep the same five entries in the same order.
     */
    private String[] stepSoundZH = {
            "voice_device_reset_step1.mp3",
            "voice_device_inputpwd_step2.mp3",
            "voice_device_wave_step3.mp3",
            "searching.mp3",
            "search_end.mp3"
    };
    private String[] stepSoundEN = {
            "voice_info_en.mp3",
            "voice_next_en.mp3",
            "voice_send_en.mp3",
            "searching.mp3",
            "search_end.mp3"
    };

    @Override
    protected void initSettings() {
        EventBus.getDefault().register(this);
        // Initialised here so that onResume can call start on it.
        AudioUtil.getInstance().init(getApplicationContext());
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_add_wifi_device);
        mTopBarView = getTopBarView();
        // Opens on the first-step title with a back icon, and setDefaultFragment then puts the
        // first step on the back stack.
        mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, R.string.add_dev_first_step, this);
        setDefaultFragment();
    }

    @Override
    protected void saveSettings() {
        AudioUtil.getInstance().pause();
    }

    @Override
    protected void freeMe() {
        EventBus.getDefault().unregister(this);
        //停止音乐播放
        AudioUtil.getInstance().stop();
        //将音量恢复成原来的
        AudioUtil.getInstance().resetVolume();
        //释放mediaplayer资源
        AudioUtil.getInstance().release();

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                doBack();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        AudioUtil.getInstance().start();
    }

    @Override
    public void onBackPressed() {
        if (isEnableBack) {
            doBack();
        }
    }

    /**
     * 切换到上一步

     */
    private void doBack() {
        // Checked in order: first undo a fourth-step inner switch, then close on the fourth step,
        // otherwise pop one step.
        if (isFourFragmentSelfSwitch) {
            // 第四步界面自身的切换
            isFourFragmentSelfSwitch = false;
            mFourFragment.switchLayout();
            mTopBarView.setLeftButtonRes(R.drawable.selector_close_icon);

        } else {
            // The back stack count equals the current step number, because the first step and
            // every step change each add one entry. For example, on step 3 the count is 3, so
            // popping returns to step 2 and sets mTitles[1].
            int size = getSupportFragmentManager().getBackStackEntryCount();
            // A count of 4 means the fourth step is showing, where the left button is a close
            // icon, so back leaves the whole flow.
            if (size == 4) {
                // 点击关闭
                finish();

            } else {
                // 正常切换，回退到上一步
                if (size > 1) {
                    // Only counts from 2 upward reach here, so size - 2 never goes below 0. With
                    // only the first step left, back finishes the activity.
                    getSupportFragmentManager().popBackStack();
                    mTopBarView.setTitle(mTitles[size - 2]);
                } else {
                    finish();
                }
            }
        }

    }

    /**
     * 设置默认显示的第一步界面
     */
    private void setDefaultFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        mFragmentOne = JVAddWifiDeviceOneFragment.newInstance("", "");
        //设置第一步界面
        fragmentTransaction.replace(R.id.container, mFragmentOne);
        // Added to the back stack so the step count used in doBack starts at 1.
        fragmentTransaction.addToBackStack(null);
        // Allows the commit even after state was saved, at the cost of the transaction possibly
        // being lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 获取语音文件存储路径
     */
    String getAudioFilePath(int index) {
        // Language codes 1 and 3 pick the Chinese-named files and any other code picks the English
        // ones. index must be 0 to 4.
        int language = ConfigUtil.getLanguage();
        String path = "";
        if (1 == language) {
            //中文
            path = waveDir + stepSoundZH[index];
        } else if (3 == language) {
            path = waveDir + stepSoundZH[index];
        } else {
            //英文
            path = waveDir + stepSoundEN[index];
        }
        return path;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(ComponentEvent event) {
        BaseFragment fragment = null;
        switch (event.getEventTag()) {
            case 1:
                //切换fragment
                int index = Integer.parseInt(event.getName());
                mTopBarView.setTitle(mTitles[index - 1]);

                switch (event.getName()) {
                    case "2":
                        //第二步
                        fragment = JVAddWifiDeviceTwoFragment.newInstance();
                        break;
                    case "3":
                        //第三步
                        JSONObject jsonObject = JSON.parseObject(event.getAttachment());
                        fragment =
                                JVAddWifiDeviceThreeFragment.newInstance(
                                        jsonObject.getString("ssid"),
                                        jsonObject.getString("pwd")
                                );
                        break;
                    case "4":
                        //第四步
                        mTopBarView.setLeftButtonRes(R.drawable.selector_close_icon);
                        mFourFragment = JVAddWifiDeviceFourFragment.newInstance();
                        fragment = mFourFragment;
                        break;
                    case "5":
                        //第五步配置成功
                        mTopBarView.setLeftButtonRes(-1);
                        isEnableBack = false;
                        fragment =
                                JVAddWifiDeviceSuccessFragment
                                        .newInstance(event.getAttachment());
                        break;
                }
                if (fragment != null) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.container, fragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commitAllowingStateLoss();
                }
                break;
            case 2:
                // Sent when the fourth step switches its own layout. The icon becomes back, and
                // the next back press reverts the switch instead of closing.
                isFourFragmentSelfSwitch = true;
                mTopBarView.setLeftButtonRes(R.drawable.selector_back_icon);
                break;
            default:
        }
    }

    /**
     * 音量调节
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys adjust AudioUtil and then still pass on to the default key handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                AudioUtil.getInstance().changeVolume(true);
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                AudioUtil.getInstance().changeVolume(false);
                break;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }
}
