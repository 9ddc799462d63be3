/*
 * Shows three device action rows (tagged restart, reset and password reset) for the device on one
 * connection index, and sends each as a Jni.sendSuperBytes request after a confirmation or a tap.
 * Replies come back through onHandler; only text data with arg2 81 and JSON flag 20 is passed to
 * checkPower, which reads the device's user list and either calls setDevUserPwd or reports no
 * permission. initSettings must run before initUi, because initUi attaches the adapter built
 * there. Every checkPower branch closes the waiting dialog opened by the password request.
 */
package com.dratelor.play.devsettings;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.bean.Device;
import com.dratelor.play.modularization.AppBridgeUtil;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.play.tools.PlayConsts;

import java.util.ArrayList;
import java.util.HashMap;

public class JVDevSettingsSystemActivity extends DevSettingsBaseActivity implements AdapterView.OnItemClickListener {

	public static final int SIZE_DESCRIPT = 32;
	public static final int SIZE_ID = 20;
	public static final int SIZE_PW = 20;

	private TopBarLayout topBarLayout;
	private ListView listView;
	private DevSettingsAdapter mAdapter;

	private String mName;
	private String mPwd;
	private String mUser;
	private String devFullNo;
	private int connectIndex;//连接索引
	private int deviceIndex;//设备索引
	private ArrayList<Device> deviceList;


	private String[] mTitles;
	private String[] mTags;
	private int[] itemType;

	private ArrayList<DevConfig> optionsList;


	/**
	 * Reads the title and both indexes from the intent, with both indexes defaulting to 0, and
	 * builds one enabled row per title. The title array must have at most three entries, because
	 * itemType is indexed by the same loop counter; onItemClick also reads mTitles[0] and
	 * mTitles[1].
	 */
	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		// Stores the connection index both here and in the inherited mIndex field.
		mIndex = connectIndex = getIntent().getIntExtra("connectIndex",0);
		deviceIndex = getIntent().getIntExtra("deviceIndex", 0);
		devFullNo = getIntent().getStringExtra("devFullNo");
		mTitles = getResources().getStringArray(R.array.array_devset_alarm_other);
		itemType = new int[]{2,2,2};
		mTags = new String[]{"system_restart","system_reset","system_resetpwd"};
		optionsList = new ArrayList<DevConfig>();
		for (int i = 0; i < mTitles.length; i++) {
			DevConfig item = new DevConfig();
			item.setTitlePara(mTitles[i]);
			item.setItemType(itemType[i]);
			item.setEnable(true);
			optionsList.add(item);
		}
		mAdapter = new DevSettingsAdapter(this, optionsList);
		deviceList = (ArrayList<Device>) AppBridgeUtil.getDeviceList(this);
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devsettings_main);
		topBarLayout = getTopBarView();
		topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);
		listView = (ListView) findViewById(R.id.devsettings_main_listview);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.left_btn) {
			finish();
		}
	}

	@Override
	protected void saveSettings() {
	}

	@Override
	protected void freeMe() {
	}

	/**
	 * Created on the first row tap and then reused; each tap sets the title, message and both
	 * buttons again before create(), so nothing carries over between the restart and reset
	 * prompts.
	 */
	private CustomDialog.Builder builder;

	/**
	 * Only text-data callbacks with arg2 81 are examined; every callback, handled or not, is then
	 * passed to the base class. An empty reply shows an error toast. Any exception, including a
	 * missing flag unboxing to null, only closes the waiting dialog.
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
								if (extendObject.getInteger("flag") == 20) {
									checkPower(extendObject);
								}
							} else {
								ToastUtil.show(this, getString(R.string.devset_dev_return_error));
								dismissDialog();
							}
						} catch (Exception e) {
							e.printStackTrace();
							dismissDialog();
						}
						break;
				}
				break;
			}
		}
		super.onHandler(fromID, arg1, arg2, obj);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (null == builder) {
			builder = new CustomDialog.Builder(this);
		}

		// Positions follow the row order from initSettings, and taps on any other position do
		// nothing. Restart sends its command without a waiting dialog, while reset opens one
		// through createDialog before sending.
		switch (position) {

			case 0://System Restart
				builder.setTitle(mTitles[0])
						.setMessage(getString(R.string.devset_system_restart))
						.setPositiveButton(getString(R.string.sure),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										Jni.sendSuperBytes(connectIndex, (byte) 81, true, 1, 160, 0, 0, 0, new byte[0], 0);
										dialog.dismiss();
									}
								}
						)
						.setNegativeButton(getString(R.string.cancel),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}
						)
						.create()
						.show();
				break;
			case 1://System Reset
				builder.setTitle(mTitles[1])
						.setMessage(getString(R.string.devset_system_reset))
						.setPositiveButton(getString(R.string.sure),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										createDialog("", true);
										MyLog.e(getLocalClassName(), "connectIndex = " + connectIndex);
										Jni.sendSuperBytes(connectIndex, (byte) 81, true, 1, 161, 0, 0, 0, new byte[0], 0);
										dialog.dismiss();
									}
								}
						)
						.setNegativeButton(getString(R.string.cancel),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}
						)
						.create()
						.show();

				break;
			case 2://resetPwd
				requestCheckPower();
				break;
		}
	}

	/**
	 * The answer reaches checkPower through onHandler, and that method closes this dialog on every
	 * branch.
	 */
	private void requestCheckPower() {
		createDialog("", true);
		//判断是否有该权限需要获取getExtend
		Jni.sendSuperBytes(connectIndex, (byte) 81, true, 4, 3, 4, 0, 0, new byte[0], 0);
	}

	//判断是否有修改admin密码的权限
	private void checkPower(JSONObject extendObject) {
		// extend_type 6 is reported as success and saved through saveEdit for deviceIndex. Type 3
		// carries the user list to test. Any other type means no permission.
		int extendType = extendObject.getInteger("extend_type");
		if (extendType == 6) {
			ToastUtil.show(this, getString(R.string.devset_system_resetpwd_success));
			super.saveEdit(deviceIndex);
			dismissDialog();
		} else if (extendType == 3) {//判断是否可以修改密码
			String extendMsg = extendObject.getString("extend_msg");
			if (TextUtils.isEmpty(extendMsg)) {
				ToastUtil.show(this, getString(R.string.devset_system_resetpwd_nopower));
				dismissDialog();
				return;
			}
			// Each map holds one user's ID, POWER and DESCRIPT. The first entry with ID admin
			// whose POWER has bit 0x04 set wins: POWER 6 gives 6 & 4 = 4 and calls setDevUserPwd
			// with that DESCRIPT, while POWER 3 gives 0 and the loop moves on. A null ID or a
			// non-numeric POWER throws, and onHandler catches it.
			ArrayList<HashMap<String, String>> userList = PlayUtil.genExtendArray(extendMsg);
			for (int i = 0; i < userList.size(); i++) {
				if (userList.get(i).get("ID").equals("admin")) {//是admin
					//有多种权限，最后的&4代表是否有修改权限
					if (4 == (Integer.parseInt(userList.get(i).get("POWER")) & 0x04)) {
						//有修改权限
						setDevUserPwd(JVDevSettingsSystemActivity.this, connectIndex, userList.get(i).get("DESCRIPT"));
						dismissDialog();
						return;
					}
				}
			}
			// Reached when no admin entry has the bit, including when the list is empty.
			ToastUtil.show(this, getString(R.string.devset_system_resetpwd_nopower));
			dismissDialog();
		} else {
			ToastUtil.show(this, getString(R.string.devset_system_resetpwd_nopower));
			dismissDialog();
		}
	}

}
