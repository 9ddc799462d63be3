/*
 * Shows the "other" device settings: a single switch row whose state follows the video direction.
 * The current effect_flag is parsed from the streamData extra, and PlayUtil.getVideoDirection
 * turns it into a direction; the switch is on for any direction except 0. Fresh stream data is
 * requested when the screen opens and after each tap. Replies reach onHandler, which reparses
 * effect_flag from the reply's msg field and redraws the switch. A tap sends a rotate command with
 * the current direction and flag, and the switch changes only when the reply arrives.
 */
package com.dratelor.play.devsettings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.draneto.CloudSee.play.R;
import com.alibaba.fastjson.JSONObject;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.play.tools.PlayConsts;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 设备设置其他界面
 */
public class JVDevSettingsOthersActivity extends DevSettingsBaseActivity implements
        AdapterView.OnItemClickListener{

	private int connectIndex;// 窗口号

	private String mName;
	private String streamData;

	private TopBarLayout topBarLayout;

	private ListView listView;
	private DevSettingsAdapter mAdapter;

	private String[] mTitles;// 项目名称
	private ArrayList<DevConfig> optionsList; // 界面列表逻辑
	private int[] itemType;// 配置项的样式
	private String[] mTags;// 配置项的标示
	String[] mOptions;
	private HashMap<String, String> streamMap;

	private int effectFlag;// 旋转
	private int direction;// 旋转

	@Override
	protected void initSettings() {
		mName = this.getIntent().getStringExtra("name");
		streamData = this.getIntent().getStringExtra("streamData");

		mIndex = connectIndex = this.getIntent().getIntExtra("connectIndex", 0);
		streamMap = PlayUtil.genMsgMap(streamData);
		// streamData must contain an integer effect_flag; if it is missing, parseInt throws during
		// setup.
		effectFlag = Integer.parseInt(streamMap.get("effect_flag"));
		direction = PlayUtil.getVideoDirection(effectFlag);

		mOptions = this.getResources().getStringArray(R.array.array_others_option);
		mTitles = getResources().getStringArray(R.array.array_devset_others);

		// setDevDirection reads itemType[i] for every title, so itemType needs one entry per title
		// in array_devset_others.
		itemType = new int[] { 1, };
		mTags = new String[] { "others_upanddown", };
		// Must run before the adapter is created, since it builds the optionsList the adapter is
		// given.
		this.setDevDirection();

		mAdapter = new DevSettingsAdapter(this, optionsList);
		// 请求视频方向
		this.createDialog("", true);
		// The intent values may be stale, so a fresh stream report is requested; onHandler closes
		// this dialog.
		PlayUtil.requesStreamData(connectIndex);
	}

	private void setDevDirection() {
		optionsList = new ArrayList<DevConfig>();
		for (int i = 0; i < mTitles.length; i++) {
			DevConfig config = new DevConfig();
			config.setTitlePara(mTitles[i]);
			config.setItemType(itemType[i]);
			config.setEnable(true);
			if(i == 0){
				// A direction of 0 shows the switch off; any other value shows it on.
				if(direction == 0){
					config.setSwitchOn(false);
				}else{
					config.setSwitchOn(true);

				}
			}
			optionsList.add(config);
		}
	}

	@Override
	protected void initUi() {
		this.setContentView(R.layout.activity_devsettings_main);
		this.topBarLayout = this.getTopBarView();
		this.topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);
		listView = (ListView) findViewById(R.id.devsettings_main_listview);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void saveSettings() {

	}

	@Override
	protected void freeMe() {

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.left_btn) {
			this.finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.createDialog("", true);
		// The position is ignored, so every tap rotates. The switch is not flipped locally; the
		// follow-up request brings back the new effect_flag.
		PlayUtil.rotateVideo(connectIndex, direction, effectFlag);
		PlayUtil.requesStreamData(connectIndex);
	}

	@Override
	public void onHandler(final int what, final int arg1, final int arg2, final Object obj) {
		MyLog.e(getLocalClassName(), "what = " + what + " arg1 = " + arg1 + " arg2 = "
				+ arg2 + " obj = " + obj);
		// Dispatches on arg2 first and then on what; only arg2 81 combined with CALL_TEXT_DATA is
		// handled.
		switch (arg2) {
			case 81:
				switch (what) {
					case PlayConsts.CALL_TEXT_DATA:
						try {
							@SuppressWarnings("static-access")
							HashMap<String, String> msgMap = PlayUtil.genMapFromMsg(JSONObject.parseObject(obj.toString()).getString("msg"));
							if (msgMap != null && !msgMap.isEmpty()) {
								effectFlag = Integer.parseInt(msgMap.get("effect_flag"));
								direction = PlayUtil.getVideoDirection(effectFlag);
								MyLog.e(getLocalClassName(), "onHandler: direction = "+direction);
								if(direction == 0){
									optionsList.get(0).setSwitchOn(false);
								}else{
									// The DevConfig is changed in place, so notifyDataSetChanged
									// is enough to redraw the switch.
									optionsList.get(0).setSwitchOn(true);

								}
								mAdapter.notifyDataSetChanged();
								dismissDialog();
							} else {
								// 设备侧返回错误(如{"result":-1})时提示
								ToastUtil.show(this, getString(R.string.devset_dev_return_error));
								dismissDialog();
							}
						} catch (Exception e) {
							e.printStackTrace();
							ToastUtil.show(this, getString(R.string.devset_dev_return_error));
							dismissDialog();
						}
						break;
				}
				break;
		}
		// All messages are also forwarded to the base class handler.
		super.onHandler(what, arg1, arg2, obj);
	}
}
