/*
 * Shows a connected device's SD card details and recording mode, and lets the user format the card
 * or pick a new recording mode. initSettings builds four list rows, and initUi binds them and
 * sends two requests through Jni to the channel in connectIndex with type 0x51. Replies come back
 * through onHandler as JSON carrying a "flag" value: flag 3 goes to refreshRecState and flag 7 to
 * refreshSDState, while flags 6 and 100 send both requests again. Those refresh methods set
 * hasCard and mCurrentRecMode, which decide whether the format button and the row-3 mode dialog do
 * anything. The mode dialog's RecOnClickListener writes the chosen mode into mCurrentRecModeTemp,
 * and the dialog's confirm button reads it.
 */
package com.dratelor.play2.devsettings;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 设备设置--存储设置
 */
public class JVDevSettingsStorageActivity extends DevSettingsBaseActivity
		implements AdapterView.OnItemClickListener {
	private TopBarLayout topBarLayout;
	private int connectIndex;
	/**
	 * hasCard starts false, so formatting and mode changes are ignored until a state reply reports
	 * a card; isHomeUse and isMixed are copied once, in initSettings.
	 */
	private boolean isHomeUse, isMixed, hasCard = false;
	private String mName;
	private ArrayList<DevConfig> optionsList;
	private DevSettingsAdapter mAdapter;
	/**
	 * itemType holds one display style per row, at the same index as mTitles; only the
	 * recording-mode row uses style 2.
	 */
	private int[] itemType;
	/**
	 * recMode is indexed by mode 0, 1 or 2, recModeUnmix only by 0 or 1, and cardState by the
	 * device's nStatus number.
	 */
	private String[] mTitles, mTags, recMode, recModeUnmix, cardState;
	private ListView listView;
	private Button posBtn;
	/**
	 * mCurrentRecMode is the last mode the device reported (0 no recording, 1 continuous, 2
	 * alarm); mCurrentRecModeTemp is the selection still pending in the mode dialog.
	 */
	private int mCurrentRecMode, mCurrentRecModeTemp;

	@Override
	protected void initSettings() {
		// 保存传递过来的设备名
		mName = getIntent().getStringExtra("name");
		// Stores the index in both this class and the base field mIndex, so both use the same
		// device channel.
		connectIndex = mIndex = getIntent().getIntExtra("connectIndex", 0);

		// 标题
		mTitles = getResources().getStringArray(R.array.array_devset_storage);
		// Read once at setup, so this screen keeps the mixed/home-use values it had when it
		// opened.
		isMixed = JVDevSettingsMainActivity.isMixed;// 获取混合or非混合
		isHomeUse = JVDevSettingsMainActivity.isHomeUse;// 获取是否家用

		// 显示上是哪一种风格
		itemType = new int[] { 0, // sd卡列表
				0, // sd卡状态
				0, // sd卡使用率
				2 // 录像模式
		};

		mTags = new String[] { "storage_devlist", "storage_devstate",
				"storage_useage", "storage_recmode" };
		recMode = getResources().getStringArray(R.array.array_record_mode);
		recModeUnmix = getResources().getStringArray(
				R.array.array_record_mode_unmixed);
		cardState = getResources().getStringArray(
				R.array.array_devset_card_status);
		optionsList = new ArrayList<DevConfig>();
		// The title array must hold exactly four entries: a fifth would overrun itemType, and
		// fewer would break the later get(3) calls.
		for (int i = 0; i < mTitles.length; i++) {
			DevConfig config = new DevConfig();
			config.setTitlePara(mTitles[i]);
			config.setItemType(itemType[i]);
			config.setEnable(true);
			optionsList.add(config);
		}

		mAdapter = new DevSettingsAdapter(JVDevSettingsStorageActivity.this,
				optionsList);
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devsettings_main);
		topBarLayout = this.getTopBarView();
		topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);
		listView = (ListView) findViewById(R.id.devsettings_main_listview);
		posBtn = (Button) findViewById(R.id.deset_btn_pos);
		posBtn.setText(getString(R.string.devset_sd_format));
		posBtn.setVisibility(View.VISIBLE);
		// The activity itself handles the format button, in onClick below.
		posBtn.setOnClickListener(this);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);

		// The progress dialog opened here stays up until one of the refresh methods, or the error
		// path in onHandler, dismisses it.
		this.createDialog("", true);
		requestSDState();
		requestRecState();
	}

	@Override
	protected void freeMe() {

	}

	@Override
	protected void saveSettings() {

	}

	/**
	 * 请求SD卡状态
	 */
	private void requestSDState() {
		// Blanks the right-hand text of every row so that stale values don't stay visible while
		// the reply is pending.
		for (int i = 0; i < optionsList.size(); i++) {
			optionsList.get(i).setRightPara("");
		}
		Jni.sendString(connectIndex, (byte) 0x51, true, 3, 1, null);
	}

	/**
	 * 请求录像模式
	 */
	private void requestRecState() {
		// Clears only the recording-mode row; the answer comes back through onHandler.
		optionsList.get(3).setRightValue("");
		Jni.sendTextData(connectIndex, (byte) 0x51, 8, 3);
	}

	/**
	 * 格式化sd卡
	 */
	private void formatSDCard() {
		// Clears both texts of every row before sending the format command; a reply with flag 6
		// then requests both states again.
		resetDevConfig();
		Jni.sendString(connectIndex, (byte) 0x51, true, 3, 6, null);
	}

	/**
	 * 重置设备配置
	 */
	private void resetDevConfig() {
		for (int i = 0; i < optionsList.size(); i++) {
			optionsList.get(i).setRightPara("");
			optionsList.get(i).setRightValue("");
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn) {
			finish();
		} else if (id == R.id.deset_btn_pos) {
			// The format button does nothing without a card or outside home-use mode, and while
			// recording is on, it asks the user to stop recording first.
			if (!hasCard) {
				return;
			}
			if (!isHomeUse) {
				return;
			}
			if (mCurrentRecMode == 0) {
				createFormatDialog();
			} else {
				checkRecordStopDialog();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only the recording-mode row (position 3) responds to taps, under the same card and
		// home-use conditions as the format button.
		switch (position) {
		case 3:
			if (hasCard) {
				if (isHomeUse) {
					changeRecMode();
				}
			}
			break;
		}
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		MyLog.e(getLocalClassName(), "onHandler: what = " + what + " arg1 = "
				+ arg1 + " arg2 = " + arg2 + " obj = " + obj);
		// Only messages with what 165 and arg2 0x51 are parsed here; every message, these
		// included, is still passed on to super below.
		if (what == 165 && arg2 == 0x51) {
			try {
				// A null obj, a missing "flag" (a null Integer unboxed in the switch) or a bad
				// field throws an exception, which lands in the catch and closes the progress
				// dialog.
				JSONObject object = JSONObject.parseObject(obj.toString());
				if (object == null || object.isEmpty()) {
					ToastUtil.show(this,
							getString(R.string.devset_dev_return_error));
					this.dismissDialog();
				} else {
					// Flags not listed here are ignored, so the progress dialog stays open for
					// them.
					switch (object.getInteger("flag")) {
					// sd卡列表
					case 3:
						refreshRecState(object);
						break;
					// 格式化sd卡
					case 6:
						requestSDState();
						requestRecState();
						ToastUtil.show(this,
								getString(R.string.devset_sd_format_success));
						break;
					// sd卡状态
					case 7:
						refreshSDState(object);
						break;
					// 通知参数改变
					case 100:
						requestSDState();
						requestRecState();
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				this.dismissDialog();
			}
		}
		super.onHandler(what, arg1, arg2, obj);
	}

	/**
	 * SD卡状态刷新
	 * 
	 * @param object
	 */
	private void refreshSDState(JSONObject object) {
		// The dialog is closed here except for home-use mixed devices, where refreshRecState
		// closes it after the recording reply.
		if (!isHomeUse || !isMixed) {
			this.dismissDialog();
		}

		// sd状态信息刷新
		String msg = object.getString("msg");
		// 无状态信息时按无卡处理
		if (TextUtils.isEmpty(msg)) {
			optionsList.get(0).setRightPara(getString(R.string.devset_sd_nocard));
			hasCard = false;
			mAdapter.notifyDataSetChanged();
			return;
		}

		// If "nStorage" is missing, get returns null and equals throws; onHandler's catch then
		// closes the dialog.
		HashMap<String, String> msgMap = PlayUtil.genMsgMap(msg);
		if (msgMap.get("nStorage").equals("0")) {
			optionsList.get(0).setRightPara(getString(R.string.devset_sd_nocard));
			hasCard = false;
			mAdapter.notifyDataSetChanged();
			return;
		}
		// The capacity goes through parseMB, e.g. an nTotalSize of 30000 becomes 30000/1024f and
		// shows "29.30GB" followed by the card label.
		if (isHomeUse && isMixed) {
			// 家用混合：第一行为Sd卡容量，第二行为状态，第三行是sd卡使用率
			optionsList.get(0)
					.setRightPara(
							parseMB(Integer.parseInt(msgMap.get("nTotalSize")))
									+ getString(R.string.devset_sd_card));
			// nStatus is used directly as an index into cardState, so a value outside the array
			// throws and is handled by onHandler's catch.
			optionsList.get(1).setRightPara(
					cardState[Integer.parseInt(msgMap.get("nStatus"))]);
			optionsList.get(2).setRightPara(
					parseUsed(msgMap.get("nTotalSize"), msgMap.get("nUsedSize")));
			hasCard = true;
		} else if (isHomeUse) {
			// For non-mixed home use, nStatus 3 means recording (mode 1) and 4 means not recording
			// (mode 0); any other status leaves the rows as they were but still sets hasCard.
			if (msgMap.containsKey("nStatus")) {
				int status = Integer.parseInt(msgMap.get("nStatus"));
				if (status == 3/* 非混合录像中 */) {
					try {
						optionsList
								.get(0)
								.setRightPara(
										parseMB(Integer.parseInt(msgMap
												.get("nTotalSize")))
												+ getString(R.string.devset_sd_card));
					} catch (Exception e) {
						optionsList.get(0).setRightPara(
								parseMB(0) + getString(R.string.devset_sd_card));
					}
					optionsList.get(1).setRightPara(cardState[3]);
					optionsList.get(2).setRightPara(
							parseUsed(msgMap.get("nTotalSize"),
									msgMap.get("nUsedSize")));
					optionsList.get(3).setRightValue(recModeUnmix[1]);
					mCurrentRecMode = 1;
				} else if (status == 4/* 非混合未录像 */) {
					try {
						optionsList
								.get(0)
								.setRightPara(
										parseMB(Integer.parseInt(msgMap
												.get("nTotalSize")))
												+ getString(R.string.devset_sd_card));
					} catch (Exception e) {
						optionsList.get(0).setRightPara(
								parseMB(0) + getString(R.string.devset_sd_card));
					}
					optionsList.get(1).setRightPara(cardState[4]);
					try {
						optionsList
								.get(2)
								.setRightPara(
										parseUsed(msgMap.get("nTotalSize"),
												msgMap.get("nUsedSize")));
					} catch (Exception e) {
						// The ints are boxed because parseUsed takes Objects and parses their
						// toString values.
						optionsList.get(2).setRightPara(parseUsed(0, 0));
					}
					optionsList.get(3).setRightValue(recModeUnmix[0]);
					mCurrentRecMode = 0;
				}
				hasCard = true;
			} else {
				hasCard = false;
				optionsList.get(0).setRightPara(
						getString(R.string.devset_sd_nocard));
			}
		} else if (!isHomeUse && isMixed) {
			// 不是家用 ：混合，视为无卡
			hasCard = false;
		} else if (!isHomeUse && !isMixed) {
			// 不是家用 ：非混合，视为无卡
			hasCard = false;
		}

		mAdapter.notifyDataSetChanged();
	}

	/**
	 * 格式化容量
	 * 
	 * @param size 以MB为单位的容量
	 * @return
	 */
	private String parseMB(int size) {
		// Sizes are in MB: 512 gives "512MB"; 1500 gives 1500/1024 = 1 (integer division), under
		// 1000, so "1.46GB"; from 1,024,000 MB on, the TB branch applies, e.g. 2,097,152 gives
		// "2.00TB".
		if (size < 1000) {// < 1000MB
			String fs = size + "MB";
			return fs;
		}
		if (size / 1024 < 1000) {// 1000MB ~ 1000GB
			String fs = new DecimalFormat("#0.00").format(size / 1024f) + "GB";
			return fs;
		} else {// > 1000GB
			String fs = new DecimalFormat("#0.00").format(size / 1024f / 1024f)
					+ "TB";
			return fs;
		}
	}

	/**
	 * 使用率
	 * 
	 * @param totalSize
	 * @param usedSize
	 * @return
	 */
	private String parseUsed(Object totalSize, Object usedSize) {
		int ts = Integer.parseInt(totalSize.toString());
		int us = Integer.parseInt(usedSize.toString());

		String sTotal = parseMB(ts);
		String sUsed = parseMB(us);

		// The float multiply avoids integer truncation: used 512 of total 2048 gives "25.00%", and
		// the result reads "512MB/2.00GB  " plus the used label and the percent.
		String percent = new DecimalFormat("#0.00").format(us * 100f / ts) + "%";

		return (sUsed + File.separator + sTotal + "  "
				+ getString(R.string.devset_sd_used) + percent);
	}

	/**
	 * SD卡录像模式刷新
	 * 
	 * @param object
	 */
	private void refreshRecState(JSONObject object) {
		String msg = object.getString("msg");

		if (TextUtils.isEmpty(msg)) {
			optionsList.get(0).setRightPara(getString(R.string.devset_sd_nocard));
			mAdapter.notifyDataSetChanged();
			this.dismissDialog();
			return;
		}

		HashMap<String, String> msgMap = PlayUtil.genMsgMap(msg);

		int storageMode;// 录像模式，1表示常时，2表示报警
		int recEnable;// 是否开启常时录像
		int alarmRecEnable;// 是否开启报警录像
		try {
			// A missing key gives a null string, and parseInt then throws NumberFormatException,
			// which sends control to the catch.
			storageMode = Integer.parseInt(msgMap.get("storageMode"));
			recEnable = Integer.parseInt(msgMap.get("bRecEnable"));
			alarmRecEnable = Integer.parseInt(msgMap.get("bRecAlarmEnable"));
		} catch (Exception e) {
			e.printStackTrace();
			// Returning here closes the progress dialog and leaves mCurrentRecMode unchanged.
			this.dismissDialog();
			return;
		}

		// Recording counts as off only when both enable flags are 0; then storageMode is not
		// consulted.
		if ((recEnable + alarmRecEnable) == 0) {// 不录像
			optionsList.get(3).setRightValue(recMode[0]);
			mAdapter.notifyDataSetChanged();
			mCurrentRecMode = 0;
			this.dismissDialog();
			return;
		} else {// 录像
			// Example: bRecEnable=1, bRecAlarmEnable=0, storageMode=2 selects recMode[2] and mode
			// 2; a storageMode other than 1 or 2 changes neither the row nor mCurrentRecMode.
			if (storageMode == 1) {
				// 常时
				optionsList.get(3).setRightValue(recMode[1]);
				mCurrentRecMode = 1;
			} else if (storageMode == 2) {
				// 报警
				optionsList.get(3).setRightValue(recMode[2]);
				mCurrentRecMode = 2;
			}
		}
		mAdapter.notifyDataSetChanged();
		this.dismissDialog();
	}

	/**
	 * 家用版SD卡录像模式刷新
	 * 
	 * @param msgMap
	 */
	private void refreshUnmixedStatus(HashMap<String, String> msgMap) {
		// Without nStatus the mode stays 0, which matches neither branch, so nothing changes and
		// the dialog stays open.
		int homeUseMode = 0;

		if (msgMap.containsKey("nStatus")) {
			homeUseMode = Integer.parseInt(msgMap.get("nStatus"));
		}

		if (homeUseMode == 3 && JVDevSettingsMainActivity.isHomeUse) {
			// 非混合录像中
			optionsList.get(1).setRightPara(cardState[3]);
			optionsList.get(3)
					.setRightValue(getString(R.string.devset_sd_rec_start));
			mAdapter.notifyDataSetChanged();
			this.dismissDialog();
			return;
		} else if (homeUseMode == 4 && JVDevSettingsMainActivity.isHomeUse) {
			// 非混合未录像
			optionsList.get(1).setRightPara(cardState[4]);
			optionsList.get(3)
					.setRightValue(getString(R.string.devset_sd_rec_stop));
			mAdapter.notifyDataSetChanged();
			this.dismissDialog();
			return;
		}
	}

	/**
	 * 修改sd卡录像模式
	 */
	private void changeRecMode() {
		// Starting the pending value at the current mode lets an unchanged confirm just close the
		// dialog without sending anything.
		mCurrentRecModeTemp = mCurrentRecMode;
		CustomDialog.Builder builder = new CustomDialog.Builder(
				JVDevSettingsStorageActivity.this);
		LayoutInflater inflater = LayoutInflater
				.from(JVDevSettingsStorageActivity.this);
		View layout = inflater.inflate(R.layout.dialog_devset_sd_format, null);
		// The listener wires the dialog's views and pre-checks the current mode by calling its own
		// onClick, which also sets mCurrentRecModeTemp.
		new RecOnClickListener(layout);

		builder.setTitle(mTitles[3])
				.setPositiveButton(getString(R.string.sure),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								if (mCurrentRecMode == mCurrentRecModeTemp) {
									dialog.dismiss();
								} else {
									createDialog("", true);
									switch (mCurrentRecModeTemp) {
									case 0:
										// For mixed devices, "stop" sends a full parameter string
										// with every recording switch at 0; non-mixed devices get
										// a different command value with no payload.
										if (isMixed) {
											Jni.sendString(
													connectIndex,
													(byte) 0x51,
													true,
													3,
													2,
													"bRecEnable=0;RecFileLength=600;bRecDisconEnable=0;bRecTimingEnable=0;"
															+ "RecTimingStart=0;RecTimingStop=0;bRecAlarmEnable=0;");
										} else {
											Jni.sendString(connectIndex,
													(byte) 0x51, true, 3, 3,
													null);
										}
										break;
									case 1:
										// Modes 1 and 2 both send the same command, differing only
										// in the storageMode value in the payload.
										Jni.sendString(connectIndex,
												(byte) 0x51, true, 3, 7, String
														.format("storageMode=%d;",
																1));
										break;
									case 2:
										Jni.sendString(connectIndex,
												(byte) 0x51, true, 3, 7, String
														.format("storageMode=%d;",
																2));
										break;
									}
									// The state is requested again right away so the rows show
									// what the device actually applied; those replies close the
									// progress dialog.
									requestSDState();
									requestRecState();
									dialog.dismiss();
								}
							}
						})
				.setNegativeButton(getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).setContentView(layout).create().show();
	}

	/**
	 * 提示先停止录像的对话框
	 */
	private void checkRecordStopDialog() {
		// This dialog only informs: its single button just closes it, and no command is sent.
		CustomDialog.Builder builder = new CustomDialog.Builder(
				JVDevSettingsStorageActivity.this);
		builder.setMessage(R.string.stop_video_first)
				.setPositiveButton(getString(R.string.sure),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();

							}
						}).create().show();
	}

	/**
	 * 格式化SD卡对话框显示方法
	 */
	private void createFormatDialog() {
		CustomDialog.Builder builder = new CustomDialog.Builder(
				JVDevSettingsStorageActivity.this);
		builder.setMessage(R.string.devset_sd_format_sure)
				.setPositiveButton(getString(R.string.sure),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// The format command goes out before the "formatting" progress
								// dialog appears; the reply with flag 6 shows the success toast.
								formatSDCard();
								dialog.dismiss();
								createDialog(
										getString(R.string.devset_sd_formating),
										true);
							}
						})
				.setNegativeButton(getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).create().show();
	}

	/**
	 * Makes the three checkboxes act like a radio group and records the selection in the
	 * activity's mCurrentRecModeTemp.
	 */
	private class RecOnClickListener implements View.OnClickListener {

		CheckBox cbStop, cbAllDay, cbAlarm;
		TextView tvStop, tvAllDay, tvAlarm;

		public RecOnClickListener(View layout) {
			LinearLayout stopLayout = (LinearLayout) layout
					.findViewById(R.id.devset_rec_stop);
			LinearLayout alldayLayout = (LinearLayout) layout
					.findViewById(R.id.devset_rec_allday);
			LinearLayout alarmLayout = (LinearLayout) layout
					.findViewById(R.id.devset_rec_alarm);
			stopLayout.setOnClickListener(this);
			alldayLayout.setOnClickListener(this);
			alarmLayout.setOnClickListener(this);
			tvStop = (TextView) layout.findViewById(R.id.devset_rec_stop_tv);
			tvAllDay = (TextView) layout
					.findViewById(R.id.devset_rec_allday_tv);
			tvAlarm = (TextView) layout.findViewById(R.id.devset_rec_alarm_tv);
			cbStop = (CheckBox) layout.findViewById(R.id.devset_rec_stop_check);
			cbAllDay = (CheckBox) layout
					.findViewById(R.id.devset_rec_allday_check);
			cbAlarm = (CheckBox) layout
					.findViewById(R.id.devset_rec_alarm_check);

			if (isMixed) {
				tvStop.setText(recMode[0]);
				tvAllDay.setText(recMode[1]);
				tvAlarm.setText(recMode[2]);
			} else {
				tvStop.setText(recModeUnmix[0]);
				tvAllDay.setText(recModeUnmix[1]);
				// Non-mixed devices hide the alarm option, so from this dialog mCurrentRecModeTemp
				// can only become 0 or 1.
				tvAlarm.setVisibility(View.INVISIBLE);
				cbAlarm.setVisibility(View.INVISIBLE);
				alarmLayout.setVisibility(View.INVISIBLE);
			}

			// A current mode outside 0 to 2 leaves no box checked, and the pending mode stays
			// equal to the current one.
			switch (mCurrentRecMode) {
			case 0:
				onClick(stopLayout);
				break;
			case 1:
				onClick(alldayLayout);
				break;
			case 2:
				onClick(alarmLayout);
				break;
			}
		}

		@Override
		public void onClick(View v) {

			int id = v.getId();
			if (id == R.id.devset_rec_stop) {
				// A tap on an already-checked option changes no box but still records its mode.
				if (!cbStop.isChecked()) {
					cbStop.setChecked(true);
					cbAllDay.setChecked(false);
					cbAlarm.setChecked(false);
				}
				mCurrentRecModeTemp = 0;
			} else if (id == R.id.devset_rec_allday) {
				if (!cbAllDay.isChecked()) {
					cbStop.setChecked(false);
					cbAllDay.setChecked(true);
					cbAlarm.setChecked(false);
				}
				mCurrentRecModeTemp = 1;
			} else if (id == R.id.devset_rec_alarm) {
				if (!cbAlarm.isChecked()) {
					cbStop.setChecked(false);
					cbAllDay.setChecked(false);
					cbAlarm.setChecked(true);
				}
				mCurrentRecModeTemp = 2;
			}
		}

	}

}
