/*
 * Shows the device model and software version and runs a firmware upgrade from the check button.
 * refreshVersion fills both rows from the intent's softVersion and streamData, and sets canUpdate.
 * The button calls AppBridgeUtil.checkDeviceUpdate only when canUpdate is true. Device replies
 * arrive in onHandler as text data with arg2 81, and any flag other than 3 goes to runUpdate.
 * runUpdate steps through the upgrade by extend_type: update command, polled download progress,
 * upload-ok, write command, polled write progress, completion and errors. downloadSuccess and
 * writeSuccess make repeated replies after a phase ends do nothing. The download and write dialogs
 * share the seekBar and progressTV fields.
 */
package com.dratelor.play2.devsettings;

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
import com.draneto.CloudSee.play2.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play2.bean.Device;
import com.dratelor.play2.modularization.AppBridgeUtil;
import com.dratelor.play2.tools.PlayUtil;
import com.dratelor.play2.tools.PlayConsts;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 版本信息
 */
public class JVDevSettingsVersionActivity extends DevSettingsBaseActivity
		implements AdapterView.OnItemClickListener{

	private TopBarLayout topBarLayout;

	private String mName;
	private ListView listView;
	private DevSettingsAdapter mAdapter;
	private ArrayList<DevConfig> optionsList;
	private String[] mTitles;
	private int[] itemType;
	private ArrayList<Device> deviceList;
	private String streamData;
	private String softVersion;
	private String devFullNo;
	private String[] mTags;
	private String deviceVersion;
	private int type;
	private int product;
	private Button posBtn;
	private Device connectDevice;
	private int connectIndex;
	private int cloudVersion;

	/**
	 * Both progress dialogs are built lazily and reused; case 8 of runUpdate sets them to null so
	 * the next run builds fresh ones.
	 */
	CustomDialog downloadDialog = null;
	CustomDialog writeDialog = null;
	private CustomDialog restartDialog = null;
	private String newVersionStr = "";
	SeekBar seekBar = null;
	TextView progressTV = null;
	// 是否获取到版本信息，可以检查更新
	private boolean canUpdate;
	// 烧写总进度
	private int fullWritePro = 0;
	// 下载完成标记
	private boolean downloadSuccess = false;
	// 写完成标记
	private boolean writeSuccess = false;

	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		mIndex = connectIndex = getIntent().getIntExtra("connectIndex", 0);
		devFullNo = getIntent().getStringExtra("devFullNo");

		type = getIntent().getIntExtra("type", 0);
		product = getIntent().getIntExtra("product", 0);
		softVersion = getIntent().getStringExtra("softVersion");
		cloudVersion = getIntent().getIntExtra("cloudVersion", 0);
		streamData = getIntent().getStringExtra("streamData");

		deviceList = (ArrayList<Device>) AppBridgeUtil.getDeviceList(this);
		// An out-of-range deviceIndex throws here, before the list or dialog is set up.
		connectDevice = deviceList.get(getIntent().getIntExtra("deviceIndex", 0));

		mTitles = getResources().getStringArray(R.array.array_devversion_setting);
		// Two item types, so the title array may hold at most two items.
		itemType = new int[]{0, 0};
		mTags = new String[] {"version_model", "version_edition"};

		optionsList = new ArrayList<>();
		for (int i=0; i<mTitles.length; i++) {
			DevConfig config = new DevConfig();
			config.setTitlePara(mTitles[i]);
			config.setItemType(itemType[i]);
			config.setEnable(true);
			optionsList.add(config);
		}

		mAdapter = new DevSettingsAdapter(this, optionsList);

		// refreshVersion dismisses this waiting dialog on success and finishes the activity on
		// failure.
		createDialog("", true);

		refreshVersion();
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devsettings_main);
		topBarLayout = getTopBarView();
		topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);
		listView = (ListView) this.findViewById(R.id.devsettings_main_listview);
		posBtn = (Button) findViewById(R.id.deset_btn_pos);
		posBtn.setText(getString(R.string.devset_version_check));
		posBtn.setOnClickListener(this);
		posBtn.setVisibility(View.VISIBLE);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void saveSettings() {

	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		MyLog.e(getLocalClassName(), "onHandler: what = "
				+ what + " arg1 = " + arg1 + " arg2 = " + arg2 + " obj = " + obj);
		switch (what) {
			case PlayConsts.CALL_TEXT_DATA:
				switch (arg2) {
					case 81:
						try {
							JSONObject jsonObject = JSONObject.parseObject(obj.toString());
							if (null == jsonObject || jsonObject.isEmpty()) {
								ToastUtil.show(this, getString(R.string.devset_dev_return_error));
								dismissDialog();
								// This break leaves the inner switch, so an empty reply never
								// reaches runUpdate.
								break;
							}
							// A reply without "flag" throws on unboxing. Unlike the system screen,
							// this catch does not close any dialog.
							int flag = jsonObject.getInteger("flag");
							// 判断是否需要升级
							if (flag != 3) {
								runUpdate(jsonObject);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
				}
				break;
		}
		super.onHandler(what, arg1, arg2, obj);
	}

	/**
	 * 获取设备版本信息
	 */
	private void requestVersion() {

		if (TextUtils.isEmpty(softVersion)) {
			optionsList.get(1).setRightPara("");
			canUpdate = false;
		} else {
			optionsList.get(1).setRightPara(softVersion);
			canUpdate = true;
		}

		// Same row and canUpdate setup as refreshVersion, followed by a text query on the
		// connection; any reply comes back through onHandler.
		Jni.sendTextData(connectIndex, (byte) 81, 8, 3);
	}

	/**
	 * 刷新版本信息
	 */
	private void refreshVersion() {
		// A null or empty softVersion leaves canUpdate false, which makes the check button do
		// nothing.
		if (TextUtils.isEmpty(softVersion)) {
			optionsList.get(1).setRightPara("");
			canUpdate = false;
		} else {
			optionsList.get(1).setRightPara(softVersion);
			canUpdate = true;
		}

		try {
			HashMap<String, String> msgMap = PlayUtil.genMsgMap(streamData);
			// A streamData without "Version" makes trim throw NullPointerException, and the catch
			// then finishes the activity.
			deviceVersion = msgMap.get("Version").trim();
			// This local String shadows the int field type; requestCheckUpdate still sends the int
			// from the intent.
			String type = msgMap.get("ProductType");
			optionsList.get(0).setRightPara(type);
			mAdapter.notifyDataSetChanged();
			dismissDialog();
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}

	/**
	 * 检查是否需要升级
	 */
	private void requestCheckUpdate() {
		// 未获取到版本信息，不能检查升级
		if (!canUpdate) {
			return;
		}

		AppBridgeUtil.checkDeviceUpdate(this, softVersion, type, product);
	}

	/**
	 * 升级显示弹框
	 * @param jsonObject
	 */
	public void showUpdate(JSONObject jsonObject) {

		String upgradeInfo = jsonObject.getString("description");
		// fileSize is unboxed, so a reply without it throws before any dialog is shown.
		jsonObject.getInteger("fileSize").intValue();
		jsonObject.getString("releaseNote");
		jsonObject.getString("url");
		String version = jsonObject.getString("version");

		// The format receives version first and then the description, in the order the string
		// resource expects them.
		new CustomDialog.Builder(this).setTitle(getString(R.string.about_base_update))
				.setMessage(String.format(getString(R.string.devset_update), version, upgradeInfo))
				.setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// runUpdate's extend_type 2 branch is logged as the reply to this cancel
						// command; that branch then sends the update command and opens the
						// download dialog.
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

	/**
	 * 升级操作流程
	 * @param jsonObject
	 */
	private void runUpdate(JSONObject jsonObject) {
		String tag = getLocalClassName();
		MyLog.e("升级" + jsonObject.toJSONString());
		// A missing extend_type throws on unboxing and is caught in onHandler; each step's log is
		// numbered in the order the phases run.
		switch (jsonObject.getInteger("extend_type")) {
			case 2:// 升级确认
				MyLog.e(tag, "1.取消升级回调，发送升级命令");
				PlayUtil.sendUpdateCmd(connectIndex);
				// Cleared for each new run so that download progress replies are handled again.
				downloadSuccess = false;
				// 下载弹框
				downloadDialog(0);
				break;
			case 4:// 下载进度返回
				int percent = jsonObject.getInteger("extend_arg2");
				MyLog.e(tag, "2.下载进度=" + percent + "%");

				// 下载完成并显示重启
				if (downloadSuccess) {
					break;
				}
				if (100 > percent) {
					downloadSuccess = false;
					// The next poll is posted one second later, spacing out the progress polls;
					// each reply triggers the next poll.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							// 获取下载进度
							PlayUtil.getDownloadProcess(connectIndex);
						}
					}, 1000);
					downloadDialog(percent);
				} else if (100 <= percent) {
					downloadSuccess = true;
					MyLog.e(tag, "3.下载完成，发送upload_ok命令");
					// 发送文件上传的确定
					PlayUtil.sendUploadOKCmd(connectIndex);
				}
				break;

			case 3: // 发送uploadOK回调，相当于发送完成命令
				MyLog.e(tag, "4.收到EX_UPLOAD_OK命令反馈，发送烧写命令");
				// The device's answer to the write command arrives as extend_type 5, which starts
				// the write phase.
				PlayUtil.sendWriteCmd(connectIndex);
				break;
			case 5:// 烧写开始
				MyLog.e(tag, "5.获取烧写进度命令");
				// For example, an extend_argument 2 of 2048 makes the write bar read 0/2048.
				fullWritePro = jsonObject.getInteger("extend_arg2");
				// Expects the download dialog to exist from an earlier extend_type 2 or 4 reply.
				downloadDialog.dismiss();
				// 显示烧写框
				writeDialog(0);
				writeSuccess = false;
				// 获取烧写进度
				PlayUtil.getWriteProcess(connectIndex);
				break;
			case 6:// 烧写进行中
				// Compared against fullWritePro rather than 100. With a total of 2048, 1024 polls
				// again and shows 1024/2048, while 2048 or more completes the write.
				int writePro = jsonObject.getInteger("extend_arg1");
				MyLog.e(tag, "6.烧写进度=" + writePro + "%");

				if (writeSuccess) {
					break;
				}
				if (writePro < fullWritePro) {

					writeSuccess = false;
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							// 继续发送获取烧写进度命令
							PlayUtil.getWriteProcess(connectIndex);
						}
					}, 1000);
					writeDialog(writePro);
				} else {
					// 直接显示完成
					writeDialog(fullWritePro);

					try {
						// Pauses 200 ms on the calling thread between setting the bar to full and
						// dismissing it.
						Thread.sleep(200);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					MyLog.e(tag, "7.烧写完成");

					writeDialog.dismiss();
					writeSuccess = true;
					// 显示重启
					restartDialog();
				}

				break;
			case 7:// 烧写完成
				int state = jsonObject.getInteger("extend_arg1");
				MyLog.e(tag, "8.烧写进度=" + state + "%");

				// If extend_type 6 already finished the write, this break stops the restart dialog
				// from being shown a second time.
				if (writeSuccess) {
					break;
				}

				// 直接显示完成
				writeSuccess = true;
				writeDialog(fullWritePro);

				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				MyLog.e(tag, "9.烧写完成");

				writeDialog.dismiss();
				writeSuccess = true;

				// 升级完成
				restartDialog();

				break;

			case 8:// 烧写异常
				int errorCode = jsonObject.getInteger("extend_arg1");
				MyLog.e(tag, "10烧写出错，错误值=" + errorCode);
				// Each progress dialog is dismissed and set to null only if it is showing; one
				// that is not showing is kept for reuse.
				if (downloadDialog != null && downloadDialog.isShowing()) {
					downloadDialog.dismiss();
					downloadDialog = null;
				}

				if (writeDialog != null && writeDialog.isShowing()) {
					writeDialog.dismiss();
					writeDialog = null;
				}
				if (1 == errorCode) {
					// Error code 1 shows a toast and finishes after two seconds only for a device
					// whose isCatDevice returns true; for other devices it shows nothing.
					if (connectDevice.isCatDevice()) {
						ToastUtil.show(this,  R.string.cat_update_success);
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								setResult(4613);
								finish();
							}
						}, 2000);

					}
				} else if (2 == errorCode) {
					// For code 2 the number itself is appended to the message text.
					ToastUtil.show(this, getResources()
							.getString(R.string.dev_update_write_error2)
							+ errorCode);
				} else if (3 == errorCode) {
					ToastUtil.show(this, R.string.dev_update_write_error3);
				}
				break;
		}
	}

	/**
	 * 下载弹框显示
	 */
	public void downloadDialog(int percent) {

		// Closes the base class's waiting dialog first so it does not stay open under the progress
		// dialog.
		dismissDialog();

		if (downloadDialog == null) {
			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout customLayout = (RelativeLayout) inflater.inflate(
					R.layout.dialog_progress, null);
			((TextView) customLayout.findViewById(R.id.tip_textview))
					.setVisibility(View.GONE);
			// seekBar and progressTV are shared with writeDialog; they are pointed back at this
			// dialog's views before each update.
			seekBar = (SeekBar) customLayout.findViewById(R.id.seekbar);
			seekBar.setOnSeekBarChangeListener(null);
			seekBar.setEnabled(false);
			progressTV = (TextView) customLayout
					.findViewById(R.id.progress_textview);
			builder.setTitle(R.string.dev_update_downloading);
			builder.setContentView(customLayout);

			downloadDialog = builder.create();
		}
		downloadDialog.setCancelable(false);
		seekBar = (SeekBar) downloadDialog.findViewById(R.id.seekbar);
		progressTV = (TextView) downloadDialog.findViewById(R.id.progress_textview);

		// The download scale is fixed at 100, so percent maps directly: 37 gives a bar at 37 of
		// 100 and the text "37%".
		seekBar.setMax(100);
		seekBar.setProgress(percent);
		progressTV.setText(percent + "%");

		downloadDialog.show();
	}

	/**
	 * 写进度弹框显示
	 *
	 * @param percent
	 */
	public void writeDialog(int percent) {

		// Unlike downloadDialog, this leaves the waiting dialog alone, keeps the tip text visible
		// and scales the bar to fullWritePro instead of 100.
		if (writeDialog == null) {
			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout customLayout = (RelativeLayout) inflater.inflate(
					R.layout.dialog_progress, null);
			((TextView) customLayout.findViewById(R.id.tip_textview))
					.setVisibility(View.VISIBLE);
			seekBar = (SeekBar) customLayout.findViewById(R.id.seekbar);
			seekBar.setEnabled(false);
			progressTV = (TextView) customLayout
					.findViewById(R.id.progress_textview);
			builder.setTitle(R.string.dev_update_writing);
			builder.setContentView(customLayout);

			writeDialog = builder.create();
		}
		writeDialog.setCancelable(false);
		seekBar = (SeekBar) writeDialog.findViewById(R.id.seekbar);
		progressTV = (TextView) writeDialog.findViewById(R.id.progress_textview);

		// If extend_type 5 has not arrived yet, fullWritePro is still 0, and the bar's maximum is
		// 0.
		seekBar.setMax(fullWritePro);
		seekBar.setProgress(percent);
		progressTV.setText(percent + "/" + fullWritePro);

		writeDialog.show();
	}

	/**
	 * 重启弹框显示
	 */
	public void restartDialog() {

		// Built once and reused. Restart reboots the device over the current connection, and
		// cancel only closes the dialog.
		if (restartDialog == null) {
			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			builder.setTitle(R.string.tips);
			builder.setMessage(R.string.dev_update_success);
			builder.setNegativeButton(
					getResources().getString(R.string.cancel),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.setPositiveButton(
					getResources().getString(R.string.restart),
					new DialogInterface.OnClickListener() {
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
	public void onClick(View v) {
		// The back button finishes the activity. The check button starts the update check, which
		// returns silently when canUpdate is false.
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


}
