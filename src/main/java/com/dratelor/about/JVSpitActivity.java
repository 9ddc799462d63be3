/*
 * Feedback screen: the user types a message and an optional contact, a counter under the message
 * tracks its length, and the top bar's send button submits both. Sending reads the stored user
 * name, timestamps the message, shows a progress dialog and hands everything to
 * JacJni.sendFeedBackMsg. The response listener shows a toast with the outcome, clears the fields
 * on success and dismisses the dialog in both callbacks.
 */
package com.dratelor.about;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class JVSpitActivity extends BaseActivity {
    /**
     * Length the counter counts down from; the watcher only displays it and does not cut input.
     */
    public static final int INFO_INPUT_MAX = 140;

    private int mInputCount;                        //输入帮助的字符数
    private EditText mInfo;                         //描述信息
    private EditText mContact;                      //联系方式
    private TextView mCount;                        //输入帮助的字符数
    private TopBarLayout topBarLayout;              //顶部栏

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_about_spit);
        mInfo = (EditText) findViewById(R.id.about_spit_info);
        mContact = (EditText) findViewById(R.id.about_spit_contact);
        mCount = (TextView) findViewById(R.id.about_spit_count);
        // The watcher is attached after the views are found, since it reads mInfo and writes
        // mCount.
        setListener();

        //设置顶部栏
        topBarLayout = getTopBarView();
        if (topBarLayout != null) {
            // This activity is passed to the top bar, and onClick then sorts that bar's button
            // clicks by id.
            topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, R.string.about_base_spitslot, JVSpitActivity.this);
            topBarLayout.setRightTextRes(R.string.about_base_send);
        }
    }

    private void setListener() {
        mInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                int length = mInfo.getText().length();
                // Shows typed and remaining characters, e.g. 30 typed gives "30/110"; past the
                // limit the remainder turns negative, so 150 gives "150/-10".
                mCount.setText(length + "/" + (INFO_INPUT_MAX - length));
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_btn) { //发送按钮
            sendSpit();
        }
    }

    private void sendSpit() {
        String user = MySharedPreference.getString("UserName");
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(calendar.getTimeInMillis());
        // A fixed locale keeps the formatted digits the same whatever the device locale is.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String time = simpleDateFormat.format(date);
        String msg = mInfo.getText().toString();
        String contact = mContact.getText().toString();
        // An empty message returns here before any dialog or request, so the send button then does
        // nothing visible; an empty contact is still sent.
        if (TextUtils.isEmpty(msg)) return;
        MyLog.e("JVSpitActivity","msg = " + msg + " time = " + time + " contact = " + contact + " user = " + user);

        // The dialog opens before the request, and each listener callback below closes it.
        createDialog(getString(R.string.login_find_commiting), false);
        JacJni.getInstance().sendFeedBackMsg(msg, time, contact, user, new ResponseListener() {
            @Override
            public void onSuccess(String result, boolean isFinsh) {
                ToastUtil.show(JVSpitActivity.this, getString(R.string.about_base_share_success));
                MyLog.e("JVSpitActivity","onSuccess: result = " + result);
                // Fields are cleared only on success; onError leaves the text so the user can send
                // it again.
                mInfo.setText("");
                mContact.setText("");
                dismissDialog();
            }

            @Override
            public void onError(int error, String msg) {
                ToastUtil.show(JVSpitActivity.this, msg);
                dismissDialog();
            }
        });
    }

    /**
     * These BaseActivity hooks are overridden with no work for this screen.
     */
    @Override
    protected void initSettings() {
    }

    @Override
    public void onNotify(int notifyId, int param1, int param2, Object obj) {

    }

    @Override
    public void onHandler(int handlerId, int dataType, int data, Object obj) {

    }

    @Override
    protected void freeMe() {

    }

    @Override
    protected void saveSettings() {

    }
}
