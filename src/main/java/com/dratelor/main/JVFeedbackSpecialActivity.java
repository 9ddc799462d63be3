/*
 * Collects a special-problem feedback form and sends it as a plain-text email over SMTP on a
 * background task. initSettings picks the recipient address from the LITTLE preference, and initUi
 * shows a one-time notice dialog and attaches a length counter to the reason box. submit checks
 * the fields in order, joins them into one message body, shows a progress dialog, and runs
 * sendEmail off the UI thread. The isError field carries the send result from the background step
 * to onFinish, which closes the screen only on success.
 */
package com.dratelor.main;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.commons.CommonUtil;
import com.dratelor.person.view.ClearEditText;

import java.util.regex.Pattern;

import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.MultiPartEmail;

/**
 * 特殊问题反馈
 *
 */
public class JVFeedbackSpecialActivity extends BaseActivity {

    /**
     * Used by the reason counter, which shows the typed length and the remaining count.
     */
    private final int INFO_INPUT_MAX = 500;

    @BindView(R.id.et_phone)
    ClearEditText mEtPhone; //手机号
    @BindView(R.id.et_fbname)
    ClearEditText mEtFbName; //反标名称
    @BindView(R.id.et_company)
    ClearEditText mEtCompany; //公司
    @BindView(R.id.et_name)
    ClearEditText mEtName; //姓名
    @BindView(R.id.et_reason)
    EditText mEtReason; //原因
    @BindView(R.id.tv_warn)
    TextView mWarn;
    @BindView(R.id.tv_text_num)
    TextView mCount;
    private TopBarLayout mTopBarView;
    private String mReasonContent;
    /**
     * Written in doInBackground and read in onFinish; it is the only channel for the send outcome.
     */
    private boolean isError;

    private final String mMailUser = "sender@mail.example";
    private final String mMailPwd = "YOUR_MAIL_PASSWORD";
    private String mReceivedMail;
    private String mDefaultMail = "feedback@mail.example";
    private String mTestMail = "feedback-test@mail.example";
    private CustomDialog mTipDialog;

