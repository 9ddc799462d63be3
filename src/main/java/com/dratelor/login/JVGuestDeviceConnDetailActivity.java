/*
 * Collects connection details for a device reached either by a device number or by an IP address
 * or domain, works out its channel count, records the entry and opens playback. initSettings picks
 * the mode from the "mode" intent extra, initDatas fills the form from the most recent saved
 * entry, and the connect button runs checkNumberForm or checkIpForm, which lead to getChannel.
 * getChannel either starts a LAN search or native lookup, whose replies arrive through onNotify
 * and onHandler, or falls back to showChannelDialog; every success path ends in jump. The saved
 * list mList is shared by the history dropdown adapter, the EventBus handler and saveSettings,
 * which writes it back as JSON under a key per mode.
 */
package com.dratelor.login;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.customer.R;
import com.dratelor.Jni;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ScreenUtil;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.LanConnBean;
import com.dratelor.bean.LanConnEvent;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.PlayBridgeUtil;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.play.tools.PlayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class JVGuestDeviceConnDetailActivity extends BaseActivity {

	private final String TAG = "JVGuestDeviceConnDetailActivity";

	/**
	 * Values of the "mode" intent extra; anything other than IP_CONN, including a missing extra,
	 * gives number mode.
	 */
	public static int NUMBER_CONN = 1;
	public static int IP_CONN = 2;

	@BindView(R.id.et_number)
	EditText mEtNumber;
	@BindView(R.id.et_port)
	EditText mEtPort;
	@BindView(R.id.et_user)
	EditText mEtUser;
	@BindView(R.id.et_pwd)
	EditText mEtPwd;
	@BindView(R.id.et_cloudprotocol)
	EditText mEtCloudProtocol;

	@BindView(R.id.cp_layout)
	RelativeLayout cpLayout;

	@BindView(R.id.cloud_protocol_dropdown)
	ImageView cpDropDown;

	@BindView(R.id.tv_warn)
	TextView mWarn;
	@BindView(R.id.iv_dropdown)
	ImageView mDropDown;
	@BindView(R.id.number_rlyt)
	RelativeLayout mNumberRlyt;

	private PopupWindow mPopupWindow;

	private PopupWindow cpPopupWindow;

	private String[] proArray;

	/**
	 * isIpConn is fixed in initSettings; isDomain is set again by checkIpForm on each submit that
	 * gets past the empty-field checks.
	 */
	private boolean isIpConn;
	private boolean isDomain;

	/**
	 * Saved entries for the current mode; jump appends the entry just used at the end, so the last
	 * element is the most recent one.
	 */
	private List<LanConnBean> mList;
	private LanConnAdapter mLanAdapter;
	private TopBarLayout mTopBarView;

	/**
	 * Form values captured on submit. mFormPort is set from the port field in IP mode, or from a
	 * broadcast reply in number mode.
	 */
	private String mFormNumber;
	private String mFormUser;
	private String mFormPwd;
	private int mFormPort;

	/**
	 * domain parse
	 */
	private String mIpByDomain;

	/**
	 * in ip test, we check the number is same as form number?
	 * if is, we record this ip conn test's ip, or it's useless.
	 *
	 */
	private String mIpByNumber;
	/**
	 * True when any protocol other than proArray index 0 is chosen; jump reads it only in IP mode
	 * to pick the player.
	 */
	private boolean octProtocol = false;

	private CustomDialog mChannelDialog;
	/**
	 * -1 means the channel count is unknown. Every edit of the number field resets it, so a count
	 * taken from a saved entry is reused only while the number is left as it was.
	 */
	private int mChannelCount = -1;

	@Override
	protected void initSettings() {
		// freeMe unregisters this subscriber, pairing with this call.
		EventBus.getDefault().register(this);

		isIpConn = (getIntent().getIntExtra("mode", NUMBER_CONN) == IP_CONN) ? true
				: false;

		doPlaySettings();

		// initDatas and buildCPPopupWindow index proArray, so it has to be loaded before they run.
		proArray = getResources().getStringArray(R.array.array_cloud_protocol);
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_guest_device_conn_detail);
		ButterKnife.bind(this);
		mTopBarView = getTopBarView();
		// init top bar
		if (isIpConn) {
			mTopBarView.setTopBar(R.drawable.selector_back_icon, -1,
					R.string.guest_ip_conn, this);
			mEtNumber.setHint(R.string.guest_hint_ip);
			mEtPort.setVisibility(View.VISIBLE);
		} else {
			mTopBarView.setTopBar(R.drawable.selector_back_icon, -1,
					R.string.guest_number_conn, this);
		}

		// These defaults are written before initDatas, so a saved entry overwrites them; with no
		// history they stay.
		mEtPort.setText("9101");
		mEtUser.setText("abc");
		mEtPwd.setText("123");
		if (isIpConn) {
			cpLayout.setVisibility(View.VISIBLE);
		} else {
			int margin = getResources().getDimensionPixelSize(R.dimen.margin_30);
			CommonUtil.setMargins(mNumberRlyt, 0, margin, 0, 0);
		}
		initDatas();
		buildCPPopupWindow();

	}

	@OnClick({ R.id.btn_conn, R.id.iv_dropdown, R.id.cloud_protocol_dropdown })
	public void doClick(View v) {
		switch (v.getId()) {
		case R.id.btn_conn:
			// The warning is hidden first so only the message from this check, if any, is shown.
			hiddenWarn();
			if (isIpConn) {
				checkIpForm();
			} else {
				checkNumberForm();
			}
			break;
		case R.id.iv_dropdown:
			showPopupWindow();
			break;
		case R.id.cloud_protocol_dropdown:
			showCPPopupWindow();
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The top bar was given this activity as its click listener, so its back button arrives
		// here and closes the screen.
		case R.id.left_btn:
			this.finish();
		default:
			break;
		}

	}

	/**
	 * Hands output paths and several stored boolean preferences to the play module as strings;
	 * isApEnable is the inverse of OEMConsts.BOOLEAN_HIDDEN_AP.
	 */
	private void doPlaySettings() {
		HashMap<String, String> loadSettings = new HashMap<>();
		loadSettings.put("module", "app");
		loadSettings.put("capturePath", AppConsts.CAPTURE_PATH);
		loadSettings.put("videoPath", AppConsts.VIDEO_PATH);
		loadSettings.put("videoDownloadPath", AppConsts.DOWNLOAD_VIDEO_PATH);
		loadSettings.put("scenePath", AppConsts.SCENE_PATH);
		loadSettings.put("LITTLE",
				String.valueOf(MySharedPreference.getBoolean("LITTLE")));
		loadSettings.put("PlayVer2Hor",
				String.valueOf(MySharedPreference.getBoolean("PlayVer2Hor",
						false)));
		loadSettings
				.put("PlayDeviceMode",
						String.valueOf(MySharedPreference.getBoolean(
								"PlayDeviceMode", false)));
		loadSettings.put("DeviceScene",
				String.valueOf(MySharedPreference.getBoolean("DeviceScene",
						false)));
		loadSettings.put("isApEnable", OEMConsts.BOOLEAN_HIDDEN_AP ? "false"
				: "true");
		PlayBridgeUtil.doPlaySettings(this, loadSettings);
	}

	private void initDatas() {
		mEtCloudProtocol.setText(proArray[0]);
		if (isIpConn) {
			// A missing or unparsable preference gives null here, which the next check turns into
			// an empty list.
			mList = JSON.parseArray(
					MySharedPreference.getString("LAN_CONN_IP"),
					LanConnBean.class);
		} else {
			mList = JSON.parseArray(
					MySharedPreference.getString("LAN_CONN_NUMBER"),
					LanConnBean.class);
		}

		if (mList == null) {
			mList = new ArrayList<LanConnBean>();
		}

		// The history dropdown is built only when entries exist; with none its arrow is hidden and
		// mPopupWindow stays null.
		if (mList.size() > 0) {
			buildPopupWindow();
			int length = mList.size();
			LanConnBean bean = mList.get(length - 1);
			mEtNumber.setText(bean.getNumber());
			mEtPort.setText(String.valueOf(bean.getPort()));
			mEtUser.setText(bean.getUser());
			mEtPwd.setText(bean.getPwd());
            // getProtocol is used as an index into proArray; jump only ever stores 0 or 1.
            mEtCloudProtocol.setText(proArray[bean.getProtocol()]);
			mChannelCount = bean.getCount();
			octProtocol = bean.getProtocol() != 0;
		} else {
			mDropDown.setVisibility(View.GONE);
		}

		// The watcher is attached after the form is prefilled, so the count read from the saved
		// entry is not reset by that fill.
		mEtNumber.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				mChannelCount = -1;
				// Clearing the number field also empties port, user and password, so a
				// half-cleared entry cannot be submitted with old credentials.
				if (s.length() <= 0) {
					mEtPort.setText("");
					mEtUser.setText("");
					mEtPwd.setText("");
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * The adapter wraps mList itself; focusable, a background drawable and outside-touchable
	 * together let a tap outside close the popup, and the dismiss listener plays the arrow's
	 * reverse rotation.
	 */
	private void buildPopupWindow() {
		if (mPopupWindow == null || !mPopupWindow.isShowing()) {
			View contentView = LayoutInflater.from(this).inflate(
					R.layout.listview_widget, null);
			int popWidth = getResources().getDimensionPixelSize(
					R.dimen.width_300);
			mPopupWindow = new PopupWindow(contentView, popWidth,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			ListView listView = (ListView) contentView.findViewById(R.id.listview);
			listView.setBackgroundResource(R.drawable.bg_lan_conn_dropdown);
			mLanAdapter = new LanConnAdapter(mList);
			listView.setAdapter(mLanAdapter);

			mPopupWindow.setFocusable(true);
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable(
					getResources()));
			mPopupWindow.setOutsideTouchable(true);
			mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					dismissPopupWindow();
				}
			});
		}
	}

	/**
	 * 构建 云视云视通协议类型pop
	 */
	private void buildCPPopupWindow() {
		if (cpPopupWindow == null || !cpPopupWindow.isShowing()) {
			View contentView = LayoutInflater.from(this).inflate(
					R.layout.listview_widget, null);
			int popWidth = getResources().getDimensionPixelSize(
					R.dimen.width_300);
			cpPopupWindow = new PopupWindow(contentView, popWidth,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// This mList is a local ListView that hides the field of the same name; the
			// saved-entry list is not touched here.
			ListView mList = (ListView) contentView.findViewById(R.id.listview);
			mList.setBackgroundResource(R.drawable.bg_lan_conn_dropdown);

			List<Map<String, String>> proList = new ArrayList<Map<String, String>>();
			for (int i = 0; i < proArray.length; i++) {
				Map<String, String> map = new HashMap<>();
				map.put("proName", proArray[i]);
				proList.add(map);
			}
			SimpleAdapter adAdapter = new SimpleAdapter(this, proList,
					R.layout.item_dropdown_lan_conn,
					new String[] { "proName" },
					new int[] { R.id.tv_user });
			mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					mEtCloudProtocol.setText(proArray[position]);
					// Position 0 clears octProtocol and sets the port to 9101; any other position
					// sets octProtocol and the port to 18320, so the port follows the protocol
					// choice.
					if(position == 0){
						octProtocol = false;
						mEtPort.setText("9101");
					}else{
						octProtocol = true;
						mEtPort.setText("18320");
					}
					dismissCPPopupWindow();
				}
			});
			mList.setAdapter(adAdapter);

			cpPopupWindow.setFocusable(true);
			cpPopupWindow.setBackgroundDrawable(new BitmapDrawable(
					getResources()));
			cpPopupWindow.setOutsideTouchable(true);
			cpPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					dismissCPPopupWindow();
				}
			});
		}
	}

	/**
	 * Toggles the history popup; setCurrentName passes the typed number to the adapter before it
	 * redraws. dp2px(15) / -1 is the negative of 15dp, shifting the popup left of the field.
	 */
	private void showPopupWindow() {
		if (mPopupWindow == null || !mPopupWindow.isShowing()) {
			Animation rotateAnim = AnimationUtils.loadAnimation(this,
					R.anim.rotate_180);
			rotateAnim.setFillAfter(true);
			mDropDown.startAnimation(rotateAnim);
			mLanAdapter.setCurrentName(mEtNumber.getText().toString().trim());
			mLanAdapter.notifyDataSetChanged();
			mPopupWindow.showAsDropDown(mEtNumber, ScreenUtil.dp2px(15) / -1,
					0);
		} else if (mPopupWindow != null && mPopupWindow.isShowing()) {
			dismissPopupWindow();
		}
	}

	/**
	 * Also reached from the dismiss listener, so closing by any route plays the arrow's reverse
	 * rotation.
	 */
	private void dismissPopupWindow() {
		Animation rotateAnim = AnimationUtils.loadAnimation(this,
				R.anim.rotate_ccw_180);
		mDropDown.startAnimation(rotateAnim);
		mPopupWindow.dismiss();
	}

	/**
	 * 展示云视云视通协议 pop
	 */
	private void showCPPopupWindow() {
		if (cpPopupWindow == null || !cpPopupWindow.isShowing()) {
			Animation rotateAnim = AnimationUtils.loadAnimation(this,
					R.anim.rotate_180);
			rotateAnim.setFillAfter(true);
			cpDropDown.startAnimation(rotateAnim);

			cpPopupWindow.showAsDropDown(mEtCloudProtocol,ScreenUtil.dp2px(15) / -1,
					0);
		} else if (cpPopupWindow != null && cpPopupWindow.isShowing()) {
			dismissCPPopupWindow();
		}
	}

	private void dismissCPPopupWindow() {
		Animation rotateAnim = AnimationUtils.loadAnimation(this,
				R.anim.rotate_ccw_180);
		cpDropDown.startAnimation(rotateAnim);
		cpPopupWindow.dismiss();
	}

	/**
	 * check number form.
	 */
	private void checkNumberForm() {
		MyLog.v(TAG, "check number form.");
		// The number is uppercased so it matches stored numbers and the uppercased group ids built
		// from broadcast replies.
		mFormNumber = mEtNumber.getText().toString().trim().toUpperCase();
		// Cleared so an address learned from an earlier broadcast is not reused for a different
		// number.
		mIpByNumber = null;
		mFormUser = mEtUser.getText().toString().trim();
		mFormPwd = mEtPwd.getText().toString().trim();

		if (TextUtils.isEmpty(mFormNumber)) {
			showWarn(R.string.guest_hint_number);
			return;
		}

		if(!RegularUtil.checkYSTNum(mFormNumber)){
			showWarn(R.string.add_dev_yst_id_error);
			return;
		}

		if (TextUtils.isEmpty(mFormUser)) {
			showWarn(R.string.guest_hint_user);
			return;
		}

		if (!RegularUtil.checkDeviceUsername(mFormUser)) {
			showWarn(R.string.device_user_format_error);
			return;
		}
		if (!RegularUtil.checkAddDevPwd(mFormPwd)) {
			showWarn(R.string.device_pass_format_error);
			return;
		}

		getChannel();
	}

	/**
	 * check ip form.
	 */
	private void checkIpForm() {
		MyLog.v(TAG, "check ip form.");
		mFormNumber = mEtNumber.getText().toString().trim();
		String port = mEtPort.getText().toString().trim();
		mFormUser = mEtUser.getText().toString().trim();
		mFormPwd = mEtPwd.getText().toString().trim();

		if (TextUtils.isEmpty(mFormNumber)) {
			showWarn(R.string.guest_hint_ip);
			return;
		}

		if (TextUtils.isEmpty(port)) {
			showWarn(R.string.guest_hint_port);
			return;
		}

		if (TextUtils.isEmpty(mFormUser)) {
			showWarn(R.string.guest_hint_user);
			return;
		}

		if (!CommonUtil.checkDomain(mFormNumber)) {
			isDomain = false;
			if (!CommonUtil.isIP(mFormNumber)) {
				showWarn(R.string.guest_tip_ip_illegal);
				return;
			}
		} else {
			isDomain = true;
			mChannelCount = -1;
		}

		if (!RegularUtil.checkPortNum(port)) {
			showWarn(R.string.guest_tip_port_illegal);
			return;
		}

		if (!RegularUtil.checkDeviceUsername(mFormUser)) {
			showWarn(R.string.device_user_format_error);
			return;
		}
		if (!RegularUtil.checkAddDevPwd(mFormPwd)) {
			showWarn(R.string.device_pass_format_error);
			return;
		}

		// Safe to parse only here, after checkPortNum has accepted the string.
		mFormPort = Integer.parseInt(port);

		// A count from a saved entry (still valid because the address field was not edited) skips
		// the lookup and goes straight to playback.
		if (mChannelCount != -1) {
			MyLog.v(TAG, "number exists, use save's channel count:"
					+ mChannelCount);
			jump();
		} else {
			getChannel();
		}
	}

	private void hiddenWarn() {
		mWarn.setVisibility(View.INVISIBLE);
	}

	private void showWarn(int id) {
		mWarn.setText(id);
		mWarn.setVisibility(View.VISIBLE);
	}

	/**
	 * IP mode with Wi-Fi shows a progress dialog, resolves a domain in the background first, then
	 * starts a LAN search whose replies come back as message 168. Without Wi-Fi the user types the
	 * count. Number mode handles the H group directly, sends oct devices to a native lookup that
	 * answers with message 228, and uses the LAN search for the rest.
	 */
	private void getChannel() {
		MyLog.v(TAG, "get channel start.");
		if (isIpConn) {
			if (NetWorkUtil.isWifiAvailable()) {
				MyLog.v(TAG, "get channel method:broadcast");
				createDialog("", false);

				// parse ip
				if (isDomain) {
					BackgroundHandler.execute(new SimpleTask() {
						@Override
						public void doInBackground() {
							mIpByDomain = CommonUtil
									.getIpAddress(mFormNumber);
							MyLog.v(TAG,
									"parse domain is:" + mIpByDomain);
						}

						@Override
						public void onFinish(boolean result) {
							// A domain that does not resolve to a valid IP ends the attempt with
							// the illegal-address warning instead of searching.
							if (TextUtils.isEmpty(mIpByDomain)
									|| !CommonUtil.isIP(mIpByDomain)) {
								dismissDialog();
								showWarn(R.string.guest_tip_ip_illegal);
							} else {
								PlayUtil.searchAllLanDev();
							}
						}
					});
				} else {
					PlayUtil.searchAllLanDev();
				}
			} else {
				MyLog.v(TAG, "get channel method:dialog");
				// if use IP conn, wifi unavaliable, use dialog.
				showChannelDialog();
			}
		} else {
			// H devices have a single channel, no broadcast needed.
			if (TextUtils.equals(CommonUtil.getGroup(mFormNumber), "H")) {
				mChannelCount = 1;
				MyLog.v(TAG, "H Device.");
				jump();
				return;
			}

			if (NetWorkUtil.isWifiAvailable()) {
				MyLog.v(TAG, "get channel method:broadcast");
				createDialog("", false);
				if(RegularUtil.isOctDev(mFormNumber)){
					new Thread() {
						@Override
						public void run() {
							super.run();
							// A result of zero or less means the lookup was not started, so the
							// user is asked for the count on the UI thread; a positive result
							// waits for message 228 in onHandler.
							int res = Jni.octGetDevInfoBySer( new String[]{mFormNumber});
							MyLog.e(TAG, "octGetDevInfoBySer:res="+res);
							if(res <= 0){
								//通知对话框提示
								dismissDialog();
								JVGuestDeviceConnDetailActivity.this.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										showChannelDialog();

									}
								});


							}
						}
					}.start();
				}else {
					PlayUtil.searchAllLanDev();
				}
			} else {
				MyLog.v(TAG, "get channel method:dialog");
				// if use number conn, wifi unavaliable, use dialog.
				showChannelDialog();
			}
		}
	}

	/**
	 * Moves the submitted entry to the end of the history: with saved numbers [A1, B2], submitting
	 * A1 removes it at index 0 and appends a fresh copy, giving [B2, A1]. Matching on number keeps
	 * one entry per number or address.
	 */
	private void jump() {

		if (null != mList) {
			int length = mList.size();
			int location = -1;
			for (int i = 0; i < length; i++) {
				if (mList.get(i).getNumber().equals(mFormNumber)) {
					location = i;
					break;
				}
			}

			if (location != -1) {
				mList.remove(location);
			}
			LanConnBean bean = new LanConnBean();
			bean.setNumber(mFormNumber);
			bean.setPort(mFormPort);
			bean.setUser(mFormUser);
			bean.setPwd(mFormPwd);
			bean.setCount(mChannelCount);
			bean.setTime(System.currentTimeMillis());
            String checkType = mEtCloudProtocol.getText().toString().trim();
			// The protocol is stored as 0 only when the field text equals the first array entry,
			// and as 1 for anything else.
			if(proArray[0].equals(checkType)){
				bean.setProtocol(0);
			}else{
				bean.setProtocol(1);
			}
			mList.add(bean);
		}

		// Records an analytics event whose classify value tells domain, IP or number connections
		// apart.
		Properties mtaProperties = new Properties();
		if (isIpConn) {
			if (isDomain) {
				mtaProperties.put("classify", "使用域名连接");
			} else {
				mtaProperties.put("classify", "使用IP连接");
			}
		} else {
			mtaProperties.put("classify", "使用云视通号码连接");
		}
		MTAManager.trackCustomKVEvent(JVGuestDeviceConnDetailActivity.this,
				"lan_new", mtaProperties);

		HashMap<String, String> loadSettings = new HashMap<String, String>();
		loadSettings.put("isLanFunction", "true");
		loadSettings.put("isIpConn", String.valueOf(isIpConn));

		// The address sent to the player is the typed IP, the IP resolved from the domain, or in
		// number mode the IP learned from a broadcast reply, which also switches isIpConn to
		// "true" so the player connects by address.
		if (isIpConn) {
			if (!isDomain) {
				loadSettings.put("mFormNumber", mFormNumber);
			} else {
				loadSettings.put("mFormNumber", mIpByDomain);
			}
		} else {
			if (TextUtils.isEmpty(mIpByNumber)) {
				loadSettings.put("mFormNumber", mFormNumber);
			} else {
				loadSettings.put("mFormNumber", mIpByNumber);
				loadSettings.put("isIpConn", "true");
			}
		}
		loadSettings.put("mFormPort", String.valueOf(mFormPort));
		loadSettings.put("mFormUser", mFormUser);
		loadSettings.put("mFormPwd", mFormPwd);
		loadSettings.put("mChannelCount", String.valueOf(mChannelCount));
		// In IP mode the chosen protocol picks the player; in number mode RegularUtil.isOctDev on
		// the number decides.
		if(isIpConn) {
			if(octProtocol) {
				PlayBridgeUtil.jumpOctPlayFromGuest(this, loadSettings);
			}else{
				PlayBridgeUtil.jumpPlayFromGuest(this, loadSettings);
			}
		}else{
			if(RegularUtil.isOctDev(mFormNumber)) {
				PlayBridgeUtil.jumpOctPlayFromGuest(this, loadSettings);
			}else{
				PlayBridgeUtil.jumpPlayFromGuest(this, loadSettings);
			}
		}

	}

	/**
	 * Tag 0 loads the entry at the event's index into the form, tag 1 just closes the popup, and
	 * tag 2 deletes an entry.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventBus(LanConnEvent event) {
		switch (event.getEventTag()) {
		case 0:
			LanConnBean bean = mList.get(event.getIndex());
			// Setting the number fires the watcher, which resets mChannelCount to -1; the saved
			// count is assigned afterwards so it survives.
			mEtNumber.setText(bean.getNumber());
			mEtPort.setText(String.valueOf(bean.getPort()));
			mEtUser.setText(bean.getUser());
			mEtPwd.setText(bean.getPwd());
            mEtCloudProtocol.setText(proArray[bean.getProtocol()]);
			mChannelCount = bean.getCount();
			octProtocol = bean.getProtocol() != 0;
			dismissPopupWindow();
			break;
		case 1:
			dismissPopupWindow();
			break;
		case 2:
			LanConnBean delBean = mList.get(event.getIndex());
			// The typed number is uppercased to match how entries are stored; if the deleted entry
			// is the one in the form, the form returns to its empty state with protocol index 0.
			if (TextUtils.equals(
					mEtNumber.getText().toString().trim().toUpperCase(),
					delBean.getNumber())) {
				mEtNumber.setText("");
				mEtPort.setText("");
				mEtUser.setText("");
				mEtPwd.setText("");
                mEtCloudProtocol.setText(proArray[0]);
				octProtocol = false;
				mChannelCount = -1;
			}
			mList.remove(event.getIndex());
			mLanAdapter.setList(mList);
			mLanAdapter.notifyDataSetChanged();
			// Once the last entry is gone the popup closes and its arrow is hidden, matching
			// initDatas with an empty history.
			if (null != mList && mList.size() == 0) {
				dismissPopupWindow();
				mDropDown.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Lets the user type the channel count; Cancel just closes the dialog, while Sure validates
	 * and, on success, stores the count and calls jump.
	 */
	private void showChannelDialog() {
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.dialog_channel_count, null);
		final EditText channelCount = (EditText) contentView
				.findViewById(R.id.et_channel);
		final TextView warn = (TextView) contentView
				.findViewById(R.id.tv_warn);

		mChannelDialog = new CustomDialog.Builder(this)
				.setTitle(R.string.add_dev_input_channel)
				.setContentView(contentView)
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String countStr = channelCount.getText().toString()
								.trim();

						if (TextUtils.isEmpty(countStr)) {
							warn.setText(R.string.add_dev_channel_not_empty);
							warn.setVisibility(View.VISIBLE);
							return;
						}

						if (!TextUtils.isDigitsOnly(countStr)) {
							warn.setText(R.string.add_dev_channel_digit_only);
							warn.setVisibility(View.VISIBLE);
							return;
						}

						// Digit-only strings are checked by length: "007" is rejected as illegal
						// and "100" as above 64; "07" is rejected for its leading zero. What
						// remains has at most two digits, so "0" fails the below-1 check, "65"
						// fails the above-64 check and "12" is accepted.
						if (countStr.length() > 2) {
							if (countStr.startsWith("0")) {
								warn.setText(R.string.add_dev_channel_illegal);
								warn.setVisibility(View.VISIBLE);
								return;
							} else {
								warn.setText(R.string.add_dev_channel_count_greater_than_64);
								warn.setVisibility(View.VISIBLE);
								return;
							}
						} else {
							if (countStr.length() == 2) {
								if (countStr.startsWith("0")) {
									warn.setText(R.string.add_dev_channel_illegal);
									warn.setVisibility(View.VISIBLE);
									return;
								}
							}
						}

						if (Integer.parseInt(countStr) < 1) {
							warn.setText(R.string.add_dev_channel_count_less_than_1);
							warn.setVisibility(View.VISIBLE);
							return;
						}

						if (Integer.parseInt(countStr) > 64) {
							warn.setText(R.string.add_dev_channel_count_greater_than_64);
							warn.setVisibility(View.VISIBLE);
							return;
						}

						dialog.dismiss();

						mChannelCount = Integer.parseInt(countStr);

						MyLog.v(TAG, "get channel end. count:" + mChannelCount);
						jump();
					}
				}).create();

		mChannelDialog.setCanceledOnTouchOutside(true);
		mChannelDialog.setCancelable(true);
		if (!mChannelDialog.isShowing()) {
			mChannelDialog.show();
		}
	}

	/**
	 * Writes the list back under the key it was read from in initDatas, so the IP and number
	 * histories stay separate.
	 */
	@Override
	protected void saveSettings() {
		if (isIpConn) {
			MySharedPreference.putString("LAN_CONN_IP",
					JSON.toJSONString(mList));
		} else {
			MySharedPreference.putString("LAN_CONN_NUMBER",
					JSON.toJSONString(mList));
		}
	}

	@Override
	protected void freeMe() {
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Reposts the callback to the handler, so onHandler runs on the handler's thread rather than
	 * the caller's.
	 */
	@Override
	public void onNotify(int what, int arg1, int arg2,
			Object obj) {
		handler.sendMessage(handler.obtainMessage(what, arg1,
				arg2, obj));
	}

	@Override
	public void onHandler(int what, int arg1, int arg2,
			Object obj) {
		switch (what) {
		// Accepts the JSON reply only when it lists exactly one device whose uoid_eid equals the
		// typed number, ignoring case; a positive channel_num goes to playback, otherwise the user
		// is asked. Replies for other ids are ignored, and parse errors are printed and dropped.
		case 228:
			//云视通号码 获取通道数量
			MyLog.e(TAG,"CloudSEE_OCT_OCT_GET_DEV_INFO_BY_SERV:what="+what+";arg1="+arg1+";arg2="+arg2+";obj="+obj.toString());
			try {
				JSONObject devInfo = JSONObject.parseObject(obj.toString());
				JSONArray devArrays = new JSONArray(devInfo.getString("dev_list"));
				int devNum = devInfo.getInteger("dev_num");
				if(devNum == 1 && devArrays.length() == 1){
					org.json.JSONObject itemJson = devArrays.getJSONObject(0);
					String eid = itemJson.getString("uoid_eid");
					int channelNum = itemJson.getInt("channel_num");
					MyLog.e(TAG,"CloudSEE_OCT_eid="+eid+";mFormNumber=" + mFormNumber+";channelNum="+channelNum);
					if(mFormNumber.equalsIgnoreCase(eid)){
						if(channelNum > 0){
							mChannelCount = channelNum;
							dismissDialog();
							MyLog.v(TAG, "CloudSEE_OCT_eid="+eid+"get channel end. count:" + mChannelCount);
							jump();
						}else{
							MyLog.e(TAG, "CloudSEE_OCT_eid="+eid+";get channel by broadcast failed, use dialog.");
							dismissDialog();
							showChannelDialog();
						}
					}


				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// A timeout of 0 marks one device reply during the search; any other value marks its end.
		case 168:
			JSONObject object = JSON.parseObject(obj.toString());
			MyLog.v(TAG, "object:" + object.toJSONString());
			if (object.getIntValue("timeout") == 0) {
				// The number is the uppercased gid followed by the no value, for example gid "ab"
				// with no 12 gives "AB12".
				String number = object.getString("gid").toUpperCase()
						+ object.getIntValue("no");
				String ip = object.getString("ip");
				int port = object.getIntValue("port");
				MyLog.v(TAG, "number:" + number);
				MyLog.v(TAG, "ip:" + ip);
				MyLog.v(TAG, "port:" + port);

				if (!isIpConn) {
					if (number.equalsIgnoreCase(mFormNumber)) {
						MyLog.v(TAG, "get channel count success.");
						mChannelCount = object.getIntValue("count");
						// The reply's address and port are kept only when both are present; jump
						// then connects by that address.
						if(!TextUtils.isEmpty(ip) && port != 0){
							mIpByNumber = ip;
							mFormPort = port;
						}
					}
				} else {
					// In IP mode only a reply from the typed IP or from the domain's resolved IP
					// counts; any other reply is skipped.
					if (!(ip.equalsIgnoreCase(mFormNumber) || ip
							.equalsIgnoreCase(mIpByDomain))) {
						return;
					}
					MyLog.v(TAG, "get channel count success.");
					mChannelCount = object.getIntValue("count");
				}
			} else {
				dismissDialog();
				// When the search ends, a count set by any matching reply leads to playback; with
				// none, the user types the count.
				if (mChannelCount != -1) {
					MyLog.v(TAG, "get channel end. count:" + mChannelCount);
					jump();
				} else {
					MyLog.e(TAG,
							"get channel by broadcast failed, use dialog.");
					showChannelDialog();
				}
			}
			break;
		default:
			break;
		}
	}

}
