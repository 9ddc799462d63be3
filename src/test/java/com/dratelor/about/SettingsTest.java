/*
 * Checks the settings screen through Robolectric: two play-screen switches, the device mode and
 * MTU dialogs, what is kept across visits, and the push settings entry. openSettings registers and
 * logs in only on its first call (while home is null), via ClientSDK and the login screen, then
 * opens settings from item 1 of the left menu each time it is called. The switches show their
 * state only as a right-hand drawable, so switchedOn compares that drawable's resource id. The
 * test's second visit must see everything chosen in the first, read back both from the screen and
 * from MySharedPreference.
 */
package com.dratelor.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.Jni;
import com.dratelor.acct.ClientSDK;
import com.dratelor.acct.ConstValue;
import com.dratelor.acct.ShadowClientSDK;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.main.JVMainActivity;
import com.dratelor.set.JVSetActivity;
import com.dratelor.set.JVSetPushActivity;
import com.dratelor.testing.AppRunner;
import com.dratelor.testing.FreshProcess;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** Settings: play-screen switches, device mode and MTU dialogs, kept across visits; push settings entry. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static final String USER = "user@mail.example";
    private static final String PWD = "secret1";

    /**
     * The runner is created in setUp after a throwaway first launch; home stays null until the
     * first openSettings, and later calls reuse it without logging in again.
     */
    private AppRunner runner;
    private JVMainActivity home;

    @Before
    public void setUp() {
        FreshProcess.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        AppRunner first = new AppRunner();
        first.launch();
        first.run(6);
        runner = new AppRunner();
    }

    @After
    public void tearDown() throws InterruptedException {
        runner.settle();
    }

    /**
     * Polls cond for at most steps rounds, advancing the runner 0.1 and sleeping 10 ms each round,
     * and returns the current activity even on timeout.
     */
    private Activity runUntil(BooleanSupplier cond, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !cond.getAsBoolean(); i++) {
            runner.run(0.1);
            Thread.sleep(10);
        }
        return runner.current();
    }

    /** Logs in (an account with one camera) and opens the settings from the left menu. */
    private JVSetActivity openSettings() throws InterruptedException {
        // Log-in happens once per test; the second visit only reopens the menu.
        if (home == null) {
            ClientSDK.JAC_USER_SendSecCode("", USER, ConstValue.JAC_ACCT_SECCODEROUTE_MAIL,
                    ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER, 0, 0, "");
            assertEquals(0, ClientSDK.JAC_USER_Register("", PWD, USER, "", "",
                    ConstValue.JAC_ACCT_SECCODEROUTE_MAIL, ShadowClientSDK.getLastSecCode()));
            assertEquals(0, ClientSDK.JAC_USER_Login(USER, PWD, 0, "", 0, "", 0, false));
            // The single camera, A361, is added with nickname Door.
            assertEquals(0, ClientSDK.JAC_UDev_AddDev("admin", "", "A361", 1, "Door"));
            assertEquals(0, ClientSDK.JAC_USER_Logout());
            runner.launch();
            runner.run(6).findViewById(R.id.btn_login).performClick();
            Activity login = runner.run(1);
            ((EditText) login.findViewById(R.id.et_user)).setText(USER);
            ((EditText) login.findViewById(R.id.et_pwd)).setText(PWD);
            login.findViewById(R.id.btn_login).performClick();
            // The cast fails if the wait of at most 150 rounds ends on another screen.
            home = (JVMainActivity) runUntil(() -> runner.current() instanceof JVMainActivity, 150);
            runner.settle();
            // the camera's state too, asked once the list is in: the home screen sets its link helper then
            runUntil(() -> Jni.getHelperYSTNO().contains("A361"), 100);
        }
        ListView menu = home.findViewById(R.id.left_listview);
        // Row 1 of the left menu opens the settings.
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
        Activity set = runner.run(1);
        assertEquals(JVSetActivity.class, set.getClass());
        return (JVSetActivity) set;
    }

    private static boolean switchedOn(Activity set, int id) {
        TextView check = set.findViewById(id);
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is the right
        // drawable; the switch is on only when that drawable came from ic_set_btn_on.
        return shadowOf(check.getCompoundDrawables()[2]).getCreatedFromResId() == R.drawable.ic_set_btn_on;
    }

    private static String text(Activity set, int id) {
        return ((TextView) set.findViewById(id)).getText().toString();
    }

    @Test
    public void choicesAreKeptAndPushSettingsOpen() throws InterruptedException {
        JVSetActivity set = openSettings();
        // Defaults: both switches off, single device mode, and the second MTU value.
        assertFalse(switchedOn(set, R.id.set_slide_check));
        assertFalse(switchedOn(set, R.id.set_scene_check));
        assertEquals(set.getString(R.string.usercenter_set_devmode_single), text(set, R.id.set_watch_info_detail));
        assertEquals(set.getString(R.string.usercenter_set_mtu_value_2), text(set, R.id.set_mtu_value));

        // Both switches are tapped; the scene switch is checked only on the next visit.
        set.findViewById(R.id.set_slide).performClick();
        set.findViewById(R.id.set_scene).performClick();
        assertTrue(switchedOn(set, R.id.set_slide_check));

        // device mode: multi, confirmed
        set.findViewById(R.id.set_watch).performClick();
        Dialog mode = ShadowDialog.getLatestDialog();
        mode.findViewById(R.id.set_devmode_2).performClick();
        mode.findViewById(R.id.btn_positive).performClick();
        assertEquals(set.getString(R.string.usercenter_set_devmode_multi), text(set, R.id.set_watch_info_detail));

        // MTU: 700 chosen then cancelled keeps 1400; chosen and confirmed is set on the link
        set.findViewById(R.id.set_mtu).performClick();
        Dialog mtu = ShadowDialog.getLatestDialog();
        // Choosing the first MTU option and cancelling leaves the shown value at the second.
        mtu.findViewById(R.id.set_mtu_1).performClick();
        mtu.findViewById(R.id.btn_negative).performClick();
        assertEquals(set.getString(R.string.usercenter_set_mtu_value_2), text(set, R.id.set_mtu_value));
        set.findViewById(R.id.set_mtu).performClick();
        Dialog mtu2 = ShadowDialog.getLatestDialog();
        mtu2.findViewById(R.id.set_mtu_1).performClick();
        mtu2.findViewById(R.id.btn_positive).performClick();
        // After confirming, waits at most 100 rounds for the MTU dialog to close.
        runUntil(() -> !mtu2.isShowing(), 100);
        assertFalse(mtu2.isShowing());
        assertEquals(set.getString(R.string.usercenter_set_mtu_value_1), text(set, R.id.set_mtu_value));

        // the next visit shows what was chosen
        set.onBackPressed();
        // onBackPressed finishes the settings screen, and openSettings opens a new one.
        assertTrue(set.isFinishing());
        set = openSettings();
        assertTrue(switchedOn(set, R.id.set_slide_check));
        assertTrue(switchedOn(set, R.id.set_scene_check));
        assertEquals(set.getString(R.string.usercenter_set_devmode_multi), text(set, R.id.set_watch_info_detail));
        assertEquals(set.getString(R.string.usercenter_set_mtu_value_1), text(set, R.id.set_mtu_value));
        // The stored values behind the screen: the default passed to each getter is the opposite
        // of the expected value, and MtuRadioBtn 0 is the first option, shown as mtu_value_1.
        assertTrue(MySharedPreference.getBoolean("PlayDeviceMode", false));
        assertEquals(0, MySharedPreference.getInt("MtuRadioBtn", 1));

        // the push row opens the alarm-push settings
        set.findViewById(R.id.set_push).performClick();
        // The push row's click is seen as the next activity started from the settings screen.
        assertEquals(JVSetPushActivity.class.getName(),
                shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }
}
