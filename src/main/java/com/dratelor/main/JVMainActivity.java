/*
 * Runs the main screen after login: a slide-out left menu (album, settings, help, about), a bottom
 * FragmentTabHost with up to three fragment tabs, and the user's name and avatar. The initSettings
 * hook registers with EventBus, logs in to push, starts services and the network receiver, and
 * fetches region, server links, the splash ad and play-module settings. The initUi hook builds the
 * views. freeMe reverses all of this. AutoTestEvents received over EventBus drive a connection
 * auto-test: counters and timings are updated, disconnects and reconnects are scheduled on
 * background threads, and every result line is appended to a daily log file. A second back press
 * within two seconds sets isKillProcess, and freeMe then ends the process.
 */
package com.dratelor.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.db.ta.sdk.TMAwView;
import com.db.ta.sdk.TaSDK;
import com.db.ta.sdk.TmListener;
import com.draneto.CloudSee.customer.R;
import com.dratelor.about.JVAboutActivity;
import com.dratelor.acct.ExtsGetWebLinkResult;
import com.dratelor.album.JVAlbumActivity;
import com.dratelor.base.BaseAppUpdateActivity;
import com.dratelor.base.BaseFragment;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.BellMusicUtils;
import com.dratelor.base.utils.DateUtils;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.bean.AutoTestEvent;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.bean.LogoutEvent;
import com.dratelor.commons.AccountUtils;
import com.dratelor.commons.AdUtils;
import com.dratelor.commons.AppStateUtil;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.commons.DeviceSettingsUtil;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.FileUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.getui.GeTuiUtils;
import com.dratelor.modularization.MainApplicationLogic;
import com.dratelor.modularization.PlayBridgeUtil;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.person.view.CircleImageView;
import com.dratelor.person.web.RequestError;
import com.dratelor.person.web.VolleyUtil;
import com.dratelor.person.web.WebApi;
import com.dratelor.request.JPushCliApp;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseListener;
import com.dratelor.request.cache.ImageCacheManager;
import com.dratelor.service.JVAutotestService;
import com.dratelor.service.JVNetStateReceiver;
import com.dratelor.service.WakeLockService;
import com.dratelor.set.JVSetActivity;
import com.dratelor.usercenter.JVUserCenterActivity;
import com.dratelor.web.JVWebViewActivity;
import com.dratelor.welcome.JVWelcomeActivity;
import com.oasisfeng.condom.CondomContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class JVMainActivity extends BaseAppUpdateActivity {
	private final String TAG = "JVMainActivity";
	/**
	 * The platform connectivity-change action, written as a literal; initSettings registers the
	 * network receiver for it.
	 */
	private final String ACTION_NETWORK_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
	// 左滑菜单相关
	private SlideMenu leftMenu;
	private ListView leftLV;
	private LeftAdapter leftAdapter;
	private String[] leftFuncArray;
	private Button logoutBtn;
	private TextView userNameTV;// 用户账号
	private CircleImageView userHead;// 用户头像

	private LayoutInflater layoutInflater;
	private FragmentTabHost fragmentTabHost;

	/**
	 * Tab fragments, indexed in step with tabStrArray and mImageViewArray; initUi skips index 1 or
	 * 2 when the OEM shop or dynamic flags are off.
	 */
	private Class fragmentArray[] = { JVNewMyDeviceFragment.class,
			JVShopFragment.class, JVNewsFragment.class };

	/**
	 * Filled in initUi with the new-year or the normal selectors, one per tab index, before
	 * getTabItemView reads it.
	 */
	private int mImageViewArray[] = new int[3];

	private String[] tabStrArray;

	/**
	 * Icons in the same order as array_left_func; initUi replaces this array with a compacted copy
	 * once hidden rows are dropped, so titles and icons stay paired.
	 */
	private int[] leftImgIdArray = {
			R.drawable.ic_center_album, // 相册
			R.drawable.ic_center_set, // 设置
			R.drawable.ic_center_help, // 帮助中心
			R.drawable.ic_center_about }; // 关于

	/**
	 * True when the stored "switch_new_year" string equals "on" in any case; selects the festive
	 * tab icons.
	 */
	boolean isNewYear;

	/**
	 * Time of the back press that last showed the exit toast; onBackPressed compares against it
	 * with a 2000 ms window.
	 */
	private long exitTime = 0;

	/**
	 * Called from every onResume, so a changed nickname or avatar shows after returning from the
	 * user center.
	 */
	private void setHead() {

		userNameTV.setText(AccountUtils.getInstance().getNickname());
		setHeadImage();
	}

	private void setHeadImage() {
		// The avatar file is named after the mixed user id, e.g. id 42 gives USERCENTER_IMAGE_HEAD
		// + "42.png"; without that file the default head drawable is used.
		String headPath = AppConsts.USERCENTER_IMAGE_HEAD
				+ AccountUtils.getInstance().getMixUserId() + ".png";
		File file = new File(headPath);
		if (file.exists()) {
			userHead.setImageBitmap(BitmapFactory.decodeFile(headPath));
		} else {
			userHead.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_center_head));
		}
	}

	/** 是否从引导界面进来 */
	private boolean isFromGuest;

	/**
	 * Assigned in initSettings before checkSplash and getParamsByServer, both of which call it.
	 */
	private JacJni mJni;

	// 联网状态监听接收器
	private JVNetStateReceiver mNetWorkChangeReceiver;

	/**
	 * Red dot on the third tab; setBadgeView creates it only when the last badge click was not
	 * today, so it can be null and onTabChanged checks for that.
	 */
	private Badge mBage;

	// SDK配置接口
	private JPushCliApp mPushApp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A non-null bundle means the activity is being recreated from saved state; instead of
		// restoring, it starts the welcome screen with NEW_TASK and CLEAR_TASK to wipe the old
		// task, then kills its own process, so super.onCreate runs only on a fresh start.
		if (savedInstanceState != null) {
			MyLog.v(TAG,
					"JVMainActivity is killed. Time:"
							+ DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
			Intent intent = new Intent(this, JVWelcomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initSettings() {

		// 注册entventbus
		EventBus.getDefault().register(this);

		// Must be set here, before the splash and server-param requests further down use it.
		mJni = JacJni.getInstance();

		// 判断是不是从引导页面进来的
		isFromGuest = this.getIntent().getBooleanExtra("isFromGuest", false);

		if (OEMConsts.BOOLEAN_CHECK_UPDATE) {
			// 检查版本更新
			checkAppUpdate(false);
		}

		// The push client is created, initialized and put online under APP_NAME and the account
		// user; freeMe calls doOffline on it, so it must exist before teardown. Push logging to
		// LOG_PUSH_PATH is enabled only when the "LITTLE" preference is true.
		mPushApp = new JPushCliApp(this);
		mPushApp.initSdkApp();// SDK推送初始化
		if (MySharedPreference.getBoolean("LITTLE")) {
			mPushApp.enableLog(0, AppConsts.LOG_PUSH_PATH);
		}
		mPushApp.doOnline(AppConsts.APP_NAME, AccountUtils.getInstance()
				.getAccount().getUser());// 用户登录推送服务器

		// 启动离线发送service
		Intent serviceIntent = new Intent(this, WakeLockService.class);
		MyLog.e("jpushcli", "start offline service.");
		// Starts WakeLockService, which the log above describes as the offline sender.
		startService(serviceIntent);

		// 监听网络连接状态
		mNetWorkChangeReceiver = new JVNetStateReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ACTION_NETWORK_CHANGE);
		// Paired with unregisterReceiver in freeMe.
		registerReceiver(mNetWorkChangeReceiver, intentFilter);

		// 获取新浪地区信息
		getSinaCountry();

		// 获取服务器配置的链接参数
		getParamsByServer();

		// The splash ad is checked only when the OEM ad flag is on; otherwise the stored splash
		// image and version are left untouched.
		if (OEMConsts.BOOLEAN_AD_START) {
			// 检查更新开机初始化广告
			checkSplash();
		}

		if (OEMConsts.BOOLEAN_MTA) {
			// 获取MTA参数
			AdUtils.getMTAParams();
		}

		// 初始化播放设置参数
		this.doPlaySettings();

		// GeTuiUtils gets a CondomContext wrapper tagged "getui" rather than the bare activity,
		// and only when the flag is on and CommonUtil reports simplified Chinese in China.
		if (OEMConsts.BOOLEAN_MAIN_GETUI_AD
				&& CommonUtil.isUseSimplifiedInChina(this)) {
			GeTuiUtils.init(CondomContext.wrap(this, "getui"));
		}

		// When launched with an "extra" bundle, the bundle is forwarded to the web view along with
		// user id, last login name and phone.
		if (getIntent() != null && getIntent().getBundleExtra("extra") != null) {
			Intent i = new Intent();
			i.setClass(this, JVWebViewActivity.class);
			i.putExtra("extra", getIntent().getBundleExtra("extra"));
			i.putExtra("userId", AccountUtils.getInstance().getNewUserId());
			i.putExtra("lastLoginUser",
					MySharedPreference.getString("UserName"));
			i.putExtra("userPhone", AccountUtils.getInstance().getPhone());
			startActivity(i);
		}
	}

	@Override
	protected void initUi() {

		Window window = getWindow();
		// Clearing the window background leaves drawing to the layout; the flags keep the screen
		// on while this activity is shown and turn it on when it appears.
		window.setBackgroundDrawable(null);
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		setContentView(R.layout.activity_main);

		leftMenu = (SlideMenu) findViewById(R.id.left_slidemenu);
		userNameTV = (TextView) findViewById(R.id.username_textview);
		userHead = (CircleImageView) findViewById(R.id.userhead_img);
		userNameTV.setOnClickListener(this);
		userHead.setOnClickListener(this);
		leftFuncArray = getResources().getStringArray(R.array.array_left_func);
		leftLV = (ListView) findViewById(R.id.left_listview);
		logoutBtn = (Button) findViewById(R.id.logout_button);
		logoutBtn.setOnClickListener(this);
		java.util.List<String> title = new ArrayList<String>();
		java.util.List<Integer> image_id = new ArrayList<Integer>();
		// Builds the visible menu. Entry 2 (help) and entry 3 (about) are dropped when their OEM
		// flags are off. For example, with help hidden the four entries become album, settings,
		// about at positions 0 to 2, which is why the item click handler maps position 2 to about
		// in that case.
		for (int i = 0; i < leftFuncArray.length; i++) {
			if (i == 2 && !OEMConsts.BOOLEAN_LEFT_HELP) {
				continue;
			}
			if (i == 3 && !OEMConsts.BOOLEAN_LEFT_ABOUT) {
				continue;
			}
			title.add(leftFuncArray[i]);
			image_id.add(leftImgIdArray[i]);
		}
		// Copies the lists back into arrays for LeftAdapter.setData; both fields are overwritten,
		// so later reads see only the visible rows.
		int[] temp_image_id = new int[image_id.size()];
		String[] temp_title = new String[title.size()];
		for (int i = 0; i < image_id.size(); i++) {
			temp_image_id[i] = image_id.get(i);
			temp_title[i] = title.get(i);
		}
		leftImgIdArray = temp_image_id;
		leftFuncArray = temp_title;
		leftAdapter = new LeftAdapter(this);
		leftAdapter.setData(leftFuncArray, leftImgIdArray);
		leftLV.setAdapter(leftAdapter);
		leftLV.setOnItemClickListener(mOnItemClickListener);

		View bottomBar = findViewById(R.id.lyt_tabs);
		layoutInflater = LayoutInflater.from(this);

		tabStrArray = getResources().getStringArray(R.array.array_tab_func);

		fragmentTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// setup binds the host to the support fragment manager and the realtabcontent container;
		// it has to run before any addTab.
		fragmentTabHost.setup(this, getSupportFragmentManager(),

		R.id.realtabcontent);
		fragmentTabHost.getTabWidget().setDividerDrawable(null);

		isNewYear = MySharedPreference.getString("switch_new_year")
				.equalsIgnoreCase("on");

		if (isNewYear) {
			mImageViewArray[0] = R.drawable.selector_tab_mydevice_new_year;
			mImageViewArray[1] = R.drawable.selector_tab_shop_new_year;
			mImageViewArray[2] = R.drawable.selector_tab_news_new_year;
		} else {
			mImageViewArray[0] = R.drawable.selector_tab_mydevice;
			mImageViewArray[1] = R.drawable.selector_tab_shop;
			mImageViewArray[2] = R.drawable.selector_tab_news;
		}

		int count = fragmentArray.length;

		// Each tab's tag is tabStrArray[i]; onTabChanged and onBackPressed rely on these tags.
		// Skipping index 1 or 2 shifts later tab views down in the tab widget.
		for (int i = 0; i < count; i++) {

			if (!OEMConsts.BOOLEAN_MAIN_SHOP && i == 1) {
				continue;
			} else if (!OEMConsts.BOOLEAN_MAIN_DYNAMIC && i == 2) {
				continue;
			}
			TabHost.TabSpec tabSpec = fragmentTabHost.newTabSpec(tabStrArray[i])
					.setIndicator(getTabItemView(i));

			fragmentTabHost.addTab(tabSpec, fragmentArray[i], null);
		}
		fragmentTabHost.setCurrentTab(0);

		// Each tab change is reported to MTAManager as a "tab" event keyed by the tag. On the
		// third tab, a badge not yet clicked is hidden and the click and its time are stored, so
		// getTabItemView keeps it hidden for the rest of that day.
		fragmentTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {
				Properties properties = new Properties();
				properties.put("page", tabId);
				MTAManager.trackCustomKVEvent(JVMainActivity.this, "tab",
						properties);
				boolean isClick = MySharedPreference
						.getBoolean("badge_is_click");
				// 判断是否已经点击过小红点
				if (TextUtils.equals(tabStrArray[2], tabId) && mBage != null
						&& !isClick) {
					mBage.hide(true);
					MySharedPreference.putBoolean("badge_is_click", true);
					MySharedPreference.putLong("badge_click_time",
							System.currentTimeMillis());
				}
			}
		});
		// Setting a click listener on the shop tab view replaces its default tab switching, so
		// tapping it opens a web view instead. The URL comes from "tab_shop", which
		// getParamsByServer fills from "storeLink", or from WebApi.TAB_SHOP_URL when that value is
		// empty.
		if (OEMConsts.BOOLEAN_MAIN_SHOP) {
			fragmentTabHost.getTabWidget().getChildTabViewAt(1)
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							String shopUrl = MySharedPreference
									.getString("tab_shop");

							if (TextUtils.isEmpty(shopUrl)) {
								shopUrl = WebApi.TAB_SHOP_URL;
							}

							Intent intent = new Intent(JVMainActivity.this,
									JVWebViewActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							intent.putExtra("url", shopUrl);
							intent.putExtra("titleResId", R.string.shop);
							intent.putExtra("bShareAtRightBtn", true);
							intent.putExtra("userId", AccountUtils
									.getInstance().getNewUserId());
							intent.putExtra("lastLoginUser",
									MySharedPreference.getString("UserName"));
							intent.putExtra("userPhone", AccountUtils
									.getInstance().getPhone());
							startActivity(intent);
						}
					});
		}

		// Either condition alone hides the bottom bar: a device outside simplified Chinese in
		// China, or the bottom-tab flag off.
		if (!CommonUtil.isUseSimplifiedInChina(this)) {
			bottomBar.setVisibility(View.GONE);
		}

		if (!OEMConsts.BOOLEAN_MAIN_TAB_BOTTOM) {
			bottomBar.setVisibility(View.GONE);
		}

		// When this is skipped, mTMAwView stays null; loadTuiaAd and freeMe both check for that.
		if (OEMConsts.BOOLEAN_MAIN_TUIA_AD
				&& CommonUtil.isUseSimplifiedInChina(this)) {
			initTuiaAd();
		}

		if (OEMConsts.BOOLEAN_LEFT_HELP
				&& AppStateUtil.getInstance().isNewfuncVersion()) {
			Intent i = new Intent(this, JVNewFuncGuideActivity.class);
			startActivity(i);
		}
	}

	/**
	 * 自动化测试
	 */
	private String msg;
	/**
	 * Preview connection event captured from tag 7 with extra 0; restartTest reposts it to
	 * reconnect the same device.
	 */
	private DeviceEvent dEvent;
	/**
	 * Millisecond timestamps and durations for the auto-test; the sums feed the end-of-run
	 * summary.
	 */
	private long startDisconnect, disconnect, startConnect, change, frameO,
			frameI, connectedSum, frameOSum, frameISum, connectSum,
			disconnectSum;
	/**
	 * Per-run counters; resetData zeroes them.
	 */
	private int currentCount = 0, successCount = 0, failCount = 0,
			disconnectCount = 0;

	/**
	 * isDisconnected allows only one delayed disconnect per attempt and is cleared when tag 7
	 * starts a new attempt. disconnected blocks a second restartTest while a reconnect thread is
	 * still sleeping.
	 */
	private boolean isDisconnected = false, disconnected;
	/**
	 * Set when an attempt fails; onResume restarts the test if it is still set.
	 */
	private boolean needRestart = false;

	/**
	 * connectType comes from the tag 7 extra; windowIndex is read only for type 3 and replayed by
	 * restartTest.
	 */
	private int connectType, windowIndex, deviceIndex;

	/**
	 * 自动化测试
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventBus(AutoTestEvent autoTests) {

		// Once "JV_AUTOTEST_CONNECT" is false (cleared when a run ends or in freeMe), every event
		// only zeroes the counters.
		if (!MySharedPreference.getBoolean("JV_AUTOTEST_CONNECT")) {
			// 测试结束不继续测试
			resetData();
			return;
		}

		switch (autoTests.getTag()) {

		case 1:// 断开连接

			// Tag 1 saves its own line and returns, so the shared msg is not written a second time
			// at the bottom.
			disconnect = Calendar.getInstance().getTimeInMillis()
					- startDisconnect;
			disconnectSum += disconnect;

			saveData("断开连接成功，用时：" + String.format("%.3f秒", ((float) disconnect / 1000)));
			return;

		case 3:// 视频连接事件

			// 成功连接首先进来
			change = Calendar.getInstance().getTimeInMillis() - startConnect;
			switch (autoTests.getExtra()) {
			case 1:// 成功
				msg = "连接成功 :" + String.format("%.3f秒", ((float) change / 1000));
				connectedSum += change;
				needRestart = false;
				break;
			case 2:// 断开连接成功
				msg = "断开连接成功";
				restartTest();
				break;
			// Failure cases count a failure, set needRestart and schedule disconnect(0); the 0 or
			// 1 argument becomes the extra of the AutoTestEvent(2) posted later.
			case 3:// 重复连接
				msg = "重复连接 :" + String.format("用时%.3f秒", ((float) change / 1000))
						+ "--->" + autoTests.getMsg();
				failCount++;
				needRestart = true;
				disconnect(0);
				break;
			case 4:// 连接失败
				failCount++;
				needRestart = true;
				msg = "连接失败:" + autoTests.getExtra()
						+ String.format("用时%.3f秒", ((float) change / 1000))
						+ "--->" + autoTests.getMsg();
				disconnect(0);
				break;
			case 5:// 没有连接
				failCount++;
				needRestart = true;
				msg = "没有连接:" + String.format("用时%.3f秒", ((float) change / 1000))
						+ "--->" + autoTests.getMsg();
				disconnect(0);
				break;
			case 6:// 异常断开
				msg = "连接异常断开";
				restartTest();
				break;
			case 7:// 服务器中断连接
				msg = "服务停止连接，连接断开";
				restartTest();
				break;
			case 9:// 连接超时
				failCount++;
				needRestart = true;
				msg = "其他错误--连接超时:"
						+ String.format("用时%.3f秒", ((float) change / 1000))
						+ "--->" + autoTests.getMsg();
				disconnect(0);
				break;
			// -3 returns before the save, so this text is never written.
			case -3:
				msg = "视频真正断开";
				return;
			default:
				msg = "";
				needRestart = true;
				break;
			}
			break;
		case 4:// I帧
			frameI = Calendar.getInstance().getTimeInMillis() - startConnect;
			msg = "收到I帧，开始出图 :" + String.format("用时%.3f秒", ((float) frameI / 1000));
			successCount++;
			frameISum += frameI;
			disconnect(1);
			break;
		case 5:// O帧
			frameO = Calendar.getInstance().getTimeInMillis() - startConnect;
			msg = "收到O帧:" + String.format("用时%.3f秒", ((float) frameO / 1000));
			break;

		case 7:// 播放链接模块的开始链接
			// Extra 0 only records the preview device and returns. Any other extra starts a
			// numbered attempt, e.g. the third one logs count 3 with its start time.
			if (autoTests.getExtra() == 0) {// 预览设备连接
				dEvent = (DeviceEvent) autoTests.getObject();
				deviceIndex = dEvent.getDeviceIndex();
				return;
			} else {
				// 连接类型
				connectType = autoTests.getExtra();
				if (connectType == 3) {
					windowIndex = autoTests.getIndex();
				}
				currentCount++;
				startConnect = Calendar.getInstance().getTimeInMillis();
				msg = "==============开始第" + currentCount + "次连接==============="
						+ ":" + autoTests.getMsg()
						+ "; 开始时间： "
						+ DateFormat.format("yyyy-MM-dd HH:mm:ss",
								Calendar.getInstance().getTimeInMillis());
				isDisconnected = false;
				if (dEvent != null) {
					MyLog.e("test", "连接设备：" + dEvent.getDeviceIndex());
				}
			}
			break;
		default:
			msg = "";
			break;
		}
		if (!TextUtils.isEmpty(msg)) {
			MyLog.e("test", msg);
			saveData(msg);
		}
	}

	/**
	 * 开始重新连接
	 */
	private void restartTest() {

		// Ignored while a reconnect thread from an earlier call is still sleeping.
		if (disconnected) {
			return;
		}

		// The run ends when currentCount reaches "JV_AUTOTEST_COUNT" (default 20). The average
		// frame time divides by that configured count, e.g. frameISum 30,000 over 20 gives 1.5 s.
		// The disconnect average uses long division first, e.g. 7,500 / 4 = 1,875, then 1.875 s,
		// or 0 when there were no disconnects.
		if (currentCount >= MySharedPreference.getInt("JV_AUTOTEST_COUNT", 20)) {
			MySharedPreference.putBoolean("JV_AUTOTEST_CONNECT", false);

			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			builder.setTitle("连接测试结束");
			String summary = String
					.format("共连接%d次\n成功出图%d次\n平均用时%s秒\n断开连接%d次\n平均断开用时%s秒\n连接失败%d次\n",
							MySharedPreference.getInt("JV_AUTOTEST_COUNT", 20),
							successCount,
							frameISum / 1000f
									/ MySharedPreference.getInt(
											"JV_AUTOTEST_COUNT", 20),
							disconnectCount, disconnectCount == 0 ? 0
									: disconnectSum / disconnectCount
											/ 1000f, failCount);

			builder.setMessage(summary);
			saveData(summary);
			builder.setPositiveButton(getString(R.string.sure),
					new android.content.DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.create().show();
			resetData();
			return;
		}
		// Set before the thread starts. The thread waits 3 s, reposts the preview event, and for
		// type 3 waits another 500 ms and posts AutoTestEvent(8) with the window index, then
		// clears the flag.
		disconnected = true;

		new Thread(new Runnable() {

			@Override
			public void run() {
				MyLog.e("test", "3s后重新发起连接");
				SystemClock.sleep(3000);
				EventBus.getDefault().post(dEvent);
				if (connectType == 3) {
					MyLog.e("test", "多通道连接通道为：" + windowIndex);
					SystemClock.sleep(500);
					AutoTestEvent event = new AutoTestEvent(8);
					event.setExtra(windowIndex);
					EventBus.getDefault().post(event);
				}
				disconnected = false;
			}
		}).start();
	}

	/**
	 * 断开连接
	 */
	private void disconnect(final int disconnect) {

		// The flag is set on the calling thread right away, so a second failure in the same
		// attempt schedules nothing.
		if (isDisconnected) {
			return;
		}

		new Thread(new Runnable() {

			@Override
			public void run() {

				MyLog.e("test", "3s后请求断开连接");
				SystemClock.sleep(3000);
				AutoTestEvent autoTests = new AutoTestEvent(2);
				autoTests.setExtra(disconnect);
				EventBus.getDefault().post(autoTests);
				// Stamped after the disconnect request is posted; the tag 1 handler subtracts it
				// to get the disconnect time.
				startDisconnect = Calendar.getInstance().getTimeInMillis();
				disconnectCount++;
			}
		}).start();
		isDisconnected = true;
	}

	/**
	 * 保存自动化测试结果
	 */
	private void saveData(String msg) {
		// With "JV_AUTOTEST_FLOAT" on, the line also goes to JVAutotestService for display.
		if (MySharedPreference.getBoolean("JV_AUTOTEST_FLOAT")) {
			Intent intentService = new Intent();
			intentService.setClass(JVMainActivity.this,
					JVAutotestService.class);
			intentService.putExtra("msg", msg);
			startService(intentService);
		}

		try {
			// Lines from all runs on the same day are appended, with CRLF endings, to one file
			// named yyyy-MM-dd.txt under APP_TEST_AUTO. An IOException is only printed, so a
			// failed write does not stop the test.
			String fileName = DateFormat.format("yyyy-MM-dd",
					Calendar.getInstance().getTimeInMillis())
					+ ".txt";
			FileUtil.createFile(new File(AppConsts.APP_TEST_AUTO), fileName);
			FileOutputStream fos = new FileOutputStream(AppConsts.APP_TEST_AUTO
					+ fileName, true);
			try {
				fos.write((msg + "\r\n").getBytes());
				fos.flush();
			} finally {
				fos.close();
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Only counters and sums are reset; timestamps, flags and dEvent keep their values.
	 */
	private void resetData() {
		// 重置所有数据
		currentCount = 0;
		successCount = 0;
		failCount = 0;
		disconnectCount = 0;
		connectedSum = 0;
		connectSum = 0;
		frameISum = 0;
		frameOSum = 0;
		disconnectSum = 0;
	}

	/**
	 * Builds one tab indicator from the icon and label at the same index; tabStrArray must already
	 * be loaded.
	 */
	private View getTabItemView(int index) {
		View view = layoutInflater.inflate(R.layout.item_tab_view, null);

		ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
		imageView.setImageResource(mImageViewArray[index]);

		TextView textView = (TextView) view.findViewById(R.id.textview);
		textView.setText(tabStrArray[index]);

		// 获取小红点上次被点击的时间
		long badgeClickTime = MySharedPreference.getLong("badge_click_time", 0);
		Date isClied = new Date(badgeClickTime);
		Date now = new Date();

		// 判断是否是第二天，若是第二天，已经被点击过，再次设置成未点击。
		if (index == 2 && !DateUtils.isTheSameDay(isClied, now)) {// 一天一次
			MySharedPreference.putBoolean("badge_is_click", false);
			setBadgeView(imageView);
		}

		return view;
	}

	/**
	 * 当前点击地Item
	 */
	AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent();
			switch (position) {
			case 0:
				// 相册
				intent.setClass(JVMainActivity.this, JVAlbumActivity.class);
				break;
			case 1:
				// 设置
				intent.setClass(JVMainActivity.this, JVSetActivity.class);
				break;
			case 2:
				if (OEMConsts.BOOLEAN_LEFT_HELP) {
					// 帮助中心
					intent.setClass(JVMainActivity.this, JVHelperActivity.class);
				} else {
					// 关于
					intent.setClass(JVMainActivity.this, JVAboutActivity.class);
				}
				break;
			case 3:
				// 关于
				intent.setClass(JVMainActivity.this, JVAboutActivity.class);
				break;
			}
			startActivity(intent);
		}
	};

	/**
	 * 开关左侧
	 */
	public void toggleLeftMenu() {
		leftMenu.toggleMenu();
	}

	// 左侧slide状态
	public boolean isMenuClose() {
		return leftMenu.isMenuClose();
	}

	/**
	 * Returns the FragmentTabHost itself.
	 */
	public View getBottomBar() {
		return fragmentTabHost;
	}

	public boolean isFromGuest() {
		return this.isFromGuest;
	}

	/**
	 * EventBus is unregistered first so no auto-test events arrive mid-teardown. Clearing
	 * "JV_AUTOTEST_CONNECT" keeps a later launch from carrying on a run. The request tags "sina"
	 * and "splash" match the ones used to issue those requests.
	 */
	@Override
	protected void freeMe() {
		// 注销EventBus
		EventBus.getDefault().unregister(this);

		if (mTMAwView != null) {
			mTMAwView.destroy();
			mTMAwView = null;
		}

		// 重置自动化测试信息
		MySharedPreference.putBoolean("JV_AUTOTEST_CONNECT", false);

		unregisterReceiver(mNetWorkChangeReceiver);

		stopTimer();
		/** 取消Volley的请求 */
		VolleyUtil.cancel("sina");
		VolleyUtil.cancel("splash");
		// 推送服务器下线
		mPushApp.doOffline();
		mPushApp = null;
		// 更新设备列表
		DeviceUtil.updateDeviceListJson();
		// 释放设备列表
		DeviceUtil.releaseDeviceList();

		// Only a back-press exit sets isKillProcess; the background handler is drained before the
		// process is killed.
		if (isKillProcess) {

			BackgroundHandler.shutdownAndAwaitTermination();

			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.logout_button:// 注销
			// The logout event (tag 0) is posted before doLogout runs.
			LogoutEvent event = new LogoutEvent();
			event.setEventTag(0);// 正常退出账号
			EventBus.getDefault().post(event);
			doLogout();
			break;
		case R.id.userhead_img:
		case R.id.username_textview:
			Intent intent = new Intent();
			intent.setClass(this, JVUserCenterActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected int getTitleLayout() {
		return -1;
	}

	/**
	 * 是否退出Apk
	 */
	private boolean isKillProcess;

	@Override
	public void onBackPressed() {
		// The news fragment gets the back press first; when it reports the press handled, the
		// activity does nothing.
		BaseFragment fragment = (BaseFragment) getSupportFragmentManager()
				.findFragmentByTag(fragmentTabHost.getCurrentTabTag());
		if (fragment instanceof JVNewsFragment) {
			boolean onBackPressed = ((JVNewsFragment) fragment).onBackPressed();
			if (onBackPressed)
				return;
		}
		// First press, or one more than 2000 ms after the toast, shows the toast again. For
		// example, presses at 5,000 ms and 6,200 ms are 1,200 ms apart, so the second press
		// deletes all device IPs and asks MainApplicationLogic to exit. Any further press is
		// ignored once isKillProcess is set.
		if (System.currentTimeMillis() - exitTime > 2000) {
			isKillProcess = false;
			ToastUtil.show(this, R.string.exit);
			exitTime = System.currentTimeMillis();
		} else {
			if (isKillProcess) {
				return;
			}
			isKillProcess = true;
			DeviceSettingsUtil.deleteAllIp(DeviceUtil.getDeviceList());
			MainApplicationLogic.getInstance().doAppExit();
		}
	}

	@Override
	protected void onResume() {
		BellMusicUtils.songplay("");
		setHead();
		// Resumes an auto-test whose last attempt failed while another screen was on top.
		if (MySharedPreference.getBoolean("JV_AUTOTEST_CONNECT")
				&& needRestart) {
			restartTest();
		}
		super.onResume();
	}

	private void setBadgeView(View view) {

		// A negative badge number makes QBadgeView draw a plain dot without digits; padding and
		// offset are given in dp because of the true flag.
		mBage = new QBadgeView(this).bindTarget(view).setBadgeNumber(-1);
		mBage.setBadgeGravity(Gravity.END | Gravity.TOP);
		mBage.setBadgePadding(3, true);
		mBage.setGravityOffset(0, 8, true);
	}

	/**
	 * Volley新浪地区接口请求用的Listener
	 */
	private Response.Listener<String> sinaListener = new Response.Listener<String>() {

		@Override
		public void onResponse(String result) {
			MyLog.v(TAG, "sina result:" + result);

			// 是否需要更新
			boolean isUpdate = false;

			String sinaCountry = MySharedPreference.getString("SINA_COUNTRY");

			if (!TextUtils.isEmpty(result)) {
				try {
					JSONObject resultJson = JSON.parseObject(result);
					int ret = resultJson.getIntValue("ret");
					if (ret == 1) {
						String country = resultJson.getString("country");
						String province = resultJson.getString("province");
						String city = resultJson.getString("city");
						String server_sinaCountry = TextUtils
								.concat(country, "-", province, "-", city)
								.toString();

						if (!TextUtils
								.equals(sinaCountry, server_sinaCountry)) {
							isUpdate = true;
							MySharedPreference.putString("SINA_COUNTRY",
									server_sinaCountry);

						} else {
							MyLog.v(TAG,
									"sina server data = cache data,use sina cache country:");
						}

					}

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			if (!isUpdate) {
				MyLog.v(TAG, "use sina cache country:" + sinaCountry);
			}
		}
	};

	/**
	 * Volley新浪地区接口请求用的ErrorListener
	 */
	private Response.ErrorListener sinaErrorListener = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			// The cast requires the delivered error to be a RequestError.
			RequestError ex = (RequestError) error;
			MyLog.e(TAG, "sina error:" + ex.getErrorCode() + ","
					+ ex.getErrorMessage());

		}
	};

	/**
	 * 获取新浪接口所在城市
	 */
	private void getSinaCountry() {
		// Tagged "sina" so freeMe can cancel it.
		VolleyUtil.getNative("sina", WebApi.SINA_URL,
				null, sinaListener, sinaErrorListener);
	}

	/**
	 * 获取开机广告图片
	 */
	private void checkSplash() {
		// 本地图片版本号与服务器版本号不一致时更新图片
		int localVersion = MySharedPreference.getInt("SPLASH_VERSION", 0);

		mJni.getSplashAd(localVersion, new ResponseListener() {
			@Override
			public void onSuccess(String result, boolean isCache) {
				MyLog.v(TAG, "splash result:" + result);

				String welcomeFileName = "";
				// 中文图片
				if (1 == ConfigUtil.getLanguage()
						&& 0 == ConfigUtil.getSinaRegion()) {
					welcomeFileName = "welcome_zh";
				}

				JSONObject json = JSON.parseObject(result);
				int version = json.getIntValue("latestVersion");
				String url = json.getString("url");

				// With an unchanged version, the image is downloaded again only if the local file
				// is missing.
				if (localVersion == version) {
					// 版本号没变
					MyLog.v(TAG, "splash version is same.");

					// 更新图片
					String picLocalPath = TextUtils.concat(
							AppConsts.WELCOME_IMG_PATH, welcomeFileName,
							".jpg").toString();
					boolean isExist = new File(picLocalPath).exists();
					if (!isExist) {
						MyLog.e(TAG, "splash image is empty, startConnect update.");
						downloadSplash(welcomeFileName, url, version);
					}
				} else {
					MyLog.e(TAG, "splash version is not same, startConnect update.");
					// 更新图片
					downloadSplash(welcomeFileName, url, version);
				}
			}

			@Override
			public void onError(int errcode, String errmsg) {
				MyLog.e(TAG, "splash error:" + errcode + ", " + errmsg);
			}
		});
	}

	/**
	 * 下载开机广告图片
	 */
	private void downloadSplash(final String picName, final String picUrl,
			final int version) {
		if (TextUtils.isEmpty(picName) || TextUtils.isEmpty(picUrl)) {
			MyLog.e(TAG, "splash file's name or url is empty.");
			return;
		}

		/**
		 * Volley加载开机图片用的Listener
		 */
		Response.Listener<Bitmap> listener = new Response.Listener<Bitmap>() {

			@Override
			public void onResponse(Bitmap bitmap) {
				if (bitmap != null) {
					MyLog.v(TAG, "splash image update success.");

					// The new version is stored only after the bitmap is cached, so a failed
					// download keeps the old version and is retried on the next check.
					ImageCacheManager.getInstance().addBitmapToDiskCache(
							AppConsts.WELCOME_IMG_PATH, picName, bitmap);

					MySharedPreference.putInt("SPLASH_VERSION", version);
				} else {
					MyLog.e(TAG, "splash image update failed,bitmap is null.");
				}
			}
		};

		/**
		 * Volley加载开机图片用的ErrorListener
		 */
		Response.ErrorListener errorListener = new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				RequestError ex = (RequestError) error;
				MyLog.e(TAG, "splash image update failed."
						+ ex.getErrorCode() + "," + ex.getErrorMessage());
			}
		};

		// Any earlier splash download still pending is cancelled first, leaving at most one in
		// flight.
		VolleyUtil.cancel("splash");
		VolleyUtil.loadImage("splash", picUrl, 0, 0, listener, errorListener);
	}

	private void getParamsByServer() {
		mJni.getServerParams("", new ResponseListener() {
			@Override
			public void onSuccess(String result, boolean isCache) {
				MyLog.v(TAG, "server params" + "(" + isCache + ")" + ":"
						+ result);

				// Only three link names are kept: "tab_dynamic", "storeLink" (stored as
				// "tab_shop") and "help" (stored as "help_url"). Entries with an empty name or URL
				// are skipped, and a later duplicate overwrites an earlier one.
				java.util.List<ExtsGetWebLinkResult> results = JSON
						.parseArray(result, ExtsGetWebLinkResult.class);

				if (results != null && results.size() != 0) {
					for (ExtsGetWebLinkResult linkResult : results) {
						String linkName = linkResult.linkName;
						String linkUrl = linkResult.linkUrl;

						if (!TextUtils.isEmpty(linkName)
								&& !TextUtils.isEmpty(linkUrl)) {
							if (linkName.equals("tab_dynamic")) {
								MySharedPreference.putString(
										"tab_dynamic", linkUrl);
							} else if (linkName
									.equals("storeLink")) {
								MySharedPreference.putString(
										"tab_shop", linkUrl);
							} else if (linkName.equals("help")) {
								MySharedPreference.putString("help_url",
										linkUrl);
							}
						}
					}
				}
			}

			@Override
			public void onError(int errcode, String errmsg) {
				MyLog.e(TAG, "getParamsByServer error:" + errcode + ", "
						+ errmsg);
			}
		});
	}

	/**
	 * Null unless initTuiaAd ran.
	 */
	private TMAwView mTMAwView;

	/**
	 * 初始化AD
	 */
	private void initTuiaAd() {
		// The ad SDK gets a CondomContext wrapper tagged "tuia"; the listener is set before the
		// first load so no callback is missed.
		TaSDK.init(CondomContext.wrap(this, "tuia"));
		mTMAwView = (TMAwView) findViewById(R.id.tuia);
		setTuiaAdListener();
		loadTuiaAd();
	}

	/**
	 * 广告加载Listener
	 */
	private void setTuiaAdListener() {
		mTMAwView.setAdListener(new TmListener() {
			@Override
			public void onReceiveAd() {
				MyLog.d("Tuia", "onReceiveAd");
			}

			@Override
			public void onFailedToReceiveAd() {
				MyLog.d("Tuia", "onFailedToReceiveAd");
			}

			@Override
			public void onLoadFailed() {
				MyLog.d("Tuia", "onLoadFailed");
			}

			@Override
			public void onCloseClick() {
				MyLog.d("Tuia", "onCloseClick");
			}

			@Override
			public void onAdClick() {
				MyLog.d("Tuia", "onAdClick");

				// 点击广告后刷新广告
				loadTuiaAd();
			}

			@Override
			public void onAdExposure() {
				MyLog.d("Tuia", "onAdExposure");
			}
		});
	}

	/**
	 * 加载推啊广告
	 */
	public void loadTuiaAd() {
		if (mTMAwView == null) {
			return;
		}
		mTMAwView.loadAd(1647);
	}

	private Timer mRefreshTimer = null;
	private TimerTask mTimerTask = null;

	public void startTimer() {
		// A running timer makes this call a no-op. The first tick comes after 180,000 ms (3
		// minutes), then every 180,000 ms at a fixed rate.
		if (mRefreshTimer != null) {
			return;
		}
		mRefreshTimer = new Timer();
		if (mTimerTask == null) {
			mTimerTask = new MyTimerTask();
		}
		MyLog.v("3Minute", "开启三分钟轮询");
		mRefreshTimer.scheduleAtFixedRate(mTimerTask, 1000 * 60 * 3,
				1000 * 60 * 3);
	}

	/**
	 * Both fields are nulled because a cancelled TimerTask cannot be scheduled again, so the next
	 * startTimer creates a fresh one.
	 */
	public void stopTimer() {
		MyLog.v("3Minute", "停止三分钟轮询");
		if (mRefreshTimer != null) {
			mRefreshTimer.cancel();
			mRefreshTimer = null;
		}
		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}
	}

	/**
	 * 本地轮询定时器
	 */
	static class MyTimerTask extends TimerTask {
		@Override
		public void run() {
			MyLog.v("3Minute", "MyTimerTask-E");

			if (!(MainApplicationLogic.getInstance().getCurrentNotifyer() instanceof JVNewMyDeviceFragment)) {
				MyLog.v("3Minute", "3分钟时间到. 但是, 当前不在设备列表界面!");
				return;
			}
			MyLog.v("3Minute", "3分钟广播时间到.");
			DeviceEvent event = new DeviceEvent(7);
			EventBus.getDefault().post(event);

			MyLog.v("3Minute", "MyTimerTask-X");
		}
	}

	/**
	 * 更新播放模块配置参数
	 */
	private void doPlaySettings() {
		// Every value is passed as a string; booleans become "true" or "false". Alarm sound and
		// vibrate default to true, the other flags to false. isApEnable is the inverse of
		// BOOLEAN_HIDDEN_AP.
		HashMap<String, String> paramsMap = new HashMap<String, String>();

		paramsMap.put("module", "app");
		paramsMap.put("capturePath", AppConsts.CAPTURE_PATH);
		paramsMap.put("videoPath", AppConsts.VIDEO_PATH);
		paramsMap.put("videoDownloadPath", AppConsts.DOWNLOAD_VIDEO_PATH);
		paramsMap.put("scenePath", AppConsts.SCENE_PATH);

		paramsMap.put("LITTLE",
				String.valueOf(MySharedPreference.getBoolean("LITTLE")));
		paramsMap.put("PlayVer2Hor", String.valueOf(MySharedPreference
				.getBoolean("PlayVer2Hor", false)));
		paramsMap.put("PlayDeviceMode", String.valueOf(MySharedPreference
				.getBoolean("PlayDeviceMode", false)));
		paramsMap.put("DeviceScene", String.valueOf(MySharedPreference
				.getBoolean("DeviceScene", false)));

		paramsMap.put("isAlarmSoundOn", String.valueOf(MySharedPreference
				.getBoolean("alarm_set_sound", true)));
		paramsMap.put("isAlarmVibrate", String.valueOf(MySharedPreference
				.getBoolean("alarm_set_vibrate", true)));
		paramsMap.put("AlarmSoundUrl",
				MySharedPreference.getString("songurl"));

		paramsMap.put("isApEnable",
				OEMConsts.BOOLEAN_HIDDEN_AP ? "false" : "true");

		PlayBridgeUtil.doPlaySettings(this, paramsMap);
	}
}
