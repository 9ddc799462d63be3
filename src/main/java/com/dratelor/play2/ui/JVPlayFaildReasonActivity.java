package com.dratelor.play2.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import com.draneto.CloudSee.play2.R;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play2.base.BaseActivity;

/**
 * Shows why a link failed. The play2 copy of com.dratelor.play.ui.JVPlayFaildReasonActivity: a
 * 2.0 device's failure already comes as text, so the screen reads the extras JVPlayActivity sends
 * ("octConnect" true, "title" the reason, "method" what to do) instead of play's "errorMsg" key.
 */
public class JVPlayFaildReasonActivity extends BaseActivity {
    TopBarLayout topBarLayout;
    private String title = "";
    private String method = "";
    private TextView methodTV;
    private TextView callSevice;

    @Override
    protected void initSettings() {
        // Only the 2.0 form (octConnect) is sent to this screen; without it both texts stay empty.
        if (getIntent().getBooleanExtra("octConnect", false)) {
            title = getIntent().getStringExtra("title");
            method = getIntent().getStringExtra("method");
        }
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_play_failed_reason);
        topBarLayout = getTopBarView();
        if (topBarLayout != null) {
            topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, title, this);
        }
        methodTV = (TextView) findViewById(R.id.method_textview);
        callSevice = (TextView) findViewById(R.id.about_base_service);
        methodTV.setText(method);
        callSevice.setOnClickListener(this);
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.about_base_service) {
            // As in play: the call is made only when CALL_PHONE is already granted.
            int ret = ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            if (ret == PackageManager.PERMISSION_GRANTED) {
                makeCall();
            } else {
                ToastUtil.show(this, getString(R.string.about_base_service_denied));
            }
        }
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }
}
