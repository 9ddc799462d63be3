/*
 * Exercises registration from the login guide, the terms page and the reset of a forgotten
 * password, all through the UI. Every helper acts on the screen in front: type sets a field there,
 * clickTo clicks and waits for a given screen class, and clickToToast clicks and waits for a new
 * toast. Security codes are read back from ClientSDK's shadow right after the app requests them.
 * Outcomes are checked on screen and by calling ClientSDK directly.
 */
package com.dratelor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.acct.ClientSDK;
import com.dratelor.acct.ConstValue;
import com.dratelor.acct.ShadowClientSDK;
import com.dratelor.main.JVMainActivity;
import com.dratelor.request.JacJni;
import com.dratelor.testing.AppRunner;
import com.dratelor.web.JVWebViewNativeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** Register with a code from the login guide, the terms page, and resetting a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Replaced in each setUp by a runner that has reached the login guide.
     */
    private AppRunner runner;

    @Before
    public void openToLoginGuide() {
        // as in a new process: the resend cooldown is a static that an earlier test's screen left running
        JVRegisterRegistActivity.cd = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // past the first-open guide, then open again
        AppRunner first = new AppRunner();
        first.launch();
        first.run(6);
        runner = new AppRunner();
        runner.launch();
        // Every test therefore begins with the guide in front.
        assertEquals(runner.reached().toString(), JVLoginGuideActivity.class, runner.run(6).getClass());
    }

    /** The home screen's requests answer before the next test's app starts. */
    @After
    public void tearDown() throws InterruptedException {
        runner.settle();
    }

    /**
     * Always looks up the screen in front at call time, so after a screen change the text goes
     * into the new screen. The view must be a TextView or a subclass such as EditText.
     */
    private void type(int id, String text) {
        ((TextView) runner.current().findViewById(id)).setText(text);
    }

    /** Lets the app run until done holds: its requests answer from worker threads, in real time. */
    private void runUntil(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 150 rounds: 3 s of real sleep and 15 s of app time. If done never
        // holds, the method simply returns and the caller's assertions fail.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            runner.run(0.1);
        }
    }

    /** Clicks a view and waits for the screen it leads to. */
    private Activity clickTo(int id, Class<? extends Activity> screen) throws InterruptedException {
        runner.current().findViewById(id).performClick();
        runUntil(() -> screen.isInstance(runner.current()));
        assertEquals(runner.reached().toString(), screen, runner.current().getClass());
        return runner.current();
    }

    /** Clicks a view and waits for the toast that answers it. */
    private String clickToToast(int id) throws InterruptedException {
        // The count is taken before the click, so only a toast shown after it ends the wait.
        // Comparing texts would miss a toast that repeats the previous text.
        int shown = ShadowToast.shownToastCount();
        runner.current().findViewById(id).performClick();
        runUntil(() -> ShadowToast.shownToastCount() > shown);
        // If no toast came within the limit, this is the older latest toast's text.
        return ShadowToast.getTextOfLatestToast();
    }

    /** From the guide's register button to the second step, with the account typed and a code sent. */
    private void registerStep(String account) throws InterruptedException {
        // Both password fields get the same value. The code request is the last step, so
        // getLastSecCode afterwards returns the code for this account.
        clickTo(R.id.btn_register, JVRegisterActivity.class);
        type(R.id.register_input_account, account);
        clickTo(R.id.register_next_btn, JVRegisterRegistActivity.class);
        type(R.id.register_register_pwd_1, "secret1");
        type(R.id.register_register_pwd_2, "secret1");
        clickToToast(R.id.register_register_btn_getverity);
    }

    @Test
    public void registerByMailWithCodeThenLogInReachesHome() throws Exception {
        registerStep("new@mail.example");
        type(R.id.register_register_verity, ShadowClientSDK.getLastSecCode());
        Activity login = clickTo(R.id.register_register_btn_register, JVLoginActivity.class);

        assertEquals("new@mail.example", ((TextView) login.findViewById(R.id.et_user)).getText().toString());
        type(R.id.et_pwd, "secret1");
        clickTo(R.id.btn_login, JVMainActivity.class);
    }

    @Test
    public void wrongCodeIsRefusedWithTheMappedErrorThenTheSentCodeRegistersThePhone() throws Exception {
        registerStep("13800138000");
        String sent = ShadowClientSDK.getLastSecCode();
        // Types a code certain to differ from the one sent: "111111" when "000000" was sent,
        // otherwise "000000".
        type(R.id.register_register_verity, sent.equals("000000") ? "111111" : "000000");

        // The toast must be the app's message for the wrong-code error, and the second step stays
        // in front.
        assertEquals(JacJni.getInstance().getErrorMsg(ConstValue.JAC_ERRCODE_SECCODERRR),
                clickToToast(R.id.register_register_btn_register));
        assertTrue(runner.current() instanceof JVRegisterRegistActivity);
        type(R.id.register_register_verity, sent);
        clickTo(R.id.register_register_btn_register, JVLoginActivity.class);
        // A direct login with the phone number and password proves the account was created.
        assertEquals(0, ClientSDK.JAC_USER_Login("13800138000", "secret1", 0, "", 0, "", 0, false));
    }

    @Test
    public void termsLinkShowsTheBundledTermsPage() throws Exception {
        registerStep("terms@mail.example");
        Activity web = clickTo(R.id.register_register_btn_deal, JVWebViewNativeActivity.class);

        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The web view must have loaded the bundled English page rather than a remote one.
        assertEquals("file:///android_asset/register/UserResign_en.html", url);
        String title = web.getString(R.string.login_register_register_deal);
        assertEquals(title, ((TextView) web.findViewById(R.id.topbar_title)).getText().toString());
        try (InputStream in = web.getAssets().open("register/UserResign_en.html")) {
            // The "\\A" delimiter reads the whole asset as one token. Its title element must equal
            // the title string the screen shows.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<title>" + title + "</title>"));
        }
    }

    @Test
    public void forgottenPasswordIsResetWithACode() throws Exception {
        // The account is created directly, so the test starts from the guide's login button.
        ClientSDK.JAC_USER_SendSecCode("", "old@mail.example", ConstValue.JAC_ACCT_SECCODEROUTE_MAIL,
                ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER, 0, 0, "");
        assertEquals(0, ClientSDK.JAC_USER_Register("", "oldpwd1", "old@mail.example", "", "",
                ConstValue.JAC_ACCT_SECCODEROUTE_MAIL, ShadowClientSDK.getLastSecCode()));

        clickTo(R.id.btn_login, JVLoginActivity.class);
        clickTo(R.id.tv_find_pwd, JVFindPWDActivity.class);
        type(R.id.find_input_account, "nobody@mail.example");
        // An account that does not exist is answered with a toast rather than the next screen.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_find_account_not_exist),
                clickToToast(R.id.find_next_btn));
        type(R.id.find_input_account, "old@mail.example");
        clickTo(R.id.find_next_btn, JVFindPWDMainActivity.class);
        clickToToast(R.id.register_find_btn_getverity);
        type(R.id.register_find_verity, ShadowClientSDK.getLastSecCode());
        type(R.id.register_find_pwd, "newpwd1");
        clickTo(R.id.register_find_btn_register, JVLoginActivity.class);

        type(R.id.et_user, "old@mail.example");
        type(R.id.et_pwd, "oldpwd1");
        // After the reset the old password fails with the wrong-password error, and only the new
        // one reaches home.
        assertEquals(JacJni.getInstance().getErrorMsg(ConstValue.JAC_ERRCODE_PWDERROR), clickToToast(R.id.btn_login));
        type(R.id.et_pwd, "newpwd1");
        clickTo(R.id.btn_login, JVMainActivity.class);
    }
}
