/*
 * Shared base for the play screens. Its lifecycle hooks call the subclass's abstract initSettings,
 * initUi, saveSettings and freeMe in a fixed order, and register the activity with PlayLibCallback
 * so native notifications reach it. Messages posted to the handler come back through onHandler.
 * The class also offers reusable helpers: a global alarm dialog, full-screen toggling, an SD card
 * check, dialogs to edit or reset a device's user name and password, and a call-confirmation
 * dialog. Username and password from the edit dialogs are kept in shared fields until the save
 * step reads them.
 */
package com.dratelor.play2.base;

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

import com.draneto.CloudSee.play2.R;
import com.dratelor.Jni;
import com.dratelor.base.play.IHandlerLikeNotify;
import com.dratelor.base.play.IHandlerNotify;
import com.dratelor.base.play.PlayLibCallback;
import com.dratelor.base.ui.RootActivity;
import com.dratelor.base.utils.SuperFileUtils;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.play2.bean.Device;
import com.dratelor.play2.modularization.AppBridgeUtil;
import com.dratelor.play.tools.RegularUtil;
import com.dratelor.play2.view.AlarmDialog;
import com.tencent.stat.StatService;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public abstract class BaseActivity extends RootActivity
        implements IHandlerNotify, IHandlerLikeNotify, View.OnClickListener {
    /**
     * Target the handler dispatches to; it is always this instance, so a subclass's onHandler
     * override receives every message.
     */
    private IHandlerNotify handlerNotify = this;
    public int mScreenWidth;
    public int mScreenHeight;

    /**
     * Built at field initialisation, so it is available to subclasses from onCreate onward.
     */
    protected MyHandler handler = new MyHandler(this);
    // 编辑
    protected CustomDialog mAccountModifyDialog;
    /**
     * Filled by the Save button of either password dialog after the text is read, and read by
     * saveEdit in the same click.
     */
    private String mUser;
    private String mPwd;
    /**
     * 全局对话框
     */
    private AlarmDialog mAlarmDialog;

    /**
     * Last subclass hook in onDestroy, called after the dialogs are closed and before the
     * framework's own teardown.
     */
    protected abstract void freeMe();

    protected abstract void initUi();

    protected abstract void initSettings();

    protected abstract void saveSettings();

    @Override
    protected void onResume() {
        super.onResume();
        // StatService.onResume here is paired with StatService.onPause in onPause so usage is
        // counted only while the screen is in front.
        StatService.onResume(this);
        // Registered again on every resume, so when several screens exist the one resumed most
        // recently receives the library's callbacks.
        PlayLibCallback.getInstance().setCurrentNotifyer(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        // Settings are saved on every pause, not only on destroy, so they survive the process
        // being killed while in the background.
        saveSettings();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before initUi, because a window feature must be set before any content view is
        // installed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        PlayLibCallback.getInstance().setCurrentNotifyer(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Cached in pixels for the current orientation; the values are not refreshed if the
        // display later rotates.
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;

        // Settings load first so initUi can build the views from them.
        initSettings();

        initUi();
    }

    @Override
    protected void onDestroy() {
        // Dialogs are closed before freeMe so none stays attached to a window that is being
        // destroyed.
        dismissDialog();

        destroyAlertDialog();

        freeMe();
        super.onDestroy();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void createAlertDialog(String msg) {

        // Showing a dialog on a finishing or destroyed activity would fail, so the dialog is
        // skipped in those states.
        if (isFinishing()) {
            return;
        }
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices rely on the
        // isFinishing check alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) {
                return;
            }
        }

        // Each call builds a new dialog; toggleAlarmDialog calls this only when no dialog is
        // currently showing.
        mAlarmDialog = new AlarmDialog(BaseActivity.this);
        mAlarmDialog.pop(msg);
    }

    private void destroyAlertDialog() {
        if (null != mAlarmDialog) {
            if (mAlarmDialog.isShowing()) {
                mAlarmDialog.dismiss();
            }
            // Cleared so the next show builds a fresh dialog rather than reusing a dismissed one.
            mAlarmDialog = null;
        }
    }

    @Override
    protected void jumpWebPage(HashMap<String, String> info) {
        AppBridgeUtil.jumpWebPage(this, info);
    }

    /**
     * Single alarm dialog per activity: show=true updates the text of a dialog that is already
     * visible, otherwise it opens a new one; show=false dismisses and releases it.
     */
    @Override
    protected void toggleAlarmDialog(boolean show, String msg) {
        if (show) {
            if (null != mAlarmDialog && mAlarmDialog.isShowing()) {
                mAlarmDialog.updateMsg(msg);
            } else {
                createAlertDialog(msg);
            }
        } else {
            destroyAlertDialog();
        }
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep a finished activity
     * in memory; once it is collected, messages are dropped.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<BaseActivity> mWeakReference;

        public MyHandler(BaseActivity activity) {
            mWeakReference = new WeakReference<BaseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseActivity activity = mWeakReference.get();
            if (activity != null) {
                activity.handlerNotify.onHandler(msg.what, msg.arg1, msg.arg2, msg.obj);
            }
        }
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public void onWorksWhenPermissionsDenied(String requestCode, List<String> deniedPermissions) {

    }

    @Override
    public void handleCombatKick() {
        AppBridgeUtil.handleCombatKick(this);
    }

    /**
     * Both flags are set or cleared together: FLAG_FULLSCREEN hides the status bar, and
     * FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations.
     */
    public void fullScreen(boolean enable) {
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
     * 判断sd卡是否已挂载且剩余空间足够
     *
     * @return 已挂载且剩余空间不小于freeSize则true, 否则false
     */
    public boolean hasSDCard(int freeSize, boolean showToast) {
        // Checks the mount state first, so the free-space query runs only on mounted storage.
        boolean isMounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (!isMounted) {
            if (showToast) {
                ToastUtil.show(this, R.string.sdcard_out_memery);
            }
            return false;
        } else {
            // freeSize is compared in the same units SuperFileUtils.getSDFreeSize returns.
            // Example: a free value of 50 with freeSize 100 gives false, plus the not-enough toast
            // when showToast is set.
            if (SuperFileUtils.getSDFreeSize() < freeSize) {
                if (showToast) {
                    ToastUtil.show(this, R.string.sdcard_notenough);
                }
                return false;
            }
            return true;

        }
    }

    /**
     * 修改默认设备的用户名密码
     *
     * @param defaultPass 随请求一起发送的描述
     */
    public void setDevUserPwd(final Context ctx, final int showIndex, final String defaultPass) {
        // Reset dialog for the default account: the user name is fixed to the default string and
        // cannot be edited, so only the password is entered.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        final View loneView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_devset_system_resetpwd, null);
        final EditText username = (EditText) loneView
                .findViewById(R.id.devset_system_resetpwd_user);
        final EditText password = (EditText) loneView
                .findViewById(R.id.devset_system_resetpwd_pwd);
        CheckBox iv_eye = (CheckBox) loneView.findViewById(R.id.devset_resetpwd_eye);
        username.setText(getString(R.string.devset_user_default));
        username.setFocusable(false);
        username.setClickable(false);
        password.requestFocus();

        iv_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 显示密码
                    password.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    // 隐藏密码
                    password.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type can move the cursor, so it is placed back at the end of
                // the text.
                password.setSelection(password.getText().length());
            }
        });

        builder.setTitle(getString(R.string.devset_reset_userpwd))
                .setContentView(loneView)
                .setMessage(null)
                .setPositiveButton(getString(R.string.save),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                mUser = username.getText().toString();
                                mPwd = password.getText().toString();
                                // The user name is checked first, so a bad user name hides any
                                // password error; on either error the dialog stays open for
                                // correction.
                                if (!RegularUtil.checkDeviceUsername(mUser)) {
                                    ToastUtil.show(ctx, getString(R.string.device_user_format_error));
                                } else if (!RegularUtil.checkAddDevPwd(mPwd)) {
                                    ToastUtil.show(ctx, getString(R.string.device_pass_format_error));
                                } else {
                                    // The request carries the entered password as the admin
                                    // password and defaultPass as the description.
                                    requestResetPwd(showIndex, mPwd, defaultPass);
                                    dialog.dismiss();
                                }
                            }
                        })
                .setNegativeButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
    }

    /**
     * 修改设备的用户名密码
     */
    public void setDevUserPwd1(final Context ctx, final int showIndex, String user,
                               String password) {
        // Edit dialog for an existing device entry, prefilled with the given user name and
        // password, both of which can be edited.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        final View loneView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_devset_system_resetpwd, null);
        final EditText username = (EditText) loneView
                .findViewById(R.id.devset_system_resetpwd_user);
        final EditText pwd = (EditText) loneView
                .findViewById(R.id.devset_system_resetpwd_pwd);
        CheckBox iv_eye = (CheckBox) loneView.findViewById(R.id.devset_resetpwd_eye);
        username.setText(user);
        pwd.setText(password);
        username.setFocusable(true);
        username.setClickable(true);
        pwd.requestFocus();

        iv_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 显示密码
                    pwd.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    // 隐藏密码
                    pwd.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                pwd.setSelection(pwd.getText().length());
            }
        });

        // Kept in a field so closeAccountModifyDialog can dismiss it from elsewhere.
        mAccountModifyDialog = builder
                .setTitle(getString(R.string.usercenter_main_resetpwd)).setContentView(loneView)
                .setMessage(null)
                .setPositiveButton(getString(R.string.save), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mUser = username.getText().toString();
                        mPwd = pwd.getText().toString();
                        if (!RegularUtil.checkDeviceUsername(mUser)) {
                            ToastUtil.show(ctx, getString(R.string.device_user_format_error));
                        } else if (!RegularUtil.checkAddDevPwd(mPwd)) {
                            ToastUtil.show(ctx, getString(R.string.device_pass_format_error));
                        } else {
                            // On success saveEdit updates the device at showIndex using the mUser
                            // and mPwd fields just set.
                            saveEdit(showIndex);
                            dialog.dismiss();
                        }
                    }
                }).setNegativeButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
        mAccountModifyDialog.show();
    }

    /**
     * Safe to call when no dialog exists; afterwards the field is null.
     */
    public void closeAccountModifyDialog() {
        if (null != mAccountModifyDialog) {
            if (mAccountModifyDialog.isShowing()) {
                mAccountModifyDialog.dismiss();
            }
            mAccountModifyDialog = null;
        }
    }

    /**
     * 重设管理员密码
     */
    private void requestResetPwd(int nChannel, String adminPwd, String pwd) {
        // A null description becomes empty, so nothing is written to the description area.
        if (pwd == null) {
            pwd = "";
        }

        // 用户名在偏移0, 密码在偏移20, 描述(GBK)在偏移40
        byte[] buff = new byte[72];

        // Fixed-offset layout: the user name takes bytes 0 to 19, the password bytes 20 to 39, and
        // the description the remaining 32 bytes (72 - 40). Bytes not written stay zero, which
        // pads shorter values. The user name sent is always the literal admin.
        byte[] usernameBytes = "admin".getBytes();
        byte[] passwordBytes = adminPwd.getBytes();
        byte[] descBytes = new byte[0];
        // The description is encoded as GBK. If that charset is unavailable, the empty array
        // leaves the description area zero.
        try {
            descBytes = pwd.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        System.arraycopy(usernameBytes, 0, buff, 0, usernameBytes.length);
        System.arraycopy(passwordBytes, 0, buff, 20, passwordBytes.length);
        System.arraycopy(descBytes, 0, buff, 40, Math.min(descBytes.length, buff.length - 40));

        // The whole 72-byte buffer goes to the native layer on the given channel; the other
        // arguments are fixed constants of this request.
        Jni.sendSuperBytes(nChannel, (byte) 81, true, 0x04, 6,
                4, 0, 0, buff, buff.length);
    }

    public void saveEdit(int pos) {
        List<Device> deviceList = AppBridgeUtil.getDeviceList(BaseActivity.this);
        // pos must be below the list size. Example: with 3 devices, pos 3 is ignored and pos 2
        // edits the last device.
        if (deviceList != null && deviceList.size() > pos) {
            Device device = deviceList.get(pos);
            // 修改用户名密码
            AppBridgeUtil.modifyDeviceUserPwd(BaseActivity.this, device, mUser, mPwd);
        }
    }

    /**
     * 拨打客服电话
     */
    public void makeCall() {
        CustomDialog builder = new CustomDialog.Builder(this)
                .setTitle(getString(R.string.about_base_call))
                .setMessage("4000000000")
                .setPositiveButton(getString(R.string.sure),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The call starts only if CALL_PHONE is already granted; otherwise
                                // Confirm just closes the dialog, with no permission request.
                                if (ActivityCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                    startActivity(
                                            new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000")));
                                }
                                dialog.dismiss();
                            }
                        }).setNegativeButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
        builder.show();
    }
}
