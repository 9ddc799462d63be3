package com.dratelor.guest.about;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.guest.commons.CommonUtil;
import com.dratelor.guest.commons.ConfigUtil;
import com.dratelor.guest.web.JVWebViewActivity;
import com.dratelor.person.consts.OEMConsts;

import java.util.Calendar;

public class JVAboutActivity extends BaseActivity {

    public final static String TAG = "about";

    private TopBarLayout topBarLayout;
    private TextView mVersion; //版本号
    private TextView mDeal; //服务条款
    private TextView mHomePage; // 官网
    private TextView mService; // 客服电话
    private TextView mStatement; // 开源相关的声明
    private Button mUpdate; // 检查更新
    private Button mSpit;
    private Button mShare; // 分享APP
    private TextView mCopyright;// copyright——位于底部
    private ImageView shareDividerImg, updateDividerImg;

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_guest_about);
        topBarLayout = getTopBarView();
        mVersion = (TextView) findViewById(R.id.about_base_version);
        mDeal = (TextView) findViewById(R.id.about_base_deal);
        mHomePage = (TextView) findViewById(R.id.about_base_homepage);
        mService = (TextView) findViewById(R.id.about_base_service);
        mStatement = (TextView) findViewById(R.id.about_base_statement);
        // 配置参数控制
        if (!OEMConsts.BOOLEAN_SERVICE)
            mService.setVisibility(View.GONE);
        mUpdate = (Button) findViewById(R.id.about_base_update);
        mSpit = (Button) findViewById(R.id.about_base_spitslop);
        mShare = (Button) findViewById(R.id.about_base_share);
        shareDividerImg = (ImageView)findViewById(R.id.share_divider);
        updateDividerImg = (ImageView) findViewById(R.id.update_divider);
        // Update and share each hide their divider image together with the button, and only when
        // the matching OEMConsts flag is false.
        if (!OEMConsts.BOOLEAN_CHECK_UPDATE) {
            mUpdate.setVisibility(View.GONE);
            updateDividerImg.setVisibility(View.GONE);
        }
        if (!OEMConsts.BOOLEAN_SHARE_QR) {
            mShare.setVisibility(View.GONE);
            shareDividerImg.setVisibility(View.GONE);
        }
        // 底部的 copyright
        mCopyright = (TextView) findViewById(R.id.tv_copyright);
        if (OEMConsts.BOOLEAN_COPYRIGHT) {
            setCopyright();
        } else {
            mCopyright.setVisibility(View.GONE);
        }
        // 版本
        mVersion.setText(getString(R.string.about_base_version) + CommonUtil.getVersionName());

        mUpdate.setOnClickListener(this);
        mSpit.setOnClickListener(this);
        mShare.setOnClickListener(this);
        mDeal.setOnClickListener(this);
        mHomePage.setOnClickListener(this);
        mService.setOnClickListener(this);
        mStatement.setOnClickListener(this);

        // The top bar is optional. When present, its left button reports to onClick below as
        // left_btn, which finishes the activity.
        if (topBarLayout != null) {
            topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, R.string.about_base_title, this);
        }
    }

    /**
     * 设置 copyright 信息
     */
    private void setCopyright() {
        Calendar cal = Calendar.getInstance();
        mCopyright.setText(getResources().getString(R.string.about_base_copyright, cal.get(Calendar.YEAR)));
    }

    /*
     * 显示分享二维码窗口
     */
    private void showSharePop() {
        // Inflated with a null parent because the view is handed to the dialog builder rather than
        // attached to this layout.
        View ret = LayoutInflater.from(JVAboutActivity.this).inflate(
                R.layout.dialog_about_share, null);

        CustomDialog.Builder builder = new CustomDialog.Builder(
                JVAboutActivity.this);
        // The only button dismisses the dialog; nothing else is done with the share content.
        builder.setContentView(ret)
                .setTitle(getString(R.string.about_base_share2friend))
                .setPositiveButton(getString(R.string.sure),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.about_base_update) {
            // Both the update and spitslop buttons only show the guest_not_support_func toast.
            ToastUtil.show(JVAboutActivity.this, R.string.guest_not_support_func);
        } else if (id == R.id.about_base_spitslop) {
            ToastUtil.show(JVAboutActivity.this, R.string.guest_not_support_func);
        } else if (id == R.id.about_base_share) {
            showSharePop();
        } else if (id == R.id.about_base_deal) {
            // 服务条款
            Intent privacyIntent = new Intent();
            privacyIntent.setClass(this, JVWebViewActivity.class);
            // The language code picks the terms page. Code 1 and any unlisted code use
            // UserResign.html, 2 and 4 use the _en file, and 3 uses _tw. For example, code 4 falls
            // through to case 2 and gets UserResign_en.html.
            switch (ConfigUtil.getLanguage()) {
                case 1:
                    privacyIntent.putExtra("url",
                            "file:///android_asset/register/UserResign.html");
                    break;
                case 4:// 德语
                case 2:
                    privacyIntent
                            .putExtra("url",
                                    "file:///android_asset/register/UserResign_en.html");
                    break;
                case 3:
                    privacyIntent.putExtra("url",
                            "file:///android_asset/register/UserResign_tw.html");
                    break;
                default:
                    privacyIntent.putExtra("url",
                            "file:///android_asset/register/UserResign.html");
            }
            // Both url and titleResId extras are set here; the home-page intent below sets only
            // url.
            privacyIntent.putExtra("titleResId", R.string.about_base_serverdeal);
            startActivity(privacyIntent);
        } else if (id == R.id.about_base_homepage) {
            Intent webIntent = new Intent();
            webIntent.setClass(JVAboutActivity.this, JVWebViewActivity.class);
            if (TextUtils.isEmpty(OEMConsts.STRING_WEBSITE)) {
                String website = "http://www.dratelor.com/";
                switch (ConfigUtil.getLanguage()) {
                    case 2:
                        website = "http://en.dratelor.com/";
                        break;
                    case 3:
                        website = "http://www.dratelor.com/";
                        break;
                    case 1:
                        website = "http://www.dratelor.com/";
                        break;
                    case 4:
                        website = "http://www.dratelor.de";
                        break;
                    default:
                        website = "http://en.dratelor.com/";
                        break;
                }
                webIntent.putExtra("url", website);
            } else {
                webIntent.putExtra("url", OEMConsts.STRING_WEBSITE);
            }
            startActivity(webIntent);
        } else if (id == R.id.about_base_service) {
            // CALL_PHONE is only checked, not requested. Without the permission the user just sees
            // the denied toast and no call is attempted.
            if (ActivityCompat.checkSelfPermission(JVAboutActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                makeCall();
            } else {
                ToastUtil.show(JVAboutActivity.this, getString(R.string.about_base_service_denied));
            }
        } else if (id == R.id.about_base_statement) {
            // Opens the bundled open-source notice text from the assets folder with its own title
            // resource.
            Intent statementIntent = new Intent(this, JVWebViewActivity.class);
            statementIntent.putExtra("url", "file:///android_asset/statement/DratelorOpenSourceSoftwareNotice.txt");
            statementIntent.putExtra("titleResId", R.string.about_base_statement);
            startActivity(statementIntent);
        }

    }

    @Override
    protected void initSettings() {

    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {

    }
}
