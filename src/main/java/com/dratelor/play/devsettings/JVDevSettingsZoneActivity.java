/*
 * Shows a two-row time zone settings list, fills the first row's value from the device and opens a
 * sub-page for each row. On setup it builds one DevConfig per title and sends a query over the
 * connection index from the intent, with a busy dialog up. The reply comes back through onHandler,
 * which parses the JSON and, for flag 3, hands it to refreshZone. refreshZone turns the reported
 * value into an index into mTimeZone. Tapping the first row passes that index to the zone picker,
 * and the picker's result overwrites currentZone and the shown text in onActivityResult.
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

public class JVDevSettingsZoneActivity extends DevSettingsBaseActivity
        implements AdapterView.OnItemClickListener {

    private TopBarLayout topBarLayout;

    private ListView listView;

    private DevSettingsAdapter mAdapter;

    /**
     * Rows backing the list, in mTitles order, so index 0 is the zone row that is read and written
     * throughout.
     */
    private ArrayList<DevConfig> optionsList;

    private String mName;

    private String[] mTitles;

    /**
     * Needs at least as many entries as mTitles, because initSettings reads itemType[i] for each
     * title.
     */
    private int[] itemType;

    private String[] mTags;

    private String[] mTimeZone;

    /**
     * Copy of the base mIndex taken from the intent; used for every send and passed on to both
     * sub-pages.
     */
    private int connectIndex;

    /**
     * An index into mTimeZone, not the device's own value. It is derived as 12 minus the reported
     * value, or taken from the picker's result.
     */
    private int currentZone;

    private int currentZoneTemp;

    /**
     * Request code for the zone picker. onActivityResult acts only on this code, so the time
     * page's 1002 result changes nothing here.
     */
    private static final int RESULT_ZONE_SET = 10001;

    @Override
    protected void initSettings() {
        mName = getIntent().getStringExtra("name");
        // Defaults to 0 when the intent carries no index.
        mIndex = getIntent().getIntExtra("connectIndex", 0);
        connectIndex = mIndex;

        mTimeZone = getResources().getStringArray(R.array.array_time_zone);

        mTitles = getResources().getStringArray(
                R.array.array_devset_zone);

        itemType = new int[]{
                2,
                2
        };

        mTags = new String[]{
                "zone_zone",
                "zone_time"
        };


        optionsList = new ArrayList<DevConfig>();

        for (int i = 0; i < mTitles.length; i++) {
            DevConfig config = new DevConfig();
            config.setTitlePara(mTitles[i]);
            config.setItemType(itemType[i]);
            config.setEnable(true);

            optionsList.add(config);
        }

        // initUi sets this adapter on the ListView, so it must exist by then.
        mAdapter = new DevSettingsAdapter(this, optionsList);

        // Sends the query at once; the reply is handled asynchronously in onHandler.
        requestTimeZone();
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
    public void onHandler(int msgid, int arg1, int arg2, Object obj) {
        MyLog.e(getLocalClassName(), "onHandler: what = " + msgid + " arg1 = " + arg1
                + " arg2 = " + arg2 + " obj = " + obj);
        switch (msgid) {
            case PlayConsts.CALL_TEXT_DATA: // 通用返回
                // Only text data with arg2 81, the same byte this page sends, is handled here;
                // every message is still passed to super.onHandler afterwards.
                switch (arg2) {
                    case 81:
                        try {
                            JSONObject data = JSONObject.parseObject(obj.toString());
                            if (data == null || data.isEmpty()) { // 防空处理
                                ToastUtil.show(JVDevSettingsZoneActivity.this,
                                        getString(R.string.devset_dev_return_error));
                                dismissDialog();
                                // This break leaves the arg2 switch, so super.onHandler still
                                // runs.
                                break;
                            }
                            // getInteger gives a boxed value. A missing flag unboxes null and
                            // throws, and the catch then only closes the dialog.
                            int flag = data.getInteger("flag");
                            // Replies with any other flag change nothing here.
                            switch (flag) {
                                case 3:
                                    refreshZone(data);
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissDialog();
                        }
                        break;
                }
                break;
        }

        super.onHandler(msgid, arg1, arg2, obj);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // Disabled rows ignore taps; row 0 is disabled when the reported zone could not be mapped.
        if (!optionsList.get(position).isEnable()) {
            return;
        }

        switch (position) {
            case 0:
                Intent intent = new Intent();
                intent.setClass(JVDevSettingsZoneActivity.this, JVDevSettingsZoneSetActivity.class);
                intent.putExtra("name", mTitles[0]);
                intent.putExtra("connectIndex", connectIndex);
                // The picker uses this index to tick its matching row.
                intent.putExtra("currentZone", currentZone);
                startActivityForResult(intent, RESULT_ZONE_SET);
                break;
            case 1:
                Intent intent1 = new Intent();
                intent1.setClass(JVDevSettingsZoneActivity.this, JVDevSettingsZoneTimeActivity.class);
                intent1.putExtra("name", optionsList.get(position).getTitlePara());
                intent1.putExtra("connectIndex", connectIndex);
                startActivityForResult(intent1, 1002);
                break;
        }
    }

    /**
     * 请求时区
     */
    private void requestTimeZone() {
        // The dialog stays up until refreshZone or an error path dismisses it.
        createDialog("", true);
        Jni.sendTextData(connectIndex, (byte) 81, 8, 3);
    }
    
    private void refreshZone(JSONObject result) {
        try {
            String msg = result.getString("msg");
            // An empty or missing msg shows the failure text on the zone row instead of a zone.
            if (TextUtils.isEmpty(msg)) {
                optionsList.get(0).setRightValue(getString(R.string.load_failed));
                mAdapter.notifyDataSetChanged();
                dismissDialog();
                return;
            }

            // msg is turned into a key/value map, and the timezone entry is read from it.
            HashMap<String, String> msgMap = PlayUtil.genMsgMap(msg);

            // Maps the device value to a list index. A reported 8 gives 12 - 8 = 4, and a reported
            // -3 gives 15. A missing key or non-number throws NumberFormatException, and an index
            // past mTimeZone throws on the next line; both land in the catch.
            currentZoneTemp = 12 - Integer.parseInt(msgMap.get("timezone"));
            currentZone = currentZoneTemp;
            optionsList.get(0).setRightValue(mTimeZone[currentZone]);

            mAdapter.notifyDataSetChanged();
            dismissDialog();
        } catch (Exception e) {
            dismissDialog();
            // On any failure the zone row is disabled, so it can no longer open the picker.
            optionsList.get(0).setEnable(false);
            mAdapter.notifyDataSetChanged();
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A sub-page closed without RESULT_OK leaves the shown zone unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_ZONE_SET:
                    try {
                        // A null intent or an out-of-range index throws and is caught, which
                        // blanks the row value.
                        currentZone = data.getIntExtra("zone", 0);
                        optionsList.get(0).setRightValue(mTimeZone[currentZone]);
                    } catch (Exception e) {
                        e.printStackTrace();
                        optionsList.get(0).setRightValue("");
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {

    }
}
