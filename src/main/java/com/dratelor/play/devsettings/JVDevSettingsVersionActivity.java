/*
 * Shows a device's product type and software version, offers an online update check, and drives a
 * firmware update as a chain of device replies. initSettings parses the version text from the
 * intent into two rows, and the button passes version, type and product to AppBridgeUtil.
 * Text-data replies with arg2 81 and a flag other than 3 go to runUpdate, which advances by
 * extend_type through the update command, polled download progress, upload-ok, the write command
 * and polled write progress to a restart prompt, with type 8 reporting errors. The success flags,
 * fullWritePro and the shared seekBar and progressTV carry state between these replies.
 */
package com.dratelor.play.devsettings;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.bean.Device;
import com.dratelor.play.modularization.AppBridgeUtil;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.play.tools.PlayConsts;

import java.util.ArrayList;
import java.util.HashMap;

public class JVDevSettingsVersionActivity extends DevSettingsBaseActivity implements
		AdapterView.OnItemClickListener {

	private ListView listView;
	private DevSettingsAdapter mAdapter;

	private String mName;
	private String devFullNo;
	private int connectIndex;//连接索引
	private Device connectDevice;
	private ArrayList<Device> deviceList;
	private int type,product;
	private String[] mTitles;
	private String[] mTags;
	private int[] itemType;
	private Button posBtn;

	private ArrayList<DevConfig> optionsList;

	/**
	 * Set once download progress reaches 100, so later progress replies neither poll nor send
	 * upload-ok. An extend_type 2 reply clears it again.
	 */
	private boolean downloadSuccess = false;
	/**
	 * Set when writing completes through extend_type 6 or 7; it stops further polling and keeps
	 * the restart prompt from being shown twice.
	 */
	private boolean writeSuccess = false;
	/**
	 * Total write steps taken from the extend_type 5 reply; write progress is measured against
	 * this value, not against 100.
	 */
	private int fullWritePro = 0;

	/**
	 * Built once and reused across progress updates. An error reply sets both to null, so the next
	 * update builds them again.
	 */
	CustomDialog downloadDialog = null;
	CustomDialog writeDialog = null;
	private CustomDialog restartDialog = null;

	private String softVersion,newVersionStr = "";
	private String streamData;
	private String deviceVersion;
	private int cloudVersion;
	SeekBar seekBar = null;
	TextView progressTV = null;

	private boolean isApEnable;

	/**
	 * The version title array must have exactly two entries: itemType covers two, and
	 * refreshVersion writes rows 0 and 1. deviceIndex defaults to 0, so the device list must not
	 * be empty. refreshVersion closes the waiting dialog opened here on success, and closes the
	 * screen on failure.
	 */
	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		mIndex = connectIndex = getIntent().getIntExtra("connectIndex",0);
		devFullNo = getIntent().getStringExtra("devFullNo");
		type = getIntent().getIntExtra("type",0);
		product = getIntent().getIntExtra("product",0);
		softVersion = getIntent().getStringExtra("softVersion");
		cloudVersion = getIntent().getIntExtra("cloudVersion", 0);
		streamData = getIntent().getStringExtra("streamData");
		isApEnable = PlaySettings.getInstance().isApEnable();
		deviceList = (ArrayList<Device>) AppBridgeUtil.getDeviceList(this);
		connectDevice = deviceList.get(getIntent().getIntExtra("deviceIndex", 0));
		mTitles = getResources().getStringArray(R.array.array_devversion_setting);
		itemType = new int[]{0, 0};
		mTags = new String[]{"version_model", "version_edition"};
		optionsList = new ArrayList<DevConfig>();
		for (int i = 0; i < mTitles.length; i++) {
			DevConfig item = new DevConfig();
			item.setTitlePara(mTitles[i]);
			item.setItemType(itemType[i]);
			item.setEnable(true);
			optionsList.add(item);
		}
		mAdapter = new DevSettingsAdapter(this, optionsList);
		createDialog("", true);

		refreshVersion();
	}

	private TopBarLayout topBarLayout;

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devsettings_main);
		topBarLayout = getTopBarView();
		topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);
		listView = (ListView) findViewById(R.id.devsettings_main_listview);
		posBtn = (Button) findViewById(R.id.deset_btn_pos);

		// In AP mode the button gets no text, listener or visibility change, and it keeps whatever
		// the layout sets.
		if (!isApEnable) {
			posBtn.setText(getString(R.string.devset_version_check));
			posBtn.setOnClickListener(this);
			posBtn.setVisibility(View.VISIBLE);
		}
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
	}

	/**
	 * Parse failures are only printed and leave any open dialogs as they are, unlike the
	 * empty-reply branch. Replies with flag 3 are ignored.
	 */
	@Override
	public void onHandler(int fromID, int arg1, int arg2, Object obj) {
		MyLog.e(getLocalClassName(), "onHandler: what = " + fromID + " arg1 = " + arg1 + " arg2 = " + arg2 + " obj = " + obj);
		switch (fromID) {
			case PlayConsts.CALL_TEXT_DATA: {
				switch (arg2) {
					case 81:
						try {
							JSONObject extendObject = JSONObject.parseObject(obj.toString());
							if (null != extendObject && !extendObject.isEmpty()) {
								if (extendObject.getInteger("flag") != 3) {
									runUpdate(extendObject);
								}
							} else {
								ToastUtil.show(this, getString(R.string.devset_dev_return_error));
								dismissDialog();
							}
				    	} catch (Exception e) {
				    		e.printStackTrace();
				    	}
						break;
				}
				break;
			}
		}
		super.onHandler(fromID, arg1, arg2, obj);
	}


	//产品型号，软件版本
	private boolean canUpdate;

	private void requestVersion() {
		if (TextUtils.isEmpty(softVersion)) {
			optionsList.get(1).setRightPara("");
			canUpdate = false;
		} else {
			optionsList.get(1).setRightPara(softVersion);
			canUpdate = true;
		}
		Jni.sendTextData(connectIndex, (byte) 81, 8, 3);
	}

	/**
	 * Fills the version row from the intent's softVersion, then parses streamData for ProductType
	 * and Version. In AP mode a non-empty device Version replaces it with the text before the
	 * first dash, so 1.2-abc becomes 1.2, and the update check is enabled. A missing Version key
	 * makes trim throw, and the catch closes the screen.
	 */
	private void refreshVersion(){
		if (TextUtils.isEmpty(softVersion)) {
			optionsList.get(1).setRightPara("");
			canUpdate = false;
		} else {
			optionsList.get(1).setRightPara(softVersion);
			canUpdate = true;
		}
		try {
			HashMap<String, String> verMap = PlayUtil.genMsgMap(streamData);
			deviceVersion = verMap.get("Version").trim();
			String prodestr = verMap.get("ProductType");
			optionsList.get(0).setRightPara(prodestr);
			if(isApEnable && !TextUtils.isEmpty(deviceVersion)){
				softVersion = deviceVersion.split("-")[0].trim();
				optionsList.get(1).setRightPara(softVersion);
				canUpdate = true;
			}
			mAdapter.notifyDataSetChanged();
			dismissDialog();
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}

	//检测更新
	private void requestCheckUpdate() {
		// Without a known version nothing is sent and the tap gives no feedback.
		if(!canUpdate){
			return;
		}
		AppBridgeUtil.checkDeviceUpdate(this, softVersion, type ,product);

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn) {
			finish();
		} else if (id == R.id.deset_btn_pos) {
			requestCheckUpdate();
		}
	}

	@Override
	protected void freeMe() {
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
	}

	//显示对话框
	public void showUpdate(JSONObject data) {
		// Only description and version reach the message. fileSize is unboxed from the JSON, so
		// data without it throws before the dialog is built. Confirming sends sendCancelUpdateCmd,
		// and runUpdate starts the download when an extend_type 2 reply arrives.
		String description = data.getString("description");
		int fileSize = data.getInteger("fileSize");
		String releaseNote = data.getString("releaseNote");
		String url = data.getString("url");
		String version = data.getString("version");
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle(getString(R.string.about_base_update)).
				setMessage(String.format(getString(R.string.devset_update), version, description)).
				setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						PlayUtil.sendCancelUpdateCmd(connectIndex);
						dialog.dismiss();
					}
				}).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).create().show();
	}

	//设备升级执行
	private void runUpdate(JSONObject objects) {
		String localClassName = getLocalClassName();
		MyLog.e("升级"+objects.toJSONString());
		switch (objects.getInteger("extend_type")) {
			case 2:
				// 取消升级回调
				MyLog.e(localClassName, "1.取消升级回调，发送升级命令");
				// Resets the flag so a fresh run can poll download progress again, then shows the
				// download dialog at 0% right after sending the command.
				downloadSuccess = false;
				PlayUtil.sendUpdateCmd(connectIndex);
				// 发送完cmd命令立即弹出窗口
				downloadDialog(0);
				break;
			case 4:
				int percentage = objects.getInteger("extend_arg2");
				MyLog.e(localClassName, "2.下载进度=" + percentage + "%");
				if (downloadSuccess) {
					break;
				}

				// Below 100, wait a second and poll again; each progress reply starts the next
				// poll. The poll is posted to run a second later.
				if (100 > percentage) {
					downloadSuccess = false;

					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							PlayUtil.getDownloadProcess(connectIndex);
						}
					}, 1000);
					downloadDialog(percentage);
				} else if (100 <= percentage) {
					downloadSuccess = true;
					// 再发一条upload_ok
					MyLog.e(localClassName, "3.下载完成，发送upload_ok命令");
					PlayUtil.sendUploadOKCmd(connectIndex);
				}

				break;
			case 3:
				// upload_ok的反馈
				MyLog.e(localClassName, "4.收到EX_UPLOAD_OK命令反馈，发送烧写命令");
				PlayUtil.sendWriteCmd(connectIndex);
				break;
			case 5:
				// 获取烧写进度
				MyLog.e(localClassName, "5.获取烧写进度命令");
				// The total arrives in extend_arg2, while later write progress arrives in
				// extend_arg1. The download dialog must already exist here, because it is
				// dismissed without a null check.
				fullWritePro = objects.getInteger("extend_arg2");
				downloadDialog.dismiss();
				writeDialog(0);
				writeSuccess = false;
				PlayUtil.getWriteProcess(connectIndex);
				break;
			case 6:
				// 烧写进度
				percentage = objects.getInteger("extend_arg1");
				MyLog.e(localClassName, "6.烧写进度=" + percentage + "%");
				if (writeSuccess) {
					break;
				}

				if (percentage < fullWritePro) {
					writeSuccess = false;
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							PlayUtil.getWriteProcess(connectIndex);
						}
					}, 1000);
					writeDialog(percentage);
				} else {
					writeDialog(fullWritePro);
					try {
						Thread.sleep(200);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					MyLog.e(localClassName, "7.烧写完成");
					writeDialog.dismiss();
					writeSuccess = true;
					restartDialog();
				}
				break;
			case 7:
				// Completes the write whatever percentage is reported, unless type 6 already did;
				// the writeSuccess guard limits the restart prompt to one showing.
				percentage = objects.getInteger("extend_arg1");
				MyLog.e(localClassName, "8.烧写进度=" + percentage + "%");
				if (writeSuccess) {
					break;
				}

				writeSuccess = true;
				writeDialog(fullWritePro);
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				MyLog.e(localClassName, "9.烧写完成");
				writeDialog.dismiss();
				writeSuccess = true;
				restartDialog();
				break;
			case 8:
				// 写入错误回调
				int errNo = objects.getInteger("extend_arg1");
				MyLog.e(localClassName, "10烧写出错，错误值=" + errNo);
				if (null != downloadDialog && downloadDialog.isShowing()) {
					downloadDialog.dismiss();
					downloadDialog = null;
				}

				if (null != writeDialog && writeDialog.isShowing()) {
					writeDialog.dismiss();
					writeDialog = null;
				}
				// Code 1 is handled only for cat devices, which close the screen after two seconds
				// with result 4613.
				if (1 == errNo) {
					if (connectDevice.isCatDevice()) {
						ToastUtil.show(this, R.string.cat_update_success);
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								//猫眼升级成功关闭当前页面
								setResult(4613);
								JVDevSettingsVersionActivity.this.finish();
							}
						}, 2000);
						return;
					}
				} else if (2 == errNo) {
					ToastUtil.show(this, getResources().getString(R.string.dev_update_write_error2) + errNo);
				} else if (3 == errNo) {
					ToastUtil.show(this, R.string.dev_update_write_error3);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 下载进度
	 */
	public void downloadDialog(int percentage) {
		// Closes the general waiting dialog first, then builds the download dialog once with the
		// tip text hidden and the bar not draggable. Later calls only move the bar on a fixed 0 to
		// 100 scale and relabel it, so 37 shows 37%.
		dismissDialog();
		if (null == downloadDialog) {
			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout messageView = (RelativeLayout) inflater.inflate(R.layout.dialog_progress, null);
			((TextView) (messageView.findViewById(R.id.tip_textview)))
					.setVisibility(View.GONE);
			// seekBar and progressTV are shared with writeDialog; they are pointed back at this
			// dialog's views before each update.
			seekBar = (SeekBar) messageView.findViewById(R.id.seekbar);
			seekBar.setOnSeekBarChangeListener(null);
			seekBar.setEnabled(false);
			progressTV = (TextView) messageView.findViewById(R.id.progress_textview);
			builder.setTitle(R.string.dev_update_downloading);
			builder.setContentView(messageView);
			downloadDialog = builder.create();
		}

		downloadDialog.setCancelable(false);
		seekBar = (SeekBar) downloadDialog.findViewById(R.id.seekbar);
		progressTV = (TextView) downloadDialog.findViewById(R.id.progress_textview);
		seekBar.setMax(100);
		seekBar.setProgress(percentage);
		progressTV.setText(percentage + "%");
		downloadDialog.show();
	}

	/**
	 * 烧写进度
	 */
	public void writeDialog(int percentage) {
		// Built once like the download dialog, but with the tip text visible. Each call rescales
		// the bar to fullWritePro and labels it as progress over total, for example 12/40. The
		// general waiting dialog is not closed here.
		if (null == writeDialog) {
			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout messageView = (RelativeLayout) inflater.inflate(R.layout.dialog_progress, null);
			((TextView) (messageView.findViewById(R.id.tip_textview)))
					.setVisibility(View.VISIBLE);
			seekBar = (SeekBar) messageView.findViewById(R.id.seekbar);
			seekBar.setEnabled(false);
			progressTV = (TextView) messageView.findViewById(R.id.progress_textview);
			builder.setTitle(R.string.dev_update_writing);
			builder.setContentView(messageView);
			writeDialog = builder.create();
		}

		writeDialog.setCancelable(false);
		seekBar = (SeekBar) writeDialog.findViewById(R.id.seekbar);
		progressTV = (TextView) writeDialog.findViewById(R.id.progress_textview);
		seekBar.setMax(fullWritePro);
		seekBar.setProgress(percentage);
		progressTV.setText(percentage + "/" + fullWritePro);
		writeDialog.show();
	}

	/**
	 * 重启
	 */
	public void restartDialog() {
		// Built once and reused. Restart sends the reboot command on this connection, and Cancel
		// only closes the prompt.
		if (null == restartDialog) {
			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			builder.setTitle(R.string.tips);
			builder.setMessage(R.string.dev_update_success);
			builder.setNegativeButton(
					getResources().getString(R.string.cancel),
					new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.setPositiveButton(
					getResources().getString(R.string.restart),
					new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							PlayUtil.reBootDevice(connectIndex);
							dialog.dismiss();
						}
					});
			restartDialog = builder.create();
		}

		restartDialog.show();
	}

	@Override
	protected void saveSettings() {
	}
}
