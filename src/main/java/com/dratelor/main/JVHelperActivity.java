/*
 * Help centre: each row triggers one action from a single click handler. Customer service asks for
 * the phone permission and then offers the hotline call (BaseActivity.makeCall); FAQ opens the help
 * page in JVWebViewActivity, taking the "help_url" link that JVMainActivity stores from the
 * server's link parameters, or the default FAQ page while none is stored; WeChat copies the
 * official account name to the clipboard; feedback opens the special-problem feedback form.
 */
package com.dratelor.main;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.commons.AccountUtils;
import com.dratelor.web.JVWebViewActivity;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 帮助中心
 */
public class JVHelperActivity extends BaseActivity {
    private static final int RC_CALL_PERM = 123;

    /** 服务器没有配置帮助链接时使用的常见问题页面 */
    private static final String DEFAULT_FAQ_URL = "http://www.faq.example/Android/";

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_helper);

        findViewById(R.id.left_btn).setOnClickListener(this);
        findViewById(R.id.rlyt_customer_service).setOnClickListener(this);
        findViewById(R.id.rlyt_faq).setOnClickListener(this);
        findViewById(R.id.rlyt_wechat).setOnClickListener(this);
        // The feedback row exists on the account version of the help centre only.
        View feedback = findViewById(R.id.rlyt_feedback);
        feedback.setVisibility(View.VISIBLE);
        feedback.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.rlyt_customer_service:
                checkPhonePermission();
                break;
            case R.id.rlyt_faq:
                jumpFaq();
                break;
            case R.id.rlyt_wechat:
                copyOfficeWechat();
                break;
            case R.id.rlyt_feedback:
                Intent intent = new Intent(this, JVFeedbackSpecialActivity.class);
                startActivity(intent);
                break;
            default:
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
        String url = MySharedPreference.getString("help_url");
        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_FAQ_URL;
        }
        Intent mIntent = new Intent(this, JVWebViewActivity.class);
        // REORDER_TO_FRONT brings an existing JVWebViewActivity forward instead of stacking a new
        // one.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mIntent.putExtra("titleResId", R.string.help_faq);
        mIntent.putExtra("url", url);
        mIntent.putExtra("userId", AccountUtils.getInstance().getNewUserId());
        mIntent.putExtra("lastLoginUser", MySharedPreference.getString("UserName"));
        mIntent.putExtra("userPhone", AccountUtils.getInstance().getPhone());
        startActivity(mIntent);
    }

    /**
     * 检测电话权限，有权限时弹出拨打客服电话的对话框
     */
    @AfterPermissionGranted(RC_CALL_PERM)
    public void checkPhonePermission() {
        String perm = Manifest.permission.CALL_PHONE;
        if (EasyPermissions.hasPermissions(JVHelperActivity.this, perm)) {
            if (MySharedPreference.getBoolean("LITTLE")) {
                ToastUtil.show(this, "电话权限已经授权", Toast.LENGTH_LONG);
            }
            makeCall();
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.about_base_service_denied), RC_CALL_PERM, perm);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the app settings screen offers the call again if the permission is
        // now held.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE
                && EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            makeCall();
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
