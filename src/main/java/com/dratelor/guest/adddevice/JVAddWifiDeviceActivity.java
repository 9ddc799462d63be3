/*
 * Runs a five-step Wi-Fi device setup as fragments swapped into R.id.container, and each one is
 * pushed onto the back stack. An EventBus ComponentEvent with tag 1 advances the flow. Its name
 * carries the step number, which picks both the title from mTitles and the fragment. Tag 2 records
 * that fragment four switched its own layout, so Back first switches it back. AudioUtil is started
 * on resume, paused in saveSettings and released in freeMe. The volume keys change its volume, and
 * getAudioFilePath maps a step index to a voice prompt file.
 */
package com.dratelor.guest.adddevice;

import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.guest.R;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.guest.base.BaseFragment;
import com.dratelor.guest.bean.ComponentEvent;
import com.dratelor.guest.commons.AudioUtil;
import com.dratelor.guest.commons.ConfigUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加WIFI设备界面
 */
@SuppressWarnings("deprecation")
public class JVAddWifiDeviceActivity extends BaseActivity {

	private TopBarLayout mTopBarView;

	// fragment
	private BaseFragment mFragmentOne;

	/**
	 * Kept so doBack can tell step four to switch its layout back.
	 */
	private JVAddWifiDeviceFourFragment mFourFragment;

	// fragment 四是自切换的
	private boolean isFourFragmentSelfSwitch;

	// 是否可以返回
	private boolean isEnableBack = true;

	/**
	 * 标题
	 */
	private int[] mTitles = new int[] { R.string.add_dev_first_step,
			R.string.add_dev_second_step, R.string.add_dev_third_step,
			R.string.add_dev_fourth_step, R.string.wave_config_success };

	private String waveDir = "waveconfig" + File.separator;

	/**
	 * Both arrays have five entries in step order. For example, pos 2 in Chinese yields
	 * "waveconfig/voice_device_wave_step3.mp3".
	 */
	private String[] stepSoundZH = new String[] { "voice_device_reset_step1.mp3",
			"voice_device_inputpwd_step2.mp3", "voice_device_wave_step3.mp3",
			"searching.mp3", "search_end.mp3" }, stepSoundEN = new String[] {
			"voice_info_en.mp3", "voice_next_en.mp3", "voice_send_en.mp3",
			"searching.mp3", "search_end.mp3"};

	/**
	 * 初始化设置
	 */
	@Override
	protected void initSettings() {
		EventBus.getDefault().register(this);
		AudioUtil.getInstance().init(getApplicationContext());
	}

	/**
	 * 初始化UI
	 */
	@Override
	protected void initUi() {
		setContentView(R.layout.activity_add_wifi_device);

		mTopBarView = getTopBarView();
		mTopBarView.setTopBar(R.drawable.selector_back_icon, -1,
				R.string.add_dev_first_step, this);
		setDefaultFragment();
	}

	/**
	 * 状态一维持在可见的生命周期内
	 */
	@Override
	protected void saveSettings() {
		// 声音暂停
		AudioUtil.getInstance().pause();
	}

