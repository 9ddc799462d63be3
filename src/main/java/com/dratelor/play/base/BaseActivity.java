/*
 * Gives the app's screens a shared lifecycle skeleton. onCreate hides the title bar, records the
 * screen size and registers the activity as the current PlayLibCallback notifier, then calls
 * initSettings and after it initUi; onPause calls saveSettings, and onDestroy closes dialogs
 * before freeMe. Messages posted to the shared MyHandler reach onHandler, and library
 * notifications reach onNotify; both are empty here for subclasses to override. Helpers cover an
 * on-demand alarm dialog, full-screen toggling, external storage checks, two dialogs that edit
 * device credentials (one sends a 72-byte native command, the other updates the stored device),
 * and a call confirmation dialog.
 */
package com.dratelor.play.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.play.IHandlerLikeNotify;
import com.dratelor.base.play.IHandlerNotify;
import com.dratelor.base.play.PlayLibCallback;
import com.dratelor.base.ui.RootActivity;
import com.dratelor.base.utils.SuperFileUtils;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.play.bean.Device;
import com.dratelor.play.modularization.AppBridgeUtil;
import com.dratelor.play.tools.RegularUtil;
import com.dratelor.play.view.AlarmDialog;
import com.tencent.stat.StatService;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public abstract class BaseActivity extends RootActivity implements IHandlerNotify, IHandlerLikeNotify, View.OnClickListener {
    /**
     * Created with the instance, so subclasses can already post to it inside initUi.
     */
    protected MyHandler handler = new MyHandler(this);
    /**
     * Dispatch target used by MyHandler; it points at this instance, so any subclass override of
     * onHandler receives the messages.
     */
    private IHandlerNotify handlerNotify = this;

    /**
     * Pixel size of the default display, filled in onCreate before initUi runs and zero until
     * then.
     */
    public int mScreenWidth;
    public int mScreenHeight;


    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the onPause call below so the statistics service sees matching resume and
        // pause events.
        StatService.onResume(this);
        // Registered again on every resume because another activity or a fragment's onResume may
        // have taken over as current notifier while this one was hidden.
        PlayLibCallback.getInstance().setCurrentNotifyer(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        // Runs on every pause, not only on destroy, so settings survive the process being killed
        // in the background.
        saveSettings();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before any content view is set, so subclasses should
        // set their layout in initUi, which runs after this.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Registered before initSettings and initUi so notifications raised during setup already
        // reach this activity.
        PlayLibCallback.getInstance().setCurrentNotifyer(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;

        // initSettings runs first so initUi can build views from loaded settings.
        initSettings();
        initUi();
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are closed while the window still exists, before freeMe releases subclass
        // resources and the superclass tears the activity down.
        dismissDialog();
        destroyAlertDialog();

        freeMe();
        super.onDestroy();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void createAlertDialog(String alarmMsg) {
        // A dialog window cannot be added to an activity that is finishing or destroyed;
        // isDestroyed exists only from API 17, hence the version check.
        if (isFinishing())
            return;
        if ((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) && isDestroyed()) {
            return;
        }
        // Only reached when no alarm dialog is showing, so replacing the reference never loses a
        // visible dialog.
        mAlarmDialog = new AlarmDialog(this);
        mAlarmDialog.pop(alarmMsg);
    }

    /**
     * Safe to call repeatedly; after it mAlarmDialog is null and the next show creates a fresh
     * dialog.
     */
    private void destroyAlertDialog() {
        if (null != mAlarmDialog) {
            if (mAlarmDialog.isShowing()) {
                mAlarmDialog.dismiss();
            }
            mAlarmDialog = null;
        }
    }

    @Override
    protected void jumpWebPage(HashMap<String, String> param) {
        AppBridgeUtil.jumpWebPage(this, param);
    }

    @Override
    protected void toggleAlarmDialog(boolean isShow, String msg) {
        // Showing "A" then "B" updates the text of the dialog already on screen instead of
        // stacking a second one; hiding destroys it.
        if (isShow) {
            if (null != mAlarmDialog && mAlarmDialog.isShowing()) {
                mAlarmDialog.updateMsg(msg);
            } else {
                createAlertDialog(msg);
            }
        } else {
            destroyAlertDialog();
        }
    }

    @Override
    public void handleCombatKick() {
        AppBridgeUtil.handleCombatKick(this);
    }

    /**
     * Called once from onCreate, after initSettings.
     */
    protected abstract void initUi();

    /**
     * Called once from onCreate, before initUi.
     */
    protected abstract void initSettings();

    /**
     * Called from every onPause.
     */
    protected abstract void saveSettings();

    /**
     * Called from onDestroy after dialogs are closed and before the superclass destroy.
     */
    protected abstract void freeMe();

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
    }

    /**
     * 设置全屏显示
     */
    public void fullScreen(boolean enable) {
        // Sets or clears FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS together, so fullScreen(false)
        // undoes fullScreen(true).
        if (enable) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * 判断SDCard是否ok
     *
     * @param sizeMB     要达到的大小
     * @param isToastMsg 是否显示提示
     */
    public boolean hasSDCard(int sizeMB, boolean isToastMsg) {
        boolean canSave = false;
        // An unmounted card is reported with its own message before free space is checked; with
        // sizeMB 100 and 50 free, the second branch shows the not-enough toast and returns false.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (isToastMsg)
                ToastUtil.show(this, R.string.sdcard_out_memery);
            canSave = false;
        } else if (SuperFileUtils.getSDFreeSize() < sizeMB) {
            if (isToastMsg)
                ToastUtil.show(this, R.string.sdcard_notenough);
            canSave = false;
        } else {
            canSave = true;
        }
        return canSave;
    }

    /**
     * Kept so closeAccountModifyDialog can dismiss the credential dialog from outside.
     */
    protected CustomDialog mAccountModifyDialog;

    private AlarmDialog mAlarmDialog;


    /**
     * Written by the save button of either credential dialog; saveEdit reads them, so it is
     * meaningful only after a save click.
     */
    private String mUser;
    private String mPwd;

    /**
     * 设置设备的用户名和密码
     */
    public void setDevUserPwd(Context context, final int playIndex, String describe) {
        // The username is fixed to "admin" and made non-editable; the password box gets focus for
        // direct typing.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_devset_system_resetpwd, null);
        final EditText etUserName = view.findViewById(R.id.devset_system_resetpwd_user);
        final EditText etPwd = view.findViewById(R.id.devset_system_resetpwd_pwd);
        CheckBox cbEye = view.findViewById(R.id.devset_resetpwd_eye);
        etUserName.setText("admin");
        etUserName.setFocusable(false);
        etUserName.setClickable(false);
        etPwd.requestFocus();
        // Checked shows the password as plain text, unchecked masks it; the cursor is moved back
        // to the end after the input type changes.
        cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1) {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                etPwd.setSelection(etPwd.getText().length());
            }
        });
        builder.setTitle(getString(R.string.devset_reset_userpwd)).
                setContentView(view).
                setMessage(null).
                setPositiveButton(getString(R.string.save),
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                mUser = etUserName.getText().toString();

                                mPwd = etPwd.getText().toString();

                                // On a format error only a toast appears and the dialog is not
                                // dismissed here, so the user can correct the input.
                                if (!RegularUtil.checkDeviceUsername(mUser)) {
                                    ToastUtil.show(context, getString(R.string.device_user_format_error));
                                    return;
                                }
                                if (!RegularUtil.checkAddDevPwd(mPwd)) {
                                    ToastUtil.show(context, getString(R.string.device_pass_format_error));
                                    return;
                                }

                                // requestResetPwd always writes "admin" as the username, whatever
                                // mUser holds.
                                requestResetPwd(playIndex, mPwd, describe);

                                dialog.dismiss();
                            }
                        }).
                setNegativeButton(getString(R.string.cancel),
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
    }


    /**
     * Unlike setDevUserPwd, the username is prefilled and editable, and saving updates the stored
     * device via saveEdit instead of sending a native command.
     */
    public void setDevUserPwd1(Context context, final int deviceIndex, String userName, String pwd) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_devset_system_resetpwd, null);
        final EditText etUserName = view.findViewById(R.id.devset_system_resetpwd_user);
        final EditText etPwd = view.findViewById(R.id.devset_system_resetpwd_pwd);
        CheckBox cbEye = view.findViewById(R.id.devset_resetpwd_eye);
        etUserName.setText(userName);
        etPwd.setText(pwd);
        etUserName.setFocusable(true);
        etUserName.setClickable(true);
        etPwd.requestFocus();
        cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1) {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                etPwd.setSelection(etPwd.getText().length());
            }
        });
        /***密码***/
        mAccountModifyDialog = builder.setTitle(getString(R.string.usercenter_main_resetpwd)).
                setContentView(view).
                setMessage(null).
                setPositiveButton(getString(R.string.save),
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                mUser = etUserName.getText().toString();

                                mPwd = etPwd.getText().toString();

                                if (!RegularUtil.checkDeviceUsername(mUser)) {
                                    ToastUtil.show(context, getString(R.string.device_user_format_error));
                                    return;
                                }
                                if (!RegularUtil.checkAddDevPwd(mPwd)) {
                                    ToastUtil.show(context, getString(R.string.device_pass_format_error));
                                    return;
                                }

                                // saveEdit reads mUser and mPwd, which were assigned just above.
                                saveEdit(deviceIndex);

                                dialog.dismiss();
                            }
                        }).
                setNegativeButton(getString(R.string.cancel),
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).create();
        // Creation and showing are split so the dialog is stored before it appears and can be
        // closed by closeAccountModifyDialog.
        mAccountModifyDialog.show();
    }

    /**
     * 关闭账号管理修改的弹窗
     */
    public void closeAccountModifyDialog() {
        // Safe to call when no dialog exists; the reference is cleared so a stale dialog is never
        // reused.
        if (mAccountModifyDialog != null) {
            if (mAccountModifyDialog.isShowing()) {
                mAccountModifyDialog.dismiss();
            }
            mAccountModifyDialog = null;
        }
    }

    /**
     * 通知底层重置密码
     */
    private void requestResetPwd(int playIndex, String pwd, String describe) {
        // A null description becomes empty, leaving the description section of the buffer all
        // zero.
        if (describe == null) {
            describe = "";
        }

        // 72字节: 用户名在0, 密码在20, 描述在40
        byte[] buff = new byte[72];
        // Username and password use the platform default charset; only the description is encoded
        // as GBK.
        byte[] userName = "admin".getBytes();
        byte[] pwdBytes = pwd.getBytes();
        // Stays empty if GBK is unavailable, so the description section is then left zero.
        byte[] describeByte = new byte[0];
        try {
            describeByte = describe.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // With password "abc123" and a 10-byte description, bytes 0-4 hold "admin", 20-25 the
        // password, 40-49 the description, and all other bytes stay zero.
        System.arraycopy(userName, 0, buff, 0, userName.length);
        System.arraycopy(pwdBytes, 0, buff, 20, pwdBytes.length);
        // The description is cut to at most 72 - 40 = 32 bytes; a 50-byte description keeps only
        // its first 32.
        System.arraycopy(describeByte, 0, buff, 40, Math.min(describeByte.length, buff.length - 40));
        // The whole 72-byte buffer is sent through the native layer for the given play index.
        Jni.sendSuperBytes(playIndex, (byte) 81, true, 4, 6, 4, 0, 0, buff, buff.length);
    }

    /**
     * 将信息保存到创建的设备中去
     */
    public void saveEdit(int deviceIndex) {
        List<Device> deviceList = AppBridgeUtil.getDeviceList(this);
        // Returns silently when there is no device list or the index is past its end, so nothing
        // is saved.
        if (null == deviceList || deviceList.size() <= deviceIndex) {
            return;
        }

        AppBridgeUtil.modifyDeviceUserPwd(this, deviceList.get(deviceIndex), mUser, mPwd);
    }

    /**
     * 拨打电话
     */
    public void makeCall() {
        // The call is placed only if CALL_PHONE is already granted; otherwise confirming just
        // closes the dialog, since no permission is requested here.
        new CustomDialog.Builder(this)
                .setTitle(getString(R.string.about_base_call))
                .setMessage("4001234567")
                .setPositiveButton(getString(R.string.sure),
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                if (ActivityCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4001234567"));
                                    startActivity(intent);
                                }
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(getString(R.string.cancel),
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
    }

    /**
     * Empty default; subclasses override it to react to denied permissions.
     */
    @Override
    public void onWorksWhenPermissionsDenied(String action, List<String> deniedPermission) {

    }

    /**
     * Being static and holding the activity through a WeakReference, a queued message does not
     * keep a finished activity in memory.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<BaseActivity> mWeakReference;

        public MyHandler(BaseActivity weakReference) {
            mWeakReference = new WeakReference<>(weakReference);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Null once the activity has been garbage collected, in which case the message is
            // dropped.
            BaseActivity activity = mWeakReference.get();
            if (activity != null) {
                // Routed through handlerNotify so the subclass's onHandler receives what, arg1,
                // arg2 and obj unchanged.
                activity.handlerNotify.onHandler(msg.what, msg.arg1, msg.arg2, msg.obj);
            }
        }
    }
}
