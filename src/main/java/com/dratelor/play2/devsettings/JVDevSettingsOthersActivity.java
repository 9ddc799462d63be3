/*
 * Shows one switch row for the device's up/down video flip. The starting direction comes from
 * effect_flag in the "streamData" extra, decoded by PlayUtil.getVideoDirection, and the switch is
 * on for any direction other than 0. A tap sends a rotate command using the current direction and
 * effectFlag, then requests the stream data again. A text reply of type 81 carries a new
 * effect_flag, which resets the direction and the switch.
 */
package com.dratelor.play2.devsettings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.draneto.CloudSee.play2.R;
import com.alibaba.fastjson.JSONObject;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play2.tools.PlayUtil;
import com.dratelor.play2.tools.PlayConsts;

import java.util.ArrayList;
import java.util.HashMap;

public class JVDevSettingsOthersActivity extends DevSettingsBaseActivity
		implements AdapterView.OnItemClickListener {

	private ListView listView;
	private String[] mTitles;
	private int[] itemType;
	private String[] mTags;
	String[] mOptions;
	private ArrayList<DevConfig> optionsList;
	private DevSettingsAdapter mAdapter;
	private TopBarLayout topBarLayout;

	private String mName;
	private String streamData;
	private int connectIndex;

	private HashMap<String, String> streamMap;
	/**
	 * The last effect_flag received from the device, together with the direction decoded from it.
	 * Both are passed back to PlayUtil.rotateVideo when the user taps the row.
	 */
	private int effectFlag;
	private int direction;

	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		streamData = getIntent().getStringExtra("streamData");
		connectIndex = getIntent().getIntExtra("connectIndex", 0);
		mIndex = connectIndex;

		streamMap = PlayUtil.genMsgMap(streamData);
		// streamData must hold a numeric effect_flag, or parseInt throws during setup.
		effectFlag = Integer.parseInt(streamMap.get("effect_flag"));
		direction = PlayUtil.getVideoDirection(effectFlag);

		mOptions = this.getResources()
				.getStringArray(R.array.array_others_option);
		mTitles = this.getResources().getStringArray(R.array.array_devset_others);
		// Holds a single entry. setDevDirection indexes itemType by the length of
		// array_devset_others, so that resource must not have more than one entry.
		itemType = new int[] { 1,
		};
		mTags = new String[] {"others_upanddown",
		};
		setDevDirection();
		mAdapter = new DevSettingsAdapter(this, optionsList);

		// A fresh stream data request follows the value from the intent. The reply is handled in
		// onHandler, which closes this dialog.
		createDialog("", true);
		PlayUtil.requesStreamData(connectIndex);
	}

	private void setDevDirection() {
		optionsList = new ArrayList<DevConfig>();
		DevConfig temp;
		for (int i = 0; i < mTitles.length; i++) {
			temp = new DevConfig();
			temp.setTitlePara(mTitles[i]);
			temp.setItemType(itemType[i]);
			temp.setEnable(true);
			if (i == 0) {
				// Only row 0 has a switch state. Direction 0 means off, and any other value means
				// on.
				if (direction == 0) {
					temp.setSwitchOn(false);
				} else {
					temp.setSwitchOn(true);
				}
			}
			optionsList.add(temp);
		}

	}

	@Override
	protected void initUi() {
		this.setContentView(R.layout.activity_devsettings_main);

		topBarLayout = this.getTopBarView();
		topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);

		listView = (ListView) findViewById(R.id.devsettings_main_listview);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.left_btn) {
			finish();
		}
	}

	@Override
	protected void freeMe() {
	}

	@Override
	protected void saveSettings() {
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view,
			int position, long id) {
		createDialog("", true);
		// Sends the current direction and flag, then requests the stream data so the switch shows
		// what the device reports back.
		PlayUtil.rotateVideo(connectIndex, direction, effectFlag);
		PlayUtil.requesStreamData(connectIndex);
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		MyLog.e(this.getLocalClassName(), "what = " + what + " arg1 = " + arg1
				+ " arg2 = " + arg2 + " obj = " + obj);
		switch (what) {
		case PlayConsts.CALL_TEXT_DATA:
			switch (arg2) {
			case 81:
				try {
					// The reply is parsed with genMapFromMsg, not the genMsgMap used on the
					// intent's streamData. A missing msg or effect_flag throws, and the catch
					// below shows the error toast.
					HashMap<String, String> map = PlayUtil.genMapFromMsg(JSONObject.parseObject(obj
							.toString()).getString("msg"));
					if (map != null && !map.isEmpty()) {
						effectFlag = Integer.parseInt(map.get("effect_flag"));
						direction = PlayUtil.getVideoDirection(effectFlag);
						MyLog.e(this.getLocalClassName(), "onHandler: direction = " + direction);
						if (direction == 0) {
							optionsList.get(0).setSwitchOn(false);
						} else {
							optionsList.get(0).setSwitchOn(true);
						}
						mAdapter.notifyDataSetChanged();
						dismissDialog();
					} else {
						ToastUtil.show(this, this
								.getString(R.string.devset_dev_return_error));
						dismissDialog();
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.show(this, this
							.getString(R.string.devset_dev_return_error));
					dismissDialog();
				}
				break;
			}
			break;
		}
		// The base class sees every message after this class has handled it.
		super.onHandler(what, arg1, arg2, obj);
	}
	
}
