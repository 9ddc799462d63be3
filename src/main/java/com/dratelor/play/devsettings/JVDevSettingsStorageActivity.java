/*
 * Shows a device's storage card details and recording mode in a four-row settings list, and lets
 * the user format the card or change the mode. On startup it fills the rows with titles and sends
 * two requests over the connection at connectIndex. Replies arrive in onHandler, which dispatches
 * on the JSON flag to refreshSDState or refreshRecState. These fill the rows' right-hand text and
 * update hasCard and mCurrentRecMode, which the format button and the mode row read before acting.
 * After a format or mode change the same two requests are sent again to reload the rows.
 */
package com.dratelor.play.devsettings;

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
import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.play.tools.PlayConsts;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class JVDevSettingsStorageActivity extends DevSettingsBaseActivity
		implements AdapterView.OnItemClickListener {
	/**
	 * Connection index taken from the starting intent; every Jni request here is sent on it, and
	 * it is also copied into the inherited mIndex.
	 */
	private int connectIndex;

	private ListView listView;
	private DevSettingsAdapter mAdapter;
	private TopBarLayout topBarLayout;
	private Button posBtn;

	private String mName;
	private ArrayList<DevConfig> optionsList;
	private String[] mTitles;
	private String[] mTags;
	private String[] recMode;
	private String[] recModeUnmix;
	private String[] cardState;

	private int[] itemType;

	/**
	 * Mode confirmed by device replies: 0, 1 or 2, used as an index into recMode (or recModeUnmix
	 * for 0 and 1). Only 0 lets the format button open the confirmation dialog.
	 */
	private int mCurrentRecMode;
	/**
	 * Mode picked in the change dialog but not yet sent; it is seeded from mCurrentRecMode each
	 * time the dialog opens and compared with it on confirm.
	 */
	private int mCurrentRecModeTemp;

	/**
	 * Set only by refreshSDState; while false, the format button and the mode row ignore taps.
	 */
	private boolean hasCard = false;

	/**
	 * Copied once in initSettings from JVDevSettingsMainActivity's static fields, so later changes
	 * there are not seen by this screen.
	 */
	private boolean isMixed;
	private boolean isHomeUse;

	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		Intent intent = getIntent();
		// Both mIndex and connectIndex take the extra, which defaults to 0 when absent.
		mIndex = connectIndex = intent.getIntExtra("connectIndex", 0);

		mTitles = getResources().getStringArray(R.array.array_devset_storage);

		isMixed = JVDevSettingsMainActivity.isMixed;
		isHomeUse = JVDevSettingsMainActivity.isHomeUse;

		// One item type per title row, indexed by mTitles position in the loop below; row 3, the
		// recording mode, gets type 2. Other code reads optionsList positions 0 to 3, so the title
		// array needs exactly four entries.
		itemType = new int[] { 0, 0, 0, 2 };

		mTags = new String[] { "storage_devlist", "storage_devstate",
				"storage_useage", "storage_recmode" };

		recMode = getResources().getStringArray(R.array.array_record_mode);

		recModeUnmix = getResources().getStringArray(
				R.array.array_record_mode_unmixed);

		cardState = getResources()
				.getStringArray(R.array.array_devset_card_status);

		optionsList = new ArrayList<DevConfig>();

		// Builds one enabled row per title. Rows are later addressed by fixed position: 0 for
		// size, 1 for card status, 2 for usage and 3 for recording mode.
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

		topBarLayout = getTopBarView();
		topBarLayout
				.setTopBar(R.drawable.selector_back_icon, -1, mName, this);

		listView = (ListView) findViewById(R.id.devsettings_main_listview);
		posBtn = (Button) findViewById(R.id.deset_btn_pos);
		posBtn.setText(getString(R.string.devset_sd_format));
		posBtn.setVisibility(View.VISIBLE);
		posBtn.setOnClickListener(this);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);

		// Shows the progress dialog before the two queries. The reply handlers close it, as does a
		// parse error.
		createDialog("", true);

		requestSDState();

		requestRecState();
	}

	/**
	 * Blanks every row's right-hand text so no old figures remain, then asks the device for
	 * storage status. The reply is handled in onHandler.
	 */
	private void requestSDState() {
		for (int i = 0; i < optionsList.size(); i++) {
			optionsList.get(i).setRightPara("");
		}
		Jni.sendString(connectIndex, (byte) 81, true, 3, 1, null);
	}

	/**
	 * Clears only the mode row's value, so the size, status and usage text set by the storage
	 * reply is left in place.
	 */
	private void requestRecState() {
		optionsList.get(3).setRightValue("");
		Jni.sendTextData(connectIndex, (byte) 81, 8, 3);
	}

	/**
	 * Clears both text fields of every row so stale figures are not shown during formatting, then
	 * sends the format request. onHandler re-queries both states when the completion reply
	 * arrives.
	 */
	private void formatSDCard() {
		resetDevConfig();
		Jni.sendString(connectIndex, (byte) 81, true, 3, 6, null);
	}

	private void resetDevConfig() {
		for (int i = 0; i < optionsList.size(); i++) {
			optionsList.get(i).setRightPara("");
			optionsList.get(i).setRightValue("");
		}
	}

	@Override
	protected void saveSettings() {

	}

	@Override
	protected void freeMe() {

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn) {
			finish();

		} else if (id == R.id.deset_btn_pos) {
			// Without a card, or on a device that is not home use, the format button does nothing
			// and shows no message.
			if (!hasCard) {
				return;
			}

			if (!isHomeUse) {
				return;
			}
			// formatting is only allowed while recording is stopped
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

		// Only row 3, the recording mode, responds to taps, with the same card and home-use checks
		// as the format button.
		switch (position) {

		case 3:
			if (!hasCard) {
				return;
			}

			if (!isHomeUse) {
				return;
			}
			changeRecMode();
			break;

		default:
			break;
		}
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		MyLog.e(getLocalClassName(), "onHandler: what = " + what + " arg1 = "
				+ arg1 + " arg2 = " + arg2 + " obj = " + obj);
		// Any exception here, such as unparsable reply text, is printed and closes the progress
		// dialog; super.onHandler still runs afterwards.
		try {
			if (what == PlayConsts.CALL_TEXT_DATA) {

				if (arg2 == 81) {

					// A null or empty JSON object shows an error toast and closes the progress
					// dialog.
					JSONObject jsonOjbect = JSONObject.parseObject(obj
							.toString());

					if (null != jsonOjbect && !jsonOjbect.isEmpty()) {

						// flag 7: storage status, 3: record settings,
						// 6: format done, 100: re-query
						switch (jsonOjbect.getInteger("flag")) {

						case 7:
							refreshSDState(jsonOjbect);
							break;

						case 3:

							refreshRecState(jsonOjbect);
							break;

						// After a format completes, both states are queried again so the rows show
						// the fresh card.
						case 6:
							requestSDState();

							requestRecState();

							ToastUtil.show(JVDevSettingsStorageActivity.this,
									getString(R.string.devset_sd_format_success));
							break;

						case 100:
							requestSDState();

							requestRecState();
							break;

						default:
							break;
						}
					} else {
						ToastUtil.show(JVDevSettingsStorageActivity.this,
								getString(R.string.devset_dev_return_error));
						dismissDialog();
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			dismissDialog();
		}
		super.onHandler(what, arg1, arg2, obj);
	}

	private void refreshSDState(JSONObject json) {

		// The dialog stays open only for mixed home-use devices, which leave closing it to
		// refreshRecState.
		if (!isHomeUse || !isMixed) {
			dismissDialog();
		}

		String msg = json.getString("msg");
		// An empty msg and an nStorage of "0" both mean no card: row 0 shows the no-card text and
		// hasCard is cleared.
		if (TextUtils.isEmpty(msg)) {
			optionsList.get(0).setRightPara(
					getString(R.string.devset_sd_nocard));
			hasCard = false;
			mAdapter.notifyDataSetChanged();
			return;
		}

		HashMap<String, String> map = PlayUtil.genMsgMap(msg);
		if (map.get("nStorage").equals("0")) {
			optionsList.get(0).setRightPara(
					getString(R.string.devset_sd_nocard));
			hasCard = false;
			mAdapter.notifyDataSetChanged();
			return;

		}

		// Mixed home-use devices fill rows 0 to 2 from nTotalSize, nStatus and nUsedSize, with
		// nStatus used directly as an index into cardState.
		if (isHomeUse && isMixed) {
			optionsList.get(0).setRightPara(
					parseMB(Integer.parseInt(map.get("nTotalSize")))
							+ getString(R.string.devset_sd_card));

			optionsList.get(1).setRightPara(
					cardState[Integer.parseInt(map.get("nStatus"))]);

			optionsList.get(2).setRightPara(
					parseUsed(map.get("nTotalSize"), map.get("nUsedSize")));

			hasCard = true;
		} else if (isHomeUse) {
			if (map.containsKey("nStatus")) {
				int state = Integer.parseInt(map.get("nStatus"));
				if (state == 3 && isHomeUse) {

					// A bad or missing size falls back to 0MB instead of abandoning the whole
					// update.
					try {
						optionsList.get(0).setRightPara(
								parseMB(Integer.parseInt(map.get("nTotalSize")))
										+ getString(R.string.devset_sd_card));
					} catch (Exception e) {
						optionsList.get(0).setRightPara(
								parseMB(0) + getString(R.string.devset_sd_card));
					}

					optionsList.get(1).setRightPara(cardState[3]);
					optionsList.get(2).setRightPara(
							parseUsed(map.get("nTotalSize"), map.get("nUsedSize")));
					optionsList.get(3).setRightValue(recModeUnmix[1]);
					mCurrentRecMode = 1;

				} else if (state == 4 && isHomeUse) {

					try {
						optionsList.get(0).setRightPara(
								parseMB(Integer.parseInt(map.get("nTotalSize")))
										+ getString(R.string.devset_sd_card));
					} catch (Exception e) {
						optionsList.get(0).setRightPara(
								parseMB(0) + getString(R.string.devset_sd_card));
					}

					optionsList.get(1).setRightPara(cardState[4]);
					try {
						optionsList.get(2).setRightPara(
								parseUsed(map.get("nTotalSize"),
										map.get("nUsedSize")));
					} catch (Exception e) {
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
			hasCard = false;
		} else if (!isHomeUse && !isMixed) {
			hasCard = false;
		}

		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Input is in megabytes. Values below 1000 stay in MB; otherwise the integer quotient by 1024
	 * picks GB or TB. For example, 30000 gives 29 (below 1000), so 29.30GB, and 2000000 gives
	 * 1953, so 2000000/1024/1024 = 1.91TB. Sizes from 1000 to 1023 print as 0.98GB to 1.00GB.
	 */
	private String parseMB(int size) {
		if (size < 1000) {
			return size + "MB";
		}
		if (size / 1024 < 1000) {
			return new DecimalFormat("#0.00").format(size / (float) 1024) + "GB";
		}

		return new DecimalFormat("#0.00").format(size / (float) 1024 / 1024)
				+ "TB";
	}

	/**
	 * Parses both sizes as MB integers and joins used and total with File.separator, followed by a
	 * percentage. For example, used 512 and total 2048 give 512MB/2.00GB, two spaces, the used
	 * label and 25.00%.
	 */
	private String parseUsed(Object total, Object used) {
		int totalSize = Integer.parseInt(total.toString());
		int usedSize = Integer.parseInt(used.toString());

		String totalMB = parseMB(totalSize);

		String usedMB = parseMB(usedSize);

		String percent = new DecimalFormat("#0.00").format(usedSize * 100.0F
				/ totalSize)
				+ "%";

		return usedMB + File.separator + totalMB + "  "
				+ getString(R.string.devset_sd_used) + percent;
	}

	/**
	 * Sets the mode row from the recording-settings reply; each return closes the progress dialog.
	 */
	private void refreshRecState(JSONObject json) {
		String msg = json.getString("msg");
		if (TextUtils.isEmpty(msg)) {
			optionsList.get(0).setRightPara(
					getString(R.string.devset_sd_nocard));
			mAdapter.notifyDataSetChanged();
			dismissDialog();
			return;
		}

		HashMap<String, String> map = PlayUtil.genMsgMap(msg);

		int storageMode = 0;
		int bRecEnable = 0;
		int bRecAlarmEnable = 0;

		// If any field is missing or malformed, the method closes the dialog and returns early.
		try {
			storageMode = Integer.parseInt((String) map.get("storageMode"));
			bRecEnable = Integer.parseInt((String) map.get("bRecEnable"));
			bRecAlarmEnable = Integer.parseInt((String) map
					.get("bRecAlarmEnable"));
		} catch (Exception e) {
			e.printStackTrace();
			mAdapter.notifyDataSetChanged();
			dismissDialog();
			return;
		}

		// Both recording flags off means recording is stopped, mode 0, whatever storageMode says.
		if ((bRecEnable + bRecAlarmEnable) == 0) {
			optionsList.get(3).setRightValue(
					recMode[0]);
			mAdapter.notifyDataSetChanged();
			mCurrentRecMode = 0;
			dismissDialog();
			return;
		}

		// Otherwise storageMode 1 or 2 picks the matching label and mode. Any other value leaves
		// the row blank and mCurrentRecMode unchanged.
		if (storageMode == 1) {
			optionsList.get(3).setRightValue(
					recMode[1]);
			mCurrentRecMode = 1;
		} else if (storageMode == 2) {
			optionsList.get(3).setRightValue(
					recMode[2]);
			mCurrentRecMode = 2;
		}
		mAdapter.notifyDataSetChanged();
		dismissDialog();
	}

	/**
	 * Maps nStatus 3 or 4 to the status row and a start or stop label for the mode row, reading
	 * the home-use flag directly from JVDevSettingsMainActivity. Other states, including a missing
	 * key (treated as 0), change nothing and leave the dialog open.
	 */
	private void refreshUnmixedStatus(HashMap<String, String> map) {
		int state = 0;

		if (map.containsKey("nStatus")) {
			state = Integer.parseInt(map.get("nStatus"));
		}

		if (state == 3 && JVDevSettingsMainActivity.isHomeUse) {

			optionsList.get(1).setRightPara(cardState[3]);
			optionsList.get(3).setRightValue(
					getString(R.string.devset_sd_rec_start));

			mAdapter.notifyDataSetChanged();
			dismissDialog();
			return;
		}

		if (state == 4 && JVDevSettingsMainActivity.isHomeUse) {
			optionsList.get(1).setRightPara(cardState[4]);
			optionsList.get(3).setRightValue(
					getString(R.string.devset_sd_rec_stop));

			mAdapter.notifyDataSetChanged();
			dismissDialog();
			return;
		}
	}

	/**
	 * Opens the mode picker. The temp copy starts at the current mode, RecOnClickListener updates
	 * it as rows are tapped, and confirm sends a request only if it differs.
	 */
	private void changeRecMode() {
		mCurrentRecModeTemp = mCurrentRecMode;
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(
				R.layout.dialog_devset_sd_format, null);

		// binds the mode rows of the dialog view to mCurrentRecModeTemp
		new RecOnClickListener(view);
		builder.setTitle(mTitles[3])
				.setPositiveButton(getString(R.string.sure),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								if (mCurrentRecMode == mCurrentRecModeTemp) {
									dialog.dismiss();
									return;
								}

								createDialog("", true);

								// Mode 0 on mixed devices sends a full recording-off parameter
								// string, while unmixed devices send a different subcommand with
								// no payload. Modes 1 and 2 send storageMode with the chosen
								// value, e.g. "storageMode=2;".
								switch (mCurrentRecModeTemp) {
								case 0:
									if (isMixed) {
										Jni.sendString(
												connectIndex,
												(byte) 81,
												true,
												3,
												2,
												"bRecEnable=0;RecFileLength=600;bRecDisconEnable=0;bRecTimingEnable=0;RecTimingStart=0;RecTimingStop=0;bRecAlarmEnable=0;");
									} else {
										Jni.sendString(connectIndex,
												(byte) 81,
												true,
												3,
												3, null);
									}
									break;

								case 1:
									Jni.sendString(connectIndex,
											(byte) 81,
											true,
											3,
											7,
											String.format(
													"storageMode=%d;",
													1));
									break;
								case 2:

									Jni.sendString(
											connectIndex,
											(byte) 81,
											true,
											3,
											7,
											String.format("storageMode=%d;",
													2));
									break;
								}
								// Both states are re-queried right after the change request.
								// mCurrentRecMode changes only when those replies arrive, not
								// here.
								requestSDState();

								requestRecState();
								dialog.dismiss();
								return;
							}
						})
				.setNegativeButton(getString(R.string.cancel),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).setContentView(view).create().show();
	}

	/**
	 * Shown instead of the format confirmation when mCurrentRecMode is not 0; it only informs and
	 * sends nothing.
	 */
	private void checkRecordStopDialog() {
		new CustomDialog.Builder(this)
				.setMessage(R.string.stop_video_first)
				.setPositiveButton(getString(R.string.sure),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).create().show();
	}

	/**
	 * On confirm, the format request is sent first, then the confirmation closes and a progress
	 * dialog with the formatting text opens until the replies are handled.
	 */
	private void createFormatDialog() {
		new CustomDialog.Builder(this)
				.setMessage(R.string.devset_sd_format_sure)
				.setPositiveButton(getString(R.string.sure),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								formatSDCard();
								dialog.dismiss();
								createDialog(
										getString(R.string.devset_sd_formating),
										true);
							}
						})
				.setNegativeButton(getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).create().show();
	}

	/**
	 * Keeps the picker's three checkboxes mutually exclusive and writes the chosen index into the
	 * outer mCurrentRecModeTemp. Its constructor wires the rows and preselects the current mode.
	 */
	private class RecOnClickListener implements View.OnClickListener {

		LinearLayout stopLayout;
		LinearLayout allDayLayout;
		LinearLayout alarmLayout;
		TextView tvStop;
		TextView tvAllDay;
		TextView tvAlarm;
		CheckBox cbStop;
		CheckBox cbAllDay;
		CheckBox cbAlarm;

		public RecOnClickListener(View view) {
			stopLayout = (LinearLayout) view
					.findViewById(R.id.devset_rec_stop);
			allDayLayout = (LinearLayout) view
					.findViewById(R.id.devset_rec_allday);
			alarmLayout = (LinearLayout) view
					.findViewById(R.id.devset_rec_alarm);
			stopLayout.setOnClickListener(this);
			allDayLayout.setOnClickListener(this);
			alarmLayout.setOnClickListener(this);

			tvStop = ((TextView) view.findViewById(R.id.devset_rec_stop_tv));
			tvAllDay = ((TextView) view.findViewById(R.id.devset_rec_allday_tv));
			tvAlarm = ((TextView) view.findViewById(R.id.devset_rec_alarm_tv));

			cbStop = ((CheckBox) view.findViewById(R.id.devset_rec_stop_check));
			cbAllDay = ((CheckBox) view
					.findViewById(R.id.devset_rec_allday_check));
			cbAlarm = ((CheckBox) view
					.findViewById(R.id.devset_rec_alarm_check));

			// Unmixed devices offer only two modes, so the third row is hidden.
			if (isMixed) {
				tvStop.setText(recMode[0]);
				tvAllDay.setText(recMode[1]);
				tvAlarm.setText(recMode[2]);
			} else {
				tvStop.setText(recModeUnmix[0]);
				tvAllDay.setText(recModeUnmix[1]);
				tvAlarm.setVisibility(View.INVISIBLE);
				cbAlarm.setVisibility(View.INVISIBLE);
				alarmLayout.setVisibility(View.INVISIBLE);
			}

			// Preselects by calling onClick directly with the row view, which checks that row's
			// box and sets mCurrentRecModeTemp to the value it already holds.
			switch (mCurrentRecMode) {
			case 0:
				onClick(stopLayout);
				break;
			case 1:
				onClick(allDayLayout);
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
				// The boxes are reset only when the tapped row is not yet checked, but the temp
				// mode is set on every tap.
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
