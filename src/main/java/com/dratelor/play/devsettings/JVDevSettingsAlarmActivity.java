/*
 * Shows and edits a device's alarm settings over the connection chosen by connectIndex: guard
 * time, alarm push, motion detection with its sensitivity, alarm sound and a third-party alarm
 * entry. initSettings builds one DevConfig row per tag and sends two queries. Their replies come
 * back through onHandler, where the flag picks refreshAlarmStatus, refreshSensitiveStatus or
 * refreshSensitiveSuccess to update rows and call dismissDialog. Taps go through onItemClick and
 * dispatchOnclick, which either send a change and re-query, open a sensitivity dialog, or start a
 * child screen whose time result returns in onActivityResult. The status fields hold the last
 * values parsed from replies and decide both what each toggle sends and which rows are enabled.
 */
package com.dratelor.play.devsettings;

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
import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.modularization.PlayApplicationLogic;
import com.dratelor.play.tools.PlayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

/**
 * Rows are identified by tag; optionsList gets one row per tag in mTags order, so a tag's index in
 * mTags and its position in optionsList coincide, which is why the code mixes getIdByTag,
 * getPositionByTag and fixed indexes such as 0 and 3.
 */
public class JVDevSettingsAlarmActivity extends DevSettingsBaseActivity
        implements AdapterView.OnItemClickListener {

    /**
     * Connection index from the intent, used for every Jni send and passed on to both child
     * screens.
     */
    private int connectIndex;
    private String devFullNo;
    /**
     * Only when type is 2 is the third-party row at index 5 shown.
     */
    private int type;
    /**
     * Request code for the guard time screen; onActivityResult applies a result only for this
     * code.
     */
    public final static int SET_ALARM_TIME = 1000;

    private TopBarLayout topBarLayout;
    private String mName;

    // 主界面ListView
    private ListView listView;
    private DevSettingsAdapter mAdapter; // 统一的Adapter
    private ArrayList<DevConfig> optionsList; // 数据集合

    /**
     * These arrays are read index by index; the loop in initSettings runs over mTitles, so
     * itemType and mTags need at least as many entries as the title array.
     */
    private String[] mTags; // 标记，分别表示本地设置的不同项目
    private String[] mTitles; // 标签项内容
    private int[] itemType; // 标签类型 2：普通条目 1：开关条目
    private int[] leftImgResID; // 左侧图标

    // 统一获取请求数据
    private String mGuardTime; // 安全防护时间

    // 用于控制推送开关
    private int alarmPushStatus; // 报警推送状态

    // 用于控制移动侦测
    private int moveCheckStatus; // 移动侦测状态
    /**
     * Last sensitivity parsed from a flag 17 reply; the sensitivity dialog always starts from it.
     */
    private int moveSensitive; // 移动侦测灵敏度
    public static final int DEFAULT_ALARM_MOVE_SENSITIVE = 100; // 默认的灵敏度

    // 用于控制报警声音
    private int alarmSoundStatus; // 报警声音状态

    // 一些临时用于设置的标志位
    private int moveSensitiveTemp; // 移动侦测灵敏度临时值

    @Override
    protected void initSettings() {
        mName = getIntent().getStringExtra("name");
        // mIndex, from the base class, gets the same connection index.
        mIndex = connectIndex = getIntent().getIntExtra("connectIndex", 0);
        devFullNo = getIntent().getStringExtra("devFullNo");
        type = getIntent().getIntExtra("type", 0);
        mTitles = getResources().getStringArray(R.array.array_devset_alarm);
        // 1 marks a switch row and 2 a plain row; the six entries follow the tag order below.
        itemType = new int[]{2, 1, 1, 2, 1, 2};
        mTags = new String[]{"alarm_guardtime", "alarm_pushswitch", "alarm_moveswitch",
                "alarm_movesensor", "alarm_soundswitch", "alarm_third"};
        optionsList = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            DevConfig devConfig = new DevConfig();
            devConfig.setTitlePara(mTitles[i]);
            devConfig.setItemType(itemType[i]);
            devConfig.setEnable(true);
            devConfig.setTag(mTags[i]);
            // Hidden rows stay in the list with only a flag set, so row positions never shift.
            if (!JVDevSettingsMainActivity.isMixed) {//非混合模式隐藏0，1，4项
                if (i == 0 || i == 1 || i == 4) devConfig.setHide(true);
            }
            if (i == 5 && type != 2) {
                devConfig.setHide(true);
            }
            optionsList.add(devConfig);
        }

        mAdapter = new DevSettingsAdapter(JVDevSettingsAlarmActivity.this, optionsList);

        // createDialog here is paired with dismissDialog in the reply handlers and their error
        // paths; the two queries below are answered asynchronously through onHandler.
        createDialog("", true);
        requestAlarmStatus(); // 请求报警设置状态
        requestSensitive(); // 请求移动侦测灵敏度设置状态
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
        // Only the top bar's left button is handled; it closes the screen.
        if (v.getId() == R.id.left_btn) {
            finish();
        }
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        // Every message is logged before any filtering.
        MyLog.e(this.getLocalClassName(), "onHandler: what = " + what + " arg1 = " + arg1
                + " arg2 = " + arg2 + " obj = " + obj);
        // Only messages with what 165 and arg2 81 are parsed here, 81 matching the byte passed in
        // every Jni send of this screen; all messages, these included, still go to the base
        // handler at the end.
        if (what == 165 && arg2 == 81) {
            JSONObject json = JSONObject.parseObject(obj.toString());
            if (json != null && !json.isEmpty()) {
                // Flag values other than 3, 17 and 18 fall through with no action and leave the
                // wait dialog up.
                int flag = json.getInteger("flag");
                if (flag == 3) {
                    // 获取报警推送状态 使用回调
                    try {
                        // A failure inside the refresh, such as a non-numeric value reaching
                        // Integer.parseInt, lands here and shows the device error toast.
                        refreshAlarmStatus(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(JVDevSettingsAlarmActivity.this,
                                getString(R.string.devset_dev_return_error));
                        dismissDialog();
                    }
                } else if (flag == 17) {
                    // 获取移动侦测灵敏度 使用回调
                    try {
                        refreshSensitiveStatus(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(JVDevSettingsAlarmActivity.this,
                                getString(R.string.devset_dev_return_error));
                        dismissDialog();
                    }
                } else if (flag == 18) {
                    // 设置移动侦测灵敏度成功返回
                    try {
                        // Unlike the other two branches, a failure here only closes the dialog,
                        // without a toast.
                        refreshSensitiveSuccess(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissDialog();
                    }
                }
            } else {
                // A null or empty JSON body is treated as a device error.
                ToastUtil.show(JVDevSettingsAlarmActivity.this,
                        getString(R.string.devset_dev_return_error));
                dismissDialog();
            }
        }
        super.onHandler(what, arg1, arg2, obj);
    }


    // ============================== 设备数据交互 ==============================


    private void requestAlarmStatus() {
        // Asks for the alarm settings; the answer arrives in onHandler with flag 3.
        Jni.sendTextData(connectIndex, (byte) 81, 8, 3);
    }

    /**
     * Its answer arrives with flag 17 and is parsed by refreshSensitiveStatus.
     */
    private void requestSensitive() {
        //移动精度获得
        Jni.sendString(connectIndex, (byte) 81, true,
                6,
                3, null); // 获取移动侦测报警灵敏度
    }

    /**
     * Parses the msg of a flag 3 reply into key/value pairs with PlayUtil.genMsgMap, applies
     * alarmTime0, bAlarmEnable and bAlarmSound to rows 0, 1, 2, 3 and 4, then redraws and closes
     * the dialog; an empty msg only closes the dialog and leaves every row untouched.
     */
    private void refreshAlarmStatus(JSONObject json) {
        String string = json.getString("msg");
        if (TextUtils.isEmpty(string)) {
            dismissDialog();
            return;
        }

        // 将string转为map
        HashMap<String, String> map = PlayUtil.genMsgMap(string);
        if (map.containsKey("alarmTime0")) {
            mGuardTime = map.get("alarmTime0");
            // The full-day range 00:00:00-23:59:59 is shown as the localized all-day label instead
            // of the raw range; any other range is shown as sent.
            if (mGuardTime.equals("00:00:00-23:59:59")) {
                optionsList.get(getIdByTag(mTags[0]))
                        .setRightValue(getString(R.string.devset_alarm_guardtime));
            } else {
                optionsList.get(getIdByTag(mTags[0])).setRightValue(mGuardTime);
            }
        } else {
            // In mixed mode the default range stored here is also what item0OnClick hands to the
            // time screen.
            if (JVDevSettingsMainActivity.isMixed) {//混合模式下默认全天防护，否则隐藏
                mGuardTime = "00:00:00-23:59:59";
                optionsList.get(getIdByTag(mTags[0]))
                        .setRightValue(getString(R.string.devset_alarm_guardtime));
            } else {
                optionsList.get(getPositionByTag(mTags[0])).setHide(true);
            }

        }
        if (map.containsKey("bAlarmEnable")) {
            alarmPushStatus = Integer.parseInt(map.get("bAlarmEnable"));
            // With push off the motion switch is forced off and both motion rows are disabled, so
            // onItemClick ignores them; with push on the sensitivity is queried again so
            // refreshSensitiveStatus can re-enable them.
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
            // 2 marks a device without the push key; it is not 0, so the motion rows are not
            // forced off, and the toggle formula would turn it into (2 + 1) % 2 = 1.
            alarmPushStatus = 2;
            optionsList.get(getPositionByTag(mTags[1])).setHide(true);
        }

        // Any nonzero value counts as sound on.
        if (map.containsKey("bAlarmSound")) {
            alarmSoundStatus = Integer.parseInt(map.get("bAlarmSound"));
            if (alarmSoundStatus == 0) {
                optionsList.get(getPositionByTag(mTags[4])).setSwitchOn(false);
            } else {
                optionsList.get(getPositionByTag(mTags[4])).setSwitchOn(true);
            }
        } else {
            optionsList.get(getPositionByTag(mTags[4])).setHide(true);
        }
        // The adapter is given the whole list again before redrawing.
        mAdapter.notifyDataSetChanged(optionsList);
        dismissDialog();
    }

    /**
     * Parses a flag 17 reply: bMDEnable drives the motion switch and nMDSensitivity the
     * sensitivity row, both gated by the last alarmPushStatus. Before any flag 3 reply that field
     * holds its default 0, which disables both motion rows; the re-query that refreshAlarmStatus
     * sends when push is on then re-enables them.
     */
    private void refreshSensitiveStatus(JSONObject json) {
        String string = json.getString("msg");
        if (TextUtils.isEmpty(string)) {
            mAdapter.notifyDataSetChanged(optionsList);
            dismissDialog();
            return;
        }

        HashMap<String, String> map = PlayUtil.genMsgMap(string);

        if (map.containsKey("bMDEnable")) {
            moveCheckStatus = Integer.parseInt(map.get("bMDEnable"));
            if (moveCheckStatus == 0) {
                optionsList.get(getPositionByTag(mTags[2])).setSwitchOn(false);
            } else {
                optionsList.get(getPositionByTag(mTags[2])).setSwitchOn(true);
            }

            // 当总布防开关关闭时 动侦测项目和动侦测灵敏度项目强制性关闭并不可点击
            if (0 == alarmPushStatus) {
                optionsList.get(getPositionByTag(mTags[2])).setEnable(false);
                optionsList.get(getPositionByTag(mTags[2])).setSwitchOn(false);
                optionsList.get(getPositionByTag(mTags[3])).setEnable(false);
            } else {
                // Row 3 is not enabled here; that is decided with nMDSensitivity below.
                optionsList.get(getPositionByTag(mTags[2])).setEnable(true);
            }
        } else {
            optionsList.get(getPositionByTag(mTags[2])).setHide(true);
        }

        if (map.containsKey("nMDSensitivity")) {
            moveSensitive = Integer.parseInt(map.get("nMDSensitivity"));
            // The temporary value is reset to match the device.
            moveSensitiveTemp = moveSensitive;
            // The sensitivity row is tappable only when both switches are on: bMDEnable=1 with
            // bAlarmEnable=1 enables it, while bMDEnable=0 or push 0 disables it.
            if (!(0 == moveCheckStatus) && !(0 == alarmPushStatus)) {
                optionsList.get(getPositionByTag(mTags[3])).setEnable(true);

            } else {
                optionsList.get(getPositionByTag(mTags[3])).setEnable(false);
            }
            optionsList.get(getPositionByTag(mTags[3])).setRightValue(moveSensitive + "");
        } else {
            optionsList.get(getPositionByTag(mTags[3])).setHide(true);
        }

        mAdapter.notifyDataSetChanged(optionsList);
        dismissDialog();
    }

    /**
     * Handles flag 18, the reply to a sensitivity save. A missing extend_type makes parseInt
     * throw, which onHandler catches by closing the dialog. Only extend_type 2 rewrites row 3 from
     * moveSensitive and closes the dialog; the new value itself comes from the flag 17 reply to
     * the query sent on save.
     */
    private void refreshSensitiveSuccess(JSONObject json) {
        String string = json.getString("msg");
        if (TextUtils.isEmpty(string)) {
            mAdapter.notifyDataSetChanged(optionsList);
            dismissDialog();
            return;
        }

        HashMap<String, String> map = PlayUtil.genMsgMap(string);
        int extendType = Integer.parseInt(map.get("extend_type"));
        if (extendType == 2) {
            optionsList.get(3).setRightValue(moveSensitive + "");
            mAdapter.notifyDataSetChanged(optionsList);
            dismissDialog();
        }
    }

    // ============================== 点击事件分发 ==============================

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is taken from the adapter's list at the tapped position; disabled rows ignore
        // taps, which is how the motion rows stay locked while push is off.
        DevConfig option = (DevConfig) mAdapter.getDevList().get(position);
        if (!option.isEnable()) {
            return;
        }
        dispatchOnclick(option.getTag(), position);
    }

    /**
     * The tag is mapped back to its index in mTags, so each handler is chosen by tag, and the tap
     * is reported to statistics first; an unknown tag gives -1, which is logged under the generic
     * label and runs no handler.
     */
    private void dispatchOnclick(String tag, int position) {
        int id = getIdByTag(tag);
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
                item3OnClick(position);
                break;
            case 4:
                item4OnClick();
                break;
            case 5:
                item5OnClick();
                break;
        }
    }

    // 安全防护时间
    private void item0OnClick() {
        Intent intent = new Intent();
        intent.setClass(JVDevSettingsAlarmActivity.this, JVDevSettingsAlarmTimeActivity.class);
        intent.putExtra("name", mTitles[0]);
        intent.putExtra("connectIndex", connectIndex);
        intent.putExtra("time", mGuardTime);
        startActivityForResult(intent, SET_ALARM_TIME);
    }

    // 报警推送开关
    private void item1OnClick() {
        // (status + 1) % 2 flips the stored value: 1 sends 0 and 0 sends 1. Both queries follow so
        // the rows show what the device actually applied.
        Jni.sendString(connectIndex, (byte) 81, true,
                7,
                2,
                String.format("bAlarmEnable=%d;", (alarmPushStatus + 1) % 2));
        createDialog("", true);
        requestAlarmStatus();
        // 重新请求一次移动侦测灵敏度
        requestSensitive();
    }

    // 移动侦测开关
    private void item2OnClick() {
        // Same flip as the push toggle, applied to the last motion detection status.
        Jni.sendString(connectIndex, (byte) 81, true,
                6,
                2,
                String.format("bMDEnable=%d;", (moveCheckStatus + 1) % 2));
        createDialog("", true);
        requestAlarmStatus();
        // 重新请求一次移动侦测灵敏度
        requestSensitive();
    }

    // 移动侦测灵敏度
    private void item3OnClick(int position) {
        // Each opening starts from the last device value, dropping earlier slider moves that were
        // never saved.
        moveSensitiveTemp = moveSensitive;
        final SeekBar seekBar;
        final TextView textView;
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        View layout = LayoutInflater.from(this)
                .inflate(R.layout.dialog_devset_alarm_sensitive, null);
        seekBar = (SeekBar) layout.findViewById(R.id.devset_sensity_seek);
        textView = (TextView) layout.findViewById(R.id.devset_sensity_progress);
        seekBar.setProgress(moveSensitive);
        textView.setText(moveSensitive + "");

        // The slider range is 0 to 100.
        seekBar.setMax(100);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the label and moveSensitiveTemp follow the slider; nothing is sent until
                // save.
                moveSensitiveTemp = progress;
                textView.setText(progress + "");
            }
        });
        builder.setTitle(optionsList.get(position).getTitlePara())
                .setContentView(layout)
                .setPositiveButton(getString(R.string.save),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Save sends the slider position, e.g. nMDSensitivity=60;, then
                                // re-queries so the row is refreshed from the device's flag 17
                                // reply.
                                String sense = String.format("nMDSensitivity=%d;",
                                        seekBar.getProgress());
                                Jni.sendString(connectIndex, (byte) 81,
                                        true, 6,
                                        2, sense);
                                requestSensitive();
                                createDialog("", true);
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel sends nothing and leaves moveSensitive unchanged.
                                dialog.dismiss();
                            }
                        })
                .create()
                .show();
    }

    // 报警声音开关
    private void item4OnClick() {
        // Only the alarm status is re-queried, because bAlarmSound comes back in the flag 3 reply.
        Jni.sendString(connectIndex, (byte) 81,
                true, 7,
                2,
                String.format("bAlarmSound=%d;", (alarmSoundStatus + 1) % 2));
        createDialog("", true);
        requestAlarmStatus();
    }

    // 第三方报警设置
    private void item5OnClick() {
        Intent intent = new Intent();
        intent.setClass(JVDevSettingsAlarmActivity.this, JVDevSettingsAlarmThirdActivity.class);
        intent.putExtra("title", mTitles[5]);
        intent.putExtra("connectIndex", connectIndex);
        intent.putExtra("devFullNo", devFullNo);
        // Request code 1002 gets no handling in onActivityResult beyond the base class.
        startActivityForResult(intent, 1002);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK guard time result is applied; the returned range is displayed with the same
        // all-day rule as refreshAlarmStatus, and nothing is sent to the device from this method.
        if (resultCode == RESULT_OK) {
            if (requestCode == SET_ALARM_TIME) {
                mGuardTime = data.getStringExtra("time");
                if (mGuardTime.equals("00:00:00-23:59:59")) {
                    optionsList.get(0).setRightValue(getString(R.string.devset_alarm_guardtime));
                } else {
                    optionsList.get(0).setRightValue(mGuardTime);
                }
                mAdapter.notifyDataSetChanged(optionsList);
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

    /**
     * 通过tag获取position
     *
     * @param tag tag
     * @return 如果有返回值就返回position，如果没有返回值就返回-1
     */
    private int getIdByTag(String tag) {
        // Returns the index in mTags, or -1; it equals the row position because rows are added in
        // tag order.
        for (int i = 0; i < mTags.length; i++) {
            if (mTags[i].equals(tag)) {
                return i;
            }
        }
        return -1;
    }

    // 通过tag获取list中的数据对应的positon
    private int getPositionByTag(String tag) {
        // Returns the first row whose tag matches, or -1.
        for (int i = 0; i < optionsList.size(); i++) {
            if (optionsList.get(i).getTag().equals(tag)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Maps a handler index to a per-item event label, keeping the generic label for any other
     * index, and sends it through MTAManager as the classify property of the function event.
     */
    private void toStatistics(int id) {
        String evName = "设置";
        switch (id) {
            case 0:
                evName = "设置_安全防护";
                break;
            case 1:
                evName = "设置_报警推送开关";
                break;
            case 2:
                evName = "设置_移动侦测开关";
                break;
            case 3:
                evName = "设置_移动灵敏度开关";
                break;
            case 4:
                evName = "设置_报警声音开关";
                break;
            case 5:
                evName = "设置_第三方报警";
                break;
            default:
                break;
        }

        Properties mtaProp = new Properties();
        mtaProp.put("classify", evName);
        MTAManager.trackCustomKVEvent(PlayApplicationLogic.getInstance().getApplication(), "function", mtaProp);
    }
}
