/*
 * Shows a two-row settings list for one device connection: the first row holds the device's
 * current time zone, and the second opens a separate time screen. On start it asks the device for
 * its zone, and the reply arrives through onHandler. refreshZone turns that reply into a position
 * in the zone-name array and shows the name on the first row. Tapping the first row hands that
 * position to the zone picker, and a RESULT_OK from the picker replaces it. currentZone is the
 * state these steps share.
 */
package com.dratelor.play2.devsettings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play2.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play2.tools.PlayUtil;
import com.dratelor.play2.tools.PlayConsts;

import java.util.ArrayList;
import java.util.HashMap;

public class JVDevSettingsZoneActivity extends DevSettingsBaseActivity
		implements AdapterView.OnItemClickListener {

	/**
	 * Request code for the zone picker; onActivityResult acts only on this code, so results from
	 * the time screen (1002) are ignored.
	 */
	private static final int RESULT_ZONE_SET = 10001;

	private TopBarLayout topBarLayout;
	private ListView listView;

	private String[] mTimeZone;
	private int currentZoneTemp;
	/**
	 * Holds a position in mTimeZone, not the device's raw value; it is set from the device reply
	 * and from the picker result, and passed to the picker so it can check the matching row.
	 */
	private int currentZone;// 当前时区在时区列表中的位置

	private String mName;
	private int connectIndex;
	private String[] mTitles;
	private String[] mTags;
	private int[] itemType;
	private ArrayList<DevConfig> optionsList;
	private DevSettingsAdapter mAdapter;

	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		mIndex = connectIndex = getIntent().getIntExtra("connectIndex", 0);
		mTimeZone = getResources().getStringArray(R.array.array_time_zone);

		mTitles = getResources().getStringArray(R.array.array_devset_zone);
		// The loop below indexes this by title position, so array_devset_zone must not have more
		// entries than this array.
		itemType = new int[] { 2,
				// 时区 设置, 时区 12:00
				2 };
		mTags = new String[] { "zone_zone", "zone_time" };

		optionsList = new ArrayList<DevConfig>();
		for (int i = 0; i < mTitles.length; i++) {
			DevConfig mConfig = new DevConfig();
			mConfig.setTitlePara(mTitles[i]);
			mConfig.setItemType(itemType[i]);
			mConfig.setEnable(true);
			optionsList.add(mConfig);
		}

		// initUi attaches this adapter to the list, so this method has to run before it.
		mAdapter = new DevSettingsAdapter(this, optionsList);

		requestTimeZone();
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devsettings_main);

		topBarLayout = this.getTopBarView();
		topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);

		listView = (ListView) findViewById(R.id.devsettings_main_listview);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void freeMe() {
		
	}

	@Override
	protected void saveSettings() {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.left_btn) {
			finish();
		}
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		MyLog.e(getLocalClassName(), "onHandler: what = " + what
				+ " arg1 = " + arg1 + " arg2 = " + arg2 + " obj = "
				+ obj);
		switch (what) {
		case PlayConsts.CALL_TEXT_DATA:
			switch (arg2) {
			case 81:
				try {
					JSONObject dataBuffer = JSONObject.parseObject(obj
							.toString());
					if (null != dataBuffer && !dataBuffer.isEmpty()) {
						// getInteger gives null when flag is absent, and unboxing that throws,
						// which the catch below turns into just closing the dialog.
						switch (dataBuffer.getInteger("flag")) {
						case 3:
							refreshZone(dataBuffer);
							break;
						default:
							break;
						}
					} else {
						ToastUtil.show(JVDevSettingsZoneActivity.this,
								getString(R.string.devset_dev_return_error));
						this.dismissDialog();
					}
				} catch (Exception e) {
					e.printStackTrace();
					this.dismissDialog();
				}

				break;

			default:
				break;
			}

			break;

		default:
			break;
		}
		super.onHandler(what, arg1, arg2, obj);// 基类统一处理一部分
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A row is disabled only when refreshZone failed to map the reply, which keeps the picker
		// from opening with a meaningless currentZone.
		if (!optionsList.get(position).isEnable()) {
			return;
		}
		switch (position) {
		case 0:// 时区设置
		{
			Intent intent = new Intent();
			intent.setClass(this, JVDevSettingsZoneSetActivity.class);
			intent.putExtra("name", mTitles[0]);
			intent.putExtra("connectIndex", connectIndex);
			intent.putExtra("currentZone", currentZone);
			startActivityForResult(intent, RESULT_ZONE_SET);
		}
			break;
		case 1: {

			Intent intent = new Intent();
			intent.setClass(this, JVDevSettingsZoneTimeActivity.class);
			intent.putExtra("name", optionsList.get(position).getTitlePara());
			intent.putExtra("connectIndex", connectIndex);
			startActivityForResult(intent, 1002);
		}
			break;
		default:
			break;
		}
	}

	private void requestTimeZone() {
		this.createDialog("", true);
		Jni.sendTextData(connectIndex, (byte) 81, 8, 3);
	}

	private void refreshZone(JSONObject dataBuffer) {
		try {
			String msg = dataBuffer.getString("msg");
			// An empty msg leaves the row enabled but showing the load-failed text.
			if (TextUtils.isEmpty(msg)) {
				optionsList.get(0).setRightValue(getString(R.string.load_failed));
				mAdapter.notifyDataSetChanged();
				this.dismissDialog();
				return;
			}
			// The timezone value becomes a list position as 12 minus the value: 8 gives 4, 0 gives
			// 12, -5 gives 17. A missing or non-numeric value, or a position outside mTimeZone,
			// throws, and the catch disables the row instead.
			HashMap<String, String> res = PlayUtil.genMsgMap(msg);
			// 设备返回的时区值换算成列表中的位置
			currentZoneTemp = currentZone = 12 - Integer
					.parseInt(res.get("timezone"));
			optionsList.get(0).setRightValue(mTimeZone[currentZone]);
			mAdapter.notifyDataSetChanged();
			this.dismissDialog();
		} catch (Exception e) {
			this.dismissDialog();
			optionsList.get(0).setEnable(false);
			mAdapter.notifyDataSetChanged();
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK && requestCode == RESULT_ZONE_SET) {
			try {
				// If data is absent this throws and the catch blanks the row; only the local
				// display changes, since nothing is sent to the device here.
				this.currentZone = data.getIntExtra("zone", 0);
				optionsList.get(0).setRightValue(mTimeZone[currentZone]);
			} catch (Exception e) {
				e.printStackTrace();
				optionsList.get(0).setRightValue("");
			}
			mAdapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
