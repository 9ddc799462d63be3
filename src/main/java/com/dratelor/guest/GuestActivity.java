/*
 * Guest screen with a top bar whose left button closes it and one button that sends a test request
 * through the LocalRouter. The response data is shown in a toast. The other overridden callbacks
 * are left empty, so permission denial, alarm dialogs, web-page jumps and kick events do nothing
 * on this screen.
 */
package com.dratelor.guest;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.ui.RootActivity;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.router.LocalRouter;
import com.spinytech.macore.router.RouterRequest;
import com.spinytech.macore.router.RouterResponse;

import java.util.HashMap;
import java.util.List;

public class GuestActivity extends RootActivity {

    TopBarLayout mTopBarView;
    private Button mGuest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guest_test);

        mTopBarView = getTopBarView();
        // mTopbarListener is a field initialiser that runs when the object is constructed, before
        // onCreate, so it is non-null when passed here.
        mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, "访客", mTopbarListener);
        mGuest = (Button) $(R.id.btn_guest);
        mGuest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Routes to provider app, action test, with data keys 1 and 2. Any exception,
                    // including a failed route, is printed and no toast is shown.
                    RouterResponse response = LocalRouter.getInstance(MaApplication.getMaApplication())
                            .route(GuestActivity.this, RouterRequest.obtain(GuestActivity.this)
                                    .provider("app")
                                    .action("test")
                                    .data("1", "Hello")
                                    .data("2", " Customer"));

                    ToastUtil.show(GuestActivity.this, response.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private View.OnClickListener mTopbarListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only the top bar's left button is handled; it closes the screen.
            if (view.getId() == R.id.left_btn) {
                finish();
            }
        }
    };
    @Override
    public void onWorksWhenPermissionsDenied(String type, List<String> extra) {

    }

    @Override
    protected void toggleAlarmDialog(boolean show, String msg) {

    }

    @Override
    protected void jumpWebPage(HashMap<String, String> extral) {

    }

    @Override
    public void handleCombatKick() {

    }
}
