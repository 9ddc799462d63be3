/*
 * Screen for a device's date and time settings, made of a network-time toggle row and three list
 * rows for date format, date and time. On start it asks the device for its network-time state over
 * Jni type 81 and fills the date and time rows from the phone's own clock. The reply comes back
 * through onHandler, which reads the "bSntp" value, sets the checkbox and enables the rows only
 * when network time is off. Tapping the top row sends a toggle and then asks for the state again.
 * Row 0 opens a format picker, and rows 1 and 2 open a wheel picker that sends the chosen time to
 * the device; mYear..mSecond and currentDateType are the state these dialogs share.
 */
package com.dratelor.play.devsettings;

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
import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.play.tools.String2TimeUtil;
import com.wheel.OnWheelChangedListener;
import com.wheel.StrericWheelAdapter;
import com.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class JVDevSettingsZoneTimeActivity extends DevSettingsBaseActivity implements
		AdapterView.OnItemClickListener {

	private ListView listView;

	private DevSettingsAdapter mAdapter;

	/**
	 * One entry per title, read as itemType[i] in initSettings, so array_time_setting must not
	 * have more than three titles.
	 */
	private int[] itemType;

	private String[] mTitles;

	private String[] mTags;

	private String mName;

	private TopBarLayout topBarLayout;

	private ArrayList<DevConfig> optionsList;

	private TextView mNet;

	private CheckBox mBox;

	private LinearLayout mTop;

	/**
	 * Connection index taken from the intent (0 if absent); every Jni request and
	 * PlayUtil.setDeviceTime call on this screen goes to it.
	 */
	private int connectIndex;

	/**
	 * Last "bSntp" value reported by the device; 0 means network time is off and the rows may be
	 * edited. requestSetNetTimeSwitch sends the opposite value.
	 */
	private int currentNet;

	public static final String NET_ON = "1";

	public static final String NET_OFF = "0";

	/**
	 * Index into dateFormat and into the pattern switches: 0 is MM/dd/yyyy, 1 is yyyy-MM-dd, 2 is
	 * dd/MM/yyyy. currentDateTypeTemp holds the pick made in the open format dialog until it is
	 * confirmed.
	 */
	private int currentDateType = 0, currentDateTypeTemp;

	/**
	 * Number of choices the format dialog lists; it stays 0, and so the list stays empty, until a
	 * reply with a non-empty msg sets it to 3.
	 */
	private int dateTypeCount;

	private String[] dateFormat;


	public static final int START_YEAR = 1990;

	/**
	 * With START_YEAR this gives the year wheel 2100 - 1990 + 1 = 111 entries, where index i
	 * stands for year 1990 + i.
	 */
	public static int END_YEAR = 2100;

	/**
	 * Picked date and time parts, with the month counted from 1; seeded from the phone clock and
	 * overwritten when a picker is confirmed.
	 */
	private int mYear, mMonth, mDay, mHour, mMinute, mSecond;

	public WheelView yearWheel;

	public WheelView monthWheel;

	public WheelView dayWheel;

	public WheelView hourWheel;

	public WheelView minuteWheel;

	public WheelView secondWheel;

	public String[] yearContent = null;

	public String[] monthContent = null;

	public String[] dayContent = null;

	public String[] hourContent = null;

	public String[] minuteContent = null;

	public String[] secondContent = null;

	/**
	 * Months with 31 days, kept as unpadded strings so they match String.valueOf(month); months in
	 * neither list fall through to the February leap-year test.
	 */
	public String[] bigMonthArray = { "1", "3", "5", "7", "8", "10", "12" };

	public String[] littleMonthArray = { "4", "6", "9", "11" };

	public List<String> bigMonthList = Arrays.asList(bigMonthArray);

	public List<String> littleMonthList = Arrays.asList(littleMonthArray);

	private CustomDialog timerSelectorDialog = null;

	/**
	 * Builds the three rows, all disabled, then sends the status request and fills rows 0 to 2
	 * from the phone clock using format 0, since currentDateType starts at 0.
	 */
	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		connectIndex = getIntent().getIntExtra("connectIndex", 0);
		mIndex = connectIndex;

		dateFormat = getResources().getStringArray(R.array.array_time_format);

		mTitles = getResources().getStringArray(R.array.array_time_setting);

		itemType = new int[] { 2, 2, 2 };

		mTags = new String[] { "zone_time_format", "zone_time_date",
				"zone_time_time" };

		optionsList = new ArrayList<DevConfig>();

		for (int i = 0; i < mTitles.length; i++) {
			DevConfig config = new DevConfig();
			config.setTitlePara(mTitles[i]);
			config.setItemType(itemType[i]);
			// Disabled rows are ignored by onItemClick, so nothing can be edited until a reply
			// reports network time off.
			config.setEnable(false);
			optionsList.add(config);
		}

		mAdapter = new DevSettingsAdapter(this, optionsList);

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
		mTop.setOnClickListener(this);

		mNet.setText(getString(R.string.devset_zone_time_net));
		
		// Starts checked to match the disabled rows; refreshNetTimeStatus sets the real state once
		// the device answers.
		mBox.setChecked(true);
		

		topBarLayout = getTopBarView();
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
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		MyLog.e(getLocalClassName(), "onHandler: what = " + what + " arg1 = "
				+ arg1 + " arg2 = " + arg2 + " obj = " + obj);
		JSONObject object;
		// device reply to a network-time (81) request
		if (what == 165 && arg2 == 81) {
			// A null obj or text that is not JSON throws here, and the outer catch only closes the
			// progress dialog. A reply whose flag is not 80 changes nothing.
			try {
				object = JSONObject.parseObject(obj.toString());
				if (object == null || object.isEmpty()) {
					ToastUtil.show(this,
							getString(R.string.devset_dev_return_error));
					dismissDialog();
				} else if (object.getInteger("flag") == 80) {
					try {
						refreshNetTimeStatus(object);
						refreshType();
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtil.show(this,
								getString(R.string.devset_dev_return_error));
						dismissDialog();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				dismissDialog();
			}
		}
		// Runs for every message, including those handled above.
		super.onHandler(what, arg1, arg2, obj);
	}

	/**
	 * Shows a progress dialog, then sends request type 2 with an empty payload. The dialog is
	 * closed by refreshNetTimeStatus or by the error paths in onHandler.
	 */
	private void requestNetTimeStatus() {
		createDialog("", true);
		Jni.sendString(connectIndex, (byte) 81,
				false, 0, 2, "");
	}

	private void requestSetNetTimeSwitch() {
		// toggle the current network-time state
		int netStatus = (currentNet + 1) % 2;

		// The payload is key=value text. For example, currentNet 1 gives netStatus (1 + 1) % 2 =
		// 0, so "bSntp=0;" is sent as request type 3.
		String jsonData = String.format("bSntp=%d;", netStatus);
		Jni.sendString(connectIndex, (byte) 81, false,
				0, 3, jsonData);
	}

	/**
	 * Splits the reply's "msg" text into a map with PlayUtil.genMsgMap. If "bSntp" is missing,
	 * Integer.parseInt throws, and the inner catch in onHandler shows the error toast.
	 */
	private void refreshNetTimeStatus(JSONObject object) {
		String tempMsg = object.getString("msg");
		// An empty msg only refreshes the list and closes the dialog; currentNet, the checkbox and
		// the row states keep their old values.
		if (TextUtils.isEmpty(tempMsg)) {
			mAdapter.notifyDataSetChanged();
			dismissDialog();
			return;
		}

		Map<String, String> infoMap = PlayUtil.genMsgMap(tempMsg);

		this.currentNet = Integer.parseInt(infoMap.get("bSntp"));

		// When network time is off, the device time may be set by hand, so every row is enabled.
		// When it is on, every row is disabled.
		if (currentNet == 0) {
			mBox.setChecked(false);
			for (int i = 0; i < mTitles.length; i++) {
				optionsList.get(i).setEnable(true);
			}
		} else {
			mBox.setChecked(true);
			for (int i = 0; i < mTitles.length; i++) {
				optionsList.get(i).setEnable(false);
			}
		}

		// Lets the format dialog list all three formats from here on.
		dateTypeCount = 3;

		mAdapter.notifyDataSetChanged();
		dismissDialog();
	}

	/**
	 * Shows the name of the current format in row 0; array_time_format must have more than
	 * currentDateType entries.
	 */
	private void refreshType() {
		optionsList.get(0).setRightValue(dateFormat[currentDateType]);
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Splits the full pattern at its space into a date half and a time half, and formats the
	 * phone's current clock, not the device's, into rows 1 and 2. For example, type 1 gives
	 * "yyyy-MM-dd" and "HH:mm:ss". The local dateFormat hides the field of the same name.
	 */
	private void refreshTime() {
		String dateFormat = "";
		String timeFormat = "";
		// If currentDateType is outside 0 to 2, both patterns stay empty.
		String[] times = {"",""};
		switch (currentDateType) {
		case 0:
			times = "MM/dd/yyyy HH:mm:ss"
					.split(" ");
			dateFormat = times[0];
			timeFormat = times[1];
			break;
		case 1:
			times = "yyyy-MM-dd HH:mm:ss".split(
					" ");
			dateFormat = times[0];
			timeFormat = times[1];
			break;
		case 2:
			times = "dd/MM/yyyy HH:mm:ss".split(" ");
			dateFormat = times[0];
			timeFormat = times[1];
			break;
		}
		
		optionsList.get(1).setRightValue(
				DateFormat.format(dateFormat,
						Calendar.getInstance().getTimeInMillis()).toString());
		optionsList.get(2).setRightValue(
				DateFormat.format(timeFormat,
						Calendar.getInstance().getTimeInMillis()).toString());

		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// The top row sends the toggle and at once asks for the state again, so the checkbox and
		// rows change only from the device's reply.
		int id = v.getId();
		if (id == R.id.left_btn) {
			finish();
		} else if (id == R.id.devset_zone_top) {
			requestSetNetTimeSwitch();
			requestNetTimeStatus();
		}
	}

	/**
	 * Opens a radio list of formats. On confirm it sends "type:date time" as a type-10 request,
	 * commits the new format, re-renders row 1 from mYear..mSecond and updates row 0.
	 */
	private void changeTimeFormat() {
		currentDateTypeTemp = currentDateType;

		CustomDialog.Builder builder = new CustomDialog.Builder(JVDevSettingsZoneTimeActivity.this);

		View view = LayoutInflater.from(JVDevSettingsZoneTimeActivity.this)
				.inflate(R.layout.dialog_devset_listview, null);
		ListView listView = (ListView) view
				.findViewById(R.id.item_height_140);

		builder.setTitle(mTitles[0])
				.setContentView(view)
				.setPositiveButton(getString(R.string.sure),
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// set date
								String sendContent = currentDateTypeTemp
										+ ":"
										+ optionsList.get(1).getRightValue()
										+ " "
										+ optionsList.get(2).getRightValue();

								// The payload is the chosen index, a colon, then the current texts
								// of rows 1 and 2, which are still in the old format. For example,
								// picking 2 sends "2:" + row 1 + " " + row 2. The length passed is
								// the byte count of the default-charset encoding.
								Jni.sendSuperBytes(
										connectIndex,
										(byte) 81,
										false, sendContent.getBytes().length,
										10, 0, 0, 0, sendContent.getBytes(),
										sendContent.getBytes().length);

								// Committed only on confirm. Cancel leaves currentDateType
								// unchanged, and currentDateTypeTemp is reset the next time the
								// dialog opens.
								currentDateType = currentDateTypeTemp;

								// Zero-pads every part into the yyyy-MM-dd HH:mm:ss shape that
								// formatDateTime parses; for example, month 7 becomes "07".
								String dateTime = String.format("%04d", mYear)
										+ "-"
										+ String.format("%02d", mMonth)
										+ "-"
										+ String.format("%02d", mDay)
										+ " "
										+ String.format("%02d", mHour)
										+ ":"
										+ String.format("%02d", mMinute)
										+ ":"
										+ String.format("%02d", mSecond);

								// Both halves are computed, but only the date half is shown; row 2
								// keeps its earlier text.
								String dateTimeStrings[] = {
										formatDateTime(currentDateType,
												dateTime, 1, 0),
										formatDateTime(currentDateType,
												dateTime, 1, 1) };

								MyLog.e(
										"setTime",
										"time = "
												+ dateTimeStrings[0]);

								optionsList.get(1).setRightValue(
										dateTimeStrings[0]);
								mAdapter.notifyDataSetChanged();
								refreshType();

								dialog.dismiss();
							}
						})
				.setNegativeButton(getString(R.string.cancel),
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).create().show();

		// Filled after the dialog is shown. It is final so the item-click listener below can
		// change its radio states.
		final ArrayList<DevConfig> dataChannelConfigs = new ArrayList<DevConfig>();

		for (int i = 0; i < dateTypeCount; i++) {
			DevConfig config = new DevConfig();
			config.setLeftImgResID(0);
			config.setItemType(1);
			config.setTitlePara(dateFormat[i]);
			config.setRightCheck(getResources().getDrawable(R.drawable.selector_radiobutton_default));
			config.setEnable(true);
			config.setRightImg(0);
			// Only the committed format starts with its radio on.
			if (currentDateType == i) {
				config.setSwitchOn(true);
			} else {
				config.setSwitchOn(false);
			}

			dataChannelConfigs.add(config);
		}

		final DevSettingsAdapter adapter = new DevSettingsAdapter(
				JVDevSettingsZoneTimeActivity.this, dataChannelConfigs);
		adapter.showBottomLine(true);
		listView.setAdapter(adapter);
		listView.setSelection(currentDateType);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				// A tap on the already selected entry does nothing. Otherwise the new entry's
				// radio is turned on, the old one's off, and the pick is kept in
				// currentDateTypeTemp.
				if (position == currentDateTypeTemp) {
					return;
				}

				dataChannelConfigs.get(position).setSwitchOn(true);
				dataChannelConfigs.get(currentDateTypeTemp).setSwitchOn(false);
				currentDateTypeTemp = position;

				adapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Seeds the shared date and time fields from the phone clock and builds the label arrays for
	 * the wheels. Calendar months count from 0, hence the + 1.
	 */
	protected void initTimerContent() {
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		mHour = c.get(Calendar.HOUR_OF_DAY);
		mMinute = c.get(Calendar.MINUTE);
		mSecond = c.get(Calendar.SECOND);

		// Index i holds year START_YEAR + i, which is why the wheel is positioned at mYear -
		// START_YEAR.
		yearContent = new String[END_YEAR - START_YEAR + 1];
		for (int i = 0; i < yearContent.length; i++) {
			yearContent[i] = String.valueOf(START_YEAR + i);
		}

		monthContent = new String[12];
		for (int i = 0; i < monthContent.length; i++) {
			monthContent[i] = String.format("%02d", i + 1);
		}

		hourContent = new String[24];
		for (int i = 0; i < hourContent.length; i++) {
			hourContent[i] = String.format("%02d", i);
		}

		minuteContent = new String[60];
		for (int i = 0; i < minuteContent.length; i++) {
			minuteContent[i] = String.format("%02d", i);
		}

		secondContent = new String[60];
		for (int i = 0; i < secondContent.length; i++) {
			secondContent[i] = String.format("%02d", i);
		}

		// Days in the seeded month. The leap test is divisible by 4 and not by 100, or divisible
		// by 400, so 2000 gives 29 and 1900 gives 28.
		int countDay = 0;
		if (bigMonthList.contains(String.valueOf(mMonth))) {
			countDay = 31;
		} else if (littleMonthList.contains(String.valueOf(mMonth))) {
			countDay = 30;
		} else {
			if ((mYear % 4 == 0 && (mYear) % 100 != 0) || (mYear % 400 == 0)) {
				countDay = 29;
			} else {
				countDay = 28;
			}
		}
		dayContent = new String[countDay];
		for (int i = 0; i < dayContent.length; i++) {
			dayContent[i] = String.format("%02d", i + 1);
		}
	}

    /**
     * Type 1 shows only the date wheels and type 2 only the time wheels. All six wheels are read
     * on confirm, so the hidden ones give back their preset values from mYear..mSecond.
     */
    private void timerSelectorDialog(int gapSize, String title, final int type) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View updateview = inflater.inflate(
				R.layout.dialog_devset_date_timepicker, null);

		yearWheel = (WheelView) updateview.findViewById(R.id.yearwheel);
		monthWheel = (WheelView) updateview.findViewById(R.id.monthwheel);
		dayWheel = (WheelView) updateview.findViewById(R.id.daywheel);
		hourWheel = (WheelView) updateview.findViewById(R.id.hourwheel);
		minuteWheel = (WheelView) updateview.findViewById(R.id.minutewheel);
		secondWheel = (WheelView) updateview.findViewById(R.id.secondwheel);

		CustomDialog.Builder builder = new CustomDialog.Builder(
				JVDevSettingsZoneTimeActivity.this);

		builder.setContentView(updateview);

		yearWheel.setAdapter(new StrericWheelAdapter(yearContent));
		// The index is only in range while mYear lies between START_YEAR and END_YEAR.
		yearWheel.setCurrentItem(mYear - START_YEAR);
		yearWheel.setCyclic(true);
		yearWheel.setLabel(getString(R.string.devset_timepicker_year));
		yearWheel.setInterpolator(new AnticipateOvershootInterpolator());

		monthWheel.setAdapter(new StrericWheelAdapter(monthContent));
		monthWheel.setCurrentItem(mMonth - 1);
		monthWheel.setCyclic(true);
		monthWheel
				.setLabel(getString(R.string.devset_timepicker_month));
		monthWheel.setInterpolator(new AnticipateOvershootInterpolator());

		dayWheel.setAdapter(new StrericWheelAdapter(dayContent));
		dayWheel.setCurrentItem(mDay - 1);
		dayWheel.setCyclic(true);
		dayWheel.setLabel(getString(R.string.devset_timepicker_day));
		dayWheel.setInterpolator(new AnticipateOvershootInterpolator());

		hourWheel.setAdapter(new StrericWheelAdapter(hourContent));
		hourWheel.setCurrentItem(mHour);
		hourWheel.setCyclic(true);
		hourWheel.setLabel(getString(R.string.devset_timepicker_hour));
		hourWheel.setInterpolator(new AnticipateOvershootInterpolator());

		minuteWheel.setAdapter(new StrericWheelAdapter(minuteContent));
		minuteWheel.setCurrentItem(mMinute);
		minuteWheel.setCyclic(true);
		minuteWheel.setLabel(getString(R.string.devset_timepicker_minute));
		minuteWheel.setInterpolator(new AnticipateOvershootInterpolator());

		secondWheel.setAdapter(new StrericWheelAdapter(secondContent));
		secondWheel.setCurrentItem(mSecond);
		secondWheel.setCyclic(true);
		secondWheel.setLabel(getString(R.string.devset_timepicker_second));
		secondWheel.setInterpolator(new AnticipateOvershootInterpolator());

		if (type == 1) {
			hourWheel.setVisibility(View.GONE);
			minuteWheel.setVisibility(View.GONE);
			secondWheel.setVisibility(View.GONE);
		} else {
			yearWheel.setVisibility(View.GONE);
			monthWheel.setVisibility(View.GONE);
			dayWheel.setVisibility(View.GONE);
		}

		// Recomputes the day count for the newly picked year with the current month, rebuilds the
		// day wheel and pulls the day back if it overflows. For example, day index 28 in February
		// of a leap year moved to a non-leap year gives maxDays 28, so the index becomes 27.
		OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				int year_num = newValue + START_YEAR;
				// 判断大小月及是否闰年,用来确定"日"的数据
				int maxDays = 31;
				if (bigMonthList.contains(String
						.valueOf(monthWheel.getCurrentItem() + 1))) {
					maxDays = 31;
				} else if (littleMonthList.contains(String
						.valueOf(monthWheel.getCurrentItem() + 1))) {
					maxDays = 30;
				} else {
					if ((year_num % 4 == 0 && (year_num) % 100 != 0)
							|| (year_num % 400 == 0))
						maxDays = 29;
					else
						maxDays = 28;
				}
				dayContent = new String[maxDays];
				for (int i = 0; i < dayContent.length; i++) {
					dayContent[i] = String.format("%02d", i + 1);
				}
				dayWheel.setAdapter(new StrericWheelAdapter(dayContent));
				if (dayWheel.getCurrentItem() >= maxDays) {
					dayWheel.setCurrentItem(maxDays - 1);
				}
			}
		};
		// Same day recount as the year listener, driven by the new month and the current year. For
		// example, index 3 is month 4, which is in littleMonthList, so the day wheel gets 30
		// entries.
		OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				int month_num = newValue + 1;
				// 判断大小月及是否闰年,用来确定"日"的数据
				int maxDays = 31;
				if (bigMonthList.contains(String.valueOf(month_num))) {
					maxDays = 31;
				} else if (littleMonthList.contains(String.valueOf(month_num))) {
					maxDays = 30;
				} else {
					if (((yearWheel.getCurrentItem() + START_YEAR) % 4 == 0 && (yearWheel
							.getCurrentItem() + START_YEAR) % 100 != 0)
							|| ((yearWheel.getCurrentItem() + START_YEAR) % 400 == 0))
						maxDays = 29;
					else
						maxDays = 28;
				}
				dayContent = new String[maxDays];
				for (int i = 0; i < dayContent.length; i++) {
					dayContent[i] = String.format("%02d", i + 1);
				}
				dayWheel.setAdapter(new StrericWheelAdapter(dayContent));
				if (dayWheel.getCurrentItem() >= maxDays) {
					dayWheel.setCurrentItem(maxDays - 1);
				}
			}
		};

		builder.setTitle(title);

		builder.setNegativeButton(
				getResources().getString(R.string.cancel),
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		// The listeners are attached after the wheels are positioned; until one fires, the day
		// wheel uses the dayContent built by initTimerContent.
		yearWheel.addChangingListener(wheelListener_year);
		monthWheel.addChangingListener(wheelListener_month);

		builder.setPositiveButton(
				R.string.sure,
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Wheel values are zero-padded strings such as "07", which parseInt turns
						// back into plain ints.
						mYear = Integer.parseInt(yearWheel.getCurrentItemValue());
						mMonth = Integer.parseInt(monthWheel
								.getCurrentItemValue());
						mDay = Integer
								.parseInt(dayWheel.getCurrentItemValue());
						mHour = Integer.parseInt(hourWheel
								.getCurrentItemValue());
						mMinute = Integer.parseInt(minuteWheel
								.getCurrentItemValue());
						mSecond = Integer.parseInt(secondWheel
								.getCurrentItemValue());

						// Because the labels are padded, this builds the same yyyy-MM-dd HH:mm:ss
						// shape that formatDateTime parses.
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

						String dateTimeStrings[] = {
								formatDateTime(currentDateType,
										sb.toString(), 1, 0),
								formatDateTime(currentDateType,
										sb.toString(), 1, 1) };
						MyLog.e("setTime", "time = " + dateTimeStrings[0]
								+ " " + dateTimeStrings[1]);

						// Type 1 puts the date half (index 0) in row 1; type 2 puts the time half
						// (index 1) in row 2.
						optionsList.get(type).setRightValue(
								dateTimeStrings[type - 1]);
						mAdapter.notifyDataSetChanged();

						// The full date and time are sent whichever half was edited, together with
						// the current format index.
						PlayUtil.setDeviceTime(connectIndex,
								currentDateType, sb.toString());
						dialog.dismiss();

					}
				});

		timerSelectorDialog = builder.create();
		timerSelectorDialog.show();

	}

	/**
	 * Turns dateTime into milliseconds with String2TimeUtil, called here with dateType 1 every
	 * time. It then picks the full pattern for formatType and keeps only the half chosen by part.
	 * For example, formatType 2 with part 0 uses "dd/MM/yyyy". A formatType outside 0 to 2 leaves
	 * the pattern empty.
	 */
	private String formatDateTime(int formatType, String dateTime,
			int dateType, int part) {
		String dateTimeString = "";
		Long timestamp = 0L;
		timestamp = String2TimeUtil.transferStringDateToLong(dateType, dateTime);

		String dateFormat = "";
		switch (formatType) {
		case 0:
			dateFormat = "MM/dd/yyyy HH:mm:ss";
			break;
		case 1:
			dateFormat = "yyyy-MM-dd HH:mm:ss";
			break;
		case 2:
			dateFormat = "dd/MM/yyyy HH:mm:ss";
			break;
		}

		// part 0 is the date pattern, part 1 the time pattern
		dateTimeString = new SimpleDateFormat(dateFormat.split(" ")[part])
				.format(timestamp);

		MyLog.e(getLocalClassName(), "111111111   fomatTime = "
				+ dateTimeString);
		return dateTimeString;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List positions match optionsList indexes, so a disabled row's tap is dropped here.
		if (!optionsList.get(position).isEnable()) {
			return;
		}

		// Position 0 opens the format picker. Positions 1 and 2 open the wheel dialog, passing the
		// position as its type, which both chooses the wheels shown and the row updated.
		switch (position) {
		case 0:
			changeTimeFormat();
			break;
		case 1:
			timerSelectorDialog(1, mTitles[1], 1);
			break;
		case 2:
			timerSelectorDialog(1, mTitles[2], 2);
			break;
		default:
			break;
		}

	}

}
