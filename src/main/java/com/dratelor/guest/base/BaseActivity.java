/*
 * Base screen that registers itself with GuestApplicationLogic as the current notifier in onCreate
 * and again in onResume. onCreate hides the title bar and records the screen size in pixels. It
 * then calls initSettings before initUi, while onPause calls saveSettings and onDestroy calls
 * dismissDialog and then freeMe. Messages posted to handler reach onHandler through a weakly held
 * reference. It also offers a mobile-network prompt that records a don't-ask-again choice, and a
 * confirm-then-dial call dialog.
 */
package com.dratelor.guest.base;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.play.IHandlerLikeNotify;
import com.dratelor.base.play.IHandlerNotify;
import com.dratelor.base.ui.RootActivity;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.guest.modularization.GuestApplicationLogic;
import com.tencent.stat.StatService;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public abstract class BaseActivity extends RootActivity implements IHandlerNotify, IHandlerLikeNotify, View.OnClickListener {

    /**
     * Filled from the default display's metrics in onCreate, so they stay 0 until then.
     */
    public int mScreenWidth;
    public int mScreenHeight;

    protected CustomDialog mobileNetDialog;

    /**
     * Messages sent here are routed to onHandler, which does nothing in this class; subclasses
     * override it to react.
     */
    protected MyHandler handler = new MyHandler(this);
    /*
     * 中间层通知
     */
    private IHandlerNotify handlerNotify = this;

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        // Registering again on resume makes notifications go back to this screen after another
        // activity was in front.
        GuestApplicationLogic.getInstance().setCurrentNotifyer(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        // Called on every pause, not only on exit, so settings survive the process being killed in
        // the background.
        saveSettings();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Comes before initUi so any content view set there is added after the window feature, as
        // Android requires.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        GuestApplicationLogic.getInstance().setCurrentNotifyer(this);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;

        // Settings load first so initUi can read them when building views.
        initSettings();

        initUi();
    }

    @Override
    protected void onDestroy() {
        // 关闭通用对话框
        this.dismissDialog();
        // 释放资源占用
        this.freeMe();

        // The superclass teardown runs only after the dialog is dismissed and subclass resources
        // are freed.
        super.onDestroy();
    }

    /**
     * 初始化界面元素
     */
    protected abstract void initUi();

    /**
     * 初始化数据
     */
    protected abstract void initSettings();

    /**
     * 保存数据
     */
    protected abstract void saveSettings();

    /**
     * 释放占用的资源
     */
    protected abstract void freeMe();

    /**
     * Empty default; subclasses override to react when a permission request is refused.
     */
    @Override
    public void onWorksWhenPermissionsDenied(String permission, List<String> denyedPermissionList) {

    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
    }

    /**
     * Static with a weak reference so a queued message does not keep a destroyed activity alive;
     * once the activity is collected, messages are dropped.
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
    protected void jumpWebPage(HashMap<String, String> params) {

    }

    @Override
    public void handleCombatKick() {

    }

    @Override
    protected void toggleAlarmDialog(boolean isShowAlarm, String param) {

    }

    /**
     * Invoked only when the user confirms the mobile-network prompt.
     */
    public interface MobileNetDialogCallback {
        void onPositive();
    }

    /*
     * 显示移动网络提示窗口
     */
    public void showMobileNetDialog(final BaseActivity.MobileNetDialogCallback callback) {
        // An existing dialog is shown as it is; both buttons and a cancel clear the field, so
        // the next call builds a fresh dialog with the new callback.
        if (mobileNetDialog != null) {
            mobileNetDialog.show();

            return;
        }

        // Inflated with no parent; the dialog builder supplies the container.
        View noNetAlertView = LayoutInflater.from(this).inflate(
                R.layout.dialog_net_tip, null);
        final RadioButton noAlertBtn = (RadioButton) noNetAlertView
                .findViewById(R.id.no_alert);

        noAlertBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                noAlertBtn.setChecked(isChecked);
            }
        });
        // The negative and positive buttons both dismiss the dialog and null the field, so a later
        // call builds a new dialog.
        mobileNetDialog = new CustomDialog.Builder(this)
                .setTitle(R.string.tips).setContentView(noNetAlertView)
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                mobileNetDialog = null;
                            }
                        })
                .setPositiveButton(R.string.sure,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The radio button's state is saved under "net_alert_tip" before
                                // the dialog closes.
                                MySharedPreference.putBoolean("net_alert_tip", noAlertBtn.isChecked());
                                dialog.dismiss();

                                mobileNetDialog = null;

                                // A null callback is allowed; then only the preference is written.
                                if (callback != null) {
                                    callback.onPositive();
                                }
                            }
                        }).create();
        // Cancels from an outside touch or the back key go to the cancel listener below instead of
        // the buttons.
        mobileNetDialog.setCanceledOnTouchOutside(true);
        mobileNetDialog.setCancelable(true);
        mobileNetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // The identity check stops a cancel from an older dialog clearing a newer one held
                // in the field.
                if (mobileNetDialog == dialog) {
                    mobileNetDialog = null;
                }
            }
        });
        mobileNetDialog.show();
    }

    /**
     * Shows a confirm dialog with the service number; no permission is requested here.
     */
    public void makeCall() {
        new CustomDialog.Builder(this).setTitle(getString(R.string.about_base_call))
                .setMessage("4000000000")
                .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // The call is placed only if CALL_PHONE is already granted; otherwise the
                        // dialog simply closes.
                        if (ActivityCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.CALL_PHONE)
                                == PackageManager.PERMISSION_GRANTED) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                            BaseActivity.this.startActivity(intent);
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }
}
