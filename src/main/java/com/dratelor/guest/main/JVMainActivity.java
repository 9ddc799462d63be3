/*
 * Guest-mode home screen with a slide-out left menu (album, settings, help, about) and a bottom
 * tab host holding the device list fragment. The base class drives setup through initSettings and
 * initUi: they register the network receiver, request the region lookup, push playback settings
 * and build the views, and freeMe tears this down again. Two back presses within two seconds set
 * isKillProcess, which freeMe later reads to end the process. A three-minute timer, started and
 * stopped from outside, posts device refresh events while the device list is showing.
 */
package com.dratelor.guest.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.DateUtils;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.guest.about.JVAboutActivity;
import com.dratelor.guest.album.JVAlbumActivity;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.guest.bean.DeviceEvent;
import com.dratelor.guest.commons.DeviceSettingsUtil;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.guest.consts.AppConsts;
import com.dratelor.guest.modularization.AppBridgeUtil;
import com.dratelor.guest.modularization.GuestApplicationLogic;
import com.dratelor.guest.modularization.PlayBridgeUtil;
import com.dratelor.guest.receiver.JVNetStateReceiver;
import com.dratelor.guest.set.JVSetActivity;
import com.dratelor.main.LeftAdapter;
import com.dratelor.main.SlideMenu;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.person.view.CircleImageView;
import com.dratelor.person.web.RequestError;
import com.dratelor.person.web.VolleyUtil;
import com.dratelor.person.web.WebApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 游客模式，首页
 */
public class JVMainActivity extends BaseActivity {

	private final String TAG = "JVMainActivity";

	private SlideMenu leftMenu;

	private TextView userNameTV;
	private CircleImageView userHead;
	/**
	 * Left menu labels from resources; initUi replaces this with a filtered copy so each index
	 * lines up with leftImgIdArray.
	 */
	private String[] leftFuncArray;
	private ListView leftLV;
	private LeftAdapter leftAdapter;
	private Button logoutBtn;

	// 底部tab
	private FragmentTabHost fragmentTabHost;
	private LayoutInflater layoutInflater;
	/**
	 * Parallel to tabStrArray and mImageViewArray: tab i uses fragmentArray[i], tabStrArray[i] and
	 * mImageViewArray[i].
	 */
	private Class[] fragmentArray = { 
			JVMyDeviceFragment.class 
	};
	private String[] tabStrArray;
	private int[] mImageViewArray = { 
			R.drawable.selector_tab_mydevice_new_year
	};
	// 左侧功能，4个
	private int[] leftImgIdArray = { 
			R.drawable.ic_center_album,
			R.drawable.ic_center_set, 
			R.drawable.ic_center_help,
			R.drawable.ic_center_about };

	/**
	 * Set by the back press that starts the exit; onBackPressed uses it to ignore further presses,
	 * and freeMe reads it to decide whether to kill the process.
	 */
	private boolean isKillProcess;
	/**
	 * Time of the last back press that showed the exit toast; starting at 0 means the first press
	 * always counts as the first of a pair.
	 */
	private long exitTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A non-null bundle means the activity is being recreated after being destroyed; the app
		// is restarted instead of rebuilding this screen from that state.
		if (null != savedInstanceState) {
			MyLog.v(TAG, TAG + "(guest) is killed, Time:"
					+ DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
			AppBridgeUtil.restartApp(this);
		}		
	}
	
	//注册网络变化的receiver
	private JVNetStateReceiver mNetWorkChangeReceiver;	// 网络变化监听
	private final String ACTION_NETWORK_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";

	@Override
	protected void initSettings() {

		/* 注册网络monitor */
		mNetWorkChangeReceiver = new JVNetStateReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ACTION_NETWORK_CHANGE);
		// Paired with unregisterReceiver in freeMe; unregistering a receiver that was never
		// registered throws, so the two calls must stay together.
		registerReceiver(mNetWorkChangeReceiver, intentFilter);
		
		/*获取新浪地区信息*/
		getSinaCountry();
		
