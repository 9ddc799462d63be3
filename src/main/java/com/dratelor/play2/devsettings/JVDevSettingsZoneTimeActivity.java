/*
 * Shows and edits a device's time settings: a top network-time switch and three rows for the
 * display format, the date and the time. At start the rows are filled from the phone clock and a
 * status query goes to the device at connectIndex. The reply reaches onHandler, which reads
 * "bSntp" and enables the rows only when network time is off. Tapping an enabled row opens a
 * format chooser or a wheel picker, and confirming sends the value to the device and rewrites the
 * row. Both dialogs share mYear through mSecond and currentDateType, so each formats from what the
 * other last confirmed.
 */
package com.dratelor.play2.devsettings;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.AdapterView;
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
import com.dratelor.play.tools.String2TimeUtil;
import com.dratelor.play2.tools.PlayConsts;
import com.wheel.OnWheelChangedListener;
import com.wheel.StrericWheelAdapter;
import com.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnItemClickListener so taps on the settings rows in listView come back to
 * onItemClick.
 */
public class JVDevSettingsZoneTimeActivity extends DevSettingsBaseActivity
		implements
			AdapterView.OnItemClickListener {

	private CheckBox mBox;

	private ListView listView;

	private TextView mNet;
	private LinearLayout mTop;

	/**
	 * Renders optionsList. Each change to a row's right value or enable flag is followed by
	 * notifyDataSetChanged so the list redraws.
	 */
	private DevSettingsAdapter mAdapter;

	private TopBarLayout topBarLayout;

	private String mName;
	/**
	 * The same index is also written into the inherited mIndex. Every Jni call here targets this
	 * connection.
	 */
	private int connectIndex;

	private String[] mTitles;
	/**
	 * Position 0 is the format row, 1 the date row and 2 the time row. onItemClick, refreshTime
	 * and both dialogs address rows by these fixed positions.
	 */
	private ArrayList<DevConfig> optionsList;
	private int[] itemType;
	/**
	 * Labels for the display formats, indexed by currentDateType. Index 0, 1 and 2 map to
	 * MM/dd/yyyy, yyyy-MM-dd and dd/MM/yyyy in refreshTime and formatDateTime.
	 */
	private String[] dateFormat;

	private String[] mTags;

	/**
	 * Last bSntp value from the device, where 0 means network time is off. requestSetNetTimeSwitch
	 * sends its opposite.
	 */
	private int currentNet;
	public static final String NET_ON = "1";
	public static final String NET_OFF = "0";

	public static final int START_YEAR = 1990;// 开始的年份
	/**
	 * The year wheel runs from START_YEAR to END_YEAR inclusive, which is 111 entries. A year's
	 * wheel index is year minus START_YEAR.
	 */
	public static int END_YEAR = 2100;// 结束的年份

	public WheelView yearWheel;
	public WheelView monthWheel;
	public WheelView dayWheel;
	public WheelView hourWheel;
	public WheelView minuteWheel;
	public WheelView secondWheel;

	public String yearContent[] = null;
	public String monthContent[] = null;
	public String dayContent[] = null;
	public String hourContent[] = null;
	public String minuteContent[] = null;
	public String secondContent[] = null;

	/**
	 * Months are looked up as unpadded strings from String.valueOf, so "3" matches and "03" would
	 * not. A month in neither list is treated as February.
	 */
	public String[] bigMonthArray = {"1", "3", "5", "7", "8", "10", "12"};
	public String[] littleMonthArray = {"4", "6", "9", "11"};

	public List<String> bigMonthList = Arrays.asList(bigMonthArray);
	public List<String> littleMonthList = Arrays.asList(littleMonthArray);

	private CustomDialog timerSelectorDialog = null;

	/**
	 * Last chosen date and time, seeded from the phone clock. mMonth is 1-based, unlike
	 * Calendar.MONTH.
	 */
	private int mYear, mMonth, mDay, mHour, mMinute, mSecond;

	private int currentDateType = 0;

	/**
	 * Number of rows in the format dialog. It stays 0 until refreshNetTimeStatus handles a
	 * non-empty reply and sets it to 3. Rows are enabled only in that same path, so the format
	 * dialog never opens empty.
	 */
	private int dateTypeCount;

	/**
	 * Pending choice in the format dialog. It is copied to currentDateType only on confirm, so
	 * cancelling keeps the old format.
	 */
	private int currentDateTypeTemp;

	@Override
	protected void initSettings() {
		// Reads the launch extras, builds the three rows disabled so nothing is editable before
		// the device answers, then sends the status query. initTimerContent must run before any
		// picker opens, because it fills the wheel arrays and seeds mYear through mSecond.
		mName = getIntent().getStringExtra("name");
		mIndex = connectIndex = getIntent().getIntExtra("connectIndex", 0);

		dateFormat = getResources().getStringArray(R.array.array_time_format);
		mTitles = getResources().getStringArray(R.array.array_time_setting);
		itemType = new int[]{
				2,
				2,
				2
		};
		mTags = new String[]{
				"zone_time_format",
				"zone_time_date",
				"zone_time_time"
		};
		optionsList = new ArrayList<DevConfig>();
		// The loop is sized by the title resource but reads itemType[i], so the title array may
		// hold at most three entries.
		for (int i = 0; i < mTitles.length; i++) {
			DevConfig devConfig = new DevConfig();
			devConfig.setTitlePara(mTitles[i]);
			devConfig.setItemType(itemType[i]);
			devConfig.setEnable(false);
			optionsList.add(devConfig);
		}
		mAdapter = new DevSettingsAdapter(JVDevSettingsZoneTimeActivity.this,
				optionsList);

		requestNetTimeStatus();

		initTimerContent();

		refreshType();
		refreshTime();
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devset_zone_time);

		mNet = (TextView) findViewById(R.id.devset_zone_textview);
		mBox = (CheckBox) findViewById(R.id.devset_zone_checkbox);

		mTop = (LinearLayout) findViewById(R.id.devset_zone_top);
		// The click listener is attached to the whole top row. The checkbox only reflects state:
		// it starts checked, matching the disabled rows, until the reply sets it.
		mTop.setOnClickListener(this);

		mNet.setText(getString(R.string.devset_zone_time_net));
		mBox.setChecked(true);

		topBarLayout = getTopBarView();
		topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);

		listView = (ListView) findViewById(R.id.devsettings_main_listview);

		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		// Handles only text replies with arg2 81 whose JSON flag is 80. Every message, handled or
		// not, is then passed on to super.onHandler. A null obj, unparsable text or a missing flag
		// throws inside the outer try, which only closes the progress dialog.
		MyLog.e(this.getLocalClassName(), "onHandler: what = " + what
				+ " arg1 = " + arg1 + " arg2 = " + arg2 + " obj = " + obj);
		switch (what) {
			case PlayConsts.CALL_TEXT_DATA:
				switch (arg2) {
					case 81 :
						try {
							JSONObject jsonObject = JSONObject
									.parseObject(obj.toString());

							// An empty or absent JSON object shows an error toast. The break then
							// leaves the arg2 switch, skipping the flag handling.
							if (jsonObject == null || jsonObject.isEmpty()) {
								ToastUtil.show(
										JVDevSettingsZoneTimeActivity.this,
										getString(R.string.devset_dev_return_error));
								dismissDialog();
								break;
							}
							int flag = jsonObject.getInteger("flag");
							switch (flag) {
							// 网络时间状态
								case 80 : {
									try {
										refreshNetTimeStatus(jsonObject);
										// Re-renders the format row after the enable flags change.
										refreshType();
									} catch (Exception e) {
										e.printStackTrace();
										ToastUtil.show(
												JVDevSettingsZoneTimeActivity.this,
												getString(R.string.devset_dev_return_error));
										dismissDialog();
									}
									break;
								}
								default :
									break;
							}
						} catch (Exception e) {
							e.printStackTrace();
							dismissDialog();
						}
						break;
					default :
						break;
				}
				break;
			default :
				break;
		}
		super.onHandler(what, arg1, arg2, obj);
	}

	private void requestNetTimeStatus() {
		// Opens a progress dialog that stays until refreshNetTimeStatus or an error path in
		// onHandler dismisses it.
		createDialog("", true);
		Jni.sendString(connectIndex, (byte) 81, false, 0,
				2,
				"");
	}

	// 切换网络时间开关
	private void requestSetNetTimeSwitch() {
		// (currentNet + 1) % 2 flips 0 to 1 and 1 to 0. For example, currentNet 1 sends
		// "bSntp=0;".
		String text = String.format("bSntp=%d;", (currentNet + 1) % 2);
		Jni.sendString(connectIndex, (byte) 81, false, 0,
				3, text);
	}

	/**
	 * 刷新网络时间状态
	 * 
	 * @param jsonObject
	 */
	private void refreshNetTimeStatus(JSONObject jsonObject) {
		// PlayUtil.genMsgMap splits msg into key/value pairs. An empty msg leaves all state
		// unchanged and only closes the progress dialog. A missing bSntp key makes parseInt(null)
		// throw NumberFormatException, which onHandler's catch turns into an error toast.
		String getMsg = jsonObject.getString("msg");
		if (TextUtils.isEmpty(getMsg)) {
			mAdapter.notifyDataSetChanged();
			dismissDialog();
			return;
		}

		HashMap<String, String> map = PlayUtil.genMsgMap(getMsg);
		currentNet = Integer.parseInt(map.get("bSntp"));
		// With bSntp=0 all three rows become tappable and the box is unchecked. Any other value
		// disables them and checks it.
		if (currentNet == 0) {// 网络时间关闭，各项可手动设置
			mBox.setChecked(false);
			for (int i = 0; i < mTitles.length; i++) {
				optionsList.get(i).setEnable(true);
			}
		} else {// 网络时间打开，各项不可设置
			mBox.setChecked(true);
			for (int i = 0; i < mTitles.length; i++) {
				optionsList.get(i).setEnable(false);
			}
		}

		// Three matches the formats handled by refreshTime and formatDateTime.
		dateTypeCount = 3;

		mAdapter.notifyDataSetChanged();
		dismissDialog();
	}

	private void refreshType() {

		// Shows the label of the chosen format in the format row.
		optionsList.get(0).setRightValue(dateFormat[currentDateType]);
		mAdapter.notifyDataSetChanged();
	}

	private void refreshTime() {

		// Shows the phone's current clock, split at the space into a date pattern and HH:mm:ss.
		// For example, type 2 at 14:07:09 on 5 March 2024 gives "05/03/2024" and "14:07:09".
		String[] formats = new String[2];
		switch (currentDateType) {
			case 0 :
				formats = "MM/dd/yyyy HH:mm:ss".split(" ");
				break;
			case 1 :
				formats = "yyyy-MM-dd HH:mm:ss".split(" ");
				break;
			case 2 :
				formats = "dd/MM/yyyy HH:mm:ss".split(" ");
				break;

			default :
				break;
		}
		String format_0 = formats[0];
		String format_1 = formats[1];

		DevConfig optionDate = optionsList.get(1);
		DateFormat dateFormate1 = new DateFormat();
		// Android's DateFormat.format returns a CharSequence, hence the toString.
		optionDate.setRightValue(dateFormate1.format(format_0,
				Calendar.getInstance().getTimeInMillis()).toString());
		DevConfig optionTime = optionsList.get(2);
		DateFormat dateFormate2 = new DateFormat();
		optionTime.setRightValue(dateFormate2.format(format_1,
				Calendar.getInstance().getTimeInMillis()).toString());
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Toggling sends the flipped bSntp and then queries the status again. The rows and
		// checkbox are therefore set from the device's reply, not changed locally.
		if (id == R.id.left_btn) {// 退出按钮
			finish();
		} else if (id == R.id.devset_zone_top) {// 打开，关闭网络时间
			requestSetNetTimeSwitch();
			requestNetTimeStatus();
		}
	}

	@Override
	protected void freeMe() {

	}

	@Override
	protected void saveSettings() {
	}

	private void changeTimeFormat() {
		// Opens a radio list of formats. Taps in it only move currentDateTypeTemp, whose values
		// are positions in the list and therefore indexes into dateFormat.
		currentDateTypeTemp = currentDateType;
		CustomDialog cDialog = null;
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		LayoutInflater mInflater = LayoutInflater
				.from(JVDevSettingsZoneTimeActivity.this);
		View layout = mInflater.inflate(R.layout.dialog_devset_listview, null);
		ListView dialogListView = (ListView) layout
				.findViewById(R.id.item_height_140);
		cDialog = builder.setTitle(mTitles[0]).setContentView(layout)
				.setPositiveButton(getString(R.string.sure),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// The message is the new format index, a colon, then the date and
								// time rows as currently shown, still in the old format. For
								// example, switching from format 0 to 2 sends "2:03/05/2024
								// 14:07:09".
								StringBuilder builder = new StringBuilder();
								builder.append(currentDateTypeTemp);
								builder.append(":");
								builder.append(optionsList.get(1)
										.getRightValue());
								builder.append(" ");
								builder.append(optionsList.get(2)
										.getRightValue());

								// 发送命令
								String msg = builder.toString();
								// The length arguments come from the same getBytes() encoding as
								// the payload, so they match its byte count.
								Jni.sendSuperBytes(connectIndex,
										(byte) 81, false, msg
												.getBytes().length,
										10,
										0, 0, 0, msg.getBytes(),
										msg.getBytes().length);

								currentDateType = currentDateTypeTemp;

								// Rebuilds the stored date as yyyy-MM-dd HH:mm:ss, for example
								// 2024, 3, 5 giving "2024-03-05 14:07:09", then reformats it in
								// the new layout. Only the date row is rewritten, because all
								// three formats share HH:mm:ss for the time.
								StringBuilder sb1 = new StringBuilder();
								sb1.append(String.format("%04d", mYear));
								sb1.append("-");
								sb1.append(String.format("%02d", mMonth));
								sb1.append("-");
								sb1.append(String.format("%02d", mDay));
								sb1.append(" ");
								sb1.append(String.format("%02d", mHour));
								sb1.append(":");
								sb1.append(String.format("%02d", mMinute));
								sb1.append(":");
								sb1.append(String.format("%02d", mSecond));

								String timeStr = sb1.toString();

								String[] time = new String[2];

								time[0] = formatDateTime(currentDateType,
										timeStr, 1, 0);
								time[1] = formatDateTime(currentDateType,
										timeStr, 1, 1);

								MyLog.e("setTime", "time = " + time[0]);

								optionsList.get(1).setRightValue(time[0]);
								mAdapter.notifyDataSetChanged();

								refreshType();

								dialog.dismiss();
							}
						})
				.setNegativeButton(getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).create();
		cDialog.show();

		// The dialog is already showing. Its list is filled and attached afterwards, with one
		// radio row per format and the current one pre-checked.
		final ArrayList<DevConfig> list = new ArrayList<DevConfig>();
		for (int i = 0; i < dateTypeCount; i++) {
			DevConfig devConfig = new DevConfig();
			devConfig.setLeftImgResID(0);
			devConfig.setItemType(1);
			devConfig.setTitlePara(dateFormat[i]);
			devConfig.setRightCheck(getResources().getDrawable(
					R.drawable.selector_radiobutton_default));
			devConfig.setEnable(true);
			devConfig.setRightImg(0);
			if (currentDateType == i) {
				devConfig.setSwitchOn(true);
			} else {
				devConfig.setSwitchOn(false);
			}
			list.add(devConfig);
		}

		final DevSettingsAdapter adapter = new DevSettingsAdapter(
				JVDevSettingsZoneTimeActivity.this, list);
		adapter.showBottomLine(true);
		dialogListView.setAdapter(adapter);
		dialogListView.setSelection(currentDateType);
		dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Tapping the row that is already selected does nothing. Otherwise the two radio
				// marks swap and the pending index moves.
				if (position == currentDateTypeTemp) {
					return;
				}

				list.get(position).setSwitchOn(true);
				list.get(currentDateTypeTemp).setSwitchOn(false);

				currentDateTypeTemp = position;

				adapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * 初始化时间内容
	 */
	protected void initTimerContent() {

		// Seeds the shared fields from the phone clock and fills the wheel arrays. All entries
		// except years are zero-padded, so values read back parse with parseInt and join into
		// strings such as "2024-03-05".
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR); // 获取当前年份
		mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
		mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码

		mHour = c.get(Calendar.HOUR_OF_DAY);
		mMinute = c.get(Calendar.MINUTE);// 获取当前的分钟
		mSecond = c.get(Calendar.SECOND);

		yearContent = new String[END_YEAR - START_YEAR + 1];
		for (int i = 0; i < (END_YEAR - START_YEAR + 1); i++) {
			yearContent[i] = String.valueOf(START_YEAR + i);
		}
		monthContent = new String[12];
		for (int i = 0; i < 12; i++) {
			monthContent[i] = String.format("%02d", i + 1);
		}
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
		int days;
		if (bigMonthList.contains(String.valueOf(mMonth))) {
			days = 31;
		} else if (littleMonthList.contains(String.valueOf(mMonth))) {
			days = 30;
		} else {
			// February has 29 days when the year is divisible by 4 but not by 100, or divisible by
			// 400. For example, 2024 and 2000 give 29, while 1900 and 2023 give 28.
			if (((mYear % 4 == 0) && (mYear % 100 != 0)) || (mYear % 400 == 0)) {
				days = 29;
			} else {
				days = 28;
			}
		}
		dayContent = new String[days];
		for (int i = 0; i < days; i++) {
			dayContent[i] = String.format("%02d", i + 1);
		}
	}

	/**
	 * 日期选择器
	 */
	@SuppressWarnings("deprecation")
	private void timerSelectorDialog(final int value, String titleStr,
			final int type) {
		// Builds all six wheels from the shared arrays and fields, then hides one half according
		// to type: 1 hides the time wheels, anything else hides the date wheels. The hidden wheels
		// still supply values on confirm, so the timestamp always holds both parts, the hidden
		// half taken from the last confirmed fields.
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mView = inflater.inflate(R.layout.dialog_devset_date_timepicker,
				null);

		yearWheel = (WheelView) mView.findViewById(R.id.yearwheel);
		monthWheel = (WheelView) mView.findViewById(R.id.monthwheel);
		dayWheel = (WheelView) mView.findViewById(R.id.daywheel);
		hourWheel = (WheelView) mView.findViewById(R.id.hourwheel);
		minuteWheel = (WheelView) mView.findViewById(R.id.minutewheel);
		secondWheel = (WheelView) mView.findViewById(R.id.secondwheel);

		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setContentView(mView);
		yearWheel.setAdapter(new StrericWheelAdapter(yearContent));
		// Year index is year minus START_YEAR (2024 gives 34). Month and day subtract 1 because
		// their arrays start at 1. Hour, minute and second are used directly because their arrays
		// start at 0.
		yearWheel.setCurrentItem(mYear - START_YEAR);
		yearWheel.setCyclic(true);
		yearWheel.setLabel(this.getString(R.string.devset_timepicker_year));
		yearWheel.setInterpolator(new AnticipateOvershootInterpolator());

		monthWheel.setAdapter(new StrericWheelAdapter(monthContent));
		monthWheel.setCurrentItem(mMonth - 1);
		monthWheel.setCyclic(true);
		monthWheel.setLabel(this.getString(R.string.devset_timepicker_month));
		monthWheel.setInterpolator(new AnticipateOvershootInterpolator());

		dayWheel.setAdapter(new StrericWheelAdapter(dayContent));
		dayWheel.setCurrentItem(mDay - 1);
		dayWheel.setCyclic(true);
		dayWheel.setLabel(this.getString(R.string.devset_timepicker_day));
		dayWheel.setInterpolator(new AnticipateOvershootInterpolator());

		hourWheel.setAdapter(new StrericWheelAdapter(hourContent));
		hourWheel.setCurrentItem(mHour);
		hourWheel.setCyclic(true);
		hourWheel.setLabel(this.getString(R.string.devset_timepicker_hour));
		hourWheel.setInterpolator(new AnticipateOvershootInterpolator());

		minuteWheel.setAdapter(new StrericWheelAdapter(minuteContent));
		minuteWheel.setCurrentItem(mMinute);
		minuteWheel.setCyclic(true);
		minuteWheel
				.setLabel(this.getString(R.string.devset_timepicker_minute));
		minuteWheel.setInterpolator(new AnticipateOvershootInterpolator());

		secondWheel.setAdapter(new StrericWheelAdapter(secondContent));
		secondWheel.setCurrentItem(mSecond);
		secondWheel.setCyclic(true);
		secondWheel
				.setLabel(this.getString(R.string.devset_timepicker_second));
		secondWheel.setInterpolator(new AnticipateOvershootInterpolator());

		// 1 为日期，其余为时间
		if (type == 1) {
			hourWheel.setVisibility(View.GONE);
			minuteWheel.setVisibility(View.GONE);
			secondWheel.setVisibility(View.GONE);
		} else {
			yearWheel.setVisibility(View.GONE);
			monthWheel.setVisibility(View.GONE);
			dayWheel.setVisibility(View.GONE);
		}

		// A year change matters only for February. The day list is rebuilt and the selection
		// clamped: 29 February 2024 moved to 2023 leaves 28 entries and selects index 27, the
		// 28th.
		OnWheelChangedListener wheelListenerYear = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				int days;
				int year = newValue + START_YEAR;
				if (bigMonthList.contains(String.valueOf(monthWheel
						.getCurrentItem() + 1))) {
					days = 31;
				} else if (littleMonthList.contains(String.valueOf(monthWheel
						.getCurrentItem() + 1))) {
					days = 30;
				} else {
					if (((year % 4 == 0) && (year % 100 != 0))
							|| (year % 400 == 0)) {
						days = 29;
					} else {
						days = 28;
					}
				}

				dayContent = new String[days];
				for (int i = 0; i < days; i++) {
					dayContent[i] = String.format("%02d", i + 1);
				}

				dayWheel.setAdapter(new StrericWheelAdapter(dayContent));
				if (dayWheel.getCurrentItem() >= days) {
					dayWheel.setCurrentItem(days - 1);
				}
			}
		};

		// Does the same rebuild on a month change, using the year wheel's year. For example, day
		// 31 with the month moved to April is clamped to 30.
		OnWheelChangedListener wheelListenerMonth = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				int days;
				int month = newValue + 1;
				if (bigMonthList.contains(String.valueOf(month))) {
					days = 31;
				} else if (littleMonthList.contains(String.valueOf(month))) {
					days = 30;
				} else {
					if ((((yearWheel.getCurrentItem() + START_YEAR) % 4 == 0) && ((yearWheel
							.getCurrentItem() + START_YEAR) % 100 != 0))
							|| ((yearWheel.getCurrentItem() + START_YEAR) % 400 == 0)) {
						days = 29;
					} else {
						days = 28;
					}
				}

				dayContent = new String[days];
				for (int i = 0; i < days; i++) {
					dayContent[i] = String.format("%02d", i + 1);
				}
				dayWheel.setAdapter(new StrericWheelAdapter(dayContent));
				if (dayWheel.getCurrentItem() >= days) {
					dayWheel.setCurrentItem(days - 1);
				}
			}
		};

		builder.setTitle(titleStr);
		builder.setNegativeButton(
				getResources().getString(R.string.cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		yearWheel.addChangingListener(wheelListenerYear);
		monthWheel.addChangingListener(wheelListenerMonth);
		builder.setPositiveButton(R.string.sure,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Because the wheel strings are padded, timeStr comes out like "2024-03-05
						// 14:07:09", and the fields keep the choice for the next dialog.
						mYear = Integer.parseInt(yearWheel.getCurrentItemValue());
						mMonth = Integer.parseInt(monthWheel
								.getCurrentItemValue());
						mDay = Integer.parseInt(dayWheel.getCurrentItemValue());
						mHour = Integer.parseInt(hourWheel.getCurrentItemValue());
						mMinute = Integer.parseInt(minuteWheel
								.getCurrentItemValue());
						mSecond = Integer.parseInt(secondWheel
								.getCurrentItemValue());

						StringBuffer sb = new StringBuffer();
						sb.append(yearWheel.getCurrentItemValue());
						sb.append("-");
						sb.append(monthWheel.getCurrentItemValue());
						sb.append("-");
						sb.append(dayWheel.getCurrentItemValue());
						sb.append(" ");
						sb.append(hourWheel.getCurrentItemValue());
						sb.append(":");
						sb.append(minuteWheel.getCurrentItemValue());
						sb.append(":");
						sb.append(secondWheel.getCurrentItemValue());

						String timeStr = sb.toString();

						String[] time = new String[2];

						time[0] = formatDateTime(currentDateType, timeStr, 1,
								0);
						time[1] = formatDateTime(currentDateType, timeStr, 1,
								1);

						MyLog.e("setTime", "time = " + time[0] + " "
								+ time[1]);

						// type picks both the row and the half: 1 writes time[0] to the date row,
						// and 2 writes time[1] to the time row.
						optionsList.get(type).setRightValue(
								time[type - 1]);
						mAdapter.notifyDataSetChanged();

						PlayUtil.setDeviceTime(connectIndex, currentDateType,
								timeStr);
						dialog.dismiss();
					}
				});
		timerSelectorDialog = builder.create();
		timerSelectorDialog.show();
	}

	private String formatDateTime(int type, String time, int inputType,
			int flag) {

		// Parses time with String2TimeUtil using inputType, chooses the pattern for type, then
		// keeps the date half for flag 0 or the time half for flag 1. For example, if "2024-03-05
		// 14:07:09" parses to that moment, type 0 with flag 0 yields "03/05/2024".
		Long timeLong = 0L;

		timeLong = String2TimeUtil.transferStringDateToLong(inputType, time);

		String format = "";

		switch (type) {
			case 0 :
				format = "MM/dd/yyyy HH:mm:ss";
				break;
			case 1 :
				format = "yyyy-MM-dd HH:mm:ss";
				break;
			case 2 :
				format = "dd/MM/yyyy HH:mm:ss";
				break;
			default :
				break;
		}

		String[] formats = format.split(" ");

		SimpleDateFormat dateFormat = new SimpleDateFormat(
				formats[flag]);
		String fomatTime = dateFormat.format(timeLong);

		MyLog.e(this.getLocalClassName(), "111111111   fomatTime = " + fomatTime);

		return fomatTime;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Disabled rows are ignored, so nothing opens while network time is on. Position 0 opens
		// the format chooser, 1 the date wheels and 2 the time wheels.
		if (!optionsList.get(position).isEnable()) {
			return;
		}
		switch (position) {
			case 0 :
				changeTimeFormat();
				break;
			case 1 :
				timerSelectorDialog(1, mTitles[1], 1);
				break;
			case 2 :
				timerSelectorDialog(1, mTitles[2], 2);
				break;
		}
	}

}
