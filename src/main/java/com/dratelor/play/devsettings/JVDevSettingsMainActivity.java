/*
 * Builds the device settings main menu and sends each tap to the matching settings screen or to an
 * AP-mode switch. initSettings reads connection and device details from the launching intent and
 * builds seven DevConfig rows, hiding some by AP mode and device type. initUi shows those rows in
 * a list. onItemClick maps the tapped item back to its row by tag and either starts a child screen
 * with the same extras or, for the row with no target screen, asks the device whether it can
 * switch to AP mode. The device's answer arrives in onHandler. isMixed and isHomeUse are static,
 * so each launch overwrites them for every instance.
 */
package com.dratelor.play.devsettings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.draneto.CloudSee.play.R;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.play.tools.PlayConsts;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class JVDevSettingsMainActivity extends DevSettingsBaseActivity implements
		AdapterView.OnItemClickListener {
	public static final String TAG = "devSettingsMainActivity";

	private ListView mOptions;
	private String devFullNo;
	private TopBarLayout topBarLayout;

	private DevSettingsAdapter mAdapter;

	private String[] mTitle;
	private String[] mTag;
	private int[] mImgIDs;

	/**
	 * Runs in parallel with mTag, mImgIDs and mTitle by index; the null at index 5 marks the AP
	 * row, which opens no screen.
	 */
	private Class[] mNextActivity;

	private ArrayList<DevConfig> mConfigs;

	/**
	 * 设备连接是多码流主码流还是子码流(用于客户端处理多码流数据)
	 */
	protected String streamData;

	/**
	 * 用户记录上个窗口的点击位置
	 */
	protected int lastClickIndex;

	private int type;

	// 混合模组
	public static boolean isMixed = true;
	// 小兵留存
	public static boolean isHomeUse = true;

	private int cloudVersion;
	private int product;
	private int deviceIndex;// 设备索引
	private String softVersion;

	// 是否是从局域网Ap一键连接接入的
	private boolean isFromLanApConnect = false;
	// 是否是ap模式
	private boolean isApEnable;

	private String deviceVersion;
	/**
	 * 是否是WiFi直连
	 */
	private boolean isApDirectConnect = false;

	@Override
	protected void initSettings() {
		// The same connection index goes to the base class's mIndex and to lastClickIndex, which
		// is forwarded to child screens and used for the AP commands.
		mIndex = lastClickIndex = getIntent().getIntExtra("connectIndex", 0);
		deviceIndex = getIntent().getIntExtra("deviceIndex", 0);
		streamData = getIntent().getStringExtra("streamData");
		devFullNo = getIntent().getStringExtra("devFullNo");
		type = getIntent().getIntExtra("type", 0);
		product = getIntent().getIntExtra("product", 0);
		softVersion = getIntent().getStringExtra("softVersion");

		cloudVersion = getIntent().getIntExtra("cloudVersion", 0);

		isMixed = getIntent().getBooleanExtra("isMixed", true);
		isHomeUse = getIntent().getBooleanExtra("isHomeUse", true);
		isFromLanApConnect = (getIntent()
				.getBooleanExtra("isFromLanApConnect", false));

		isApDirectConnect=(getIntent().getBooleanExtra("isApDirectConnect", false));
		// AP mode comes from the PlaySettings singleton, not the intent; it decides which rows are
		// hidden and which storage screen opens.
		isApEnable = PlaySettings.getInstance().isApEnable();
		MyLog.e(TAG, " connectIndex = " + lastClickIndex + " streamData = "
				+ streamData);

		mTag = new String[] { "main_alarm", "main_zone",
				"main_system", "main_sdcard",
				"main_version", "main_ap","main_other" };

		mImgIDs = new int[] { R.drawable.ic_devset_alarm,
				R.drawable.ic_devset_time, R.drawable.ic_devset_system, R.drawable.ic_devset_storage,
				R.drawable.ic_devset_version,R.drawable.ic_devset_ap,R.drawable.ic_devset_others };

		// The loop runs once per title, and the parallel arrays hold seven entries, so this
		// resource array must not be longer than seven.
		mTitle = getResources().getStringArray(R.array.array_devset_main);

		mNextActivity = new Class[] { JVDevSettingsAlarmActivity.class,
				JVDevSettingsZoneActivity.class, JVDevSettingsSystemActivity.class,
				JVDevSettingsStorageActivity.class, JVDevSettingsVersionActivity.class,
				null, //ap点击时为空不跳转
				JVDevSettingsOthersActivity.class};

		mConfigs = new ArrayList<DevConfig>();
		for (int i = 0; i < mTitle.length; i++) {
			DevConfig config = new DevConfig();
			config.setTag(mTag[i]);
			config.setLeftImgResID(mImgIDs[i]);
			config.setTitlePara(mTitle[i]);
			config.setItemType(2);
			config.setEnable(true);
			// For example, with AP enabled row 0 is hidden and rows 4 and 5 show; with AP disabled
			// and type 2, row 5 is hidden; with AP disabled and any other type, rows 4 and 5 are
			// hidden.
			if(isApEnable && i == 0){//ap模式下第一项不显示
				config.setHide(true);
			}
			if(i == 4){//版本升级
				if(!isApEnable){
					if(type != 2){//非dvr时隐藏
						config.setHide(true);
					}
				}
			}
			if(!isApEnable && i == 5){
				config.setHide(true);
			}
			mConfigs.add(config);
		}
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devsettings_main);
		mOptions = (ListView) findViewById(R.id.devsettings_main_listview);

		mAdapter = new DevSettingsAdapter(this, mConfigs);
		this.topBarLayout = this.getTopBarView();
		// The top bar may be absent, so it is set only when present.
		if (this.topBarLayout != null) {
			this.topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, this.getString(R.string.devset_main_title), this);
		}
		mOptions.setAdapter(mAdapter);
		mOptions.setOnItemClickListener(this);

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.left_btn) {
			this.finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Maps the adapter item back to its row in mConfigs by its unique tag, so p indexes the
		// parallel arrays whatever position the adapter reports.
		int p = getRealPosition((DevConfig) mAdapter.getItem(position));
		if (mNextActivity[p] != null) {
			// The swap writes into mNextActivity itself, so later taps go straight to the AP
			// storage screen.
			if (isApEnable) {
				if (mNextActivity[p] == JVDevSettingsStorageActivity.class) {
					mNextActivity[p] = JVDevSettingsApStorageActivity.class;
				}
			}
			if (mNextActivity[p] == JVDevSettingsAlarmActivity.class) {
				// Guest sessions are refused the alarm screen with a toast, and nothing is
				// started.
				if (PlaySettings.getInstance().isFromGuestModule()) {
					ToastUtil.show(this, R.string.guest_not_support_func);
					return;
				}
			}
			Intent toIntent = new Intent();
			toIntent.setClass(this, mNextActivity[p]);
			// Child screens receive the row title as "name"; the others screen uses it as its top
			// bar title.
			toIntent.putExtra("name", mTitle[p]);
			toIntent.putExtra("streamData", streamData);

			toIntent.putExtra("connectIndex", lastClickIndex);
			toIntent.putExtra("deviceIndex", deviceIndex);

			toIntent.putExtra("devFullNo", devFullNo);
			toIntent.putExtra("type", type);

			toIntent.putExtra("product", product);
			toIntent.putExtra("softVersion", softVersion);

			toIntent.putExtra("cloudVersion", cloudVersion);
			toIntent.putExtra("cloudVersion", cloudVersion);

			toIntent.putExtra("isFromLanApConnect", isFromLanApConnect);
			this.startActivityForResult(toIntent, 1002);
		} else {
			//ap直连点击无效
			if(isApDirectConnect){
				ToastUtil.show(this, R.string.ap_ap_direct_ing);
				return;
			}
			// 点击切换到ap模式，先判断模块是否支持切换ap
			this.createDialog("", true);
			// The busy dialog stays up until the device's reply (flag 12) reaches onHandler.
			PlayUtil.checkIsSupportApSwitch(lastClickIndex);
		}
	}

	private int getRealPosition(DevConfig dConfig) {
		for (int i = 0; i < mConfigs.size(); i++) {
			if (dConfig.getTag().equals(mConfigs.get(i).getTag())) {
				return i;
			}
		}
		return -1;
	}

	@Override
	protected void saveSettings() {

	}

	@Override
	protected void freeMe() {

	}

	@Override
	public void onHandler(final int what, final int arg1, final int arg2, final Object obj) {
		switch (what) {
			case PlayConsts.CALL_TEXT_DATA:// 接受到模组支持切换ap的返回
				// Only replies with arg2 81 are parsed; obj's text must be JSON with "flag" and
				// "result", and any other flag leaves the dialog open.
				if (arg2 == 81) {
					try {
						// flag = 12 -->设置的返回
						JSONObject jsonObject = new JSONObject(obj.toString());
						int flag = jsonObject.getInt("flag");
						if (flag == 12) {
							this.dismissDialog();
							int result = jsonObject.getInt("result");
							if (result == 0) {// 表示成功
								//发送切换AP命令
								PlayUtil.sendStartAp(lastClickIndex);
								// The activity is not finished here, so the caller receives
								// RESULT_OK only when the user leaves this screen.
								setResult(Activity.RESULT_OK);
							} else {
								ToastUtil.show(JVDevSettingsMainActivity.this, R.string.ap_dev_not_support_ap);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
		}
		// Every message, handled or not, is also passed on to the base class handler.
		super.onHandler(what, arg1, arg2, obj);
	}
}
