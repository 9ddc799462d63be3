/*
 * Drives the login screens end to end under Robolectric through AppRunner, which launches the app,
 * advances it in steps of app time and reports the screen in front. Every test starts past the
 * first-open guide and sets up accounts directly through ClientSDK, whose shadow keeps accounts,
 * codes and devices. It then clicks through the guide, login and home screens, checking screens,
 * warnings, toasts, dialogs and JAC_USER_IsLoggedIn, which returns 0 once logged in and nonzero
 * otherwise. Server answers come from worker threads, so runUntil mixes app steps with real sleeps
 * until a condition holds.
 */
package com.dratelor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.acct.ClientSDK;
import com.dratelor.acct.ConstValue;
import com.dratelor.acct.ShadowClientSDK;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.main.JVMainActivity;
import com.dratelor.provider.CommonProvider;
import com.dratelor.testing.AppRunner;
import com.dratelor.testing.FreshProcess;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Login guide, log in (saved accounts, input checks, server errors), log out and kick-out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Shared credentials that register() sets up in each test needing an account. PWD is also the
     * second account's password in secondAccountsDevicesAreStoredForIt.
     */
    private static final String USER = "user@mail.example";
    private static final String PWD = "secret1";

    /**
     * The runner the tests drive. It is created only after a throwaway runner has taken the app
     * past the first-open guide, so its launch opens at the login guide, or at home when already
     * logged in.
     */
    private AppRunner runner;

    @Before
    public void setUp() {
        // Granted before the first launch, so every screen opened below runs with both permissions
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // past the first-open guide
        AppRunner first = new AppRunner();
        // This runner serves only to get through the first-open guide in six seconds of app time
        // and is then dropped.
        first.launch();
        first.run(6);
        runner = new AppRunner();
    }

    /**
     * Lets the answers still on their way arrive before the looper is dropped: the request
     * registry (a request's name stays taken until its answer is handled) and ButterKnife's click
     * debounce (re-enabled by a posted task) are static and would carry over to the next test.
     */
    @After
    public void tearDown() throws InterruptedException {
        runner.settle();
    }

    /**
     * Runs the app in 100 ms steps until cond holds (at most steps steps), giving JacJni's
     * worker threads real time to answer between steps. Returns the screen in front.
     */
    private Activity runUntil(BooleanSupplier cond, int steps) throws InterruptedException {
        // cond is checked before each step, so a condition that already holds costs no step. When
        // it never holds, the screen in front is still returned and the caller's assertion reports
        // the failure. With steps = 100, the loop runs at most 10 s of app time and about 1 s of
        // real sleep.
        for (int i = 0; i < steps && !cond.getAsBoolean(); i++) {
            runner.run(0.1);
            // App time alone does not move the worker threads. The short real sleep gives them
            // time to post their answers before the next step.
            Thread.sleep(10);
        }
        return runner.current();
    }

    /** The dialog showing with text as its message (after the dialogs' indent), or null. */
    private static Dialog dialogSaying(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Closed dialogs are skipped before their message view is looked up, so only a dialog
            // still on screen can match. A dialog with no tv_message view is skipped too.
            TextView message = dialog.isShowing() ? dialog.findViewById(R.id.tv_message) : null;
            if (message != null && message.getText().toString().endsWith(text)) {
                return dialog;
            }
        }
        // Returning null while nothing matches lets runUntil poll this method as its condition.
        return null;
    }

    /**
     * Registers without the UI. A mail code is requested first, and the code the shadow produced
     * for it is passed straight to JAC_USER_Register, which must return 0.
     */
    private static void register(String mail, String pwd) {
        ClientSDK.JAC_USER_SendSecCode("", mail, ConstValue.JAC_ACCT_SECCODEROUTE_MAIL,
                ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER, 0, 0, "");
        assertEquals(0, ClientSDK.JAC_USER_Register("", pwd, mail, "", "",
                ConstValue.JAC_ACCT_SECCODEROUTE_MAIL, ShadowClientSDK.getLastSecCode()));
    }

    /** Opens the app (not logged in) and goes from the login guide to the login screen. */
    private JVLoginActivity openLogin() {
        runner.launch();
        Activity guide = runner.run(6);
        // The failure message is what runner.reached() reports, so a wrong screen shows what the
        // runner went through.
        assertEquals(runner.reached().toString(), JVLoginGuideActivity.class, guide.getClass());
        guide.findViewById(R.id.btn_login).performClick();
        // One second of app time is enough for the login screen to start. The cast fails if any
        // other screen is in front.
        return (JVLoginActivity) runner.run(1);
    }

    /**
     * Each call sets both fields and then presses login, so text from an earlier call never
     * lingers in either field.
     */
    private static void type(Activity login, String user, String pwd) {
        ((EditText) login.findViewById(R.id.et_user)).setText(user);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        login.findViewById(R.id.btn_login).performClick();
    }

    private Activity logInToHome() throws InterruptedException {
        register(USER, PWD);
        type(openLogin(), USER, PWD);
        // The login answer arrives from a worker thread, so a single run is not enough. The test
        // polls for up to 100 steps instead.
        Activity home = runUntil(() -> runner.current() instanceof JVMainActivity, 100);
        assertEquals(runner.reached().toString(), JVMainActivity.class, home.getClass());
        return home;
    }

    @Test
    public void guideLeadsToLoginAndRegisterWithoutAdVideo() {
        runner.launch();
        Activity guide = runner.run(6);
        assertEquals(JVLoginGuideActivity.class, guide.getClass());
        // OEMConsts.BOOLEAN_AD_VIDEO is off: static background and logo, no video
        assertEquals(View.GONE, guide.findViewById(R.id.videoView).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.iv_logo_zh).getVisibility());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.iv_logo).getVisibility());

        // The guide stays open under each screen it starts, so both buttons can be clicked on the
        // same guide object, and it is still not finishing at the end.
        guide.findViewById(R.id.btn_register).performClick();
        assertEquals(JVRegisterActivity.class, runner.run(1).getClass());
        guide.findViewById(R.id.btn_login).performClick();
        assertEquals(JVLoginActivity.class, runner.run(1).getClass());
        assertFalse(guide.isFinishing());
    }

    @Test
    public void guideBackTwiceExits() {
        runner.launch();
        Activity guide = runner.run(6);
        // The first back press only shows the exit toast. The second press comes one second of app
        // time later and finishes the guide.
        guide.onBackPressed();
        assertEquals(guide.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertFalse(guide.isFinishing());
        runner.run(1);
        guide.onBackPressed();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void logInReachesHome() throws InterruptedException {
        logInToHome();
        // Tests that end after a logout or kick-out expect a nonzero result here.
        assertEquals(0, ClientSDK.JAC_USER_IsLoggedIn());
    }

    @Test
    public void savedAccountDropdownPicksAndDeletes() throws InterruptedException {
        // Logging out returns to the guide. The login screen opened from there is expected to show
        // USER already filled in, from the earlier login.
        logInToHome().findViewById(R.id.logout_button).performClick();
        runUntil(() -> runner.current() instanceof JVLoginGuideActivity, 100)
                .findViewById(R.id.btn_login).performClick();
        JVLoginActivity login = (JVLoginActivity) runner.run(1);
        EditText user = login.findViewById(R.id.et_user);
        assertEquals(USER, user.getText().toString());

        // The field is cleared first, so it only holds USER again if picking the row filled it.
        user.setText("");
        login.findViewById(R.id.iv_dropdown).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = popup.getContentView().findViewById(R.id.listview);
        // Exactly one saved account: the one just used to log in.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(USER, ((TextView) row.findViewById(R.id.tv_user)).getText().toString());
        row.findViewById(R.id.tv_user).performClick();
        assertEquals(USER, user.getText().toString());
        assertFalse(popup.isShowing());

        // A tenth of a second of app time runs the posted task that re-enables clicks after the
        // previous one, so the dropdown click is not swallowed.
        runner.run(0.1);
        login.findViewById(R.id.iv_dropdown).performClick();
        assertTrue(popup.isShowing());
        // The same popup and list objects come back when the dropdown reopens. Deleting the only
        // row empties the list, closes the popup, hides the dropdown arrow and clears the user
        // field.
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_del).performClick();
        assertEquals(0, list.getAdapter().getCount());
        assertFalse(popup.isShowing());
        assertEquals(View.GONE, login.findViewById(R.id.iv_dropdown).getVisibility());
        assertEquals("", user.getText().toString());
    }

    @Test
    public void illFormedInputShowsWarningAndSendsNothing() throws InterruptedException {
        // The account's real password is the three-letter "abc". That way the last case below
        // would log in if the app ever sent it.
        register(USER, "abc");
        JVLoginActivity login = openLogin();
        TextView warn = login.findViewById(R.id.tv_warn);
        // Each row holds the user, the password and the expected warning text. The rows cover an
        // empty name, an empty password, a blank password and the three-letter password, whose
        // expected warning is the find-password string.
        String[][] cases = {
                {"", "abcdef", login.getString(R.string.login_error_name_not_empty)},
                {USER, "", login.getString(R.string.login_error_pwd_not_empty)},
                {USER, "   ", login.getString(R.string.login_error_pwd_illegal)},
                {USER, "abc", login.getString(R.string.login_find_find_pwd)}};
        for (String[] c : cases) {
            type(login, c[0], c[1]);
            // A condition that never holds just runs five steps, half a second of app time. The
            // screen in front must still be the login screen.
            assertEquals(login, runUntil(() -> false, 5));
            assertEquals(View.VISIBLE, warn.getVisibility());
            assertEquals(c[2], warn.getText().toString());
        }
        // "abc" is the right password: had it been sent, the account would be logged in
        assertNotEquals(0, ClientSDK.JAC_USER_IsLoggedIn());
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws InterruptedException {
        register(USER, PWD);
        JVLoginActivity login = openLogin();
        type(login, USER, "wrong-pwd");
        // Waits for any toast to appear. Its text must be the error the server side returned,
        // while the local warning line stays INVISIBLE.
        assertEquals(login, runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 100));
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, login.findViewById(R.id.tv_warn).getVisibility());
    }

    @Test
    public void oldAccountLogsInAfterForcedLoginIsConfirmed() throws InterruptedException {
        register(USER, PWD);
        // Flags USER in the shadow so that its login first needs the forced-login confirmation.
        ShadowClientSDK.markOldAccount(USER);
        JVLoginActivity login = openLogin();
        String tips = login.getString(R.string.login_tips_old_account);
        type(login, USER, PWD);
        runUntil(() -> dialogSaying(tips) != null, 100);
        Dialog dialog = dialogSaying(tips);
        assertNotNull(dialog);
        // While the dialog waits for an answer, the account is not yet logged in.
        assertNotEquals(0, ClientSDK.JAC_USER_IsLoggedIn());

        dialog.findViewById(R.id.btn_positive).performClick();
        assertEquals(JVMainActivity.class,
                runUntil(() -> runner.current() instanceof JVMainActivity, 100).getClass());
    }

    @Test
    public void logOutFromLeftMenuGoesBackToLoginGuide() throws InterruptedException {
        Activity home = logInToHome();
        // The left button opens the menu that holds the logout button. The click on the button is
        // made on the same home screen.
        home.findViewById(R.id.left_btn).performClick();
        home.findViewById(R.id.logout_button).performClick();
        Activity guide = runUntil(() -> runner.current() instanceof JVLoginGuideActivity, 100);
        assertEquals(runner.reached().toString(), JVLoginGuideActivity.class, guide.getClass());
        assertTrue(home.isFinishing());
        assertNotEquals(0, ClientSDK.JAC_USER_IsLoggedIn());
    }

    @Test
    public void kickOutShowsLoginDialogWhoseButtonLogsOut() throws InterruptedException {
        register(USER, PWD);
        // Logging in straight through ClientSDK means the launch below opens at home rather than
        // at the guide.
        assertEquals(0, ClientSDK.JAC_USER_Login(USER, PWD, 0, "", 0, "", 0, false));
        // another phone logs in meanwhile: this phone's next server call (the device list that
        // the home screen loads when the app is opened again) is refused with -10
        ShadowClientSDK.loginElsewhere(USER);
        runner.launch();
        Activity home = runner.run(6);
        assertEquals(runner.reached().toString(), JVMainActivity.class, home.getClass());
        String message = home.getString(R.string.not_logged_in_message);
        runUntil(() -> dialogSaying(message) != null, 100);
        Dialog dialog = dialogSaying(message);
        assertNotNull(dialog);

        // The dialog's positive button logs out and returns to the guide, after which IsLoggedIn
        // is nonzero.
        dialog.findViewById(R.id.btn_positive).performClick();
        assertEquals(JVLoginGuideActivity.class,
                runUntil(() -> runner.current() instanceof JVLoginGuideActivity, 100).getClass());
        assertNotEquals(0, ClientSDK.JAC_USER_IsLoggedIn());
    }

    @Test
    public void secondAccountsDevicesAreStoredForIt() throws InterruptedException {
        // Reset as for a new process before the two accounts and their devices are set up.
        FreshProcess.reset();
        register(USER, PWD);
        // Each account adds one device while logged in and then logs out. This leaves USER with
        // A361 ("Door", 1 channel) and the other account with S52718 ("Shop", 4 channels), and the
        // app starts logged out.
        assertEquals(0, ClientSDK.JAC_USER_Login(USER, PWD, 0, "", 0, "", 0, false));
        assertEquals(0, ClientSDK.JAC_UDev_AddDev("abc", "123", "A361", 1, "Door"));
        assertEquals(0, ClientSDK.JAC_USER_Logout());
        register("other@mail.example", PWD);
        assertEquals(0, ClientSDK.JAC_USER_Login("other@mail.example", PWD, 0, "", 0, "", 0, false));
        assertEquals(0, ClientSDK.JAC_UDev_AddDev("admin", "", "S52718", 4, "Shop"));
        assertEquals(0, ClientSDK.JAC_USER_Logout());

        type(openLogin(), USER, PWD);
        // Home alone is not enough. The wait goes on until USER's single device has loaded, so the
        // logout that follows comes after that load.
        runUntil(() -> runner.current() instanceof JVMainActivity && DeviceUtil.getCount() == 1, 150)
                .findViewById(R.id.logout_button).performClick();
        runUntil(() -> runner.current() instanceof JVLoginGuideActivity, 100)
                .findViewById(R.id.btn_login).performClick();
        type(runner.run(1), "other@mail.example", PWD);
        // Waits until the second account's device is in the app's list, not merely until home is
        // showing.
        Activity home = runUntil(() -> runner.current() instanceof JVMainActivity
                && DeviceUtil.getDeviceByFullNo("S52718") != null, 150);
        assertEquals(runner.reached().toString(), JVMainActivity.class, home.getClass());

        // the device provider answers from the stored list of the account now logged in
        Robolectric.setupContentProvider(CommonProvider.class, "com.draneto.CloudSee.customer.commonprovider");
        // The selection argument is the device number. Name and channel count must be the second
        // account's values, "Shop" and 4.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.parse("content://com.draneto.CloudSee.customer.commonprovider"),
                new String[]{"name", "channels"}, null, new String[]{"S52718"}, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Shop", cursor.getString(0));
            assertEquals(4, cursor.getInt(1));
        }
    }
}
