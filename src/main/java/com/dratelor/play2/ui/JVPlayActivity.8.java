/*
 * Drives pan/tilt/zoom, focus and auto-cruise on the channel shown in the selected play window,
 * and walks the user through replacing a default device password. PTZLongClickListener turns
 * presses and releases on the PTZ buttons into JSON requests. Each request is built from a bean,
 * signed with an MD5 digest of user, method name and device password, and sent by
 * PlayUtil.octRemoteConfig to window lastClickIndex. A press always sends a start request and the
 * matching release sends the stop, except for auto, which toggles on press only. The password
 * dialogs chain from a tip to an edit box whose input fills the placeholders of mDataJsonTemplte.
 */
package com.dratelor.play2.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSON;
import com.draneto.CloudSee.play2.R;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.play2.bean.Channel;
import com.dratelor.play2.bean.Device;
import com.dratelor.play2.bean.DeviceUser;
import com.dratelor.play2.bean.PTZAutoStart;
import com.dratelor.play2.bean.PTZFocusStart;
import com.dratelor.play2.bean.PTZFocusStop;
import com.dratelor.play2.bean.PTZMoveStart;
import com.dratelor.play2.bean.PTZMoveStat;
import com.dratelor.play2.bean.PTZMoveStop;
import com.dratelor.play2.modularization.PlayApplicationLogic;
import com.dratelor.play2.tools.DigestUtil;
import com.dratelor.play2.tools.MD5Util;
import com.dratelor.play2.tools.PlayUtil;
import com.dratelor.play2.tools.RegularUtil;
import java.util.ArrayList;
import java.util.Properties;

public class JVPlayActivity extends PlayActivity implements PlayWindowManager.OnUiListener {

    /**
     * Indexed by lastClickIndex; every PTZ request reads the channel number and its parent device
     * password from the entry at that index.
     */
    private ArrayList<Channel> channelList;
    private ArrayList<Device> deviceList;

    /**
     * Index of the selected play window; used both as the list index into channelList and as the
     * window passed to PlayUtil.octRemoteConfig.
     */
    private int lastClickIndex;
    /**
     * Magnitude for every PTZ axis; the touch listener negates it for the opposite direction, so a
     * speed of 5 gives 5 for up and -5 for down.
     */
    private int currentYTSpeed;
    /**
     * JSON request text containing the literal placeholders $digest_value and $passwd, which
     * modifyDefaultPasswordDialog replaces before sending.
     */
    private String mDataJsonTemplte;

    private CustomDialog mDefaultPwdTipDialog;//默认密码提示框
    /**
     * Static, so the checked state of the no-alert radio button is shared by every instance of
     * this activity.
     */
    private static boolean isNotTip;

    private CustomDialog modifyDefaultPwdDialog;
    /**
     * Holds the last password typed into the modify dialog, including a value that then fails the
     * format check.
     */
    private String mPwd;
    private CustomDialog mAccountTipDialog;

    /**
     * Rounds a channel count up to the next supported grid size and caps it at 16: 0 or 1 gives 1,
     * 3 gives 4, 5 gives 9, 10 or 40 gives 16.
     */
    private int getScreenCountByChannelCount(int channelCount) {
        if (channelCount <= 1) {
            return 1;
        } else if (channelCount <= 4) {
            return 4;
        } else if (channelCount <= 9) {
            return 9;
        } else {
            return 16;
        }
    }

    /**
     * Maps a grid size to an index: 1 and 4 both give 0, 9 gives 1, 16 gives 2, and any other
     * value falls back to 0.
     */
    public int getIndexByScreen(int screen) {
        switch (screen) {
            case 1:
                return 0;
            case 4:
                return 0;
            case 9:
                return 1;
            case 16:
                return 2;
        }
        return 0;
    }

    /**
     * Empty override, so nothing is persisted here.
     */
    @Override
    protected void saveSettings() {
    }

    /**
     * Empty override: long clicks on a channel do nothing on this screen.
     */
    @Override
    public void onLongClick(Channel channel) {
    }

