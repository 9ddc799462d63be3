/*
 * Shows the top-level device settings menu. Each row opens a detail activity and passes on the
 * connection and device details received by this one. Parallel arrays supply each row's tag, icon,
 * title and target class. A click maps the adapter's item back to its index in those arrays by
 * matching its tag. Alarm settings are refused in guest mode, and the version row is hidden unless
 * the device type is 2.
 */
package com.dratelor.play2.devsettings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.draneto.CloudSee.play2.R;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.tools.PlaySettings;

import java.util.ArrayList;

public class JVDevSettingsMainActivity extends DevSettingsBaseActivity
		implements AdapterView.OnItemClickListener {

	public static final String TAG = "devSettingsMainActivity";
	private TopBarLayout topBarLayout;
	private ListView mOptions;

	private DevSettingsAdapter mAdapter;

	private String[] mTag;
	private int[] mImgIDs;
	private String[] mTitle;
	/**
	 * Indexed in step with mTag, mImgIDs and mTitle. Entry i is the activity that opens for row i.
	 */
	private Class[] mNextActivity;

	/**
	 * The connection (channel) index, sent to every child as the "connectIndex" extra.
	 */
	protected int lastClickIndex;

	private int deviceIndex;
	protected String streamData;

	private String devFullNo;
	private int type;
	private int product;
	private String softVersion;
	private int cloudVersion;
	/**
	 * These are static, so every read sees the value last set from an intent by any instance. Both
	 * default to true when the extra is missing.
	 */
	public static boolean isMixed = true;// 是否混合报警
	public static boolean isHomeUse = true;// 是否家用模式
	private ArrayList<DevConfig> mConfigs;

	@Override
	protected void initSettings() {
		this.mIndex = lastClickIndex = getIntent().getIntExtra("connectIndex",
				0);
		deviceIndex = getIntent().getIntExtra("deviceIndex", 0);
		streamData = getIntent().getStringExtra("streamData");
		devFullNo = getIntent().getStringExtra("devFullNo");
		type = getIntent().getIntExtra("type", 0);
		product = getIntent().getIntExtra("product", 0);
		softVersion = getIntent().getStringExtra("softVersion");
		cloudVersion = getIntent().getIntExtra("cloudVersion", 0);
		isMixed = getIntent().getBooleanExtra("isMixed", true);
		isHomeUse = getIntent().getBooleanExtra("isHomeUse", true);
		MyLog.e(TAG, " connectIndex = " + lastClickIndex + " streamData = "
				+ streamData);
		mTag = new String[] { "main_alarm", "main_zone",
				"main_system", "main_sdcard",
				"main_version", "main_other" };
		mImgIDs = new int[] { R.drawable.ic_devset_alarm,
				R.drawable.ic_devset_time, R.drawable.ic_devset_system,
				R.drawable.ic_devset_storage, R.drawable.ic_devset_version,
				R.drawable.ic_devset_others };
		mTitle = this.getResources().getStringArray(R.array.array_devset_main);
		mNextActivity = new Class[] { JVDevSettingsAlarmActivity.class,
				JVDevSettingsZoneActivity.class,
				JVDevSettingsSystemActivity.class,
				JVDevSettingsStorageActivity.class,
				JVDevSettingsVersionActivity.class,
				JVDevSettingsOthersActivity.class };

		mConfigs = new ArrayList<DevConfig>();
		DevConfig temp = null;
		// The loop runs over the length of array_devset_main and indexes the other arrays with it,
		// so that resource must not have more than six entries.
		for (int i = 0; i < mTitle.length; i++) {
			temp = new DevConfig();
			temp.setTag(mTag[i]);
			temp.setLeftImgResID(mImgIDs[i]);
			temp.setTitlePara(mTitle[i]);
			temp.setItemType(2);
			temp.setEnable(true);
			// Index 4 is the "main_version" row.
			if (i == 4 && type != 2) {
				/* 版本检测 */
				temp.setHide(true);
			}
			mConfigs.add(temp);
		}
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devsettings_main);

		mOptions = (ListView) this.findViewById(R.id.devsettings_main_listview);
		mAdapter = new DevSettingsAdapter(this, mConfigs);

		topBarLayout = this.getTopBarView();
		if (null != topBarLayout) {
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
					getString(R.string.devset_main_title), this);// 设置标题加箭头
		}

		mOptions.setAdapter(mAdapter);
		mOptions.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.left_btn) {
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		DevConfig temp = mAdapter.getItem(index);
		// Looks the row up by tag instead of using the click position directly. getRealPosition
		// returns -1 if no tag matches.
		int trueIndex = getRealPosition(temp);
		// Alarm settings are blocked while PlaySettings reports guest mode.
		if (mNextActivity[trueIndex] == JVDevSettingsAlarmActivity.class
				&& PlaySettings.getInstance().isFromGuestModule()) {
			ToastUtil.show(this, R.string.guest_not_support_func);
			return;
		}
		Intent intent = new Intent();
		intent.setClass(this, mNextActivity[trueIndex]);

		intent.putExtra("name", mTitle[trueIndex]);
		intent.putExtra("streamData", streamData);
		intent.putExtra("connectIndex", lastClickIndex);
		intent.putExtra("deviceIndex", deviceIndex);
		intent.putExtra("devFullNo", devFullNo);
		intent.putExtra("type", type);
		intent.putExtra("product", product);
		intent.putExtra("softVersion", softVersion);
		intent.putExtra("cloudVersion", cloudVersion);
		// Every child starts with request code 1002.
		this.startActivityForResult(intent, 1002);
	}

	/**
	 * Linear search by tag equality, which returns the first match. Every DevConfig built in
	 * initSettings has a tag.
	 */
	private int getRealPosition(DevConfig temp) {
		for (int i = 0; i < mConfigs.size(); i++) {
			if (temp.getTag().equals(mConfigs.get(i).getTag())) {
				return i;
			}
		}
		return -1;
	}

	@Override
	protected void freeMe() {
	}

	@Override
	protected void saveSettings() {
	}

}
