/*
 * Lists every entry of array_time_zone as a single-choice row, ticks the one passed in as
 * currentZone, and writes the tapped choice to the device. A tap sends the new value (12 minus the
 * row index) and then re-queries at once. The reply, routed through onHandler to refreshZone,
 * moves the tick to the index the device now reports. After a successful refresh, a background
 * thread waits half a second, returns that index under the extra zone with RESULT_OK, and closes
 * the page. isSend blocks further taps until a reply or an error clears it.
 */
package com.dratelor.play.devsettings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.play.tools.PlayConsts;

import java.util.ArrayList;
import java.util.HashMap;

public class JVDevSettingsZoneSetActivity extends DevSettingsBaseActivity
        implements AdapterView.OnItemClickListener {

    private ListView mListView;

    private TopBarLayout topBarLayout;

    private DevSettingsAdapter mAdapter;

    private ArrayList<DevConfig> optionsList;

    private String mName;

    private String[] mTitles;

    private int[] itemType;

    private int connectIndex;

    /**
     * Index of the row currently ticked, kept in step with the tick so refreshZone can clear the
     * right row.
     */
    private int currentZone;

    /**
     * True from a tap until the reply is handled; while it is set, further taps send nothing.
     */
    private boolean isSend;

    @Override
    protected void initSettings() {
        mName = getIntent().getStringExtra("name");
        mIndex = getIntent().getIntExtra("connectIndex", 0);
        connectIndex = mIndex;

        // Defaults to 0 when absent, which ticks the first row.
        currentZone = getIntent().getIntExtra("currentZone", 0);

        mTitles = getResources().getStringArray(
                R.array.array_time_zone);

        optionsList = new ArrayList<DevConfig>();

        for (int i = 0; i < mTitles.length; i++) {
            DevConfig config = new DevConfig();
            config.setTitlePara(mTitles[i]);
            config.setItemType(1);
            config.setRightCheck(getResources().getDrawable(R.drawable.selector_checkone_devset));
            config.setEnable(true);

            // Only the incoming index starts ticked; an index outside the array ticks no row.
            if (i == currentZone) {
                config.setSwitchOn(true);
            } else {
                config.setSwitchOn(false);
            }

            optionsList.add(config);
        }

        mAdapter = new DevSettingsAdapter(this, optionsList);
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_devsettings_main);

        mListView = (ListView) findViewById(R.id.devsettings_main_listview);

        topBarLayout = getTopBarView();
        if (topBarLayout != null) {
            topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);
        }

        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_btn) {
            finish();
        }
    }

    @Override
    public void onHandler(int msgid, int arg1, int arg2, Object obj) {
        MyLog.e(getLocalClassName(), "onHandler: what = " + msgid + " arg1 = " + arg1
                + " arg2 = " + arg2 + " obj = " + obj);
        switch (msgid) {
            case PlayConsts.CALL_TEXT_DATA: // 通用返回
                switch (arg2) {
                    case 81:
                        try {
                            JSONObject data = JSONObject.parseObject(obj.toString());
                            if (data == null || data.isEmpty()) { // 防空处理
                                ToastUtil.show(JVDevSettingsZoneSetActivity.this,
                                        getString(R.string.devset_dev_return_error));
                                // Every failure path clears isSend so the user can tap again.
                                isSend = false;
                                dismissDialog();
                                break;
                            }
                            int flag = data.getInteger("flag");
                            switch (flag) {
                                case 3:
                                    refreshZone(data);
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            isSend = false;
                            dismissDialog();
                        }
                        break;
                }
                break;
        }

        super.onHandler(msgid, arg1, arg2, obj);
    }

    /**
     * Moves the tick to the reported zone and, on success, returns it to the caller after a short
     * pause.
     */
    private void refreshZone(JSONObject result) {

        String msg = result.getString("msg");
        // An empty msg writes the failure text onto row 0 and keeps the page open.
        if (TextUtils.isEmpty(msg)) {
            optionsList.get(0).setRightValue(getString(R.string.load_failed));
            mAdapter.notifyDataSetChanged();
            isSend = false;
            dismissDialog();
            return;
        }

        try {
            HashMap<String, String> msgMap = PlayUtil.genMsgMap(msg);

            // Clear the old tick first; the catch below puts it back if the new value can't be
            // used.
            optionsList.get(currentZone).setSwitchOn(false);

            // Same 12-minus mapping as the sender; an out-of-range value throws, keeping the old
            // currentZone, restoring its tick and returning no result.
            int tmp = 12 - Integer.parseInt(msgMap.get("timezone"));
            MyLog.e(getLocalClassName(), "current = " + currentZone + " tmp = " + tmp);
            // Example: the device reports 5, so tmp = 7 and row 7 gets the tick.
            optionsList.get(tmp).setSwitchOn(true);
            // Setting a fresh adapter redraws every row with the moved tick.
            mAdapter = new DevSettingsAdapter(this, optionsList);
            mListView.setAdapter(mAdapter);
            // currentZone changes only after the new row is ticked, so an exception above leaves
            // it pointing at the old row.
            currentZone = tmp;

        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e(getLocalClassName(), "json解析失败");
            optionsList.get(currentZone).setSwitchOn(true);
            mAdapter.notifyDataSetChanged();
            isSend = false;
            dismissDialog();
            return;
        }

        // 稍作停留后返回所选时区并关闭页面
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                    Intent intent = new Intent();
                    intent.putExtra("zone", currentZone);
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // These run at once, before the delayed finish.
        isSend = false;
        dismissDialog();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Tapping the row that is already ticked sends nothing.
        if (currentZone == position) {
            return;
        }
        String zone;
        if (!isSend) {
            isSend = true;
            // Row-to-device mapping is the inverse of refreshZone's: tapping row 4 sends
            // "timezone=8;bSntp=1".
            zone = "timezone=" + (12 - position) + ";bSntp=1";

            Jni.sendString(connectIndex, (byte) 81, false, 0,
                    3, zone);

            // The reply to this query, not to the write, drives refreshZone.
            requestTimeZone();
        }

    }

    /**
     * 请求时区
     */
    private void requestTimeZone() {
        createDialog("", true);
        Jni.sendTextData(connectIndex, (byte) 81, 8, 3);
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {

    }
}
