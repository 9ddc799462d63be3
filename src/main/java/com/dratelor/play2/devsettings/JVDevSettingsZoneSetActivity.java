/*
 * Lists every zone name as a single-check row, with the position passed in by the caller checked.
 * Tapping another row sends the matching zone to the device and then asks for it back. The reply
 * arrives through onHandler and moves the check to the row the device reports. After half a second
 * that position is returned as "zone" and the screen finishes. isSend keeps a second tap from
 * sending while a request is outstanding.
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

public class JVDevSettingsZoneSetActivity extends DevSettingsBaseActivity
		implements AdapterView.OnItemClickListener {

	private TopBarLayout topBarLayout;
	private ListView mListView;

	private String mName;
	private int connectIndex;
	private int currentZone;
	private String[] mTitles;

	private ArrayList<DevConfig> optionsList;
	private DevSettingsAdapter mAdapter;

	/**
	 * True from a tap until the next device reply, or a failed one, has been handled; taps
	 * arriving in between are dropped.
	 */
	private boolean isSend;// 是否正在发送

	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		mIndex = connectIndex = getIntent().getIntExtra("connectIndex", 0);
		currentZone = getIntent().getIntExtra("currentZone", 0);

		mTitles = getResources().getStringArray(R.array.array_time_zone);// 时区设置

		optionsList = new ArrayList<DevConfig>();
		for (int i = 0; i < mTitles.length; i++) {
			DevConfig mConfig = new DevConfig();
			mConfig.setTitlePara(mTitles[i]);
			mConfig.setItemType(1);
			mConfig.setRightCheck(getResources().getDrawable(
					R.drawable.selector_checkone_devset));
			mConfig.setEnable(true);
			// Only the row at the passed position starts checked; a position outside the list
			// leaves none checked.
			if (i == currentZone) {
				mConfig.setSwitchOn(true);
			} else {
				mConfig.setSwitchOn(false);
			}

			optionsList.add(mConfig);
		}

		mAdapter = new DevSettingsAdapter(this, optionsList);

	}


	@Override
	protected void freeMe() {
		
	}

	@Override
	protected void saveSettings() {

	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devsettings_main);

		mListView = (ListView) findViewById(R.id.devsettings_main_listview);
		topBarLayout = this.getTopBarView();
		if (topBarLayout != null) {
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName,
					this);
		}
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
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
						switch (dataBuffer.getInteger("flag")) {
						case 3:
							refreshZone(dataBuffer);
							break;
						default:
							break;
						}
					} else {
						ToastUtil.show(JVDevSettingsZoneSetActivity.this,
								getString(R.string.devset_dev_return_error));
						isSend = false;
						this.dismissDialog();
					}
				} catch (Exception e) {
					e.printStackTrace();
					isSend = false;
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

	private void refreshZone(JSONObject dataBuffer) {
		String msg = dataBuffer.getString("msg");
		if (TextUtils.isEmpty(msg)) {
			optionsList.get(0).setRightValue(getString(R.string.load_failed));
			mAdapter.notifyDataSetChanged();
			isSend = false;
			this.dismissDialog();
			return;
		}
		try {
			HashMap<String, String> res = PlayUtil.genMsgMap(msg);
			// Same mapping as the calling screen: a device value of 8 maps to row 4.
			int tmp = 12 - Integer.parseInt(res.get("timezone"));
			MyLog.e(getLocalClassName(), "current = " + currentZone + " tmp = "
					+ tmp);
			// The new row is fetched first, so an out-of-range position throws before the old
			// check is cleared and the list stays as it was; the old check is found through
			// currentZone, which is overwritten only afterwards.
			DevConfig newZone = optionsList.get(tmp);
			optionsList.get(currentZone).setSwitchOn(false);
			newZone.setSwitchOn(true);

			mAdapter = new DevSettingsAdapter(this, optionsList);
			mListView.setAdapter(mAdapter);

			// 记录上次点击项
			currentZone = tmp;
		} catch (Exception e) {
			e.printStackTrace();
			MyLog.e(getLocalClassName(), "json解析失败");
			isSend = false;
			this.dismissDialog();
			return;
		}

		// 回显
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The result carries the position the device reported, not necessarily the tapped
				// one; the pause leaves the new check visible before finishing. isSend and the
				// dialog are reset right away, before this runs.
				try {
					Thread.sleep(500);
					Intent intent = new Intent();
					intent.putExtra("zone", currentZone);
					setResult(RESULT_OK, intent);
					finish();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
		isSend = false;

		this.dismissDialog();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Tapping the row that is already checked sends nothing.
		if(currentZone == position){
			return ;
		}
		if (!isSend) {
			isSend = true;

			// Inverse of the reply mapping: row 4 sends timezone=8, and row 17 sends timezone=-5.
			int tmp = 12 - position;
			String temp = "timezone=" + tmp + ";bSntp=1";
			Jni.sendString(connectIndex, (byte) 81, false,
					0, 3, temp);

			// 取消或者设置成功以后, 都要进行再次的请求设备的接口,
			// 以取得最新的状态
			requestTimeZone();
		}

	}


	/**
	 * The reply to this request, not the set command, drives refreshZone and the return to the
	 * caller.
	 */
	private void requestTimeZone() {
		this.createDialog("", true);
		Jni.sendTextData(connectIndex, (byte) 81, 8, 3);
	}
}
