/*
 * Second step of account registration: it shows the account handed over by the previous screen,
 * takes a password twice and a verification code, asks for the code and then submits the
 * registration through JacJni. The static JVRegisterActivity.mRoute picks which account slot is
 * filled and which tracking labels are sent, and JVRegisterActivity.mUsage is passed along when a
 * code is requested. The resend cooldown lives in the static cd, so it outlives this activity
 * instance, and initUi hooks it back to the new views through startCD. On success the account is
 * saved through UserUtil and the user moves on with the credentials as extras.
 */
package com.dratelor.login;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.User;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.commons.UserUtil;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseListener;
import com.dratelor.usercenter.CountDown;
import com.dratelor.web.JVWebViewNativeActivity;

import java.util.Properties;

/**
 * @FileName:com.dratelor.login.JVRegisterRegistActivity.java
 * @Description: 现注册
 */
public class JVRegisterRegistActivity extends BaseActivity implements
        View.OnClickListener {
    /** 密码长度限制 */
    private static final int PWD_LENGH_MIN = 6;
    private static final int PWD_LENGH_MAX = 20;
    /** 重新获取验证码CD */
    private static final int CD_TIME = 60;
    /** 验证码超时时间 */
    private static final int VERITY_TIME = 60 * 30;

    private static final float DEFAULT_ALPHA = 0.5f;

    /** 头部导航条 */
    private TopBarLayout topBarLayout;
    /** 注册账号 */
    private TextView mAccount;
    /** 注册账号 */
    private String mAccountStr;
    /** 密码1 */
    private EditText mPwd1;
    /** 密码2 */
    private EditText mPwd2;
    /** 验证码 */
    private EditText mVerity;
    /** 错误提示 */
    private TextView mWarn;
    /** 密码显示密码 */
    private CheckBox mEye1;
    /** 密码2显示密码 */
    private CheckBox mEye2;
    /** 收验证码 */
    private Button mGetVerity;
    /** 协同条款 */
    private TextView mDeal;
    /**
     * Text just before the terms link. It is hidden together with mDeal when terms are turned off,
     * and it is stretched when the language code is 4.
     */
    private TextView mDealHalf;
    /** 开始注册 */
    private Button mRegister;
    /** 重新获取验证码 CD */
    static CountDown cd;
    /** 是否可以重新获取验证码 */
    private boolean canVeritySend = true;

    /**
     * Raw "from" extra. When it is non-empty, a successful registration opens
     * JVGuestDataMoveActivity instead of JVLoginActivity.
     */
    private String mFrom;

    @Override
    protected void initSettings() {
        // initUi puts mAccountStr into mAccount, so it depends on these extras being read first.
        // If "account" is missing, the shown account is empty and null is sent to the server.
        mAccountStr = getIntent().getStringExtra("account");
        mFrom = getIntent().getStringExtra("from");
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_register_regist);
        mAccount = (TextView) findViewById(R.id.register_register_account);
        mPwd1 = (EditText) findViewById(R.id.register_register_pwd_1);
        mPwd2 = (EditText) findViewById(R.id.register_register_pwd_2);
        mVerity = (EditText) findViewById(R.id.register_register_verity);
        mWarn = (TextView) findViewById(R.id.register_warn);
        mEye1 = (CheckBox) findViewById(R.id.register_register_pwd_1_eye);
        mEye2 = (CheckBox) findViewById(R.id.register_register_pwd_2_eye);
        // This must come after the two password fields and both eye checkboxes are found, because
        // listenEditText puts listeners on all four.
        listenEditText();

        mGetVerity = (Button) findViewById(R.id.register_register_btn_getverity);
        mDeal = (TextView) findViewById(R.id.register_register_btn_deal);
        mDealHalf = (TextView) findViewById(R.id.register_register_prehalf);
        mRegister = (Button) findViewById(R.id.register_register_btn_register);

        // The top bar's left button reports to this activity's onClick as R.id.left_btn, which
        // finishes the screen.
        topBarLayout = this.getTopBarView();
        if (null != topBarLayout) {
            topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
                    this.getString(R.string.login_register_more), this);
        }

        // When terms are off, INVISIBLE still keeps their space in the layout, so the rows below
        // do not move.
        if (OEMConsts.BOOLEAN_REGISTER_DEAL) {
            mDeal.setOnClickListener(this);
        } else {
            mDeal.setVisibility(View.INVISIBLE);
            mDealHalf.setVisibility(View.INVISIBLE);
        }

        // A width of 0 with weight 1 lets the prefix text take whatever room is left in its
        // LinearLayout row, so it wraps there instead of pushing the link out.
        if (ConfigUtil.getLanguage() == 4) {
            mDealHalf.setLayoutParams(new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        mAccount.setText(mAccountStr);

        mGetVerity.setOnClickListener(this);
        mRegister.setOnClickListener(this);

        // cd is static, so a countdown started by an earlier instance may still be running. If it
        // is, startCD attaches its tick and timeout listeners to this instance's button. If it has
        // stopped, it is dropped so that the next successful send starts a fresh countdown.
        if (cd != null) {
            if (cd.isRunning) {
                startCD();
            } else {
                // CD已结束，下次从头计时
                cd = null;
            }
        }
    }

    @Override
    protected void saveSettings() {
    }

    @Override
    protected void freeMe() {
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.left_btn:
            finish();
            break;

        case R.id.register_register_btn_getverity: {
            // 获取验证码
            if (!canVeritySend) {
                break;
            }

            // The passwords are checked before a code is even requested, with the same first three
            // checks as the register button. The first failure shows its warning and ends the
            // click.
            final String pwd1 = mPwd1.getText().toString();
            final String pwd2 = mPwd2.getText().toString();

            // Only the minimum length is enforced here. For example, "abc12" has length 5, which
            // is below 6, so the length warning shows and no request is sent.
            if (pwd1.length() < PWD_LENGH_MIN) {
                // 长度不够
                showWarn(getString(R.string.login_find_find_pwd));
                break;
            }

            if (TextUtils.isEmpty(pwd2)) {
                // 密码2为空
                showWarn(getString(R.string.login_find_find_pwd_2));
                break;
            }

            if (!pwd1.equals(pwd2)) {
                // 密码不匹配
                showWarn(getString(R.string.login_register_register_error_pwd2));
                break;
            }

            // The route picks the analytics label: route 2 gets the "手机" label and every other
            // value gets the "邮箱" label. The same split is used for the toast text after a
            // successful send.
            Properties p0 = new Properties();
            if (JVRegisterActivity.mRoute == 2) {
                p0.put("classify", "手机_发送验证码");
            } else {
                p0.put("classify", "邮箱_发送验证码");
            }
            MTAManager.trackCustomKVEvent(this, "register", p0);
            createDialog(getString(R.string.login_find_verity_send), true);
            // VERITY_TIME (60 * 30 = 1800) is passed as the code's lifetime. The route and usage
            // come from the static fields of JVRegisterActivity, not from this screen.
            JacJni.getInstance().sendVeriyCode(mAccountStr, null,
                    JVRegisterActivity.mUsage,
                    JVRegisterActivity.mRoute,
                    VERITY_TIME, new ResponseListener() {
                        @Override
                        public void onError(int errno, String erromsg) {
                            // Failure shows a fixed message and ignores errno and erromsg. The
                            // cooldown is not started, so the user can retry at once.
                            dismissDialog();
                            ToastUtil.show(
                                    JVRegisterRegistActivity.this,
                                    getString(R.string.login_find_verity_sent_fail));
                        }

                        @Override
                        public void onSuccess(String response, boolean ret) {
                            dismissDialog();
                            // The cooldown starts only after the server accepts the send, so a
                            // failed request never locks the button.
                            startCD();

                            if (JVRegisterActivity.mRoute == 2) {
                                ToastUtil.show(
                                        JVRegisterRegistActivity.this,
                                        String.format(
                                                getString(R.string.login_find_verity_sent),
                                                getString(R.string.phone)));
                            } else {
                                ToastUtil.show(
                                        JVRegisterRegistActivity.this,
                                        String.format(
                                                getString(R.string.login_find_verity_sent),
                                                getString(R.string.mail)));
                            }
                        }
                    });
        }
            break;

        case R.id.register_register_btn_deal: {
            // 协同条款
            Intent intent = new Intent();
            intent.setClass(this, JVWebViewNativeActivity.class);
            // The terms page is a bundled asset picked by language code: 1 and 3 have their own
            // files, and any other code falls back to the _en page.
            switch (ConfigUtil.getLanguage()) {
            case 1:
                intent.putExtra("url", "file:///android_asset/register/UserResign.html");
                break;

            case 3:
                intent.putExtra("url", "file:///android_asset/register/UserResign_tw.html");
                break;

            default:
                intent.putExtra("url", "file:///android_asset/register/UserResign_en.html");
                break;
            }
            intent.putExtra("titleResId", R.string.login_register_register_deal);
            startActivity(intent);
        }
            break;

        case R.id.register_register_btn_register: {
            // 注册按钮

            Properties p0 = new Properties();
            // This event is logged on every tap, even before validation. The "执行注册" event below is
            // logged only once every check has passed.
            if (JVRegisterActivity.mRoute == 2) {
                p0.put("classify", "手机_点击注册按钮");
            } else {
                p0.put("classify", "邮箱_点击注册按钮");
            }
            MTAManager.trackCustomKVEvent(this, "register", p0);

            // The checks run in a fixed order and only the first failure is shown: length, second
            // field empty, mismatch, then an empty code. The code's format is not checked here.
            final String pwd1 = mPwd1.getText().toString();
            final String pwd2 = mPwd2.getText().toString();
            final String verity = mVerity.getText().toString();

            if (pwd1.length() < PWD_LENGH_MIN) {
                // 长度不够
                showWarn(getString(R.string.login_find_find_pwd));
                break;
            }

            if (TextUtils.isEmpty(pwd2)) {
                // 密码2为空
                showWarn(getString(R.string.login_find_find_pwd_2));
                break;
            }

            if (!pwd1.equals(pwd2)) {
                // 密码不匹配
                showWarn(getString(R.string.login_register_register_error_pwd2));
                break;
            }

            if (TextUtils.isEmpty(verity)) {
                // 验证码为空
                showWarn(getString(R.string.login_register_register_verity));
                break;
            }

            Properties p1 = new Properties();
            if (JVRegisterActivity.mRoute == 2) {
                p1.put("classify", "手机_执行注册");
            } else {
                p1.put("classify", "邮箱_执行注册");
            }
            MTAManager.trackCustomKVEvent(this, "register", p1);

            // Route 1 puts mAccountStr in the first account argument. Route 2 puts the text shown
            // in mAccount in the second. For any other route value, nothing is sent after the
            // tracking events.
            if (JVRegisterActivity.mRoute == 1) {
                createDialog(getString(R.string.login_find_commiting), true);
                JacJni.getInstance().doRegister(mAccountStr, null,
                        mPwd1.getText().toString(),
                        mVerity.getText().toString(), null,
                        new ResponseListener() {

                            @Override
                            public void onSuccess(String response,
                                    boolean ifKeyChange) {
                                dismissDialog();
                                registerSuccess();
                            }

                            @Override
                            public void onError(int code, String message) {
                                dismissDialog();
                                // The server's message is shown as given. The entered fields are
                                // kept so the user can correct them and try again.
                                ToastUtil.show(JVRegisterRegistActivity.this,
                                        message);
                            }
                        });
            } else if (JVRegisterActivity.mRoute == 2) {
                createDialog(getString(R.string.login_find_commiting), true);
                JacJni.getInstance().doRegister(null,
                        mAccount.getText().toString(),
                        mPwd1.getText().toString(),
                        mVerity.getText().toString(), null,
                        new ResponseListener() {
                            @Override
                            public void onError(int errno, String erromsg) {
                                dismissDialog();
                                ToastUtil.show(JVRegisterRegistActivity.this,
                                        erromsg);
                            }

                            @Override
                            public void onSuccess(String response,
                                    boolean ret) {
                                dismissDialog();
                                // Both routes finish the same way, so registerSuccess does not
                                // need to know which route was taken.
                                registerSuccess();
                            }
                        });
            }
        }
            break;
        // Any other view ID is ignored.
        default:
            break;
        }
    }

    /**
     * 注册成功
     */
    private void registerSuccess() {
        /* 用户类型(1)邮箱(2)手机(3)用户名 */
        User user = new User();
        // The password is stored without trimming, the same as the "pwd" extra below.
        user.setUserName(mAccountStr);
        user.setUserPwd(mPwd1.getText().toString());
        // 1 is passed as the last-login marker.
        user.setLastLogin(1);

        // The type follows the account's format, checking the mobile format first. If the account
        // matches neither format, the user type and phone or email are never set.
        if (CommonUtil.isMobileFormatLegal(mAccountStr)) {
            // 手机
            user.setUserType(2);
            user.setUserPhone(mAccountStr);
        } else if (CommonUtil.isEmailFormatLegal(mAccountStr)) {
            // 邮箱
            user.setUserType(1);
            user.setUserEmail(mAccountStr);
        }

        UserUtil.addUser(user);

        Intent intent = new Intent();
        // mFrom only decides which screen comes next. The extras are the same either way.
        if (TextUtils.isEmpty(mFrom)) {
            intent.setClass(JVRegisterRegistActivity.this,
                    JVLoginActivity.class);
        } else {
            intent.setClass(JVRegisterRegistActivity.this,
                    JVGuestDataMoveActivity.class);
        }
        // CLEAR_TOP together with SINGLE_TOP reuses an instance of the target that is already in
        // the task, delivering the intent to it, and closes every activity above it, including the
        // earlier registration screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("user", mAccountStr);
        // These extras let the next screen fill in or use the new account without the user typing
        // it again.
        intent.putExtra("pwd", mPwd1.getText().toString());
        startActivity(intent);
        // The success toast is shown after finish(). It uses the Activity as its context and comes
        // from the same call, so it still appears.
        finish();
        ToastUtil.show(JVRegisterRegistActivity.this,
                getString(R.string.login_register_register_success));
    }

    /**
     * 显示错误提示
     * 
     * @param warn
     */
    private void showWarn(String warn) {
        // Passing null or "" clears the text and hides the warning. The listeners use this to
        // clear a warning as soon as the user types again.
        if (TextUtils.isEmpty(warn)) {
            mWarn.setText("");
            mWarn.setVisibility(View.INVISIBLE);
        } else {
            mWarn.setText(warn);
            mWarn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 监听输入框事件
     */
    private void listenEditText() {

        // Every edit to either password field clears the warning. Edits to the verification code
        // field do not.
        mPwd1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showWarn(null);
            }
        });

        mPwd2.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showWarn(null);
            }
        });

        // Checked shows the password as plain text. Unchecked turns the password variation back
        // on.
        mEye1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPwd1.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    mPwd1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type can move the caret, so it is put back at the end of the
                // text.
                mPwd1.setSelection(mPwd1.getText().length());
            }
        });

        mEye2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPwd2.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    mPwd2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                mPwd2.setSelection(mPwd2.getText().length());
            }
        });

    }

    /**
     * 开始CD
     */
    private void startCD() {
        MyLog.e("test", "startCD: " + cd);

        // A new countdown is made only if none is running. If one is, startCD only swaps in
        // listeners bound to this instance, which keeps the time left unchanged after the screen
        // is rebuilt.
        if (cd == null) {
            // CD_TIME * 1000 gives 60000, with 1000 as the second argument. The "bind" tag is
            // passed as written.
            cd = new CountDown(CD_TIME * 1000, 1000, "bind");
            cd.start();
        }

        cd.setOnTimeContinueListener(new CountDown.onTimeContinueListener() {
            @Override
            public void onTime(int time) {
                // The resend block is set on each tick, not when the countdown starts. A click
                // before the first tick still gets past the canVeritySend check.
                canVeritySend = false;
                // Context.getDrawable(int) is only available from API 21. Older devices go through
                // Resources.getDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mGetVerity.setCompoundDrawablesWithIntrinsicBounds(
                            getDrawable(R.drawable.ic_verity_send_disable),
                            null, null, null);
                } else {
                    mGetVerity.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_verity_send_disable), null, null, null);
                }
                // The button shows the time value from the countdown in brackets after the "get
                // again" text.
                mGetVerity.setText(getString(R.string.usercenter_bind_verity_get_again) + "(" + time + ")");
                mGetVerity.setTextColor(getResources().getColor(R.color.tab_text));
            }
        });
        cd.setOnTimeOutListener(new CountDown.OnTimeoutListener() {
            @Override
            public void onTimeout() {
                canVeritySend = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mGetVerity.setCompoundDrawablesWithIntrinsicBounds(
                            getDrawable(R.drawable.ic_verity_send_able),
                            null, null, null);
                } else {
                    mGetVerity.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_verity_send_able), null, null, null);
                }
                mGetVerity.setText(getString(R.string.usercenter_bind_verity_get));
                mGetVerity.setTextColor(getResources().getColor(R.color.main2));
                // Clearing the static reference means the next successful send builds a new
                // countdown, and a recreated screen will not rebind to a finished one.
                cd = null;
            }
        });
    }
}
