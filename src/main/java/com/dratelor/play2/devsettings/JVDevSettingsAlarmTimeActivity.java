/*
 * Lets the user view and edit the alarm guard time window of one device channel as a start row and
 * an end row, each holding an "HH:mm:ss" value. The window arrives in the "time" extra and fills
 * both rows. The all-day toggle and the save button each send an "alarmTime0=start-end;" string to
 * the device and then ask for the current setting. A reply with flag 3 rewrites the rows, the
 * all-day state and the result returned to the caller. Tapping a row opens a wheel picker that
 * changes only the local row until Save.
 */
package com.dratelor.play2.devsettings;

import android.content.Context;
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
import com.draneto.CloudSee.play2.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play2.tools.PlayUtil;
import com.dratelor.play2.tools.PlayConsts;
import com.wheel.StrericWheelAdapter;
import com.wheel.WheelView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 布防时间
 */
public class JVDevSettingsAlarmTimeActivity extends DevSettingsBaseActivity
		implements AdapterView.OnItemClickListener {

	private LinearLayout mTop;
	private TextView mNet;
	private CheckBox mBox;

	/**
	 * True only when the window is exactly "00:00:00-23:59:59". While true, both rows are
	 * disabled, Save does nothing and tapping a row opens no picker.
	 */
	private boolean isAllDay;

	private ListView listView;
	private Button posBtn;
	private String[] mTitles;
	/**
	 * Row 0 is the start time and row 1 is the end time. Each right value is an "HH:mm:ss" string,
	 * or unset when no time has been received.
	 */
	private ArrayList<DevConfig> optionsList;
	private String[] mTags;
	private int[] itemType;
	private DevSettingsAdapter mAdapter;
	private int connectIndex; // 通道号

	private String mName;
	/**
	 * The start and end halves of the incoming "time" extra. Stays null when that extra is empty.
	 */
	private String[] guardTime;
	private TopBarLayout topBarLayout;

	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		connectIndex = getIntent().getIntExtra("connectIndex", 0);
		// mIndex, inherited from the base activity, gets the same channel number as connectIndex.
		mIndex = connectIndex;

		// For example, "08:00:00-20:00:00" gives isAllDay false and guardTime ["08:00:00",
		// "20:00:00"], which fill rows 0 and 1. With no extra, both rows stay without a value, so
		// their pickers will not open.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("time"))) {
			isAllDay = getIntent().getStringExtra("time").equals(
					"00:00:00-23:59:59");
			guardTime = getIntent().getStringExtra("time").split("-");
		}

		mTitles = getResources().getStringArray(R.array.array_alarm_time);
		// The loop below indexes itemType by the length of array_alarm_time, so that resource must
		// not have more than two entries.
		itemType = new int[] { 2, 2 };
		mTags = new String[] { "alarm_guard_start",
				"alarm_guard_end" };
		optionsList = new ArrayList<DevConfig>();
		DevConfig temp = null;
		for (int i = 0; i < mTitles.length; i++) {
			temp = new DevConfig();
			temp.setTitlePara(mTitles[i]);
			temp.setItemType(itemType[i]);
			temp.setEnable(!isAllDay);
			if ((guardTime != null) && (guardTime.length > i)) {
				temp.setRightValue(guardTime[i]);
			}
			optionsList.add(temp);
		}
		mAdapter = new DevSettingsAdapter(this, optionsList);

		// The wheel item arrays have to exist before any picker opens, so they are built here
		// during setup.
		initTimerContent();
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devset_zone_time);

		mNet = (TextView) findViewById(R.id.devset_zone_textview);
		mBox = (CheckBox) findViewById(R.id.devset_zone_checkbox);
		mTop = (LinearLayout) findViewById(R.id.devset_zone_top);
		mTop.setOnClickListener(this);

		mNet.setText(this.getString(R.string.devset_alarm_guardtime));
		mBox.setChecked(isAllDay);

		topBarLayout = this.getTopBarView();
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
		if (id == R.id.left_btn) {// 回退
			finish();
		} else if (id == R.id.devset_zone_top) {
			// Turning all-day off only re-enables the rows on screen. Nothing is sent, so the
			// device keeps the full-day window until the user saves. Turning it on sends the
			// full-day window at once and then reads it back.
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
			// Save is ignored while all-day is on or while either row lacks a time.
			if(isAllDay){
				return;
			}
			if (TextUtils.isEmpty(optionsList.get(0).getRightValue())||TextUtils.isEmpty(optionsList.get(1).getRightValue())) {
				return;
			}
			// For example, a start of "08:00:00" and an end of "20:00:00" are sent as
			// "08:00:00-20:00:00".
			requestSetAlarmTime(String.format("%s-%s", optionsList.get(0)
					.getRightValue(), optionsList.get(1).getRightValue()));
		}
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		MyLog.e(this.getLocalClassName(), "onHandler: what = " + what + " arg1 = " + arg1 + " arg2 = " + arg2 + " obj = " + obj);
		
		switch (what) {
		case PlayConsts.CALL_TEXT_DATA:
			switch (arg2) {
			// 81 is 0x51, the same type byte that the requests in this class send.
			case 81:
				try {
					JSONObject bodyJson = JSONObject
							.parseObject(obj.toString());
					if (bodyJson != null && !bodyJson.isEmpty()) {
						// getInteger returns an Integer, so a reply with no flag throws on
						// unboxing. The catch below then closes the progress dialog.
						int flag = bodyJson.getInteger("flag");
						switch (flag) {
						case 3:// 报警时间
							refreshGuardTime(bodyJson);
							break;
						}
					} else {
						ToastUtil.show(this, this
								.getString(R.string.devset_dev_return_error));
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
		// The base class sees every message after this class has handled it.
		super.onHandler(what, arg1, arg2, obj);
	}

	/**
	 * Opens the progress dialog. It is closed by refreshGuardTime, or by the error paths in
	 * onHandler.
	 */
	private void requestGuardTime() {
		this.createDialog("", true);
		Jni.sendTextData(connectIndex,  // 通道号
				(byte) 0x51, // 请求数据
				8, // flag8
				3); // flag16
	}

	private void requestSetAlarmTime(String time) {
		// For example, the full-day case sends "alarmTime0=00:00:00-23:59:59;".
		Jni.sendString(this.connectIndex, (byte) 0x51, true, 7, 2,
				String.format("alarmTime0=%s;", time));// 时间段
		// Reading the setting back right after the write means the rows show what the device
		// reports, not what was typed.
		requestGuardTime();
	}

	private void refreshGuardTime(JSONObject bodyJson) {
		String msg = bodyJson.getString("msg");
		if (TextUtils.isEmpty(msg)) {
			this.dismissDialog();
			return;
		}
		// genMsgMap splits the reply's msg into key/value pairs. The window is stored under
		// alarmTime0.
		HashMap<String, String> map = PlayUtil.genMsgMap(msg);
		String time = map.get("alarmTime0");
		if (!TextUtils.isEmpty(time)) {
			isAllDay = time.equals("00:00:00-23:59:59");
			mBox.setChecked(isAllDay);
			String[] times = time.split("-");
			// The length check keeps a window without a '-' from indexing past the split result.
			// Only the rows that receive a value are enabled or disabled.
			for (int i = 0; i < mTitles.length; i++) {
				if (times.length > i) {
					optionsList.get(i).setRightValue(times[i]);
					optionsList.get(i).setEnable(!isAllDay);
				}
			}
		}
		mAdapter.notifyDataSetChanged();
		// 把新值传递到主页面，进行刷新
		Intent intent = new Intent();
		intent.putExtra("time", time);
		setResult(RESULT_OK, intent);
		this.dismissDialog();
	}

	@Override
	protected void freeMe() {
	}

	@Override
	protected void saveSettings() {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(isAllDay){
			return;
		}
		timePickerDialog(position);
	}

	public void timePickerDialog(final int index) {
		String value = optionsList.get(index).getRightValue();
		// A row without a value opens no picker.
		if (TextUtils.isEmpty(value)) {
			return;
		}
		// For example, "08:30:05" splits into ["08", "30", "05"]. parseInt turns these into wheel
		// positions 8, 30 and 5, which works because item i of each wheel is i written with two
		// digits.
		String[] values = value.split(":");
		CustomDialog.Builder dialog = new CustomDialog.Builder(this);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.dialog_devset_alarm_timepicker, null);
		// 小时
		final WheelView hour_wheel = (WheelView) layout
				.findViewById(R.id.hourwheel);
		hour_wheel.setAdapter(new StrericWheelAdapter(hourContent));
		hour_wheel.setCurrentItem(Integer.parseInt(values[0]));
		hour_wheel.setInterpolator(new AnticipateOvershootInterpolator());
		hour_wheel.setLabel(getResources().getString(
				R.string.devset_timepicker_hour));
		hour_wheel.setCyclic(true);

		// 分钟
		final WheelView minute_wheel = (WheelView) layout
				.findViewById(R.id.minutewheel);
		minute_wheel.setAdapter(new StrericWheelAdapter(minuteContent));
		minute_wheel.setCurrentItem(Integer.parseInt(values[1]));
		minute_wheel.setInterpolator(new AnticipateOvershootInterpolator());
		minute_wheel.setLabel(getResources().getString(
				R.string.devset_timepicker_minute));
		minute_wheel.setCyclic(true);

		// 秒
		final WheelView second_wheel = (WheelView) layout
				.findViewById(R.id.secondwheel);
		second_wheel.setAdapter(new StrericWheelAdapter(secondContent));
		second_wheel.setCurrentItem(Integer.parseInt(values[2]));
		second_wheel.setInterpolator(new AnticipateOvershootInterpolator());
		second_wheel.setLabel(getResources().getString(
				R.string.devset_timepicker_second));
		second_wheel.setCyclic(true);

		dialog.setTitle(optionsList.get(index).getTitlePara());
		dialog.setContentView(layout);
		dialog.setNegativeButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		dialog.setPositiveButton(R.string.sure,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Builds the value from the three wheels, such as "08:30:05". It is only
						// stored in the row and reaches the device when the user saves.
						optionsList.get(index).setRightValue(
								hour_wheel.getCurrentItemValue() + ":" + 
										minute_wheel.getCurrentItemValue() + ":"+
										second_wheel.getCurrentItemValue());
						dialog.dismiss();
						mAdapter.notifyDataSetChanged();
					}
				});
		dialog.create().show();
	}

	/**
	 * Item arrays for the hour, minute and second wheels, filled by initTimerContent.
	 */
	public String[] hourContent = null;
	public String[] minuteContent = null;
	public String[] secondContent = null;

	protected void initTimerContent() {
		int len = 24;
		hourContent = new String[len];
		for (int i = 0; i < len; i++) {
			// "%02d" pads to two digits, so 5 becomes "05". This matches the "HH:mm:ss" format of
			// the row values.
			hourContent[i] = String.format("%02d", i);
		}
		len = 60;
		minuteContent = new String[len];
		for (int i = 0; i < len; i++) {
			minuteContent[i] = String.format("%02d", i);
		}
		len = 60;
		secondContent = new String[len];
		for (int i = 0; i < len; i++) {
			secondContent[i] = String.format("%02d", i);
		}
	}
}
