/*
 * Shows the device's storage card details and recording mode for connectIndex, and lets the user
 * change the mode or format the card. initUi opens a progress dialog and sends two queries, one
 * for card state and one for recording mode. Replies arrive in onHandler and are routed by their
 * flag: 7 fills the card rows, 8 fills the mode row, and 6 (format finished) and 100 re-query
 * both. hasCard and mCurrentRecMode, set from these replies, decide what the format button does:
 * it confirms a format only when a card is present and the mode is 0, and otherwise asks the user
 * to stop recording first.
 */
package com.dratelor.play.devsettings;

import android.content.DialogInterface;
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

public class JVDevSettingsApStorageActivity extends DevSettingsBaseActivity
		implements AdapterView.OnItemClickListener {

	private int connectIndex;

	private ListView listView;
	private ArrayList<DevConfig> optionsList;
	private DevSettingsAdapter mAdapter;

	private String mName;
	/**
	 * The fourth row, index 3, is the recording mode row and the only row onItemClick reacts to.
	 */
	private int[] itemType;

	private TopBarLayout topBarLayout;

	private Button posBtn;

	private String[] mTitles;
	private String[] recMode;// 录像模式
	private String[] cardState;// SD卡状态
	/**
	 * Mode labels used when the mode is inferred from the card status code instead of read from
	 * storageMode.
	 */
	private String[] recModeUnmix;

	/**
	 * 0 matches recMode[0], the no-recording choice, and 1 matches recMode[1]. It is set from both
	 * card and mode replies.
	 */
	private int mCurrentRecMode;// 当前录制模式
	/**
	 * Holds the choice made in the mode dialog. It is sent only when it differs from
	 * mCurrentRecMode.
	 */
	private int mCurrentRecModeTemp;// 当前录制模式临时变量
	/**
	 * Stays false until a card reply reports a card. While false, the format button does nothing.
	 */
	private boolean hasCard;

	@Override
	protected void freeMe() {

	}

	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		mIndex = connectIndex = getIntent().getIntExtra("connectIndex", 0);

		mTitles = getResources().getStringArray(R.array.array_devset_storage);
		itemType = new int[] { 0, 0, 0, 2 };

		recMode = getResources().getStringArray(R.array.array_record_mode);
		recModeUnmix = getResources().getStringArray(
				R.array.array_record_mode_unmixed);
		cardState = getResources().getStringArray(
				R.array.array_devset_card_status);

		optionsList = new ArrayList<DevConfig>();
		for (int i = 0; i < mTitles.length; i++) {
			DevConfig config = new DevConfig();
			config.setTitlePara(mTitles[i]);
			config.setItemType(itemType[i]);
			config.setEnable(true);
			optionsList.add(config);
		}

		mAdapter = new DevSettingsAdapter(this, optionsList);
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devsettings_main);

		topBarLayout = getTopBarView();
		topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);

		listView = (ListView) findViewById(R.id.devsettings_main_listview);

		posBtn = (Button) findViewById(R.id.deset_btn_pos);
		posBtn.setText(getString(R.string.devset_sd_format));
		posBtn.setVisibility(View.VISIBLE);

		posBtn.setOnClickListener(this);

		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);

		// refreshSDState always closes this dialog, and refreshRecState closes it on its normal
		// paths.
		createDialog("", true);

		requestSDState();
		requestRecState();
	}

	/**
	 * 查询SD卡状态
	 */
	private void requestSDState() {
		// Clears every row's right text, so old values do not show while the reply is pending.
		for (int i = 0; i < optionsList.size(); i++) {
			optionsList.get(i).setRightPara("");
		}
		Jni.sendString(connectIndex, (byte) 0x51, true, 0x3, 0x01, null);
	}

	/**
	 * 查询录制模式
	 */
	private void requestRecState() {
		optionsList.get(3).setRightValue("");
		Jni.sendString(connectIndex, (byte) 0x51, true, 0x3, 0x08, null);
	}

	/**
	 * SD卡格式化
	 */
	private void formatSDCard() {
		// Clears both texts on all rows before the format command, so stale sizes disappear.
		resetDevConfig();
		Jni.sendString(connectIndex, (byte) 0x51, true, 0x3, 0x06, null);
	}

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
			if (!hasCard) {
				return;
			}

			// Formatting is allowed only when the mode is 0, meaning no recording.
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
		switch (position) {
		case 3:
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

		if (what == PlayConsts.CALL_TEXT_DATA) {// 信令返回
			if (arg2 == 0x51) {
				try {
					JSONObject json = JSONObject.parseObject(obj.toString());
					if (json == null || json.isEmpty()) {
						ToastUtil.show(this,
								getString(R.string.devset_dev_return_error));
						dismissDialog();
					} else {
						// The flag selects which request this reply answers. Unknown flags are
						// ignored.
						int flag = json.getInteger("flag");
						switch (flag) {
						case 100:// 连接正常
							requestSDState();
							requestRecState();
							break;
						case 0x06:
							requestSDState();
							requestRecState();
							ToastUtil.show(this,
									getString(R.string.devset_sd_format_success));
							break;
						case 0x07:
							refreshSDState(json);
							break;
						case 0x08:
							refreshRecState(json);
							break;
						default:
							break;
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

	/**
	 * 刷新SD卡状态
	 */
	private void refreshSDState(JSONObject json) {
		dismissDialog();
		String msg = json.getString("msg");
		if (TextUtils.isEmpty(msg)) {
			optionsList.get(0).setRightPara(getString(R.string.devset_sd_nocard));
			hasCard = false;
			mAdapter.notifyDataSetChanged();
			return;
		}

		HashMap<String, String> map = PlayUtil.genMsgMap(msg);
		if (map.get("nStorage").equals("0")) {
			optionsList.get(0).setRightPara(getString(R.string.devset_sd_nocard));
			hasCard = false;
			mAdapter.notifyDataSetChanged();
			return;
		}

		int status = 0;

		if (map.containsKey("nStatus")) {
			status = Integer.parseInt(map.get("nStatus"));
		} else {
			hasCard = false;
			optionsList.get(0).setRightPara(getString(R.string.devset_sd_nocard));
			mAdapter.notifyDataSetChanged();
			return;
		}

		// Status 3 shows cardState[3] and implies mode 1. Status 4 shows cardState[4] and implies
		// mode 0. Any other status only marks the card present and keeps the earlier row texts.
		switch (status) {
		case 3:
			try {
				optionsList.get(0).setRightPara(
						parseMB(Integer.parseInt(map.get("nTotalSize")))
								+ getString(R.string.devset_sd_card));
			} catch (Exception e) {
				optionsList.get(0).setRightPara("0MB"
						+ getString(R.string.devset_sd_card));
			}

			optionsList.get(1).setRightPara(cardState[3]);

			optionsList.get(2).setRightPara(
					parseUsed(map.get("nTotalSize"), map.get("nUsedSize")));

			optionsList.get(3).setRightValue(recModeUnmix[1]);
			mCurrentRecMode = 1;

			hasCard = true;
			break;
		case 4:
			try {
				optionsList.get(0).setRightPara(
						parseMB(Integer.parseInt(map.get("nTotalSize")))
								+ getString(R.string.devset_sd_card));

			} catch (Exception e) {
				optionsList.get(0).setRightPara("0MB"
						+ getString(R.string.devset_sd_card));
			}

			optionsList.get(1).setRightPara(cardState[4]);

			try {
				optionsList.get(2).setRightPara(
						parseUsed(map.get("nTotalSize"), map.get("nUsedSize")));

			} catch (Exception e) {
				// If a size is missing or not a number, a zero usage line is shown instead.
				optionsList.get(2).setRightPara(parseUsed(0, 0));
			}

			optionsList.get(3).setRightValue(recModeUnmix[0]);
			mCurrentRecMode = 0;

			hasCard = true;
			break;
		default:
			hasCard = true;
			break;
		}

		mAdapter.notifyDataSetChanged();
	}

	/**
	 * 刷新录制模式
	 */
	private void refreshRecState(JSONObject json) {
		String msg = json.getString("msg");
		if (TextUtils.isEmpty(msg)) {
			optionsList.get(0).setRightPara(getString(R.string.devset_sd_nocard));
			mAdapter.notifyDataSetChanged();
			dismissDialog();
			return;
		}

		HashMap<String, String> map = PlayUtil.genMsgMap(msg);

		int mode = -1;

		// If storageMode is missing or not a number, the method returns and leaves the rows
		// unchanged.
		try {
			mode = Integer.parseInt(map.get("storageMode"));
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		switch (mode) {
		case 0:
			optionsList.get(3).setRightValue(recMode[0]);
			mCurrentRecMode = 0;
			break;
		case 1:
			optionsList.get(3).setRightValue(recMode[1]);
			mCurrentRecMode = 1;
			break;
		default:
			break;
		}

		mAdapter.notifyDataSetChanged();
		dismissDialog();
	}

	/**
	 * MB转换为GB、TB
	 * 
	 * @param mb
	 */
	private String parseMB(int mb) {
		String result = "";
		if (mb < 1000) {
			result = mb + "MB";
		} else if (mb / 1024 < 1000) {
			result = new DecimalFormat("#0.00").format(mb / 1024f) + "GB";
		} else {
			result = new DecimalFormat("#0.00").format(mb / 1024f / 1024f)
					+ "TB";
		}
		return result;
	}

	/**
	 * 解析使用容量
	 * 
	 * @param total
	 * @param used
	 */
	private String parseUsed(Object total, Object used) {
		// Both values are parsed from their string form, so a null or non-numeric value throws to
		// the caller.
		int intTotal = Integer.parseInt(total.toString());
		int intUsed = Integer.parseInt(used.toString());

		String strTotal = parseMB(intTotal);
		String strUsed = parseMB(intUsed);
		// For example, total 30000 and used 15000 give "14.65GB/29.30GB", two spaces, the used
		// label and "50.00%".
		String strPercent = new DecimalFormat("#0.00").format(intUsed * 100f
				/ intTotal) + "%";

		return strUsed + File.separator + strTotal + "  "
				+ getString(R.string.devset_sd_used) + strPercent;
	}

	/**
	 * 修改录制模式
	 */
	private void changeRecMode() {
		// Starts the pending choice at the current mode, so confirming without a change sends
		// nothing.
		mCurrentRecModeTemp = mCurrentRecMode;
		final CustomDialog.Builder alert = new CustomDialog.Builder(this);

		final View view = LayoutInflater.from(this).inflate(
				R.layout.dialog_devset_sd_format, null);

		// Created only for its effects: it binds the two option rows and preselects the current
		// mode.
		new RecOnClickListener(view);

		alert.setTitle(mTitles[3])
				.setPositiveButton(getString(R.string.sure),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								if (mCurrentRecMode == mCurrentRecModeTemp) {
									dialog.dismiss();
									return;
								}

								// Sends storageMode with sub-command 0x07, then re-queries card
								// and mode, so the rows reflect what the device applies.
								createDialog("", true);

								String para = null;

								switch (mCurrentRecModeTemp) {
								case 0:
									para = String.format("storageMode=%d;", 0);
									break;
								case 1:
									para = String.format("storageMode=%d;", 1);
									break;
								default:
									break;
								}

								Jni.sendString(connectIndex, (byte) 0x51, true,
										0x03, 0x07, para);

								requestSDState();
								requestRecState();

								dialog.dismiss();
							}
						})
				.setNegativeButton(getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).setContentView(view).create().show();
	}

	/**
	 * 提示停止录像
	 */
	private void checkRecordStopDialog() {
		new CustomDialog.Builder(this)
				.setMessage(R.string.stop_video_first)
				.setPositiveButton(getString(R.string.sure),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).create().show();
	}

	private class RecOnClickListener implements View.OnClickListener {
		TextView tvStop;// 不录像
		TextView tvAllDay;// 正常录像

		CheckBox cbStop;
		CheckBox cbAllDay;

		public RecOnClickListener(View alertView) {
			LinearLayout layoutStop = (LinearLayout) alertView
					.findViewById(R.id.devset_rec_stop);
			LinearLayout layoutAllDay = (LinearLayout) alertView
					.findViewById(R.id.devset_rec_allday);
			LinearLayout layoutAlarm = (LinearLayout) alertView
					.findViewById(R.id.devset_rec_alarm);

			// Only the stop and normal choices are offered. The alarm option is hidden.
			layoutAlarm.setVisibility(View.GONE);

			layoutStop.setOnClickListener(this);
			layoutAllDay.setOnClickListener(this);

			tvStop = (TextView) alertView.findViewById(R.id.devset_rec_stop_tv);
			tvAllDay = (TextView) alertView
					.findViewById(R.id.devset_rec_allday_tv);

			cbStop = (CheckBox) alertView
					.findViewById(R.id.devset_rec_stop_check);
			cbAllDay = (CheckBox) alertView
					.findViewById(R.id.devset_rec_allday_check);

			tvStop.setText(recMode[0]);
			tvAllDay.setText(recMode[1]);

			// Preselects by calling onClick with the matching row, which also sets
			// mCurrentRecModeTemp.
			switch (mCurrentRecMode) {
			case 0:
				onClick(layoutStop);
				break;
			case 1:
				onClick(layoutAllDay);
			default:
				break;
			}
		}

		public void onClick(View paramView) {
			int id = paramView.getId();
			if (id == R.id.devset_rec_stop) {
				// The two checkboxes behave as a pair: selecting one unchecks the other, and the
				// pending mode is set either way.
				if (!cbStop.isChecked()) {
					cbStop.setChecked(true);
					cbAllDay.setChecked(false);
				}

				mCurrentRecModeTemp = 0;
			} else if (id == R.id.devset_rec_allday) {
				if (!cbAllDay.isChecked()) {
					cbStop.setChecked(false);
					cbAllDay.setChecked(true);
				}

				mCurrentRecModeTemp = 1;
			}
		}
	}

	private void createFormatDialog() {
		new CustomDialog.Builder(this)
				.setMessage(R.string.devset_sd_format_sure)
				.setPositiveButton(getString(R.string.sure),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Sends the format command, with sub-command 0x06, after clearing
								// the rows. The reply with flag 6 then triggers fresh queries.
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
	 * Empty: mode changes and formatting are sent directly from their dialogs.
	 */
	@Override
	protected void saveSettings() {
		
	}
}
