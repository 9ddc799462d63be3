/*
 * Shows a help screen whose rows each trigger one action from a single click handler: closing, a
 * not-supported toast, opening an FAQ page in JVWebViewActivity, or copying a fixed text to the
 * clipboard. A dialer path is also present. callCustomerService opens the dialer with a fixed
 * number, and checkPhonePermission calls it once CALL_PHONE is held or asks for that permission
 * otherwise. Returning from the app settings screen also calls it directly.
 */
package com.dratelor.guest.main;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.guest.web.JVWebViewActivity;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class JVHelperActivity extends BaseActivity{
    private static final int RC_SD_PERM = 123;

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_helper);
        ButterKnife.bind(JVHelperActivity.this);
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.rlyt_customer_service, R.id.rlyt_faq, R.id.left_btn, R.id.rlyt_wechat})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.rlyt_customer_service:
                // Customer service only shows a not-supported toast here.
                ToastUtil.show(this,R.string.guest_not_support_func);
                break;
            case R.id.rlyt_faq:
                jumpFaq();
                break;
            case R.id.rlyt_wechat:
                copyOfficeWechat();
                break;
        }
    }

    private void copyOfficeWechat() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // A plain-text clip with the label "text"; it replaces whatever was on the clipboard.
        ClipData mClipData = ClipData.newPlainText("text", "examplewx");
        cmb.setPrimaryClip(mClipData);
        ToastUtil.show(JVHelperActivity.this, R.string.help_wechat_copy_toast);
    }

    /**
     * 打开faq html 页面
     */
    private void jumpFaq() {
        Intent mIntent = new Intent(this, JVWebViewActivity.class);
        // REORDER_TO_FRONT brings an existing JVWebViewActivity forward instead of stacking a new
        // one.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The web screen receives a title string resource id and the page address as extras.
        mIntent.putExtra("titleResId", R.string.help_faq);
        mIntent.putExtra("url", "http://www.faq.example/Android/");
        startActivity(mIntent);
    }

    /**
     * 打开系统拨号界面，并携带电话号码，弹出页面
     */
    private void callCustomerService() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                .parse("tel:4000000000"));
        // NEW_TASK starts the dialer in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 检测电话权限
     */
    @AfterPermissionGranted(RC_SD_PERM)
    public void checkPhonePermission() {
        String perm = Manifest.permission.CALL_PHONE;
        if (EasyPermissions.hasPermissions(JVHelperActivity.this, perm)) {
            // The extra toast appears only when the LITTLE preference is set; the dial happens
            // either way.
            if (MySharedPreference.getBoolean("LITTLE")) {
                ToastUtil.show(this, "电话权限已经授权", Toast.LENGTH_LONG);
            }
            callCustomerService();
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.about_base_service_denied), RC_SD_PERM, perm);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the app settings screen dials regardless of resultCode.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            callCustomerService();
        }
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void initSettings() {

    }

    @Override
    protected void freeMe() {

    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }
}