		//设置播放页面功能菜单
		doPlaySettings();
	}

	@Override
	protected void initUi() {

		setContentView(R.layout.activity_guest_main);

		leftMenu = (SlideMenu) findViewById(R.id.left_slidemenu);

		userNameTV = (TextView) findViewById(R.id.username_textview);
		userHead = (CircleImageView) findViewById(R.id.userhead_img);
		userNameTV.setOnClickListener(this);
		userHead.setOnClickListener(this);

		leftFuncArray = getResources().getStringArray(R.array.array_left_func);

		leftLV = (ListView) findViewById(R.id.left_listview);

		logoutBtn = (Button) findViewById(R.id.logout_button);
		logoutBtn.setOnClickListener(this);

		// 定制版去掉的功能，取剩下的功能
		ArrayList<Object> temp = new ArrayList<Object>();
		ArrayList<Object> tempImg = new ArrayList<Object>();
		// Drops index 2 (help) when BOOLEAN_LEFT_HELP is false and index 3 (about) when
		// BOOLEAN_LEFT_ABOUT is false, so labels and icons keep matching positions; leftFuncArray
		// must not be longer than the four icons.
		for (int i = 0; i < leftFuncArray.length; i++) {
			if (i == 2 && !OEMConsts.BOOLEAN_LEFT_HELP) {
				
			} else if (i == 3 && !OEMConsts.BOOLEAN_LEFT_ABOUT) {
				
			} else {
				temp.add(leftFuncArray[i]);
				tempImg.add(leftImgIdArray[i]);
			}
		}
		// Copies the kept items into plain arrays; for example, with help hidden the four entries
		// become album, set, about.
		int[] h = new int[tempImg.size()];
		String[] k = new String[temp.size()];
		for (int i = 0; i < tempImg.size(); i++) {
			h[i] = (Integer) tempImg.get(i);
			k[i] = (String) temp.get(i);
		}
		leftImgIdArray = h;
		leftFuncArray = k;

		leftAdapter = new LeftAdapter(this);
		leftAdapter.setData(leftFuncArray, leftImgIdArray);
		leftLV.setAdapter(leftAdapter);
		// Click positions refer to this compacted list, which is why onItemClick checks
		// BOOLEAN_LEFT_HELP at position 2.
		leftLV.setOnItemClickListener(mOnItemClickListener);

		// 获取控件
		View lytTabs = findViewById(R.id.lyt_tabs);
		layoutInflater = LayoutInflater.from(this);
		tabStrArray = getResources().getStringArray(R.array.array_tab_func);

		fragmentTabHost = (FragmentTabHost) this
				.findViewById(android.R.id.tabhost);
		// setup must run before any addTab; realtabcontent is the container the tab fragments are
		// placed in.
		fragmentTabHost.setup(this, getSupportFragmentManager(),
				R.id.realtabcontent);
		fragmentTabHost.getTabWidget().setDividerDrawable(null);

		// 显示底部Tabs
		if (!OEMConsts.BOOLEAN_MAIN_TAB_BOTTOM) {
			// Hidden when the OEM flag disables bottom tabs; the language check further down can
			// also hide it.
			lytTabs.setVisibility(View.GONE);
		}

		// With one fragment only index 0 is added; indexes 1 and 2 would be skipped only for
		// longer arrays.
		int tabCount = fragmentArray.length;

		for (int i = 0; i < tabCount; i++) {

			// 跳过第1、2个Tab
			if (i != 1 && i != 2) {
				TabHost.TabSpec tabSpec = fragmentTabHost
						.newTabSpec(tabStrArray[i]).setIndicator(
								getTabItemView(i));
				fragmentTabHost.addTab(tabSpec, fragmentArray[i], null);
			}
		}

		fragmentTabHost.setCurrentTab(0);

		// 当前语言不为1时隐藏底部Tab
		if (AppConsts.CURRENT_LAN != 1) {
			// Hides the tabs for every language other than CURRENT_LAN 1, even when the OEM flag
			// allows them.
			lytTabs.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		// Refreshes the name label on each resume; guests always see the visitor label.
		setHead();
		super.onResume();
	}

	private void setHead() {
		userNameTV.setText(R.string.login_visitor);

		setHeadImage();
	}

	private void setHeadImage() {
	}

	/**
	 * 初始化Tab
	 * 
	 * @param index
	 * @return
	 */
	private View getTabItemView(int index) {
		// Each tab indicator is a separately inflated view using the image and label at the same
		// index, so both arrays must be at least as long as fragmentArray.
		View view = layoutInflater.inflate(R.layout.item_tab_view, null);

		ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
		imageView.setImageResource(mImageViewArray[index]);

		TextView textView = (TextView) view.findViewById(R.id.textview);
		textView.setText(tabStrArray[index]);

		return view;
	}

	public void toggleLeftMenu() {
		leftMenu.toggleMenu();
	}

	public boolean isMenuClose() {
		return leftMenu.isMenuClose();
	}

	/**
	 * 左侧菜单项点击事件
	 */
	AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			Intent intent = new Intent();

			switch (position) {
			case 0:
				// 我的相册
				intent.setClass(JVMainActivity.this, JVAlbumActivity.class);
				break;
			case 1:
				// 设置
				intent.setClass(JVMainActivity.this, JVSetActivity.class);
				break;
			// Position 2 means help when help is shown; otherwise help was filtered out and about
			// moved up. For example, with help hidden the list is album, set, about, so position 2
			// opens about.
			case 2:
				// 帮助或关于
				if (OEMConsts.BOOLEAN_LEFT_HELP) {
					intent.setClass(JVMainActivity.this, JVHelperActivity.class);
				} else {
					intent.setClass(JVMainActivity.this, JVAboutActivity.class);
				}
				break;
			// Position 3 exists only when both help and about are shown.
			case 3:
				intent.setClass(JVMainActivity.this, JVAboutActivity.class);
				break;
			}

			startActivity(intent);
		}
	};

	@Override
	protected int getTitleLayout() {

		// 这个页面没有用
		return -1;
	}

	@Override
	public void onClick(View view) {

		int id = view.getId();
		// Guests can log out, but tapping the name or the avatar only shows a not-supported toast.
		if (id == R.id.logout_button) {

			AppBridgeUtil.logout(JVMainActivity.this);
		} else if (id == R.id.userhead_img || id == R.id.username_textview) {
			ToastUtil.show(this, R.string.guest_not_support_func);
		}
	}

	private void getSinaCountry() {

		String url = WebApi.SINA_URL;
		
		// Requests the Sina region lookup; here the result is only logged and cached, and the UI
		// does not change.
		VolleyUtil.getNative("sina", url, null, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {

				MyLog.v(TAG, "sina result:" + response);

				boolean use = false;
				String cache = "";

				// Starts from the cached value, so the log below reports the previous region when
				// the response is empty, malformed or unchanged.
				cache = MySharedPreference.getString("SINA_COUNTRY");

				if (!TextUtils.isEmpty(response)) {

					try {

						JSONObject sinaObj = JSON.parseObject(response);
						// Only ret == 1 counts as success; any other value leaves the cache as it
						// was.
						if (sinaObj.getIntValue("ret") == 1) {

							// Builds a key of the form country-province-city; a missing field
							// appends the text null.
							String country = new StringBuilder()
									.append(sinaObj.getString("country"))
									.append("-")
									.append(sinaObj.getString("province"))
									.append("-")
									.append(sinaObj.getString("city")).toString();

							// Writes preferences only when the region changed, so repeat launches
							// in the same place skip the write.
							if (!TextUtils.equals(cache, country)) {

								use = true;
								cache = country;

								MySharedPreference.putString("SINA_COUNTRY",
										cache);
							} else {
								MyLog.v(TAG,
										"sina server data = cache data,use sina cache country:");
							}
						}
					} catch (Exception e) {
						// A parse failure is swallowed and falls through to the cached-value log.
						e.printStackTrace();
					}
				}

				if (!use) {
					MyLog.v(TAG, "use sina cache country:" + cache);
				}
			}

		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError volleyError) {

				// A failed request only logs its code and message; the cached region stays
				// untouched.
				RequestError error = (RequestError) volleyError;
				MyLog.e(TAG, "sina error:" + error.getErrorCode() + ","
						+ error.getErrorMessage());
			}
		});
	}

	@Override
	protected void saveSettings() {
	}

	/**
	 * Both are null while no polling is scheduled; startTimer and stopTimer set and clear them
	 * together.
	 */
	private Timer mRefreshTimer = null;// 定时器
	private TimerTask mTimerTask = null;// 执行任务

	/**
	 * 开启广播Timer
	 */
	public void startTimer() {
		// Returns early if polling is already running, so repeated calls never stack schedules.
		if (mRefreshTimer != null)
			return;
		mRefreshTimer = new Timer();
		if (mTimerTask == null)
			mTimerTask = new MyTimerTask();
		MyLog.v("3Minute", "开启三分钟轮询");
		// First run after 180000 ms (3 × 60 × 1000), then every 180000 ms, on the Timer's own
		// thread.
		mRefreshTimer.scheduleAtFixedRate(mTimerTask, 3 * 60 * 1000,
				3 * 60 * 1000);
	}

	/**
	 * 关闭广播Timer
	 */
	public void stopTimer() {
		MyLog.v("3Minute", "停止三分钟轮询");
		if (mRefreshTimer != null) {
			// Both are cancelled and dropped because a cancelled Timer or TimerTask cannot be
			// scheduled again; the next startTimer creates fresh ones. When nothing is running,
			// only the log line happens.
			mRefreshTimer.cancel();
			mRefreshTimer = null;
		}
		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}
	}

	/**
	 * Static, so the Timer holding it keeps no reference to the activity.
	 */
	static class MyTimerTask extends TimerTask {
		@Override
		public void run() {
			// Runs off the main thread; the event is posted only while the device list fragment is
			// the current notifier.
			if (GuestApplicationLogic.getInstance().getCurrentNotifyer()instanceof JVMyDeviceFragment) {
				MyLog.v("3Minute", "3分钟广播时间到.");
				DeviceEvent deviceEvent = new DeviceEvent(7);
				EventBus.getDefault().post(deviceEvent);
			} else {
				MyLog.v("3Minute", "3分钟时间到. 但是, 当前不在设备列表界面!");
			}
		}

	}

	
	private void doPlaySettings() {
		
		// All values travel as strings; the four boolean preferences become "true" or "false".
		HashMap<String, String> setings = new HashMap<String, String>();
		setings.put("module", "guest");
		setings.put("capturePath", AppConsts.CAPTURE_PATH);
		setings.put("videoPath", AppConsts.VIDEO_PATH);
		setings.put("videoDownloadPath", AppConsts.DOWNLOAD_VIDEO_PATH);
		setings.put("scenePath", AppConsts.SCENE_PATH);
		
		setings.put("LITTLE", String.valueOf(MySharedPreference.getBoolean("LITTLE")));
		setings.put("PlayVer2Hor", String.valueOf(MySharedPreference.getBoolean("PlayVer2Hor", false)));																//播放页的横竖屏类型
		setings.put("PlayDeviceMode", String.valueOf(MySharedPreference.getBoolean("PlayDeviceMode", false)));															//设备默认模式
		setings.put("DeviceScene", String.valueOf(MySharedPreference.getBoolean("DeviceScene", false)));																//设备的场景模式
		
		PlayBridgeUtil.doPlaySettings(this, setings);		
	}

	
	/**
	 * 两秒内连按两次返回键退出应用
	 */
	@Override
	public void onBackPressed() {

		// More than 2000 ms since the last counted press starts a new pair. For example, presses
		// at 10000 and 11500 ms differ by 1500, so the second one exits; a press at 12500 after
		// 10000 would only show the toast again.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			isKillProcess = false;
			ToastUtil.show(this, R.string.exit);
			exitTime = System.currentTimeMillis();
		} else {

			// Ignores presses after exit has started so the exit steps run once.
			if(isKillProcess) {
				return;
			}
			
			isKillProcess = true;
			
			// Clears stored IPs for every device before the app exit logic runs.
			DeviceSettingsUtil.deleteAllIp(DeviceUtil.getDeviceList());

			/**
			 * 应用程序中的退出动作
			 */
			GuestApplicationLogic.getInstance().doAppExit();
		}
	}
	
	@Override
	protected void freeMe() {

		// Receiver, timer and device list JSON are always handled; the process is killed only
		// after a back-press exit.
		unregisterReceiver(mNetWorkChangeReceiver);
		stopTimer();
		DeviceUtil.updateDeviceListJson();

		if (isKillProcess) {
			// Waits for background work to finish before killing the process.
			BackgroundHandler.shutdownAndAwaitTermination();
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}
	}
}
