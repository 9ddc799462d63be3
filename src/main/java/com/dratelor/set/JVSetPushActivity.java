/*
 * Settings screen for alarm push notifications: a main switch kept on the server, plus sound and
 * vibrate sub-switches and an alarm ringtone kept on the device. initSettings shows a loading
 * dialog and asks JacJni for the main switch. The callback stores the switch in mMainOn and
 * repaints all three switches through isPushable. Sound and vibrate clicks only take effect while
 * mMainOn is true; they save to MySharedPreference and forward the value to PlayBridgeUtil. Every
 * asynchronous JacJni callback checks isAlive first, so nothing touches views or dialogs once
 * freeMe has run.
 */
package com.dratelor.set;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.bean.Song;
import com.dratelor.base.utils.BellMusicUtils;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.modularization.PlayBridgeUtil;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseListener;
import com.dratelor.view.MusicSelectDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class JVSetPushActivity extends BaseActivity {
    private RelativeLayout mMain;
    private ImageView ivMain;
    /**
     * The last main-switch state the server confirmed; it gates the sound and vibrate clicks.
     */
    private boolean mMainOn;

    private RelativeLayout set_push_voice;//设备告警声音
    private TextView set_push_voice_name;

    private RelativeLayout mSound;
    private ImageView ivSound;
    private TextView tvSound;
    private boolean mSoundOn;

    private RelativeLayout mVibrate;
    private ImageView ivVibrate;
    private TextView tvVibrate;
    private boolean mVibrateOn;

    /**
     * Alpha for the sub-switch icons: full while the main switch is on, dimmed to 0.6 while it is
     * off.
     */
    private static final float CAN_CLICK = 1.0f;
    private static final float CAN_NOT_CLICK = 0.6f;

    private Drawable mChecked;
    private Drawable mUnChecked;

    /**
     * Values passed to setAlarmSwitch; onMsgClick always sends the opposite of mMainOn.
     */
    private static final int ALARM_SWITCH_OFF = 0;
    private static final int ALARM_SWITCH_ON = 1;

    /**
     * Reloaded in every onResume and handed to MusicSelectDialog when the voice row is clicked.
     */
    private ArrayList<Song> songs;

    private TopBarLayout topBarLayout;

    /**
     * Set true in initSettings and false in freeMe; each server callback does its work only while
     * this is true.
     */
    private boolean isAlive = false;

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_set_push);

        mMain = (RelativeLayout) findViewById(R.id.set_push_msg);
        mSound = (RelativeLayout) findViewById(R.id.set_push_sound);
        mVibrate = (RelativeLayout) findViewById(R.id.set_push_vibrate);
        set_push_voice = (RelativeLayout) findViewById(R.id.set_push_voice);
        set_push_voice_name = (TextView) findViewById(R.id.set_push_voice_name);

        ivMain = (ImageView) findViewById(R.id.set_push_main_flag);
        ivSound = (ImageView) findViewById(R.id.set_push_sound_flag);
        ivVibrate = (ImageView) findViewById(R.id.set_push_vibrate_flag);

        tvSound = (TextView) findViewById(R.id.set_push_sound_switcher);
        tvVibrate = (TextView) findViewById(R.id.set_push_vibrate_switcher);

        mMain.setOnClickListener(this);
        mSound.setOnClickListener(this);
        mVibrate.setOnClickListener(this);
        set_push_voice.setOnClickListener(this);

        topBarLayout = getTopBarView();

        if (null != topBarLayout) {
            // The top bar gets this activity as its listener, so its back button arrives in
            // onClick as R.id.left_btn.
            topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, R.string.usercenter_set_push_title, this);
        }
    }

    @Override
    protected void initSettings() {
        try {
            isAlive = true;

            mChecked = getResources().getDrawable(R.drawable.ic_set_btn_on);
            mUnChecked = getResources().getDrawable(R.drawable.ic_set_btn_off);

            // The loading dialog stays up until the getAlarmSwitch callback dismisses it on
            // success or error.
            createDialog("", true);

            JacJni.getInstance().getAlarmSwitch(new ResponseListener() {
                @Override
                public void onSuccess(String resultList, boolean hasMore) {
                    if (isAlive) {
                        // The server sends the switch as a string, and only exactly "1" counts as
                        // on; for example "0" or "" both give false.
                        mMainOn = resultList.equals("1");

                        // isPushable paints the sub-switch icons from mSoundOn and mVibrateOn,
                        // which this method reads from preferences after issuing the request.
                        isPushable(mMainOn);

                        dismissDialog();
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (isAlive) {
                        ToastUtil.show(JVSetPushActivity.this, errorMsg);
                        dismissDialog();
                    }
                }
            });

            // Both sub-switches default to true when nothing has been saved yet.
            mSoundOn = MySharedPreference.getBoolean(
                    "alarm_set_sound", true);
            mVibrateOn = MySharedPreference.getBoolean(
                    "alarm_set_vibrate", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When pushable, the main icon shows on and the sub-switches show their saved states at full
     * alpha. Otherwise all three icons show off and the sub rows get the hint color at 0.6 alpha.
     * mSoundOn and mVibrateOn are left unchanged, so their saved states reappear once the switch
     * is turned back on.
     */
    private void isPushable(boolean pushable) {
        if (pushable) {
            ivMain.setImageResource(R.drawable.ic_set_btn_on);
            tvSound.setTextColor(getResources().getColor(R.color.text));
            ivSound.setAlpha(CAN_CLICK);
            tvVibrate.setTextColor(getResources().getColor(R.color.text));
            ivVibrate.setAlpha(CAN_CLICK);

            if (mSoundOn) {
                ivSound.setImageResource(R.drawable.ic_set_btn_on);
            } else {
                ivSound.setImageResource(R.drawable.ic_set_btn_off);
            }

            if (mVibrateOn) {
                ivVibrate.setImageResource(R.drawable.ic_set_btn_on);
            } else {
                ivVibrate.setImageResource(R.drawable.ic_set_btn_off);
            }
        } else {
            ivMain.setImageResource(R.drawable.ic_set_btn_off);
            tvSound.setTextColor(getResources().getColor(R.color.hint));
            ivSound.setAlpha(CAN_NOT_CLICK);
            tvVibrate.setTextColor(getResources().getColor(R.color.hint));
            ivVibrate.setAlpha(CAN_NOT_CLICK);

            ivSound.setImageResource(R.drawable.ic_set_btn_off);
            ivVibrate.setImageResource(R.drawable.ic_set_btn_off);
        }
    }

    @Override
    protected void saveSettings() {
    }

    @Override
    protected void freeMe() {
        isAlive = false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {
            onBackClick();
        } else if (id == R.id.set_push_msg) {
            onMsgClick();
        } else if (id == R.id.set_push_sound) {
            onSoundClick();
        } else if (id == R.id.set_push_vibrate) {
            onVibrateClick();
        } else if (id == R.id.set_push_voice) {
            // The dialog gets the current song list and the label it should update.
            new MusicSelectDialog(JVSetPushActivity.this,set_push_voice_name,songs).pop();
        }

    }

    private void onBackClick() {
        finish();
    }

    @Override
    protected void onResume() {
        try {
            // Reloading here means songs that changed while the screen was hidden show up on
            // return.
            songs = BellMusicUtils.getAllSongs(getApplicationContext());
            // With no songs, the saved name and URL are cleared so that no stale choice remains,
            // and the label shows the default text.
            if(songs.isEmpty()){
                MySharedPreference.putString("songname", "");
                MySharedPreference.putString("songurl","");
                set_push_voice_name.setText(getString(R.string.default_select));
            }else{
                String songname = MySharedPreference.getString("songname");
                // A saved name that is empty falls back to the default label, the same as having
                // no songs.
                if(TextUtils.isEmpty(songname)){
                    set_push_voice_name.setText(getString(R.string.default_select));
                }else{
                    set_push_voice_name.setText(songname);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    /**
     * Local state, the UI and the "AlarmSwitch" preference change only in onSuccess. On error a
     * toast shows the message and the switch stays as it was.
     */
    private void onMsgClick() {
        createDialog(getString(R.string.login_find_commiting), false);

        if (mMainOn) {
            JacJni.getInstance().setAlarmSwitch(ALARM_SWITCH_OFF,
                    new ResponseListener() {
                        @Override
                        public void onSuccess(String resultList, boolean hasMore) {
                            if (isAlive) {
                                mMainOn = false;
                                isPushable(false);
                                MySharedPreference.putBoolean(
                                        "AlarmSwitch", mMainOn);
                                dismissDialog();
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            if (isAlive) {
                                ToastUtil.show(JVSetPushActivity.this, errorMsg);
                                dismissDialog();
                            }
                        }
                    });
        } else {
            JacJni.getInstance().setAlarmSwitch(ALARM_SWITCH_ON,
                    new ResponseListener() {
                        @Override
                        public void onSuccess(String resultList, boolean hasMore) {
                            if (isAlive) {
                                mMainOn = true;
                                isPushable(true);
                                MySharedPreference.putBoolean(
                                        "AlarmSwitch", mMainOn);
                                dismissDialog();
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            if (isAlive) {
                                ToastUtil.show(JVSetPushActivity.this, errorMsg);
                                dismissDialog();
                            }
                        }
                    });
        }
    }

    /**
     * Ignored while the main switch is off. Otherwise it flips the state, stores it under
     * "alarm_set_sound" and passes it to PlayBridgeUtil as the string "true" or "false" under
     * "isAlarmSoundOn".
     */
    private void onSoundClick() {
        if (!mMainOn) {
            return;
        }

        if (mSoundOn) {
            mSoundOn = false;
            ivSound.setImageResource(R.drawable.ic_set_btn_off);
        } else {
            mSoundOn = true;
            ivSound.setImageResource(R.drawable.ic_set_btn_on);
        }

        MySharedPreference.putBoolean(
                "alarm_set_sound", mSoundOn);

        HashMap<String, String> data = new HashMap<String, String>();
        data.put("isAlarmSoundOn", String.valueOf(mSoundOn));
        PlayBridgeUtil.doPlaySettings(JVSetPushActivity.this, data);
    }

    /**
     * Same flow as onSoundClick, using "alarm_set_vibrate" for storage and "isAlarmVibrate" for
     * PlayBridgeUtil.
     */
    private void onVibrateClick() {
        if (!mMainOn) {
            return;
        }

        if (mVibrateOn) {
            mVibrateOn = false;
            ivVibrate.setImageResource(R.drawable.ic_set_btn_off);
        } else {
            mVibrateOn = true;
            ivVibrate.setImageResource(R.drawable.ic_set_btn_on);
        }

        MySharedPreference.putBoolean(
                "alarm_set_vibrate", mVibrateOn);

        HashMap<String, String> data = new HashMap<String, String>();
        data.put("isAlarmVibrate", String.valueOf(mVibrateOn));
        PlayBridgeUtil.doPlaySettings(JVSetPushActivity.this, data);
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
    }
}
