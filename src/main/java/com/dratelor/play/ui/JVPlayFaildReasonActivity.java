/*
 * Displays the reason a device link failed with a suggested remedy, and offers a service call
 * entry. initSettings reads the intent extras before initUi uses them to fill the title bar and
 * the remedy text. The text has one of two sources, chosen by the octConnect flag. Clicking the
 * service entry calls makeCall only when the call permission is already held.
 */
package com.dratelor.play.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import com.draneto.CloudSee.play.R;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.base.BaseActivity;
import com.dratelor.play.tools.PlayConsts;

/**
 * Shows why a link failed, keyed by the "errorMsg" string passed in the intent, or, from the
 * 2.0 player ("octConnect"), the reason and what to do as given in "title" and "method".
 */
public class JVPlayFaildReasonActivity extends BaseActivity {
    TopBarLayout topBarLayout;
    private String errorMsg = "";
    private boolean octConnect;
    private TextView methodTV;
    private TextView callSevice;

    @Override
    protected void initSettings() {
        errorMsg = getIntent().getStringExtra("errorMsg");
        // Defaults to false, so callers that pass only errorMsg get the map-based path.
        octConnect = getIntent().getBooleanExtra("octConnect", false);
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_play_failed_reason);
        topBarLayout = getTopBarView();
        methodTV = (TextView) findViewById(R.id.method_textview);
        callSevice = (TextView) findViewById(R.id.about_base_service);
        callSevice.setOnClickListener(this);
        if (octConnect) {
            if (topBarLayout != null) {
                topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
                        getIntent().getStringExtra("title"), this);
            }
            methodTV.setText(getIntent().getStringExtra("method"));
            // Returning here skips both map lookups, so this path never needs errorMsg and works
            // when it is absent.
            return;
        }
        // The same errorMsg key selects the title resource from linkFailedMap and the remedy text
        // from linkFailedMethodMap, so both maps must hold that key.
        int resId = PlayConsts.linkFailedMap.get(errorMsg);
        if (topBarLayout != null) {
            topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, resId, this);
        }
        methodTV.setText(PlayConsts.linkFailedMethodMap.get(errorMsg));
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
            // The permission is only checked here, never requested. Without it the user sees a
            // denial toast and no call is made.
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
