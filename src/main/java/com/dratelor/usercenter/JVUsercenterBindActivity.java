/*
 * Lets the user bind a phone number or an email address to the account, choosing which one from
 * the "type" intent extra. initSettings reads that type, and initUi uses it to set labels, the
 * warning text and the usage/route codes. Text watchers keep mAccountOk and mVerityOk current. The
 * get-code tap first asks JacJni whether the account already exists, and only then sends a code,
 * with this activity as the listener. A successful send starts a static per-type countdown that
 * blocks resending. The bind tap calls bindPhone or bindEmail, which on success update
 * AccountUtils and return RESULT_OK carrying the type.
 */
package com.dratelor.usercenter;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.commons.AccountUtils;
import com.dratelor.commons.CommonUtil;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseListener;

public class JVUsercenterBindActivity extends BaseActivity implements ResponseListener {
    /**
     * Values of the "type" extra; a missing extra falls back to BIND_PHONE.
     */
    private static final int BIND_PHONE = 0;
    private static final int BIND_EMAIL = 1;
    /**
     * Passed unchanged to sendVeriyCode as 30 * 60 = 1800.
     */
    private static final int VERITY_TIME = 30 * 60;
    /**
     * Countdown length; startCD* multiply it by 1000, giving a CountDown built with 60000 and a
     * step of 1000.
     */
    private static final int CD_TIME = 60;

    private int bindType;
    /**
     * Set only by the two text watchers; both must be true before the bind request is sent, and
     * mAccountOk also gates the code request.
     */
    private boolean mVerityOk, mAccountOk;

    private String mAccountIlegal;
    private String sInputAccount;
    private String sBindType;

    private TopBarLayout topBarLayout;

    private ImageButton mClear;
    private EditText mAccount, mVerity;
    private TextView mIlegal;
    private TextView mVerityGet;
    private Button mBindNow;
    /**
     * Chosen per bind type in initUi (phone 3/2, email 4/1) and only forwarded to sendVeriyCode.
     */
    private int mUsage, mRoute;
    /**
     * Cleared on every countdown tick and set again on timeout, so taps on the get-code view are
     * ignored while a countdown runs.
     */
    private boolean canVeritySend = true;

    /**
     * Static so a running countdown survives leaving and reopening this screen in the same
     * process; each is reset to null once it has finished.
     */
    static CountDown cdEmail, cdPhone;

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    protected void initSettings() {
        // Any value other than 0 or 1 hits initUi's default branch, leaving the labels and
        // usage/route codes unset.
        bindType = getIntent().getIntExtra("type", BIND_PHONE);
    }