	/**
	 * 释放资源
	 */
	@Override
	protected void freeMe() {
		EventBus.getDefault().unregister(this);
		AudioUtil.getInstance().stop();
		// The volume is reset before release, undoing any changes made with the volume keys.
		AudioUtil.getInstance().resetVolume();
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
		int id = v.getId();
		if (id == R.id.left_btn) {
			doBack();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		AudioUtil.getInstance().start();
	}

	@Override
	public void onBackPressed() {
		if (isEnableBack)
			doBack();
	}

	/**
	 * 统一处理返回键
	 */
	private void doBack() {
		// Example: with four entries on the stack (step four), the count equals mTitles.length - 1
		// and the screen closes. With three, the stack pops back to step two and the title becomes
		// mTitles[1]. With one, the screen closes.
		if (isFourFragmentSelfSwitch) {
			isFourFragmentSelfSwitch = false;
			mFourFragment.switchLayout();
			// Back on the main step-four layout, the left button shows the close icon again.
			mTopBarView.setLeftButtonRes(R.drawable.selector_close_icon);
		} else {
			int backstackCount = getSupportFragmentManager()
					.getBackStackEntryCount();
			if (backstackCount == (mTitles.length - 1)) {
				finish();
			} else if (backstackCount > 1) {
				getSupportFragmentManager().popBackStack();
				mTopBarView.setTitle(mTitles[backstackCount - 2]);
			} else {
				finish();
			}
		}
	}

	/**
	 * 设置默认的fragment
	 */
	private void setDefaultFragment() {
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		mFragmentOne = JVAddWifiDeviceOneFragment.newInstance("", "");
		transaction.replace(R.id.container, mFragmentOne);
		// The first step is also on the back stack, so a count of 1 means step one and Back
		// finishes.
		transaction.addToBackStack(null);
		transaction.commitAllowingStateLoss();
	}

	String getAudioFilePath(int pos) {
		int curLanguage = ConfigUtil.getLanguage();
		// Language codes 1 and 3 get the Chinese prompts, and every other code gets English.
		if (1 == curLanguage) { // 中文
			return waveDir + stepSoundZH[pos];
		} else if (3 == curLanguage) { // 台湾
			return waveDir + stepSoundZH[pos];
		}
		// 其他转英文
		return waveDir + stepSoundEN[pos];
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventBus(ComponentEvent event) {
		BaseFragment newFragment = null;
		int position;
		switch (event.getEventTag()) {
			case 1: {
				// Example: name "3" sets the title to mTitles[2] and maps to position 2, which
				// builds the third fragment. Name "1" maps to position 0, which creates no
				// fragment, so only the title changes.
				int step = Integer.parseInt(event.getName());
				mTopBarView.setTitle(mTitles[step - 1]); // 主要为了设置topbar title
				switch (event.getName()) {
					case "1":
						position = 0;
						break;
					case "2":
						position = 1;
						break;
					case "3":
						position = 2;
						break;
					case "4":
						position = 3;
						break;
					case "5":
						position = 4;
						break;
					default:
						position = -1;
						break;
				}
				switch (position) {
					case 1: // 第二步
						newFragment = JVAddWifiDeviceTwoFragment.newInstance();
						break;
					case 2: {
						// The attachment is expected to be a JSON object with "ssid" and "pwd"
						// fields.
						JSONObject net = JSON.parseObject(event.getAttachment());
						String netName = net.getString("ssid"),
								password = net.getString("pwd");
						newFragment = JVAddWifiDeviceThreeFragment.newInstance(
								netName, password);
					}
					break;
					case 3: // 第四步
						mTopBarView
								.setLeftButtonRes(R.drawable.selector_close_icon);
						mFourFragment = JVAddWifiDeviceFourFragment
								.newInstance();
						newFragment = mFourFragment;
						break;
					case 4:
						// 第五步
						mTopBarView.setLeftButtonRes(-1);
						// Once step five is shown, onBackPressed ignores the key.
						isEnableBack = false;
						newFragment = JVAddWifiDeviceSuccessFragment
								.newInstance(event.getAttachment());
						break;
				}
				// Each new step replaces the previous one and is pushed, so for steps two to five
				// the back stack count equals the step number, as doBack relies on.
				if (newFragment != null) {
					FragmentTransaction transaction = getSupportFragmentManager()
							.beginTransaction();
					transaction.replace(R.id.container, newFragment);
					transaction.addToBackStack(null);
					transaction.commitAllowingStateLoss();
				}
				break;
			}
			case 2:
				// The next Back press goes to doBack's first branch, which switches fragment
				// four's layout back.
				isFourFragmentSelfSwitch = true;
				// 返回键从错语界面返回之后显示
				mTopBarView.setLeftButtonRes(R.drawable.selector_back_icon);
				break;
			default:
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_UP: {
				AudioUtil.getInstance().changeVolume(true);
				break;
			}
			case KeyEvent.KEYCODE_VOLUME_DOWN: {
				AudioUtil.getInstance().changeVolume(false);
				break;
			}
		}
		// The key still goes to the superclass, so the volume keys are not consumed here.
		return super.onKeyDown(keyCode, event);
	}
}
