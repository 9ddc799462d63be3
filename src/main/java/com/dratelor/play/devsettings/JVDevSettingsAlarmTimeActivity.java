/*
 * Lets the user view and change a device's alarm guard period, a start and an end time in HH:MM:SS
 * form, on the connection given by connectIndex. initSettings builds two list rows from the "time"
 * extra and prepares the wheel values, and initUi wires the list, the all-day toggle row and the
 * save button. Saving, or switching all-day on, sends alarmTime0 through Jni and then queries it
 * back at once. The reply reaches onHandler, and refreshGuardTime copies it into the rows, the
 * checkbox and isAllDay, and sets the activity result.
 */
package com.dratelor.play.devsettings;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.play.tools.PlayConsts;
import com.wheel.StrericWheelAdapter;
import com.wheel.WheelView;

import java.util.ArrayList;
import java.util.HashMap;

public class JVDevSettingsAlarmTimeActivity extends DevSettingsBaseActivity
		implements AdapterView.OnItemClickListener {

	private int connectIndex;

	private ListView listView;
	private ArrayList<DevConfig> optionsList;
	private DevSettingsAdapter mAdapter;

	private TopBarLayout topBarLayout;

	private TextView mNet;
	private LinearLayout mTop;
	private CheckBox mBox;
	private Button posBtn;

	private String mName;
	private String[] mTitles;
	private String[] mTags;
	private int[] itemType;

	/**
	 * Start and end parts of the incoming "time" extra; stays null when no time was passed.
	 */
	private String[] guardTime;// 当前布防时间段
	/**
	 * True only when the period is exactly 00:00:00-23:59:59. While it holds, rows are disabled
	 * and row taps and the save button are ignored.
	 */
	private boolean isAllDay;// 是否全天

	@Override
	protected void freeMe() {
	}

	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		// Also fills the inherited mIndex, so the base class works on the same connection.
		mIndex = connectIndex = getIntent().getIntExtra("connectIndex", 0);

		if (!TextUtils.isEmpty(getIntent().getStringExtra("time"))) {
			// For example, "08:00:00-18:00:00" gives isAllDay false and guardTime
			// {"08:00:00","18:00:00"}.
			isAllDay = getIntent().getStringExtra("time").equals(
					"00:00:00-23:59:59") ? true : false;
			guardTime = getIntent().getStringExtra("time").split("-");
		}

		mTitles = getResources().getStringArray(R.array.array_alarm_time);
		// itemType is indexed by the title position, so the title array must have at most two
		// entries.
		itemType = new int[] { 2, 2 };
		mTags = new String[] { "alarm_guard_start", "alarm_guard_end" };

		optionsList = new ArrayList<DevConfig>();
		for (int i = 0; i < mTitles.length; i++) {
			DevConfig config = new DevConfig();
			config.setTitlePara(mTitles[i]);
			config.setItemType(itemType[i]);
			config.setEnable(!isAllDay);
			// With no time, or a time with fewer parts, the row keeps no value, and
			// timePickerDialog then refuses to open for it.
			if (guardTime != null && guardTime.length > i) {
				config.setRightValue(guardTime[i]);
			}
			optionsList.add(config);
		}

		mAdapter = new DevSettingsAdapter(this, optionsList);

		// The wheel arrays must exist before any picker opens.
		initTimerContent();
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devset_zone_time);

		mNet = (TextView) findViewById(R.id.devset_zone_textview);
		mBox = (CheckBox) findViewById(R.id.devset_zone_checkbox);
		mTop = (LinearLayout) findViewById(R.id.devset_zone_top);
		mTop.setOnClickListener(this);
		mNet.setText(getString(R.string.devset_alarm_guardtime));
		mBox.setChecked(isAllDay);

		topBarLayout = getTopBarView();
		topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);

		listView = (ListView) findViewById(R.id.devsettings_main_listview);

		posBtn = (Button) findViewById(R.id.deset_btn_pos);
		posBtn.setVisibility(View.VISIBLE);
		posBtn.setText(getString(R.string.save));

		posBtn.setOnClickListener(this);

		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn) {
			finish();
		} else if (id == R.id.devset_zone_top) {
			// Turning all-day off is only local: the rows are re-enabled and nothing is sent until
			// save. Turning it on sends the full-day range at once, and isAllDay changes only when
			// the device's reply arrives.
			if (isAllDay) {
				mBox.setChecked(false);
				for (int i = 0; i < mTitles.length; i++) {
					optionsList.get(i).setEnable(true);
				}
				mAdapter.notifyDataSetChanged();
				isAllDay = false;
			} else {
				requestSetAlarmTime("00:00:00-23:59:59");
			}
		} else if (id == R.id.deset_btn_pos) {
			if (isAllDay) {
				return;
			}

			// Both rows need a value before anything is sent.
			if (TextUtils.isEmpty(optionsList.get(0).getRightValue())
					|| TextUtils.isEmpty(optionsList.get(1).getRightValue())) {
				return;
			}

			// Joins the two row values, for example "08:00:00" and "18:00:00" become
			// "08:00:00-18:00:00".
			requestSetAlarmTime(String.format("%s-%s", optionsList.get(0)
					.getRightValue(), optionsList.get(1).getRightValue()));
		}
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		MyLog.e(getLocalClassName(), "onHandler: what = " + what + " arg1 = "
				+ arg1 + " arg2 = " + arg2 + " obj = " + obj);

		if (what == PlayConsts.CALL_TEXT_DATA) {// 信令返回
			// Only 0x51 text replies are handled here. An empty reply shows an error toast, and an
			// exception during parsing closes the progress dialog.
			if (arg2 == 0x51) {
				try {
					JSONObject json = JSONObject.parseObject(obj.toString());
					if (json == null || json.isEmpty()) {
						ToastUtil.show(this,
								getString(R.string.devset_dev_return_error));
						dismissDialog();
					} else {
						// Only flag 3, the reply to the query sent by requestGuardTime, updates
						// the screen.
						if (json.getInteger("flag") == 3) {
							refreshGuardTime(json);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					dismissDialog();
				}
			}
		}

		super.onHandler(what, arg1, arg2, obj);
	}

	private void requestGuardTime() {
		// The progress dialog stays open until refreshGuardTime or one of the error paths closes
		// it.
		createDialog("", true);
		Jni.sendTextData(connectIndex, (byte) 0x51, 8, 0x03);
	}

	private void requestSetAlarmTime(String alarmTime) {
		// The write is followed by a query, so the screen shows what the device reports rather
		// than what was sent.
		Jni.sendString(connectIndex, (byte) 0x51, true, 0x07, 0x02,
				String.format("alarmTime0=%s;", alarmTime));
		requestGuardTime();
	}

	/**
	 * 刷新布防时间
	 */
	private void refreshGuardTime(JSONObject json) {
		String msg = json.getString("msg");
		if (TextUtils.isEmpty(msg)) {
			dismissDialog();
			return;
		}

		// alarmTime0 is read from the key/value map that PlayUtil.genMsgMap builds from msg. If it
		// is missing, the rows stay as they were.
		HashMap<String, String> map = PlayUtil.genMsgMap(msg);
		if (!TextUtils.isEmpty(map.get("alarmTime0"))) {
			isAllDay = map.get("alarmTime0")
					.equals("00:00:00-23:59:59") ? true : false;
			mBox.setChecked(isAllDay);
			String[] str = map.get("alarmTime0").split("-");
			// Only rows that have a matching part of the split value are updated.
			for (int i = 0; i < mTitles.length; i++) {
				if (str.length > i) {
					optionsList.get(i).setRightValue(str[i]);
					optionsList.get(i).setEnable(!isAllDay);
				}
			}
		}

		mAdapter.notifyDataSetChanged();

		// Hands the device's time back to the caller. The extra is null when the reply had no
		// alarmTime0.
		Intent intent = new Intent();
		intent.putExtra("time", map.get("alarmTime0"));
		setResult(RESULT_OK, intent);

		dismissDialog();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (isAllDay) {
			return;
		}
		timePickerDialog(position);
	}

	/**
	 * Zero-padded wheel labels, filled by initTimerContent. The position of each entry equals its
	 * numeric value.
	 */
	public String[] hourContent = null;
	public String[] minuteContent = null;
	public String[] secondContent = null;

	public void timePickerDialog(final int index) {
		String str = optionsList.get(index).getRightValue();
		if (TextUtils.isEmpty(str)) {
			return;
		}

		// The row value must be HH:MM:SS. Each part parsed as an int is used directly as the wheel
		// index, so "08" selects item 8, which is "08".
		String[] part = str.split(":");

		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		final LinearLayout timepickerview = (LinearLayout) ((LayoutInflater) this
				.getSystemService("layout_inflater")).inflate(
				R.layout.dialog_devset_alarm_timepicker, null);

		final WheelView hourWheel = (WheelView) timepickerview
				.findViewById(R.id.hourwheel);// 小时wheel
		hourWheel.setAdapter(new StrericWheelAdapter(hourContent));
		hourWheel.setCurrentItem(Integer.parseInt(part[0]));// 初始化时显示的数据
		hourWheel.setInterpolator(new AnticipateOvershootInterpolator());
		hourWheel.setLabel(getResources().getString(
				R.string.devset_timepicker_hour));
		// Cyclic wheels wrap around, for example from 23 to 00 and from 59 to 00.
		hourWheel.setCyclic(true);

		final WheelView minuteWheel = (WheelView) timepickerview
				.findViewById(R.id.minutewheel);// 分钟wheel
		minuteWheel.setAdapter(new StrericWheelAdapter(minuteContent));
		minuteWheel.setCurrentItem(Integer.parseInt(part[1]));// 初始化时显示的数据
		minuteWheel.setInterpolator(new AnticipateOvershootInterpolator());
		minuteWheel.setLabel(getResources().getString(
				R.string.devset_timepicker_minute));
		minuteWheel.setCyclic(true);

		final WheelView secondWheel = (WheelView) timepickerview
				.findViewById(R.id.secondwheel);// 秒钟wheel
		secondWheel.setAdapter(new StrericWheelAdapter(secondContent));
		secondWheel.setCurrentItem(Integer.parseInt(part[2]));// 初始化时显示的数据
		secondWheel.setInterpolator(new AnticipateOvershootInterpolator());
		secondWheel.setLabel(getResources().getString(
				R.string.devset_timepicker_second));
		secondWheel.setCyclic(true);

		builder.setTitle(optionsList.get(index).getTitlePara());
		builder.setContentView(timepickerview);
		builder.setNegativeButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.setPositiveButton(R.string.sure,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Builds a value such as "07:30:00" from the selected labels. It stays
						// local until the save button sends it.
						optionsList.get(index).setRightValue(
								hourWheel.getCurrentItemValue()
										+ ":"
										+ minuteWheel.getCurrentItemValue()
										+ ":"
										+ secondWheel.getCurrentItemValue());

						dialog.dismiss();
						mAdapter.notifyDataSetChanged();
					}
				});
		builder.create().show();
	}

	/**
	 * Filling each array by index keeps the label at position i equal to i in two-digit form.
	 */
	protected void initTimerContent() {
		hourContent = new String[24];
		for (int i = 0; i < 24; i++) {
			hourContent[i] = String.format("%02d", i);
		}

		minuteContent = new String[60];
		for (int i = 0; i < 60; i++) {
			minuteContent[i] = String.format("%02d", i);
		}
		secondContent = new String[60];
		for (int i = 0; i < 60; i++) {
			secondContent[i] = String.format("%02d", i);
		}
	}

	/**
	 * Empty: changes are sent directly by the save button and the all-day toggle.
	 */
	@Override
	protected void saveSettings() {
	}
}
