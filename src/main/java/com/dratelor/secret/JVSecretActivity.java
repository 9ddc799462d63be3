/*
 * Shows a static activity_secret screen with a top bar titled secret_title whose back button
 * closes the activity; every other hook is left empty.
 */
package com.dratelor.secret;

import android.view.View;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.view.TopBarLayout;

/**
 * 隐私
 */
public class JVSecretActivity extends BaseActivity {

    private TopBarLayout mTopBarView;

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_secret);

        mTopBarView = getTopBarView();
        // Passing this registers the activity as the top bar's click handler, so the back button
        // reaches onClick below.
        mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, R.string.secret_title, this);
    }

    @Override
    public void onClick(View v) {
        // Only left_btn is handled; any other click routed here does nothing.
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
        }
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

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
