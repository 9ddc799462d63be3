/*
 * Shows and edits a device's alarm settings as a list of six rows: guard time, alarm push, motion
 * detection, motion sensitivity, alarm sound and third-party alarm. initSettings builds the rows
 * and asks the device, over connection connectIndex, for alarm status and sensitivity. Replies
 * arrive in onHandler as JSON whose "flag" picks a refresh method; each parses the "msg" key-value
 * text and updates rows and cached status fields. Tapping an enabled row either sends a toggled
 * value and asks for fresh status, opens a sensitivity dialog, or starts another activity. initUi
 * uses the adapter and name that initSettings creates, so initSettings must run first.
 */
package com.dratelor.play2.devsettings;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play2.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play2.modularization.PlayApplicationLogic;
import com.dratelor.play2.tools.PlayUtil;
import com.dratelor.play2.tools.PlayConsts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

public class JVDevSettingsAlarmActivity extends DevSettingsBaseActivity
		implements AdapterView.OnItemClickListener {
	/** 0~100 */
	public static final int DEFAULT_ALARM_MOVE_SENSITIVE = 100;
	/** 跳转“安全防护时间设置界面”方式 */
	public static final int SET_ALARM_TIME = 1000;

	private TopBarLayout topBarLayout;
	private ListView listView;

	/**
	 * One row per entry of mTags, in the same order, so a tag's index in mTags is also its row
	 * position; hidden rows stay in the list.
	 */
	private ArrayList<DevConfig> optionsList;
	private DevSettingsAdapter mAdapter;
	private String[] mTitles;
	private String[] mTags;
	private int[] leftImgResID;
	private int[] itemType;

	private int type;// 为2时显示第三方报警条目
	private String devFullNo;

	/** 连接序号 */
	private int connectIndex;
	/** 报警推送状态 */
	private int alarmPushStatus;
	/** 移动侦测 */
	private int moveCheckStatus;
	/** 移动侦测灵敏度 */
	private int moveSensitive;
	/** 移动侦测灵敏度（保存使用） */
	private int moveSensitiveTemp;
	/** 报警声音开关 */
	private int alarmSoundStatus;
	/** 布防时间 */
	private String mGuardTime;
	/** 设备名称 */
	private String mName;

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devsettings_main);

		topBarLayout = getTopBarView();
		topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);

		listView = (ListView) findViewById(R.id.devsettings_main_listview);
		// mAdapter is built in initSettings; if that has not run yet the list gets a null adapter.
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		mIndex = connectIndex = getIntent().getIntExtra("connectIndex", 0);
		devFullNo = getIntent().getStringExtra("devFullNo");
		type = getIntent().getIntExtra("type", 0);

		mTitles = getResources().getStringArray(R.array.array_devset_alarm);
		// The title array must have at most six entries, because itemType and mTags are indexed by
		// the same counter. Type 2 marks the arrow rows (guard time, sensitivity, third party) and
		// type 1 the switch rows.
		itemType = new int[] { 2, 1, 1, 2, 1, 2 };
		mTags = new String[] { "alarm_guardtime", "alarm_pushswitch",
				"alarm_moveswitch", "alarm_movesensor", "alarm_soundswitch",
				"alarm_third" };
		optionsList = new ArrayList<DevConfig>();
		for (int i = 0; i < mTitles.length; i++) {
			DevConfig config = new DevConfig();
			config.setTitlePara(mTitles[i]);
			config.setItemType(itemType[i]);
			config.setEnable(true);
			config.setTag(mTags[i]);
			// On non-mixed devices the guard-time, push and sound rows start hidden, and no later
			// code unhides them.
			if (!JVDevSettingsMainActivity.isMixed && (i == 0 || i == 1 || i == 4)) {
				config.setHide(true);
			}
			// The third-party row is shown only when the caller passed type 2.
			if (i == 5 && type != 2) {
				config.setHide(true);
			}
			optionsList.add(config);
		}
		mAdapter = new DevSettingsAdapter(this, optionsList);
		// The progress dialog stays up until one of the refresh methods or an error path dismisses
		// it.
		createDialog("", true);

		requestAlarmStatus();
		requestSensitive();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.left_btn) {
			finish();
		}
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		MyLog.e(getLocalClassName(), "onHandler: what = " + what + " arg1 = "
				+ arg1 + " arg2 = " + arg2 + " obj = " + obj);
		switch (what) {
		case PlayConsts.CALL_TEXT_DATA:
			// 81 is the packet type used by every request here, so other text replies are ignored
			// and only passed to the superclass.
			if (arg2 == 81) {
				JSONObject object = JSONObject.parseObject(obj.toString());
				// An empty or unparsable reply shows an error toast and closes the progress
				// dialog, since no refresh method will run.
				if (object == null || object.isEmpty()) {
					ToastUtil.show(this, getString(R.string.devset_dev_return_error));
					dismissDialog();
					break;
				}
				switch (object.getInteger("flag")) {
				case 3:
					// Parse errors inside a refresh method, such as a non-numeric switch value,
					// land here so the progress dialog is still closed.
					try {
						refreshAlarmStatus(object);
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtil.show(this, getString(R.string.devset_dev_return_error));
						dismissDialog();
					}
					break;
				case 17:
					try {
						refreshSensitiveStatus(object);
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtil.show(this, getString(R.string.devset_dev_return_error));
						dismissDialog();
					}
					break;
				case 18:
					try {
						refreshSensitiveSuccess(object);
					} catch (Exception e) {
						e.printStackTrace();
						dismissDialog();
					}
					break;
				default:
					break;
				}
			}
			break;
		default:
			break;
		}
		// The superclass sees every message, including those handled above.
		super.onHandler(what, arg1, arg2, obj);
	}

	/** 请求报警状态信息 */
	private void requestAlarmStatus() {
		// The reply comes back through onHandler under packet type 81.
		Jni.sendTextData(connectIndex, (byte) 81, 8, 3);
	}

	/** 请求灵敏度信息 */
	private void requestSensitive() {
		Jni.sendString(connectIndex, (byte) 81, true, 6, 3, null);
	}

	/** 处理刷新逻辑 */

	/**
	 * 刷新报警状态
	 * 
	 * @param object
	 */
	private void refreshAlarmStatus(JSONObject object) {
		// An empty "msg" leaves all rows unchanged and only closes the progress dialog.
		String msg = object.getString("msg");
		if (TextUtils.isEmpty(msg)) {
			dismissDialog();
			return;
		}
		HashMap<String, String> msgMap = PlayUtil.genMsgMap(msg);
		// 刷新布防时间
		if (msgMap.containsKey("alarmTime0")) {
			mGuardTime = msgMap.get("alarmTime0");
			// The full-day range is shown as a label string instead of the raw times; any other
			// range is shown as sent.
			if (mGuardTime.equals("00:00:00-23:59:59")) {
				optionsList.get(getIdByTag(mTags[0])).setRightValue(
						getString(R.string.devset_alarm_guardtime));
			} else {
				optionsList.get(getIdByTag(mTags[0])).setRightValue(mGuardTime);
			}
		} else if (JVDevSettingsMainActivity.isMixed) {
			mGuardTime = "00:00:00-23:59:59";
			optionsList.get(getIdByTag(mTags[0])).setRightValue(
					getString(R.string.devset_alarm_guardtime));
		} else {
			optionsList.get(getPositionByTag(mTags[0])).setHide(true);
		}

		// 刷新报警推送开关
		if (msgMap.containsKey("bAlarmEnable")) {
			alarmPushStatus = Integer.parseInt(msgMap
					.get("bAlarmEnable"));
			// With push off, motion detection is forced off and both the motion switch and the
			// sensitivity row are disabled. With push on, sensitivity is asked for again so
			// refreshSensitiveStatus can re-enable those rows.
			if (alarmPushStatus == 0) {
				optionsList.get(getPositionByTag(mTags[1])).setSwitchOn(false);
				optionsList.get(getPositionByTag(mTags[2])).setSwitchOn(false);
				optionsList.get(getPositionByTag(mTags[2])).setEnable(false);
				optionsList.get(getPositionByTag(mTags[3])).setEnable(false);
			} else {
				optionsList.get(getPositionByTag(mTags[1])).setSwitchOn(true);
				requestSensitive();
			}
		} else {
			// 2 marks push as not reported; a later toggle computes (2 + 1) % 2 = 1 and so sends
			// "enable".
			alarmPushStatus = 2;
			optionsList.get(getPositionByTag(mTags[1])).setHide(true);
		}

		// 刷新声音开关
		if (msgMap.containsKey("bAlarmSound")) {
			alarmSoundStatus = Integer.parseInt(msgMap
					.get("bAlarmSound"));
			if (alarmSoundStatus == 0) {
				optionsList.get(getPositionByTag(mTags[4])).setSwitchOn(false);
			} else {
				optionsList.get(getPositionByTag(mTags[4])).setSwitchOn(true);
			}
		} else {
			optionsList.get(getPositionByTag(mTags[4])).setHide(true);
		}

		mAdapter.notifyDataSetChanged(optionsList);
		dismissDialog();
	}

	/**
	 * 刷新灵敏度状态
	 * 
	 * @param object
	 */
	private void refreshSensitiveStatus(JSONObject object) {
		String msg = object.getString("msg");
		if (TextUtils.isEmpty(msg)) {
			mAdapter.notifyDataSetChanged(optionsList);
			dismissDialog();
			return;
		}
		HashMap<String, String> msgMap = PlayUtil.genMsgMap(msg);
		// 刷新移动侦测开关
		if (msgMap.containsKey("bMDEnable")) {
			// parseInt throws on a non-numeric value; onHandler catches it and shows the error
			// toast.
			moveCheckStatus = Integer.parseInt(msgMap
					.get("bMDEnable"));
			if (moveCheckStatus == 0) {
				optionsList.get(getPositionByTag(mTags[2])).setSwitchOn(false);
			} else {
				optionsList.get(getPositionByTag(mTags[2])).setSwitchOn(true);
			}
			// Push off overrides whatever the device reports for motion detection.
			if (alarmPushStatus == 0) {
				optionsList.get(getPositionByTag(mTags[2])).setEnable(false);
				optionsList.get(getPositionByTag(mTags[2])).setSwitchOn(false);
				optionsList.get(getPositionByTag(mTags[3])).setEnable(false);
			} else {
				optionsList.get(getPositionByTag(mTags[2])).setEnable(true);
			}
		} else {
			optionsList.get(getPositionByTag(mTags[2])).setHide(true);
		}

		// 刷新移动侦测灵敏度
		if (msgMap.containsKey("nMDSensitivity")) {
			// Both copies take the device value, so the dialog and the row start from what the
			// device holds.
			moveSensitiveTemp = moveSensitive = Integer.parseInt(msgMap
					.get("nMDSensitivity"));
			// moveCheckStatus is the value from this reply when bMDEnable was present, otherwise
			// the last value seen.
			if (moveCheckStatus == 0 || (alarmPushStatus == 0)) {
				optionsList.get(getPositionByTag(mTags[3])).setEnable(false);
			} else {
				optionsList.get(getPositionByTag(mTags[3])).setEnable(true);
			}
			optionsList.get(getPositionByTag(mTags[3])).setRightValue(
					moveSensitive + "");
		} else {
			optionsList.get(getPositionByTag(mTags[3])).setHide(true);
		}

		mAdapter.notifyDataSetChanged(optionsList);
		dismissDialog();
	}

	/**
	 * 刷新灵敏度设置成功
	 * 
	 * @param object
	 */
	private void refreshSensitiveSuccess(JSONObject object) {
		String msg = object.getString("msg");
		if (TextUtils.isEmpty(msg)) {
			mAdapter.notifyDataSetChanged(optionsList);
			dismissDialog();
			return;
		}
		HashMap<String, String> msgMap = PlayUtil.genMsgMap(msg);
		// A missing "extend_type" makes parseInt throw; onHandler catches it and closes the
		// progress dialog. When the type is not 2, nothing is refreshed and the dialog stays open.
		if (Integer.parseInt(msgMap
				.get("extend_type")) == 2) {
			optionsList.get(3).setRightValue(moveSensitive + "");
			mAdapter.notifyDataSetChanged(optionsList);
			dismissDialog();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		DevConfig config = (DevConfig) mAdapter.getDevList().get(position);
		// Disabled rows, such as the motion rows while push is off, ignore taps.
		if (!config.isEnable()) {
			return;
		}
		dispatchOnclick(config.getTag(), position);
	}

	/**
	 * 根据tag跳转至不同设置选择界面
	 * 
	 * @param tag
	 *            标志字段
	 * @param postion
	 */
	private void dispatchOnclick(String tag, int postion) {
		// The tag is turned back into its index 0..5; an unknown tag gives -1 and falls to the
		// default branch after being logged as a plain "设置" event.
		int id = getIdByTag(tag);

		// 统计用户操作
		toStatistics(id);

		switch (id) {
		case 0:
			item0OnClick();
			break;
		case 1:
			item1OnClick();
			break;
		case 2:
			item2OnClick();
			break;
		case 3:
			item3OnClick(postion);
			break;
		case 4:
			item4OnClick();
			break;
		case 5:
			item5OnClick();
			break;
		default:
			break;
		}
	}

	/** 跳转到设置报警时间界面 */
	private void item0OnClick() {
		Intent intent = new Intent();
		intent.setClass(this, JVDevSettingsAlarmTimeActivity.class);
		intent.putExtra("name", mTitles[0]);
		intent.putExtra("connectIndex", connectIndex);
		intent.putExtra("time", mGuardTime);
		startActivityForResult(intent, SET_ALARM_TIME);
	}

	private void item1OnClick() {
		Jni.sendString(connectIndex, (byte) 81, true, 7, 2,
				String.format("bAlarmEnable=%d;", (alarmPushStatus + 1) % 2));
		createDialog("", true);

		// Both requests run because push state also decides whether the motion rows are enabled.
		requestAlarmStatus();
		requestSensitive();
	}

	private void item2OnClick() {
		Jni.sendString(connectIndex, (byte) 81, true, 6, 2,
				String.format("bMDEnable=%d;", (moveCheckStatus + 1) % 2));
		createDialog("", true);

		requestAlarmStatus();
		requestSensitive();
	}

	private void item3OnClick(final int position) {
		// Discards any value left from a dialog that was cancelled earlier.
		moveSensitiveTemp = moveSensitive;
		CustomDialog.Builder customDialogBuilder = new CustomDialog.Builder(this);
		View myView = LayoutInflater.from(this).inflate(
				R.layout.dialog_devset_alarm_sensitive, null);
		final SeekBar seekBar = (SeekBar) myView
				.findViewById(R.id.devset_sensity_seek);
		final TextView textView = (TextView) myView
				.findViewById(R.id.devset_sensity_progress);
		seekBar.setProgress(moveSensitive);
		textView.setText(moveSensitive + "");
		seekBar.setMax(DEFAULT_ALARM_MOVE_SENSITIVE);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				moveSensitiveTemp = progress;
				textView.setText(progress + "");
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		customDialogBuilder
				.setTitle(optionsList.get(position).getTitlePara())
				.setContentView(myView)
				.setPositiveButton(getString(R.string.save),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The value sent is read from the seek bar itself, for example
								// "nMDSensitivity=65;" for progress 65. The following sensitivity
								// request lets a flag 17 reply update moveSensitive and the row.
								String value = String.format(
										"nMDSensitivity=%d;",
										seekBar.getProgress());
								Jni.sendString(connectIndex, (byte) 81, true,
										6, 2, value);
								requestSensitive();
								createDialog("", true);
								dialog.dismiss();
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

	private void item4OnClick() {
		Jni.sendString(connectIndex, (byte) 81, true, 7, 2,
				String.format("bAlarmSound=%d;", (alarmSoundStatus + 1) % 2));
		createDialog("", true);
		// Only alarm status is asked for, since the sound switch is part of that reply.
		requestAlarmStatus();
	}

	/** 跳转到第三方报警设置界面 */
	private void item5OnClick() {
		Intent intent = new Intent();
		intent.setClass(this, JVDevSettingsAlarmThirdActivity.class);
		intent.putExtra("title", mTitles[5]);
		intent.putExtra("connectIndex", connectIndex);
		intent.putExtra("devFullNo", devFullNo);
		// Request code 1002 is not handled in onActivityResult, so this screen's result is not
		// read here.
		startActivityForResult(intent, 1002);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK
				&& requestCode == SET_ALARM_TIME) {
			// On RESULT_OK the guard-time screen must return a "time" extra; a null value would
			// throw on the comparison below.
			mGuardTime = data.getStringExtra("time");
			if (mGuardTime.equals("00:00:00-23:59:59")) {
				// Position 0 is the guard-time row because rows follow mTags order.
				optionsList.get(0).setRightValue(
						getString(R.string.devset_alarm_guardtime));
			} else {
				optionsList.get(0).setRightValue(mGuardTime);
			}
			mAdapter.notifyDataSetChanged(optionsList);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 根据tag获取标志id
	 * 
	 * @param tag
	 * @return id
	 */
	private int getIdByTag(String tag) {
		// Linear search over the fixed tag array; returns -1 when the tag is not found.
		for (int i = 0; i < mTags.length; i++) {
			if (mTags[i].equals(tag)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 根据tag获取adapter数据集索引
	 * 
	 * @param tag
	 * @return position
	 */
	private int getPositionByTag(String tag) {
		// Searches the row list rather than mTags. Because rows are built in mTags order, this
		// gives the same index as getIdByTag, and -1 would make the caller's get throw.
		for (int i = 0; i < optionsList.size(); i++) {
			if (optionsList.get(i).getTag().equals(tag)) {
				return i;
			}
		}
		return -1;
	}

	/** 统计用户操作 */
	private void toStatistics(int id) {
		// Fallback label used when the id matches no case.
		String mAction = "设置";
		switch (id) {
		case 0:
			mAction = "设置_安全防护";
			break;
		case 1:
			mAction = "设置_报警推送开关";
			break;
		case 2:
			mAction = "设置_移动侦测开关";
			break;
		case 3:
			mAction = "设置_移动灵敏度开关";
			break;
		case 4:
			mAction = "设置_报警声音开关";
			break;
		case 5:
			mAction = "设置_第三方报警";
			break;
		}
		Properties prop = new Properties();
		prop.put("classify", mAction);
		// Each tap records one custom "function" event whose "classify" value names the row.
		MTAManager.trackCustomKVEvent(PlayApplicationLogic.getInstance().getApplication(),
				"function", prop);
	}

	@Override
	protected void freeMe() {

	}

	@Override
	protected void saveSettings() {

	}


}