    @Override
    protected void initUi() {

        this.setContentView(R.layout.activity_usercenter_bind);

        mAccount = (EditText) findViewById(R.id.usercenter_bind_account);
        mVerity = (EditText) findViewById(R.id.usercenter_bind_verity);
        mBindNow = (Button) findViewById(R.id.usercenter_bind_rightnow);
        mVerityGet = (TextView) findViewById(R.id.usercenter_bind_verity_get);
        mIlegal = (TextView) findViewById(R.id.usercenter_bind_ilegal);
        mClear = (ImageButton) findViewById(R.id.usercenter_bind_eye);

        switch (bindType) {
            case BIND_PHONE:
                // setMaxEms limits the field's width to 11 ems; it does not cap how many
                // characters can be typed.
                mAccount.setMaxEms(11);
                sBindType = getString(R.string.usercenter_main_bindphone);
                sInputAccount = getString(R.string.usercenter_bindphone_number);
                mAccountIlegal = getString(R.string.login_register_wrong_phone);
                mUsage = 3;
                mRoute = 2;

                break;
            case BIND_EMAIL:
                sBindType = getString(R.string.usercenter_main_bindemail);
                sInputAccount = getString(R.string.usercenter_bindemail_address);
                mAccountIlegal = getString(R.string.login_register_wrong_email);
                mUsage = 4;
                mRoute = 1;
                break;
            default:
                break;
        }

        listenEditText();
        mVerity.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                mIlegal.setText("");
                mIlegal.setVisibility(View.INVISIBLE);
                // Only emptiness is checked here; each edit also hides any warning shown earlier.
                mVerityOk = !TextUtils.isEmpty(mVerity.getText().toString());
            }
        });

        mBindNow.setOnClickListener(this);
        mVerityGet.setOnClickListener(this);

        mAccount.setHint(sInputAccount);
        topBarLayout = getTopBarView();
        if (null != topBarLayout) {
            topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, sBindType, this);
        }

        // Resume a countdown still running from a previous visit
        if (bindType == BIND_PHONE) {
            if (null != cdPhone) {
                // A finished countdown is dropped so the next send creates a fresh one. A running
                // one goes through startCDPhone, which skips creation because cdPhone is non-null
                // and only re-attaches the tick and timeout listeners to this instance's views.
                // The account field is then restored from the name saved at send time.
                if (!cdPhone.isRunning) {
                    cdPhone = null;
                } else {
                    startCDPhone();
                    mAccount.setText(cdPhone.getName());
                }
            }
        } else {
            if (null != cdEmail) {
                if (!cdEmail.isRunning) {
                    cdEmail = null;
                } else {
                    startCDEmail();
                    mAccount.setText(cdEmail.getName());
                }
            }
        }
    }

    private void listenEditText() {

        mAccount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the field holds text.
                if (mAccount.getText().length() > 0) {
                    mClear.setVisibility(View.VISIBLE);
                } else {
                    mClear.setVisibility(View.INVISIBLE);
                }
                boolean canSend = false;
                switch (bindType) {
                    case BIND_PHONE:
                        // The format check alone decides mAccountOk. It also repaints the get-code
                        // view as enabled or disabled; during a countdown the next tick repaints
                        // it as disabled, and canVeritySend still blocks the tap.
                        canSend = CommonUtil.isMobileFormatLegal(mAccount.getText().toString());
                        break;
                    case BIND_EMAIL:
                        canSend = CommonUtil.isEmailFormatLegal(mAccount.getText().toString());
                        break;
                    default:
                        break;
                }
                if (canSend) {
                    mAccountOk = true;
                    mVerityGet.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.drawable.ic_verity_send_able), null,
                            null, null);
                    mVerityGet.setTextColor(getResources().getColor(R.color.main2));
                } else {
                    mVerityGet.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.drawable.ic_verity_send_disable), null,
                            null, null);
                    mVerityGet.setTextColor(getResources().getColor(R.color.tab_text));
                    mAccountOk = false;
                }
            }
        });

        mClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Emptying the field fires the account watcher, which sets mAccountOk back to
                // false.
                mAccount.setText("");
            }
        });
    }

    /**
     * Null or empty hides the warning line; the callbacks call it with null to clear it.
     */
    private void showWarn(String warn) {
        if (TextUtils.isEmpty(warn)) {
            mIlegal.setText("");
            mIlegal.setVisibility(View.INVISIBLE);
        } else {
            mIlegal.setText(warn);
            mIlegal.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // left_btn comes from the top bar, which was given this activity as its click listener in
        // initUi.
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.usercenter_bind_verity_get) {
            if (!canVeritySend) {
                return;
            }
            if (!mAccountOk) {
                showWarn(mAccountIlegal);
                return;
            }

            // This dialog is dismissed by the error or "exists" branches below, or otherwise by
            // this activity's onSuccess/onError once sendVeriyCode answers.
            createDialog(getString(R.string.login_find_verity_send), true);
            // Only send a code when the account is not registered yet
            JacJni.getInstance().checkUserExist(mAccount.getText().toString(),
                    new ResponseListener() {

                        @Override
                        public void onSuccess(String json, boolean postResult) {
                            // Only the exact text "true" counts as already registered; any other
                            // reply goes on to send the code.
                            if (json.equals("true")) {
                                ToastUtil.show(JVUsercenterBindActivity.this,
                                        getString(R.string.login_register_wrong_exist));
                                dismissDialog();
                            } else {
                                // Passing this activity as the listener routes the send result to
                                // onSuccess/onError further down, where the countdown starts.
                                JacJni.getInstance().sendVeriyCode(null,
                                        mAccount.getText().toString(), mUsage, mRoute,
                                        VERITY_TIME, JVUsercenterBindActivity.this);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String error) {
                            showWarn(error);
                            ToastUtil.show(JVUsercenterBindActivity.this, error);
                            dismissDialog();
                        }

                    });
        } else if (id == R.id.usercenter_bind_rightnow) {
            // Clears the previous warning first so only the first failing check is shown.
            mIlegal.setVisibility(View.INVISIBLE);
            mIlegal.setText("");
            if (!mAccountOk) {
                showWarn(mAccountIlegal);
                return;
            }
            if (!mVerityOk) {
                showWarn(getString(R.string.login_register_register_verity));
                return;
            }
            // Dismissed in the bindPhone or bindEmail callbacks.
            createDialog(getString(R.string.usercenter_reset_commit), false);
            switch (bindType) {
                case BIND_PHONE:
                    bindPhone();
                    break;
                case BIND_EMAIL:
                    bindEmail();
                    break;
                default:
                    break;
            }
        }

    }

    private void bindPhone() {
        // The raw field text goes to the server, while the locally stored phone is trimmed. The
        // result intent carries bindType so the caller can tell which binding succeeded.
        JacJni.getInstance().bindPhone(mAccount.getText().toString(), mVerity.getText().toString(),
                new ResponseListener() {

                    @Override
                    public void onSuccess(String json, boolean postResult) {
                        ToastUtil.show(JVUsercenterBindActivity.this,
                                getString(R.string.usercenter_bind_success));
                        dismissDialog();
                        AccountUtils.getInstance().setPhone(mAccount.getText().toString().trim());
                        Intent _intent = new Intent();
                        _intent.putExtra("type", bindType);
                        setResult(RESULT_OK, _intent);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        ToastUtil.show(JVUsercenterBindActivity.this, error);
                        dismissDialog();
                        // Clearing both fields fires their watchers, resetting mAccountOk and
                        // mVerityOk to false. The email path keeps its fields on error.
                        mVerity.setText("");
                        mAccount.setText("");
                    }
                });
    }

    private void bindEmail() {
        // Mirrors bindPhone, but updates the mail in AccountUtils and leaves both fields as typed
        // when the request fails.
        JacJni.getInstance().bindMail(mAccount.getText().toString(), mVerity.getText().toString(),
                new ResponseListener() {

                    @Override
                    public void onSuccess(String json, boolean postResult) {
                        ToastUtil.show(JVUsercenterBindActivity.this,
                                getString(R.string.usercenter_bind_success));
                        dismissDialog();
                        AccountUtils.getInstance().setMail(mAccount.getText().toString().trim());
                        Intent _intent = new Intent();
                        _intent.putExtra("type", bindType);
                        setResult(RESULT_OK, _intent);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        ToastUtil.show(JVUsercenterBindActivity.this, error);
                        dismissDialog();
                    }
                });
    }

    /**
     * Reached only from the sendVeriyCode call. startCD* runs before setName because it guarantees
     * the static countdown is non-null. The saved name is what initUi restores on a later visit.
     * With no default branch, an unknown type only dismisses the dialog.
     */
    @Override
    public void onSuccess(String json, boolean postResult) {
        dismissDialog();

        switch (bindType) {
            case BIND_PHONE:
                ToastUtil.show(JVUsercenterBindActivity.this,
                        String.format(getString(R.string.login_find_verity_sent),
                                getString(R.string.phone)));
                startCDPhone();
                cdPhone.setName(mAccount.getText().toString());
                break;
            case BIND_EMAIL:
                ToastUtil.show(JVUsercenterBindActivity.this,
                        String.format(getString(R.string.login_find_verity_sent),
                                getString(R.string.mail)));
                startCDEmail();
                cdEmail.setName(mAccount.getText().toString());
                break;
        }
        showWarn(null);

        // Moves focus to the code field, where the user types next.
        mVerity.requestFocus();
    }

    /**
     * Shows a generic send-failed toast; the error text from the request is not displayed.
     */
    @Override
    public void onError(int errorCode, String error) {
        dismissDialog();
        showWarn(null);
        ToastUtil.show(JVUsercenterBindActivity.this,
                getString(R.string.login_find_verity_sent_fail));
    }

    /**
     * Creates and starts a countdown only when none exists, but always replaces both listeners.
     * This lets a reopened screen take over the ticks of a countdown that is already running.
     */
    private void startCDPhone() {
        MyLog.e("test", "startCD: " + cdPhone);
        if (null == cdPhone) {
            cdPhone = new CountDown(CD_TIME * 1000, 1000, "bind");
            cdPhone.start();
        }
        cdPhone.setOnTimeContinueListener(new CountDown.onTimeContinueListener() {

            @Override
            public void onTime(int time) {
                canVeritySend = false;
                // Context.getDrawable(int) exists from API 21; older versions go through
                // Resources.getDrawable.
                if (Build.VERSION.SDK_INT >= 21) {
                    mVerityGet.setCompoundDrawablesWithIntrinsicBounds(
                            getDrawable(R.drawable.ic_verity_send_disable), null, null, null);
                } else {
                    mVerityGet.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.drawable.ic_verity_send_disable), null, null, null);
                }
                // The label is the get-again text followed by the tick's time value in
                // parentheses, for example "(42)".
                mVerityGet.setText(getString(R.string.usercenter_bind_verity_get_again) + "("
                        + time + ")");
                mVerityGet.setTextColor(getResources().getColor(R.color.tab_text));
            }
        });
        cdPhone.setOnTimeOutListener(new CountDown.OnTimeoutListener() {

            @Override
            public void onTimeout() {
                canVeritySend = true;
                if (Build.VERSION.SDK_INT >= 21) {
                    mVerityGet.setCompoundDrawablesWithIntrinsicBounds(
                            getDrawable(R.drawable.ic_verity_send_able), null, null, null);
                } else {
                    mVerityGet.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.drawable.ic_verity_send_able), null, null, null);
                }
                mVerityGet.setText(getString(R.string.usercenter_bind_verity_get));
                mVerityGet.setTextColor(getResources().getColor(R.color.main2));
                // Clearing the static reference lets the next successful send start a new
                // countdown and tells initUi there is nothing to resume.
                cdPhone = null;
            }
        });
    }

    /**
     * Same lifecycle as startCDPhone, using the separate cdEmail so the phone and email countdowns
     * run independently.
     */
    private void startCDEmail() {
        MyLog.e("test", "startCD: " + cdEmail);
        if (null == cdEmail) {
            cdEmail = new CountDown(CD_TIME * 1000, 1000, "bind");
            cdEmail.start();
        }
        cdEmail.setOnTimeContinueListener(new CountDown.onTimeContinueListener() {

            @Override
            public void onTime(int time) {
                canVeritySend = false;
                if (Build.VERSION.SDK_INT >= 21) {
                    mVerityGet.setCompoundDrawablesWithIntrinsicBounds(
                            getDrawable(R.drawable.ic_verity_send_disable), null, null, null);
                } else {
                    mVerityGet.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.drawable.ic_verity_send_disable), null, null, null);
                }
                mVerityGet.setText(getString(R.string.usercenter_bind_verity_get_again) + "("
                        + time + ")");
                mVerityGet.setTextColor(getResources().getColor(R.color.tab_text));
            }
        });
        cdEmail.setOnTimeOutListener(new CountDown.OnTimeoutListener() {

            @Override
            public void onTimeout() {
                canVeritySend = true;
                if (Build.VERSION.SDK_INT >= 21) {
                    mVerityGet.setCompoundDrawablesWithIntrinsicBounds(
                            getDrawable(R.drawable.ic_verity_send_able), null, null, null);
                } else {
                    mVerityGet.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.drawable.ic_verity_send_able), null, null, null);
                }
                mVerityGet.setText(getString(R.string.usercenter_bind_verity_get));
                mVerityGet.setTextColor(getResources().getColor(R.color.main2));
                // Clearing the static reference lets the next successful email send start a new
                // countdown and tells initUi there is nothing to resume.
                cdEmail = null;
            }
        });
    }

    /**
     * Nothing is persisted here; only the static countdowns carry state between visits.
     */
    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {

    }

}