    @Override
    protected void initSettings() {
        // When the LITTLE preference is true, feedback goes to the test mailbox; otherwise it goes
        // to the default one.
        if (MySharedPreference.getBoolean("LITTLE")) {
            mReceivedMail = mTestMail;
        } else {
            mReceivedMail = mDefaultMail;
        }
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_feedback_special);
        mTopBarView = getTopBarView();
        mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, R.string.helper_feedback, this);
        mTopBarView.setRightTextRes(R.string.about_base_send);

        ButterKnife.bind(this);
        buildTipDialog();
        setListener();
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {

    }

    private void buildTipDialog() {
        // The dialog is built once and then reused; it is only shown if it is not already on
        // screen.
        if (null==mTipDialog) {
            mTipDialog = new CustomDialog.Builder(this)
                    .setMessage(R.string.helper_feedback_notice_detail)
                    .setPositiveButton(R.string.i_known, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            mTipDialog.setCanceledOnTouchOutside(false);
            mTipDialog.setCancelable(false);
        }
        if(!mTipDialog.isShowing()){
            mTipDialog.show();
        }
    }

    private void setListener(){
        mEtReason.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // E.g. 120 characters gives "120/380", the typed length followed by INFO_INPUT_MAX
                // minus it.
                int length = mEtReason.getText().length();
                mCount.setText(length + "/" + (INFO_INPUT_MAX-length));
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn:
                submit();
                break;
        }
    }

    public void submit() {
        hiddenWarn();
        String contactNumber = mEtPhone.getText().toString().trim();
        String fbName = mEtFbName.getText().toString().trim();
        String company = mEtCompany.getText().toString().trim();
        String name = mEtName.getText().toString().trim();
        String reason = mEtReason.getText().toString().trim();
        // Checks stop at the first failure, so only one warning is shown at a time; the phone must
        // be non-empty and pass CommonUtil's mobile format check.
        if (contactNumber.isEmpty()) {
            showWarn(R.string.helper_feedback_tip_phone_empty);
        } else if (!CommonUtil.isMobileFormatLegal(contactNumber)) {
            showWarn(R.string.helper_feedback_tip_phone_error);
        } else if (fbName.isEmpty()){
            showWarn(R.string.helper_feedback_tip_fbname_empty);
        } else if(company.isEmpty()){
            showWarn(R.string.helper_feedback_tip_company_empty);
        } else if (name.isEmpty()){
            showWarn(R.string.helper_feedback_tip_name_empty);
        } else if(reason.isEmpty()){
            showWarn(R.string.helper_feedback_tip_reason_empty);
        }else{
            // Each field goes on its own line after its label, with CRLF line breaks as mail text
            // uses; the reason comes last with no trailing break.
            mReasonContent = new StringBuffer()
                    .append(getString(R.string.helper_feedback_mail_phone))
                    .append(contactNumber)
                    .append("\r\n")
                    .append(getString(R.string.helper_feedback_mail_fbname))
                    .append(fbName)
                    .append("\r\n")
                    .append(getString(R.string.helper_feedback_mail_company))
                    .append(company)
                    .append("\r\n")
                    .append(getString(R.string.helper_feedback_mail_name))
                    .append(name)
                    .append("\r\n")
                    .append(getString(R.string.helper_feedback_mail_reason))
                    .append(reason)
                    .toString();
            // Modal progress dialog; onFinish dismisses it on both outcomes.
            createDialog(R.string.login_find_commiting, false);
            final SimpleTask emailTask = new SimpleTask() {
                @Override
                public void doInBackground() {
                    // Reset on each run so a retry after a failure does not report the earlier
                    // error.
                    isError = false;
                    try {
                        // Sends from the configured account to mReceivedMail with empty strings
                        // for both copy arguments and the feedback string as the subject.
                        sendEmail(mMailUser, mMailPwd,
                                mReceivedMail,
                                "", "",
                                getString(R.string.helper_feedback),
                                mReasonContent);
                    } catch (EmailException e) {
                        e.printStackTrace();
                        isError = true;
                    }
                }

                @Override
                public void onFinish(boolean result) {
                    dismissDialog();
                    // onFinish ignores its result argument and uses isError. On failure the screen
                    // stays open with the form intact for another attempt.
                    if (isError) {
                        ToastUtil.show(JVFeedbackSpecialActivity.this, R.string.helper_feedback_mail_failed);
                    } else {
                        ToastUtil.show(JVFeedbackSpecialActivity.this, R.string.helper_feedback_mail_success);
                        finish();
                    }
                }
            };
            BackgroundHandler.execute(emailTask);
        }
    }

    private void hiddenWarn() {
        mWarn.setVisibility(View.INVISIBLE);
    }

    private void showWarn(int resId) {
        mWarn.setText(resId);
        mWarn.setVisibility(View.VISIBLE);
    }

    /**
     * hostName is used as the login account and as the sender address and name; the SMTP host
     * itself is fixed below.
     */
    private void sendEmail(String hostName, String pwd, String receivedUser, String copyToUser, String copyServerUser, String theme, String body) throws EmailException {
        MultiPartEmail email = new MultiPartEmail();
        // 调试输出会把登录凭据写进日志，保持关闭
        email.setDebug(false);
        email.setHostName("smtp.163.com");//设置SMTP   163邮箱的SMTP地址为 smtp.163.com
        email.setSmtpPort(25);//SMTP端口
        // Socket reads time out after 6000 ms, so a stalled server ends as an EmailException
        // rather than blocking the background task.
        email.setSocketTimeout(6000); //6s后读取数据超时
        email.setCharset("UTF-8");
        // STARTTLS is turned on and required before sending on port 25, and the server identity is
        // checked, so credentials go only after the connection is upgraded.
        email.setStartTLSEnabled(true);//开启STARTTLS加密
        email.setStartTLSRequired(true);
        email.setSSLCheckServerIdentity(true);
        email.setAuthentication(hostName,//邮箱账号
                pwd);//邮箱密码
        // The recipient address also serves as the display name.
        email.addTo(receivedUser /* 收件箱 */, receivedUser /* 收件箱昵称 */);//收件箱，收件箱昵称
        email.setFrom(hostName, hostName);//发件箱，发件箱昵称
        email.setSubject(theme); // 主题
        email.setMsg(body);// 内容
        // send() connects and delivers in the same call and throws EmailException on any failure;
        // doInBackground catches that and sets isError.
        email.send();
    }

    /**
     * 验证邮箱
     */
    private boolean verifyEmailAddress(String email) {
        // Null and empty strings return false before the pattern runs.
        if (null == email || "".equals(email))
            return false;
        String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*"; // 验证邮箱
        boolean pass = Pattern.compile(regex).matcher(email).matches();
        return pass;
    }
}
