/*
 * Shows a three-row list of device system actions and sends the matching command to the device
 * over the connection given in the intent. Rows 0 and 1 each send a one-shot command after a
 * confirmation dialog. Row 2 first asks the device for permissions. That reply comes back through
 * onHandler as text data with arg2 81 and flag 20, and checkPower reads it. checkPower either
 * reports the result or, for an admin entry holding power bit 4, calls setDevUserPwd. initUi
 * attaches mAdapter, so initSettings must have built it first.
 */
package com.dratelor.play2.devsettings;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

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

//修改密码：密码长度20
// 设备名称长度32
public class JVDevSettingsSystemActivity extends DevSettingsBaseActivity
		implements AdapterView.OnItemClickListener{

	public static final int SIZE_ID = 20;
	public static final int SIZE_PW = 20;
	public static final int SIZE_DESCRIPT = 32;

	private int connectIndex;
	private int deviceIndex;
	private TopBarLayout topBarLayout;

	private String mName;
	private ListView listView;
	private DevSettingsAdapter mAdapter;
	private ArrayList<DevConfig> optionsList;
	private String[] mTitles;
	private int[] itemType;
	private CustomDialog.Builder builder;
	private String mUser;
	private String mPwd;
	private ArrayList<Device> deviceList;
	private String devFullNo;
	private String[] mTags;

	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		// mIndex is the base-class copy of the same connection index; connectIndex is what every
		// Jni call here is addressed to.
		mIndex = connectIndex = getIntent().getIntExtra("connectIndex", 0);
		deviceIndex = getIntent().getIntExtra("deviceIndex", 0);
		devFullNo = getIntent().getStringExtra("devFullNo");

		mTitles = getResources().getStringArray(R.array.array_devset_alarm_other);
		// itemType has three entries, so the title array must have no more than three items or the
		// loop below throws ArrayIndexOutOfBoundsException.
		itemType = new int[]{2, 2, 2};
		mTags = new String[] {"system_restart", "system_reset", "system_resetpwd"};

		optionsList = new ArrayList<>();
		for (int i=0; i<mTitles.length; i++) {
			DevConfig config = new DevConfig();
			config.setTitlePara(mTitles[i]);
			config.setItemType(itemType[i]);
			config.setEnable(true);
			optionsList.add(config);
		}
		mAdapter = new DevSettingsAdapter(this, optionsList);

		deviceList = (ArrayList<Device>) AppBridgeUtil.getDeviceList(this);
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devsettings_main);
		topBarLayout = getTopBarView();
		topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);
		listView = (ListView) this.findViewById(R.id.devsettings_main_listview);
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
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn) {
			finish();
		}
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
								// reaches the flag check.
								break;
							}
							// getInteger returns a boxed Integer, so a reply without "flag" throws
							// NullPointerException on unboxing; the catch below then closes the
							// waiting dialog.
							int flag = jsonObject.getInteger("flag");
							if (flag == 20) { // 判断是否有修改密码权限
								checkPower(jsonObject);
							}
						} catch (Exception e) {
							e.printStackTrace();
							// Any parse or lookup failure closes the waiting dialog so it is not
							// left open.
							dismissDialog();
						}
						break;
				}
				break;
		}
		super.onHandler(what, arg1, arg2, obj);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

		// One builder is reused across taps; each case resets title, message and both buttons
		// before create() builds a new dialog from it.
		if (builder == null) {
			builder = new CustomDialog.Builder(this);
		}
		switch (position) {
			case 0:
				// 系统 - 重启：
				builder.setTitle(mTitles[0])
						.setMessage(getString(R.string.devset_system_restart))
						.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Restart opens no waiting dialog, unlike reset below, which calls
								// createDialog before sending.
								Jni.sendSuperBytes(connectIndex, (byte) 81, true, 1,
										160, 0, 0, 0, new byte[]{}, 0);
								dialog.dismiss();
							}
						})
						.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 1:
				// 系统 - 重置：
				builder.setTitle(mTitles[1])
						.setMessage(getString(R.string.devset_system_reset))
						.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								createDialog("", true);
								MyLog.e(getLocalClassName(), "connectIndex = " + connectIndex);
								Jni.sendSuperBytes(connectIndex, (byte) 81, true, 1,
										161, 0, 0, 0, new byte[]{}, 0);
								dialog.dismiss();
							}
						})
						.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 2:
				// The password row asks for no confirmation; it first checks the user's
				// permissions on the device.
				requestCheckPower();
				break;
			default:
				break;
		}
	}

	/**
	 * Opens the waiting dialog that checkPower closes on each of its exit paths; the reply is
	 * expected in onHandler with flag 20.
	 */
	private void requestCheckPower() {
		createDialog("", true);
		Jni.sendSuperBytes(connectIndex, (byte) 81, true, 4,
				3, 4, 0, 0, new byte[]{}, 0);
	}

	private void checkPower(JSONObject jsonObject) {
		// 6 is handled as a finished password reset, 3 carries the user list, and any other value
		// is reported as no permission. A missing extend_type throws on unboxing and is caught in
		// onHandler.
		int extend_type = jsonObject.getInteger("extend_type");

		if (extend_type == 6) {
			ToastUtil.show(this, getString(R.string.devset_system_resetpwd_success));
			// Passes the device position from the intent to the base class after a successful
			// reset.
			super.saveEdit(deviceIndex);
			dismissDialog();
			return;
		} else if (extend_type != 3) {
			ToastUtil.show(this, getString(R.string.devset_system_resetpwd_nopower));
			dismissDialog();
			return;
		}

		String extend_msg = jsonObject.getString("extend_msg");
		if (TextUtils.isEmpty(extend_msg)) {
			ToastUtil.show(this, getString(R.string.devset_system_resetpwd_nopower));
			dismissDialog();
			return;
		}

		// Each map is read for the keys ID, POWER and DESCRIPT. POWER is tested for bit 4: "6"
		// gives 6 & 4 = 4 and qualifies, while "3" gives 0 and does not.
		ArrayList<HashMap<String, String>> userInfoList = PlayUtil.genExtendArray(extend_msg);
		for (int i = 0;i<userInfoList.size();i++) {
			// An entry without "ID", or a POWER that is not an integer, throws out of this loop;
			// onHandler catches it and closes the dialog.
			if (userInfoList.get(i).get("ID").equals("admin")) {
				if (4 == (Integer.parseInt(userInfoList.get(i).get("POWER")) & 4)) {
					// The admin entry's DESCRIPT value is handed to the base class's setDevUserPwd
					// for this connection.
					setDevUserPwd(this, connectIndex, userInfoList.get(i).get("DESCRIPT"));
					dismissDialog();
					return;
				}
			}
		}
		// not admin or no permission
		ToastUtil.show(this, getString(R.string.devset_system_resetpwd_nopower));
		// Reached when no entry has ID "admin" or the admin lacks bit 4.
		dismissDialog();
	}
}