    /**
     * 显示帐号提示Dialog
     */
    private void showAccountTipDialog(final int index) {
        // A new dialog is built on every call and replaces the field. The sure button re-submits
        // user admin with the password stored for deviceList[index] through setDevUserPwd1.
        mAccountTipDialog = new CustomDialog.Builder(this).setMessage(getString(R.string.user_or_pwd_wrong)).setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String pwd = deviceList.get(index).getPwd();
                setDevUserPwd1(JVPlayActivity.this, index, "admin", pwd);

                dialog.dismiss();
            }
        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        }).create();
        mAccountTipDialog.show();
    }

    /**
     * 关闭帐号提示Dialog
     */
    private void closeAccountDialog() {
        // Dismisses only a dialog that is still showing, then drops the reference so the next
        // showAccountTipDialog builds a new one.
        if (mAccountTipDialog != null) {
            if (mAccountTipDialog.isShowing()) {
                mAccountTipDialog.dismiss();
            }
            mAccountTipDialog = null;
        }

        // Runs even when no account tip dialog exists.
        closeAccountModifyDialog();
    }

    /**
     * 默认密码提示框
     */
    private void showDefaultPasswordTipDialog(final String oldPwd) {
        // The dialog is built on the first call and reused afterwards; later calls only show it
        // again if it is hidden.
        if (mDefaultPwdTipDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_default_pwd_tip, null);
            final RadioButton noAlertBtn = (RadioButton) view.findViewById(R.id.no_alert);

            noAlertBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Records the choice in the static flag.
                    isNotTip = isChecked;
                    noAlertBtn.setChecked(isChecked);
                }
            });

            mDefaultPwdTipDialog = new CustomDialog.Builder(this).setContentView(view).setPositiveButton(getString(R.string.default_pwd_btn_sure), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Opens the edit dialog before this one is dismissed.
                    modifyDefaultPasswordDialog(oldPwd);
                    dialog.dismiss();
                }
            }).setNegativeButton(getString(R.string.default_pwd_btn_cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create();
        }

        // Guards against calling show on a dialog that is already visible.
        if (!mDefaultPwdTipDialog.isShowing()) {
            mDefaultPwdTipDialog.show();
        }
    }

    /**
     * 默认密码修改框
     */
    private void modifyDefaultPasswordDialog(final String oldPassword) {
        // Built on the first call and cached like the tip dialog.
        if (modifyDefaultPwdDialog == null) {
            View modifyView = LayoutInflater.from(this).inflate(R.layout.dialog_modify_pwd, null);

            final EditText pwdEt = (EditText) modifyView.findViewById(R.id.et_pwd);

            modifyDefaultPwdDialog = new CustomDialog.Builder(this).setTitle(R.string.tips).setContentView(modifyView).setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    mPwd = pwdEt.getText().toString();
                    // On a format failure a toast is shown and the method returns before building
                    // or sending anything, so the invalid password never reaches the device.
                    if (!RegularUtil.checkAddDevPwd(mPwd)) {
                        ToastUtil.show(JVPlayActivity.this, getString(R.string.device_pass_format_error));
                        return;
                    }

                    // The digest input is user, method name and old password joined with no
                    // separators. For an old password of 123 the text is
                    // adminaccount_modify_user123, which is passed to DigestUtil.createDigest.
                    String text = TextUtils.concat("admin", "account_modify_user", oldPassword).toString();
                    String digestValue = DigestUtil.createDigest(text);

                    // Both placeholders are replaced as plain text, with no escaping of the new
                    // password.
                    String jsonData = mDataJsonTemplte.replace("$digest_value", digestValue).replace("$passwd", mPwd);
                    // Sent to the currently selected window rather than to a window passed in.
                    PlayUtil.octRemoteConfig(lastClickIndex, jsonData);

                    dialog.dismiss();
                }
            }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create();
        }

        if (!modifyDefaultPwdDialog.isShowing()) {
            modifyDefaultPwdDialog.show();
        }
    }

    /**
     * 统计
     */
    private void toStatistics(int index) {
        // Maps a play-toolbar button index to a statistics key: 0 to 5 and 7 get their own keys,
        // and any other index gets the generic key.
        String key = null;
        switch (index) {
            case 0:
                key = "播放功能_声音";
                break;
            case 1:
                key = "播放功能_抓拍";
                break;
            case 2:
                key = "播放功能_录像";
                break;
            case 3:
                key = "播放功能_码流";
                break;
            case 4:
                key = "播放功能_对讲";
                break;
            case 5:
                key = "播放功能_云台";
                break;
            case 7:
                key = "播放功能_设置";
                break;
            default:
                key = "播放功能";
        }

        // Index 6 reports nothing; every other index sends one function event whose classify
        // property holds the key.
        if (index != 6) {
            Properties props = new Properties();
            props.put("classify", key);
            MTAManager.trackCustomKVEvent(PlayApplicationLogic.getInstance().getApplication(), "function", props);
        }
    }

    /**
     * Sends the same function event as the indexed overload, but with a caller-supplied classify
     * value.
     */
    private void toStatistics(String key) {
        Properties props = new Properties();
        props.put("classify", key);
        MTAManager.trackCustomKVEvent(PlayApplicationLogic.getInstance().getApplication(), "function", props);
    }

    //获取方向方法：
    private void getPTZStat() {

        // Asks the device for the current PTZ movement state of the selected channel; the reply is
        // not handled in this method.
        PTZMoveStat moveStat = new PTZMoveStat();
        moveStat.setMethod("ptz_move_stat_get");
        PTZMoveStat.PtzStatParam param = new PTZMoveStat.PtzStatParam();
        // The device expects a zero-based channel id, so channel 1 is sent as 0.
        param.setChannelid(channelList.get(lastClickIndex).getChannel() - 1);
        moveStat.setParam(param);
        DeviceUser user = new DeviceUser();
        user.setName("admin");
        // All PTZ requests sign the same way: admin, the method name and the parent device
        // password are concatenated, for example adminptz_move_stat_get123 for password 123, and
        // the result is MD5-hashed.
        String digestValue = TextUtils.concat("admin", "ptz_move_stat_get", channelList.get(lastClickIndex).getParent().getPwd()).toString();
        user.setDigest(MD5Util.encrypt(digestValue));
        moveStat.setUser(user);
        String s = JSON.toJSONString(moveStat);

        PlayUtil.octRemoteConfig(lastClickIndex, s);
    }

    //移动方法：
    private void ptzMoveStart(int x, int y, int z) {
        // Starts continuous motion with signed values per axis: positive x pans left, positive y
        // tilts up and positive z zooms in. Zero leaves that axis still.
        PTZMoveStart moveStart = new PTZMoveStart();
        moveStart.setMethod("ptz_move_start");

        PTZMoveStart.PtzParam param = new PTZMoveStart.PtzParam();
        param.setChannelid(channelList.get(lastClickIndex).getChannel() - 1);
        param.setPanLeft(x);
        param.setTiltUp(y);
        param.setZoomIn(z);
        moveStart.setParam(param);
        DeviceUser user = new DeviceUser();
        user.setName("admin");
        moveStart.setUser(user);
        String digestValue = TextUtils.concat("admin", "ptz_move_start", channelList.get(lastClickIndex).getParent().getPwd()).toString();
        user.setDigest(MD5Util.encrypt(digestValue));
        // Error and result are filled with empty objects before serialization.
        moveStart.setError(new Object());
        moveStart.setResult(new Object());
        String s = JSON.toJSONString(moveStart);

        PlayUtil.octRemoteConfig(lastClickIndex, s);
    }

    /**
     * Stops any motion started by ptzMoveStart on the selected channel; the listener sends it on
     * release.
     */
    private void ptzMoveStop() {
        PTZMoveStop moveStop = new PTZMoveStop();
        moveStop.setMethod("ptz_move_stop");
        PTZMoveStop.PtzStopParam param = new PTZMoveStop.PtzStopParam();
        param.setChannelid(channelList.get(lastClickIndex).getChannel() - 1);
        moveStop.setParam(param);
        DeviceUser user = new DeviceUser();
        user.setName("admin");
        moveStop.setUser(user);
        String digestValue = TextUtils.concat("admin", "ptz_move_stop", channelList.get(lastClickIndex).getParent().getPwd()).toString();
        user.setDigest(MD5Util.encrypt(digestValue));
        String s = JSON.toJSONString(moveStop);
        PlayUtil.octRemoteConfig(lastClickIndex, s);
    }

    /**
     * Starts a focus change (i, positive means far) and an iris change (j, positive means open);
     * the listener always passes 0 for the iris.
     */
    private void ptzFocusStart(int i, int j) {
        PTZFocusStart ptzFocusStart = new PTZFocusStart();
        ptzFocusStart.setMethod("ptz_fi_start");
        PTZFocusStart.PtzFocusParam param = new PTZFocusStart.PtzFocusParam();
        param.setChannelid(channelList.get(lastClickIndex).getChannel() - 1);
        param.setFocusFar(i);
        param.setIrisOpen(j);
        ptzFocusStart.setParam(param);
        DeviceUser user = new DeviceUser();
        user.setName("admin");
        ptzFocusStart.setUser(user);
        String digestValue = TextUtils.concat("admin", "ptz_fi_start", channelList.get(lastClickIndex).getParent().getPwd()).toString();
        user.setDigest(MD5Util.encrypt(digestValue));
        ptzFocusStart.setError(new Object());
        ptzFocusStart.setResult(new Object());
        String s = JSON.toJSONString(ptzFocusStart);


        PlayUtil.octRemoteConfig(lastClickIndex, s);
    }

    /**
     * Ends a focus or iris change started by ptzFocusStart; the listener sends it on release.
     */
    private void ptzFocusStop() {
        PTZFocusStop ptzFocusStop = new PTZFocusStop();
        ptzFocusStop.setMethod("ptz_fi_stop");
        PTZFocusStop.FocusStopParam param = new PTZFocusStop.FocusStopParam();
        param.setChannelid(channelList.get(lastClickIndex).getChannel() - 1);
        ptzFocusStop.setParam(param);
        DeviceUser user = new DeviceUser();
        user.setName("admin");
        ptzFocusStop.setUser(user);
        String digestValue = TextUtils.concat("admin", "ptz_fi_stop", channelList.get(lastClickIndex).getParent().getPwd()).toString();
        user.setDigest(MD5Util.encrypt(digestValue));
        ptzFocusStop.setError(new Object());
        ptzFocusStop.setResult(new Object());
        String s = JSON.toJSONString(ptzFocusStop);

        PlayUtil.octRemoteConfig(lastClickIndex, s);
    }

    /**
     * Sends an auto-cruise request at the given speed. The comments field carries the text stating
     * a 0 to 254 speed range, but the value is not clamped here.
     */
    private void ptzAuto(int i) {
        PTZAutoStart ptzAutoStart = new PTZAutoStart();
        ptzAutoStart.setMethod("ptz_auto");
        ptzAutoStart.setComments("Speed ranges from 0 to 254.");
        PTZAutoStart.PtzAutoParam param = new PTZAutoStart.PtzAutoParam();
        param.setChannelid(channelList.get(lastClickIndex).getChannel() - 1);
        param.setSpeed(i);
        ptzAutoStart.setParam(param);
        DeviceUser user = new DeviceUser();
        user.setName("admin");
        ptzAutoStart.setUser(user);
        String digestValue = TextUtils.concat("admin", "ptz_auto", channelList.get(lastClickIndex).getParent().getPwd()).toString();
        user.setDigest(MD5Util.encrypt(digestValue));
        ptzAutoStart.setError(new Object());
        ptzAutoStart.setResult(new Object());
        String s = JSON.toJSONString(ptzAutoStart);
        PlayUtil.octRemoteConfig(lastClickIndex, s);
    }

    /**
     * Attached to the PTZ buttons. On ACTION_DOWN it highlights the direction and sends a start
     * request; on ACTION_UP it clears the highlight and sends the matching stop. Other actions,
     * such as moves, fall through without effect.
     */
    private class PTZLongClickListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();

            // Both the lookup and the connected check use the selected window, not the view that
            // was touched, so buttons act on whatever channel lastClickIndex currently points to.
            Channel channel = channelList.get(lastClickIndex);

            if (channel != null) {
                if (channel.isConnected()) {
                    // iDevCmd selects how the direction overlay is drawn: 1 to 4 for left, up,
                    // right and down, and 8 for the zoom, focus and auto buttons, which also set a
                    // drawable in nRscID.
                    int iDevCmd = 0;
                    int cmd1 = 0;
                    int cmd2 = 0;
                    int cmd3 = 0;
                    int cmd4 = 0;
                    int cmd5 = 0;
                    // When true, no start or stop request is sent on press or release; only the
                    // auto button sets it.
                    boolean bNoOrder = false;
                    // true: focus command instead of pan/tilt/zoom
                    boolean bFocus = false;
                    int nRscID = 0;

                    if (view.getId() == R.id.up_img) {
                        iDevCmd = 2;
                        // With speed 5, up gives ptzMoveStart(0, 5, 0) and down gives
                        // ptzMoveStart(0, -5, 0).
                        cmd2 = currentYTSpeed;
                    } else if (view.getId() == R.id.down_img) {
                        iDevCmd = 4;
                        cmd2 = -currentYTSpeed;
                    } else if (view.getId() == R.id.left_img) {
                        iDevCmd = 1;
                        // Left is positive pan and right is negative, matching the panLeft field.
                        cmd1 = currentYTSpeed;
                    } else if (view.getId() == R.id.right_img) {
                        iDevCmd = 3;
                        cmd1 = -currentYTSpeed;
                    } else if (view.getId() == R.id.bjd_img) {
                        iDevCmd = 8;
                        cmd5 = currentYTSpeed;
                        // These two buttons go through ptzFocusStart with cmd5 as the focus value
                        // instead of the move request.
                        bFocus = true;
                        nRscID = R.drawable.ic_ptz_show_bjd;
                    } else if (view.getId() == R.id.bjx_img) {
                        iDevCmd = 8;
                        cmd5 = -currentYTSpeed;
                        bFocus = true;
                        nRscID = R.drawable.ic_ptz_show_bjx;
                    } else if (view.getId() == R.id.bbd_img) {
                        iDevCmd = 8;
                        // The zoom buttons stay on the move path, with cmd3 as the zoom-in value,
                        // for example ptzMoveStart(0, 0, -5) for zoom out at speed 5.
                        cmd3 = currentYTSpeed;
                        nRscID = R.drawable.ic_ptz_show_bbd;
                    } else if (view.getId() == R.id.bbx_img) {
                        iDevCmd = 8;
                        cmd3 = -currentYTSpeed;
                        nRscID = R.drawable.ic_ptz_show_bbx;
                    } else if (view.getId() == R.id.auto_img) {
                        iDevCmd = 8;
                        bNoOrder = true;
                        nRscID = R.drawable.ic_ptz_show_auto;

                        // Auto acts on press only: it flips the channel's auto flag and sends
                        // ptz_auto with the current speed, and nothing is sent on release.
                        if (action == MotionEvent.ACTION_DOWN) {
                            if (channel.isAuto()) {
                                channel.setAuto(false);
                                ptzAuto(currentYTSpeed);
                            } else {
                                channel.setAuto(true);
                                ptzAuto(currentYTSpeed);
                            }
                        }
                    }

                    try {
                        if (action == MotionEvent.ACTION_DOWN) {
                            // Type 8 shows the button-specific drawable, while the four directions
                            // pass -1.
                            switch (iDevCmd) {
                                case 8:
                                    showPTZDirection(lastClickIndex, iDevCmd, true, nRscID);
                                    break;
                                case 2:
                                case 4:
                                case 1:
                                case 3:
                                    showPTZDirection(lastClickIndex, iDevCmd, true, -1);
                                    break;
                            }

                            // Chooses between the move and focus start requests; auto is excluded
                            // by bNoOrder.
                            if (!bNoOrder) {
                                MyLog.e("PTZ_YT", "cmd1=" + cmd4);

                                if (!bFocus) {
                                    ptzMoveStart(cmd1, cmd2, cmd3);
                                } else {
                                    ptzFocusStart(cmd5, 0);
                                }
                            }
                        } else if (action == MotionEvent.ACTION_UP) {
                            // Uses the same iDevCmd and nRscID as the press, with false to hide
                            // the overlay.
                            switch (iDevCmd) {
                                case 8:
                                    showPTZDirection(lastClickIndex, iDevCmd, false, nRscID);
                                    break;
                                case 2:
                                case 4:
                                case 1:
                                case 3:
                                    showPTZDirection(lastClickIndex, iDevCmd, false, -1);
                                    break;
                            }
                            // Sends the stop matching the start that the same button sent on
                            // press.
                            if (!bNoOrder) {
                                if (!bFocus) {
                                    ptzMoveStop();
                                } else {
                                    ptzFocusStop();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Returning false does not consume the event, so the view's own touch handling still
            // runs.
            return false;
        }
    }

}
