/*
 * Runs the third step of setting up a device through its own hotspot, whose network name starts
 * with "IPC-" and ends with the device number. After the Wi-Fi scan loads, the fragment connects
 * window 9 through PlayUtil and asks for text chat. It then sends a rename, a password change and
 * a Wi-Fi config packet in turn, each only after onHandler gets the reply to the one before. When
 * the config succeeds it opens the system Wi-Fi settings. On return from a network that is not the
 * hotspot, it searches the LAN for the device, disconnects and posts a ComponentEvent with the
 * device number, the new password, the ip and the port.
 */
package com.dratelor.ap;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.commons.WiFiUtils;
import com.dratelor.person.view.EyeEditText;
import com.dratelor.play.tools.PlayConsts;
import com.dratelor.play.tools.PlayUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class JVApConnThreeFragment extends BackHandledFragment {

	private final String TAG = "JVApConnThreeFragment";
	private JVApConnActivity mActivity;

	/**
	 * Keys under which newInstance stores its two strings and onCreate reads them back.
	 */
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	private String mParam1;
	private String mParam2;

	private Context mContext;

	@BindView(R.id.et_guid)
	EditText mGuidEtxt;
	@BindView(R.id.iv_dropdown)
	ImageView mDropDown;
	@BindView(R.id.et_wifi)
	EditText mWifiEtxt;
	@BindView(R.id.et_wifi_pwd)
	EyeEditText mWifiPwdEtxt;
	@BindView(R.id.et_new_id)
	EditText mNewIdEtxt;
	@BindView(R.id.et_new_pwd)
	EyeEditText mNewPwdEtxt;
	@BindView(R.id.tv_warn)
	TextView mWarn;

	private PopupWindow mPopupWindow;
	private WifiAdapter mWifiAdapter;

	/**
	 * Scan results loaded in the background by loadWifiList; both the popup list and the
	 * auth/encryption lookup read them.
	 */
	private List<ScanResult> mWifiList;

	/**
	 * Result of getWifiAuthEnc; index 0 is sent as wifiAuth and index 1 as wifiEncryp in the
	 * config packet.
	 */
	private int[] mWifiAuthArray;


	/**
	 * Password used for apConnectDevice; it comes from the activity's store in onResume, from the
	 * new password after a successful change, or from the retry dialog.
	 */
	private String mPassword;


	/**
	 * Success flag per request type: 3 for rename, 6 for password and 11 for Wi-Fi config;
	 * checkRequestResult reads these by position, not by key.
	 */
	private SparseBooleanArray mRequestResult;


	/**
	 * Set when the config reply succeeds; it switches onResume from the form setup branch to the
	 * LAN-search branch.
	 */
	private boolean hasFinishNetConfig;

	/**
	 * isConnecting is true from an apConnectDevice call until the next state change other than -3;
	 * isConnected runs from state 1 to state -3 or 4.
	 */
	private boolean isConnecting;
	private boolean isConnected;

	/**
	 * Window index passed to every PlayUtil call; onHandler ignores connection changes for any
	 * other index.
	 */
	private int mApDeviceChannelIndex = 9;

	private boolean isFindDev;

	/**
	 * Search budget: the search stops after 15 re-searches or once more than 60 seconds have
	 * passed since mSearchStartTime, whichever comes first.
	 */
	private final int MAX_SEARCH_COUNT = 15;
	private final int MAX_SEARCH_TIME = 60;
	private int mSearchCount = MAX_SEARCH_COUNT;
	private long mSearchStartTime;

	/**
	 * Address of the search reply whose number matched the form; jumpConfirmPage forwards it.
	 */
	private String mSearchedDevIp;
	private int mSearchedDevPort;

	/**
	 * Set when the 10-second timer fires with no reply, so a reply that arrives late on code 81 is
	 * dropped.
	 */
	private boolean isExecuteTimeout;

	/**
	 * Marks a disconnect started on purpose, so only then does a -3 state wake the thread blocked
	 * in waitTaskFinish.
	 */
	private boolean isExit;

	/**
	 * Monitor and flag shared by waitTaskFinish and notifyWaitThread.
	 */
	private final Object mTaskLock = new Object();

	private boolean isTaskFinish;

	public JVApConnThreeFragment() {
	}

	public static JVApConnThreeFragment newInstance(String param1, String param2) {
		JVApConnThreeFragment fragment = new JVApConnThreeFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}


		// Putting all three keys here makes valueAt positions 0, 1 and 2 map to keys 3, 6 and 11,
		// because the array keeps its keys in ascending order.
		mRequestResult = new SparseBooleanArray();
		mRequestResult.put(3, false);
		mRequestResult.put(6, false);
		mRequestResult.put(11, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Both fields must be set before loadWifiList, which uses mActivity at once.
		mContext = getActivity();
		mActivity = (JVApConnActivity) getActivity();

		loadWifiList();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_ap_conn_three, container, false);
		ButterKnife.bind(this, view);

		// Registered here and unregistered in onDestroyView, so WifiEvent is received only while
		// the view exists.
		EventBus.getDefault().register(this);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// First visit: the form is filled from the hotspot the phone is joined to; if it is not an
		// "IPC-" network, ComponentEvent(3) is posted and setup stops.
		if (!hasFinishNetConfig) {
			if (!mActivity.getWifiName().startsWith("IPC-")) {
				ToastUtil.show(getActivity(), R.string.ap_tip_ap_wifi_error);
				ComponentEvent backEvent = new ComponentEvent(3);
				EventBus.getDefault().post(backEvent);
				return;
			}

			// The device number is the text after the last dash; for example "IPC-abc-123" splits
			// into three parts and "123" is kept.
			String[] wifis = mActivity.getWifiName().split("-");
			String guid = wifis[wifis.length - 1];
			if (!checkGuid(guid)) {
				ComponentEvent backEvent = new ComponentEvent(3);
				EventBus.getDefault().post(backEvent);
				return;
			}

			mGuidEtxt.setText(guid);

			mPassword = mActivity.getDevicePwd(guid);

			// Auth values are recomputed here for the current network name, but only once the scan
			// list has loaded.
			if (mWifiList != null && mWifiList.size() > 0) {

				mWifiAuthArray = WiFiUtils.getInstance().getWifiAuthEnc(
						mActivity.getWifiName(), mWifiList);
			}
		} else {
			// After the config step: on any other network the device gets 15 seconds to join
			// before the LAN search; if still on the hotspot, the settings screen is opened again.
			if (!mActivity.getWifiName().startsWith("IPC-")) {
				MyLog.v(TAG, "非AP网络, 执行操作");

				mActivity.createDialog(R.string.ap_dialog_dev_connect_net,
						false);
				SimpleTask.postDelay(new SimpleTask() {

					@Override
					public void onFinish(boolean isCanceled) {
						mActivity.dismissDialog();

						searchLanDev();
					}

					@Override
					public void doInBackground() {
					}
				}, 15000);
			} else {
				ToastUtil.show(getActivity(),
						R.string.ap_tip_connect_wifi_error, Toast.LENGTH_LONG);

				startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
			}
		}
	}

	/**
	 * When a connection is open or being made, this starts the disconnect and schedules a forced
	 * cleanup after 10 seconds that also wakes the waiter. It then blocks in waitTaskFinish until
	 * the -3 callback or that cleanup calls notifyWaitThread. It returns false either way.
	 */
	@Override
	protected boolean onBackPressed() {
		if (isConnecting || isConnected) {
			isExit = true;

			PlayUtil.disConnectWindow(mApDeviceChannelIndex);

			// force the cleanup if the disconnect callback does not arrive in time
			SimpleTask.postDelay(new Runnable() {

				@Override
				public void run() {
					BackgroundHandler.execute(new SimpleTask() {

						@Override
						public void doInBackground() {
							MyLog.v(TAG, "断开超时, 强行断开连接");
							PlayUtil.cleanAllPlayer();
						}

						@Override
						public void onFinish(boolean isCanceled) {
							notifyWaitThread();
						}
					});
				}
			}, 10000);
			waitTaskFinish();

			return false;
		}
		return false;
	}

	/**
	 * A blocking dialog is shown, then the scan and auth lookup run in the background. Only after
	 * they finish is the popup built, since buildPopupWindow iterates mWifiList, and the first
	 * connection started; the state change arrives later in onHandler.
	 */
	private void loadWifiList() {
		mActivity.createDialog("", false);

		BackgroundHandler.execute(new SimpleTask() {

			@Override
			public void onFinish(boolean isCanceled) {
				mPopupWindow = buildPopupWindow();

				isConnecting = true;

				PlayUtil.apConnectDevice(mApDeviceChannelIndex, mPassword);
			}

			@Override
			public void doInBackground() {
				mWifiList = mActivity.getWiFiList();

				mWifiAuthArray = WiFiUtils.getInstance().getWifiAuthEnc(
						mActivity.getWifiName(), mWifiList);
			}
		});
	}

	// which is an index into the sorted keys: 0 -> 3 (osd), 1 -> 6 (password), 2 -> 11 (wifi config)
	private synchronized void checkRequestResult(int which) {
		// Example: which 1 reads position 1, which is key 6, the password-change result.
		boolean isRequestOK = mRequestResult.valueAt(which);

		switch (which) {
		// A successful rename is followed by the password change; the local named osd holds the
		// new password text.
		case 0:
			if (isRequestOK) {
				MyLog.v(TAG, "发送修改密码命令");

				String osd = mNewPwdEtxt.getText().toString().trim();

				PlayUtil.modifyApDevPwd(mApDeviceChannelIndex, osd);
			} else {
				MyLog.v(TAG, "修改osd失败");
				ToastUtil.show(mContext, R.string.ap_form_modify_osd_error);
				mActivity.dismissDialog();
			}
			break;
		case 1:
			if (isRequestOK) {
				// The new password is saved under the device number before the config packet is
				// sent, so later connections use it.
				mPassword = mNewPwdEtxt.getText().toString()
						.trim();
				String guid = mGuidEtxt.getText().toString().trim();

				mActivity.saveDevicePwd(guid, mPassword);

				JSONObject json = new JSONObject();
				// 选中的目标WiFi(而非设备热点)的鉴权与加密方式
				mWifiAuthArray = WiFiUtils.getInstance().getWifiAuthEnc(mWifiEtxt.getText().toString().trim(), mWifiList);
				try {
					// nType 11 matches key 11, which is set when the reply with flag 11 comes
					// back.
					json.put("nPacketType", 6);
					json.put("packetCount", 2);

					json.put("nType", 11);
					json.put("wifiId", mWifiEtxt.getText().toString().trim());
					json.put("wifiPwd", mWifiPwdEtxt.getText().toString().trim());
					json.put("wifiAuth", mWifiAuthArray[0]);
					json.put("wifiEncryp", mWifiAuthArray[1]);
					json.put("wifiIndex", 0);
					json.put("wifiChannel", 0);
					json.put("wifiRate", 0);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				MyLog.v(TAG, "发送配网命令");
				PlayUtil.setApWifi(mApDeviceChannelIndex, json.toString());
			} else {
				MyLog.v(TAG, "修改密码失败");
				ToastUtil.show(mContext, R.string.ap_form_modify_pwd_error);
				mActivity.dismissDialog();
			}
			break;
		case 2:
			// Success marks the config as done and opens Wi-Fi settings so the user can join the
			// home network; onResume then takes the search branch.
			if (isRequestOK) {
				MyLog.v(TAG, "配网成功.");
				mActivity.dismissDialog();
				hasFinishNetConfig = true;
				startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
			} else {
				MyLog.v(TAG, "配网失败");
				ToastUtil.show(mContext, R.string.ap_form_modify_net_error);
				mActivity.dismissDialog();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The network field and the arrow both toggle the list popup; the button validates the form
	 * and submits it.
	 */
	@OnClick({ R.id.et_wifi, R.id.iv_dropdown, R.id.btn_switch_net })
	public void doClick(View view) {
		switch (view.getId()) {
		case R.id.iv_dropdown:
		case R.id.et_wifi:
			showPopupWindow();
			break;
		case R.id.btn_switch_net:
			submit();
			break;
		default:
			break;
		}
	}

	/**
	 * A new popup is built only when none exists or none is showing. The list keeps scan results
	 * below 5000 MHz and drops any network whose name, quotes removed, starts with "IPC-". For
	 * example, a 2412 MHz "Home" stays and a 5180 MHz network is dropped. The background drawable
	 * and outside touch let a tap outside close it, and the listener turns the arrow back.
	 */
	private PopupWindow buildPopupWindow() {
		if (mPopupWindow == null || !mPopupWindow.isShowing()) {
			View popupWindowView = LayoutInflater.from(mContext).inflate(
					R.layout.listview_widget, null);

			mPopupWindow = new PopupWindow(popupWindowView,
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

			ListView listView = (ListView) popupWindowView
					.findViewById(R.id.listview);

			List<ScanResult> wifiList = new ArrayList<>();
			for (ScanResult wifiResult : mWifiList) {
				String ssid = wifiResult.SSID.replace("\"", "");
				int frequency = wifiResult.frequency;
				if (ssid.startsWith("IPC-")) {
					continue;
				}

				if (frequency < 5000) {
					wifiList.add(wifiResult);
				}
			}

			mWifiAdapter = new WifiAdapter(wifiList);
			listView.setAdapter(mWifiAdapter);

			mPopupWindow.setFocusable(true);
			mPopupWindow
					.setBackgroundDrawable(new BitmapDrawable(getResources()));
			mPopupWindow.setOutsideTouchable(true);
			mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					dismissPopupWindow();
				}
			});
		}
		return mPopupWindow;
	}

	/**
	 * Toggles the popup: it rotates the arrow, marks the network now typed in the field as current
	 * and shows the list under the field, or closes the list if it is open.
	 */
	private void showPopupWindow() {
		if (mPopupWindow == null || !mPopupWindow.isShowing()) {
			Animation rotate180 = AnimationUtils.loadAnimation(mContext,
					R.anim.rotate_180);
			rotate180.setFillAfter(true);
			mDropDown.startAnimation(rotate180);

			mWifiAdapter.setCurrentWifi(mWifiEtxt.getText().toString().trim());
			mWifiAdapter.notifyDataSetChanged();

			mPopupWindow.showAsDropDown(mWifiEtxt);
		} else {
			if (mPopupWindow != null && mPopupWindow.isShowing()) {
				dismissPopupWindow();
			}
		}
	}

	private void dismissPopupWindow() {
		Animation ccw180 = AnimationUtils.loadAnimation(mContext,
				R.anim.rotate_ccw_180);
		mDropDown.startAnimation(ccw180);

		mPopupWindow.dismiss();
	}

	/**
	 * Tag 0 carries a chosen network: its name fills the field and the old Wi-Fi password is
	 * cleared. Tag 1 only closes the popup.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventBus(WifiEvent event) {
		switch (event.getEventTag()) {
		case 0:
			mWifiEtxt.setText(event.getWifiName());
			mWifiPwdEtxt.setText("");
			dismissPopupWindow();
			break;
		case 1:
			dismissPopupWindow();
			break;
		default:
			break;
		}
	}

	/**
	 * Fields are checked in order and the first failure stops submission; every failure shows the
	 * warning line except a badly formed device password, which shows a toast.
	 */
	private void submit() {
		hiddenWarn();

		final String guid = mGuidEtxt.getText().toString().trim();
		String wifiName = mWifiEtxt.getText().toString().trim();
		String wifiPwd = mWifiPwdEtxt.getText().toString().trim();
		String newId = mNewIdEtxt.getText().toString().trim();
		String newPwd = mNewPwdEtxt.getText().toString().trim();

		if (!checkGuid(guid)) {
			return;
		}

		if (TextUtils.isEmpty(wifiName)) {
			showWarn(R.string.ap_form_wifi_name_error_empty);
			return;
		}

		if (TextUtils.isEmpty(wifiPwd)) {
			showWarn(R.string.ap_form_wifi_pwd_error_empty);
			return;
		}

		if (TextUtils.isEmpty(newId)) {
			showWarn(R.string.ap_form_dev_osd_error_empty);
			return;
		} else if(!RegularUtil.checkDevNickName(newId)){
			showWarn(R.string.device_nickname_format_error);
			return;
		}

		if (TextUtils.isEmpty(newPwd)) {
			showWarn(R.string.ap_form_dev_pwd_error_empty);
			return;
		}else if(!RegularUtil.checkAddDevPwd(newPwd)){
			ToastUtil.show(mContext, getString(R.string.device_pass_format_error));
			return;
		}

		startSettings();
	}

	private void hiddenWarn() {
		mWarn.setVisibility(View.INVISIBLE);
	}

	private void showWarn(int stringId) {
		mWarn.setText(stringId);
		mWarn.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows a warning and returns false when the number is empty or fails checkYSTNum.
	 */
	private boolean checkGuid(String guid) {
		if (TextUtils.isEmpty(guid)) {
			showWarn(R.string.add_dev_yst_id_empty);
			return false;
		}

		if (!RegularUtil.checkYSTNum(guid)) {
			showWarn(R.string.add_dev_yst_id_error);
			return false;
		}
		return true;
	}

	/**
	 * Without a connection this reconnects, and the chain resumes at state 1, then code 82 and
	 * then the rename; with one it sends the rename at once and starts the timer.
	 */
	private void startSettings() {
		mActivity.createDialog("", true);

		if (!isConnected) {
			MyLog.v(TAG, "设备未连接, 连接设备");

			isConnecting = true;
			PlayUtil.apConnectDevice(mApDeviceChannelIndex, mPassword);
		} else {
			MyLog.v(TAG, "设备已经连接, 直接发送修改osd命令");

			String osdName = mNewIdEtxt.getText().toString().trim();

			PlayUtil.modifyApDevName(mApDeviceChannelIndex, osdName);

			startTimeoutCalc();
		}

	}

	/**
	 * Resets the budget and start time; replies arrive in onHandler as CALL_LAN_SEARCH. Without
	 * Wi-Fi only a toast is shown.
	 */
	private void searchLanDev() {
		if (NetWorkUtil.isWifiAvailable()) {
			mSearchCount = MAX_SEARCH_COUNT;
			isFindDev = false;
			mActivity.createDialog(R.string.dialog_searching, false);

			MyLog.v(TAG, "开始局域网搜索设备");


			mSearchStartTime = System.currentTimeMillis();
			PlayUtil.searchAllLanDev();

		} else {
			ToastUtil.show(mActivity, R.string.notwifi_forbid_func);
		}
	}

	/**
	 * Timer for the rename reply: it sleeps 10 seconds in the background, and if not cancelled by
	 * then it reports failure and sets isExecuteTimeout.
	 */
	private SimpleTask mTimeoutTask;

	private void startTimeoutCalc() {
		isExecuteTimeout = false;

		mTimeoutTask = new SimpleTask() {

			@Override
			public void doInBackground() {
				try {
					Thread.sleep(10 * 1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFinish(boolean isCanceled) {
				MyLog.v(TAG, "canceled:" + isCanceled);

				if (!isCanceled) {
					mActivity.dismissDialog();
					isExecuteTimeout = true;
					ToastUtil.show(mContext, R.string.ap_form_modify_net_error);
				}
			}
		};
		BackgroundHandler.execute(mTimeoutTask);
	}

	/**
	 * Wakes every thread blocked in waitTaskFinish on mTaskLock.
	 */
	private void notifyWaitThread() {
		synchronized (mTaskLock) {
			isTaskFinish = true;
			mTaskLock.notifyAll();
		}
	}

	/**
	 * Blocks the calling thread until isTaskFinish is true; the while loop guards against spurious
	 * wakeups.
	 */
	public void waitTaskFinish() {
		synchronized (mTaskLock) {
			while (!isTaskFinish) {
				try {
					mTaskLock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}


	/**
	 * Re-posts each callback as a message on mHandler with what, arg1, arg2 and obj unchanged.
	 */
	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {
		mHandler.sendMessage(mHandler.obtainMessage(what, arg1, arg2, obj));
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		// LAN search result
		case PlayConsts.CALL_LAN_SEARCH:
			com.alibaba.fastjson.JSONObject jsonObject = JSON
					.parseObject(obj.toString());

			// A timeout of 0 is one device reply; any other value ends a search round.
			int timeout = jsonObject.getIntValue("timeout");
			if (timeout == 0) {
				String id_gid = jsonObject.getString("gid").toUpperCase();
				int id_no = jsonObject.getIntValue("no");

				// Entries with number 0 or group "C" are skipped.
				if (id_no == 0 || id_gid.equalsIgnoreCase("C")) {
					return;
				}

				// The id is the upper-cased group plus the number; gid "ab" with no 123 gives
				// "AB123".
				String id = id_gid + id_no;

				if (!RegularUtil.checkYSTNum(id)) {
					return;
				}

				if (id.equals(mGuidEtxt.getText().toString().trim())) {
					MyLog.v(TAG, "搜索到了设备");

					isFindDev = true;
					mSearchedDevIp = jsonObject.getString("ip");
					mSearchedDevPort = jsonObject.getIntValue("port");
				}
			} else {
				// Elapsed whole seconds since the search started.
				int searchTime = (int) ((System.currentTimeMillis() - mSearchStartTime) / 1000);

				MyLog.v(TAG, "已经搜索:" + searchTime + "秒");

				// The search stops once the device is found, the count reaches 0 or more than 60
				// seconds have passed; otherwise it searches again and lowers the count by one, so
				// 15 allows up to 15 repeats after the first search.
				if (isFindDev || mSearchCount == 0
						|| searchTime > MAX_SEARCH_TIME) {
					disConnect();
				} else {
					if (mSearchCount > 0) {
						MyLog.v(TAG, "重新搜索设备:" + mSearchCount);
						mSearchCount--;
						PlayUtil.searchAllLanDev();
					}
				}
			}
			break;
		// channel data
		case PlayConsts.CALL_TEXT_DATA:
			switch (arg2) {
			// Each reply on code 81 cancels the pending timer; a reply after the timer has fired
			// is dropped.
			case 81:
				if (!mTimeoutTask.isCancelled() || !mTimeoutTask.isDone()) {
					mTimeoutTask.cancel();
				}

				if (isExecuteTimeout) {
					return;
				}

				try {
					JSONObject json = new JSONObject(obj.toString());

					switch (json.getInt("flag")) {
					// Flag 20 is the password reply, with extend_arg1 0 meaning success, and it
					// drives step 1.
					case 20:
						if (json.getInt("extend_arg1") == 0) {
							MyLog.v(TAG, "密码修改成功");
							mRequestResult.put(6, true);
						} else {
							MyLog.v(TAG, "密码修改失败");
							mRequestResult.put(6, false);
						}
						checkRequestResult(1);
						break;
					// The rename reply is always counted as a success.
					case 85:
						MyLog.v(TAG, "OSD回调");
						mRequestResult.put(3, true);
						checkRequestResult(0);
						break;
					// The config reply succeeds when result is 0.
					case 11:
						MyLog.v(TAG, "Ap网络配置回调");
						if (json.getInt("result") == 0) {
							mRequestResult.put(11, true);
						} else {
							mRequestResult.put(11, false);
						}
						checkRequestResult(2);
						break;
					default:
						break;
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			// Text chat was granted; the rename goes out only if a name was entered, otherwise the
			// dialog just closes.
			case 82:
				MyLog.v(TAG, "同意文本聊天");

				String osdName = mNewIdEtxt.getText().toString().trim();

				if (!TextUtils.isEmpty(osdName)) {
					MyLog.v(TAG, "发送修改osd命令");

					PlayUtil.modifyApDevName(mApDeviceChannelIndex, osdName);

					startTimeoutCalc();
				} else {
					mActivity.dismissDialog();
				}
				break;
			default:
				break;
			}
			break;
		// connection state
		case PlayConsts.CALL_CONNECT_CHANGE:
			if (arg1 == mApDeviceChannelIndex) {
				// State -3 is a completed disconnect; it wakes the waiter only during an intended
				// exit.
				if (arg2 == -3) {
					MyLog.v(TAG, "断开连接成功");
					
					isConnected = false;
					if (isExit) {
						notifyWaitThread();
					}
					return;
				}
				
				// Any other state ends the connecting phase.
				isConnecting = false;
				// State 1: the password that worked is stored for this device, then text chat is
				// requested.
				if (arg2 == 1) {
					final String guid = mGuidEtxt.getText().toString().trim();
					mActivity.saveDevicePwd(guid, mPassword);

					MyLog.v(TAG, "连接成功, 请求文本聊天");
					
					isConnected = true;
					PlayUtil.requestTextChat(arg1);
				} else if (arg2 == 4) {
					MyLog.v(TAG, "连接失败");
					mActivity.dismissDialog();

					isConnected = false;
					try {
						JSONObject json = new JSONObject(obj.toString());
						String errMsg = json.getString("msg");
						int errStringId = PlayConsts.linkFailedMap.get(errMsg);

						if (errStringId == R.string.connect_failed_error20) {
							showAccountTipDialog();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Explains the password error; choosing the confirm button opens modifyDevAccountInfo.
	 */
	private void showAccountTipDialog() {
		Dialog dialog = new CustomDialog.Builder(mContext)
				.setMessage(getString(R.string.ap_connect_pwd_error))
				.setPositiveButton(getString(R.string.sure),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();

								modifyDevAccountInfo();
							}
						})
				.setNegativeButton(getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create();
		dialog.show();
	}

	/**
	 * Asks for the device password. mPassword takes the typed text before the format check; an
	 * invalid entry keeps the dialog open, and a valid one reconnects through startSettings.
	 */
	private void modifyDevAccountInfo() {
		CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
		View deviceInfoDlgView = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_ap_modify_pwd, null);
		final EditText etPwd = (EditText) deviceInfoDlgView.findViewById(R.id.et_password);
		etPwd.requestFocus();

		Dialog dialog = builder.setTitle(getString(R.string.usercenter_main_resetpwd)).setContentView(deviceInfoDlgView)
				.setMessage(null)
				.setPositiveButton(getString(R.string.save),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								mPassword = etPwd.getText().toString();
								if(!RegularUtil.checkAddDevPwd(mPassword)){
									ToastUtil.show(mContext, getString(R.string.device_pass_format_error));
									return;
								}

								dialog.dismiss();
								startSettings();
							}
						})
				.setNegativeButton(getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create();
		dialog.show();
	}

	/**
	 * If already disconnected it goes straight to the confirm page. Otherwise it sets isExit,
	 * schedules a forced cleanup after 10 seconds, and disconnects and waits on a background
	 * thread. When that wait returns it cancels the cleanup and moves on.
	 */
	private void disConnect() {
		if (!isConnecting && !isConnected) {
			MyLog.v(TAG, "连接已经断开, 继续...");
			
			mActivity.dismissDialog();
			mActivity.createDialog(R.string.dialog_searching, false);
			jumpConfirmPage();
		} else {
			MyLog.v(TAG, "执行连接断开操作");
			
			isExit = true;
			
			final SimpleTask timeoutTask = new SimpleTask() {
				
				@Override
				public void doInBackground() {
					PlayUtil.cleanAllPlayer();
				}
				
				@Override
				public void onFinish(boolean isCanceled) {
					if (!isCanceled) {
						notifyWaitThread();
					}
				}
			};
			SimpleTask.postDelay(timeoutTask, 10000);
			
			BackgroundHandler.execute(new SimpleTask() {
				
				@Override
				public void doInBackground() {
					MyLog.v(TAG, "尝试断开连接...");
					
					PlayUtil.disConnectWindow(mApDeviceChannelIndex);
					waitTaskFinish();
				}
				
				@Override
				public void onFinish(boolean isCanceled) {
					MyLog.v(TAG, "连接已经断开, 继续...");
					
					mActivity.dismissDialog();
					mActivity.createDialog(R.string.dialog_searching, false);
					
					timeoutTask.cancel();
					jumpConfirmPage();
				}
			});
		}
	}

	/**
	 * Posts ComponentEvent(1) named "4" with the device number, the new password and the address
	 * found by the search as JSON.
	 */
	private void jumpConfirmPage() {
		MyLog.v(TAG, "跳到确认页面");

		mActivity.dismissDialog();

		ComponentEvent event = new ComponentEvent(1);
		event.setName("4");

		JSONObject json = new JSONObject();
		try {
			json.put("guid", mGuidEtxt.getText().toString().trim());
			json.put("pwd", mNewPwdEtxt.getText().toString()
					.trim());
			json.put("ip", mSearchedDevIp);
			json.put("port", mSearchedDevPort);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		event.setAttachment(json.toString());

		EventBus.getDefault().post(event);
	}

}
