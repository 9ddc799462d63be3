/*
 * Drives the guest screen under Robolectric: each test relaunches on a fresh AppRunner, taps the
 * login guide's guest button and works through connecting by cloud number, by IP or domain, the AP
 * entry, and moving stored guest devices into an account. The network type is set by onWifi, Wi-Fi
 * in setUp and mobile in one test; camera answers come from Jni after its reset, and account calls
 * go through ClientSDK, with ShadowClientSDK giving the security code sent and the devices an
 * account ends up with. Play screens are never opened: playStarted waits for the JVPlayActivity
 * intent, takes it off the queue and returns it so its extras can be checked.
 */
package com.dratelor.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.Jni;
import com.dratelor.acct.ClientSDK;
import com.dratelor.acct.ConstValue;
import com.dratelor.acct.ShadowClientSDK;
import com.dratelor.acct.UDevDevProperty;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.consts.MySharedPreferenceKey;
import com.dratelor.login.JVGuestActivity;
import com.dratelor.login.JVGuestDataMoveActivity;
import com.dratelor.login.JVGuestDeviceConnDetailActivity;
import com.dratelor.login.JVLoginGuideActivity;
import com.dratelor.main.JVMainActivity;
import com.dratelor.testing.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The guest screen that the login guide's hidden-guest entry opens: ways to connect without an
 * account (cloud number, IP/domain) and moving old guest devices into an account.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestConnTest {

    /**
     * The account registered and then logged into by the data-move test.
     */
    private static final String USER = "user@mail.example";
    private static final String PWD = "secret1";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The runner the tests drive, made after the first launch has run; tearDown settles it.
     */
    private AppRunner runner;

    @Before
    public void setUp() {
        Jni.reset(); // as a new process finds the cameras (the stand-in's state is static)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Wi-Fi is the connected network unless a test switches to mobile before opening a screen.
        onWifi(true);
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
     * Same stepping as in ApConnTest: 0.1 per round plus 10 ms of sleep, returning the current
     * activity whether or not cond came true.
     */
    private Activity runUntil(BooleanSupplier cond, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !cond.getAsBoolean(); i++) {
            runner.run(0.1);
            Thread.sleep(10);
        }
        return runner.current();
    }

    /**
     * Reports a connected network of type Wi-Fi or mobile; the IP test needs mobile to get the
     * channel-count dialog.
     */
    private void onWifi(boolean wifi) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true,
                        NetworkInfo.State.CONNECTED));
    }

    /**
     * From the launcher to the guest screen in the given mode: the login guide's guest button opens it
     * (OEMConsts.BOOLEAN_HIDDEN_GUEST), through its notice dialog when an older version's guest data is kept.
     */
    private JVGuestActivity openGuest(int mode) {
        runner.launch();
        Activity guide = runner.run(6);
        assertEquals(runner.reached().toString(), JVLoginGuideActivity.class, guide.getClass());
        guide.findViewById(R.id.btn_guest).performClick();
        // With older guest data kept, the guest button shows a notice dialog first, and only its
        // positive button goes on to the guest screen.
        if (mode == JVGuestActivity.DATA_MOVE) {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        }
        JVGuestActivity guest = (JVGuestActivity) runner.run(1);
        // The mode extra tells which guest screen opened; -1 means the extra was missing.
        assertEquals(mode, guest.getIntent().getIntExtra("mode", -1));
        return guest;
    }

    private static View row(Activity guest, int index) {
        RecyclerView list = guest.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        // Measured and laid out so the RecyclerView makes its view holders; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Row 1 opens the cloud-number form and row 2 the IP/domain form, both as the same detail
     * activity.
     */
    private JVGuestDeviceConnDetailActivity openConn(int row) {
        JVGuestActivity guest = openGuest(JVGuestActivity.DEVICE_CONN);
        row(guest, row).findViewById(R.id.rlyt_mode).performClick();
        return (JVGuestDeviceConnDetailActivity) runner.run(1);
    }

    /**
     * Fills all four fields and submits; an empty port or password is typed as an empty string.
     */
    private static void type(Activity conn, String number, String port, String user, String pwd) {
        ((EditText) conn.findViewById(R.id.et_number)).setText(number);
        ((EditText) conn.findViewById(R.id.et_port)).setText(port);
        ((EditText) conn.findViewById(R.id.et_user)).setText(user);
        ((EditText) conn.findViewById(R.id.et_pwd)).setText(pwd);
        conn.findViewById(R.id.btn_conn).performClick();
    }

    /** The play module's "startPlay" runs on the router's pool: waits for it without opening it. */
    private Intent playStarted() throws InterruptedException {
        Intent play = null;
        // Up to 1000 rounds of 100 ms of looper clock and 10 ms of real sleep, about 10 s of real
        // time, before assertNotNull fails.
        for (int i = 0; i < 1000 && play == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            play = shadowOf(app).peekNextStartedActivity();
        }
        assertNotNull(play);
        // Taken off the queue so the next call waits for the intent started after this one.
        shadowOf(app).getNextStartedActivity();
        assertTrue(play.getComponent().getClassName(), play.getComponent().getClassName().endsWith(".JVPlayActivity"));
        return play;
    }

    @Test
    public void connectionWaysOpenTheirScreens() {
        JVGuestActivity guest = openGuest(JVGuestActivity.DEVICE_CONN);
        assertEquals("AP hotspot", text(row(guest, 0), R.id.tv_name));
        assertEquals("Cloud number", text(row(guest, 1), R.id.tv_name));
        assertEquals("IP / domain", text(row(guest, 2), R.id.tv_name));

        // The explain link on a row opens a dialog, closed again with its positive button.
        row(guest, 0).findViewById(R.id.tv_mode_explain).performClick();
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain.isShowing());
        explain.findViewById(R.id.btn_positive).performClick();

        row(guest, 1).findViewById(R.id.rlyt_mode).performClick();
        Activity number = runner.run(1);
        assertEquals(JVGuestDeviceConnDetailActivity.class, number.getClass());
        // The number form hides the address and port block that the IP form shows.
        assertEquals(View.GONE, number.findViewById(R.id.cp_layout).getVisibility());
        row(guest, 2).findViewById(R.id.rlyt_mode).performClick();
        Activity ip = runner.run(1);
        assertEquals(JVGuestDeviceConnDetailActivity.class, ip.getClass());
        assertEquals(View.VISIBLE, ip.findViewById(R.id.cp_layout).getVisibility());
        assertEquals(View.VISIBLE, ip.findViewById(R.id.et_port).getVisibility());
        // not on a camera's hotspot: the AP setup starts at its first step
        row(guest, 0).findViewById(R.id.rlyt_mode).performClick();
        JVApConnActivity ap = (JVApConnActivity) runner.run(1);
        assertTrue(ap.getSupportFragmentManager().findFragmentById(R.id.container) instanceof JVApConnOneFragment);
    }

    @Test
    public void numberFoundOnLanPlaysByItsAddress() throws InterruptedException {
        JVGuestDeviceConnDetailActivity conn = openConn(1);
        // A lowercase number with no port typed.
        type(conn, "a361", "", "abc", "123");
        Intent play = playStarted();
        assertTrue(play.getBooleanExtra("isLanFunction", false));
        assertTrue(play.getBooleanExtra("isIpConn", false));
        // The camera was found on the LAN, so playback gets its address and port, not the number
        // typed.
        assertEquals("127.0.0.1", play.getStringExtra("mFormNumber"));
        assertEquals(9101, play.getIntExtra("mFormPort", 0));
        assertEquals("abc", play.getStringExtra("mFormUser"));
        assertEquals("123", play.getStringExtra("mFormPwd"));
        // One channel, taken from the camera found.
        assertEquals(1, play.getIntExtra("mChannelCount", 0));
    }

    @Test
    public void ipFoundOnLanOpensWithThatCamerasChannels() throws InterruptedException {
        JVGuestDeviceConnDetailActivity conn = openConn(2);
        type(conn, "127.0.0.1", "9101", "abc", "123");
        assertEquals(1, playStarted().getIntExtra("mChannelCount", 0));
        runner.run(0.1); // ButterKnife takes the next click after a frame
        type(conn, "127.0.0.2", "9102", "admin", "");
        assertEquals(4, playStarted().getIntExtra("mChannelCount", 0));
    }

    @Test
    public void historyRefillsTheFormAndItsEntryCanBeDeleted() throws InterruptedException {
        JVGuestDeviceConnDetailActivity conn = openConn(1);
        type(conn, "a361", "", "abc", "123");
        playStarted();
        controller(conn).pause(); // leaving for the player keeps the history

        // A second launch of the same form shows the last entry, the number upper-cased from
        // "a361" to "A361".
        JVGuestDeviceConnDetailActivity again = openConn(1);
        assertEquals("A361", ((EditText) again.findViewById(R.id.et_number)).getText().toString());
        assertEquals("abc", ((EditText) again.findViewById(R.id.et_user)).getText().toString());
        assertEquals("123", ((EditText) again.findViewById(R.id.et_pwd)).getText().toString());
        again.findViewById(R.id.iv_dropdown).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView history = popup.getContentView().findViewById(R.id.listview);
        // One history entry for the one connection made.
        assertEquals(1, history.getAdapter().getCount());
        // Deleting the shown entry clears the form, hides the dropdown, as no history is left, and
        // closes the popup.
        history.getAdapter().getView(0, null, history).findViewById(R.id.iv_del).performClick();
        assertEquals("", ((EditText) again.findViewById(R.id.et_number)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.iv_dropdown).getVisibility());
        assertFalse(popup.isShowing());
    }

    /** AppRunner's controller of a screen, to pause it as leaving it does. */
    @SuppressWarnings("unchecked")
    private ActivityController<?> controller(Activity activity) {
        // Looks through AppRunner's private "screens" list for the controller holding this
        // activity, and fails if the runner never opened it.
        try {
            Field field = AppRunner.class.getDeclaredField("screens");
            field.setAccessible(true);
            for (ActivityController<?> c : (List<ActivityController<?>>) field.get(runner)) {
                if (c.get() == activity) {
                    return c;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("not opened by the runner: " + activity);
    }

    @Test
    public void octNumberTakesChannelCountFromServer() throws InterruptedException {
        JVGuestDeviceConnDetailActivity conn = openConn(1);
        // A number that is not found on the LAN; the play intent keeps it as typed.
        type(conn, "B200000361", "", "admin", "123456");
        Intent play = playStarted();
        assertEquals("B200000361", play.getStringExtra("mFormNumber"));
        // The channel count comes from the server's answer for this number.
        assertEquals(1, play.getIntExtra("mChannelCount", 0));
    }

    @Test
    public void ipFormIsCheckedAndWithoutWifiAsksChannelCount() throws InterruptedException {
        // On mobile, a valid IP form asks for the channel count instead of looking on the LAN.
        onWifi(false);
        JVGuestDeviceConnDetailActivity conn = openConn(2);
        TextView warn = conn.findViewById(R.id.tv_warn);
        // Each case is IP, port and the expected warning: an address with three parts, a port
        // above 65535, and an empty port, which shows the port hint.
        String[][] cases = {
                {"1.2.3", "9101", conn.getString(R.string.guest_tip_ip_illegal)},
                {"192.168.1.20", "70000", conn.getString(R.string.guest_tip_port_illegal)},
                {"192.168.1.20", "", conn.getString(R.string.guest_hint_port)}};
        for (String[] c : cases) {
            type(conn, c[0], c[1], "admin", "");
            runner.run(0.1); // ButterKnife takes the next click after a frame
            assertEquals(View.VISIBLE, warn.getVisibility());
            assertEquals(c[2], warn.getText().toString());
        }

        // Valid address and port, so the channel-count dialog appears.
        type(conn, "192.168.1.20", "9101", "admin", "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText count = dialog.findViewById(R.id.et_channel);
        // 65 is above the limit of 64: the dialog shows a warning and stays open.
        count.setText("65");
        dialog.findViewById(R.id.btn_positive).performClick();
        assertEquals(conn.getString(R.string.add_dev_channel_count_greater_than_64), text(dialog.getWindow().getDecorView(), R.id.tv_warn));
        assertTrue(dialog.isShowing());
        // 4 is within range and goes into the play intent as the channel count.
        count.setText("4");
        dialog.findViewById(R.id.btn_positive).performClick();
        Intent play = playStarted();
        assertEquals("192.168.1.20", play.getStringExtra("mFormNumber"));
        assertEquals(9101, play.getIntExtra("mFormPort", 0));
        assertEquals(4, play.getIntExtra("mChannelCount", 0));
        assertTrue(play.getBooleanExtra("isIpConn", false));
    }

    @Test
    public void guestDevicesMoveIntoTheAccountOnLogin() throws InterruptedException {
        // Sends a registration code by mail, then registers with the code the shadow recorded; 0
        // is the success result.
        ClientSDK.JAC_USER_SendSecCode("", USER, ConstValue.JAC_ACCT_SECCODEROUTE_MAIL,
                ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER, 0, 0, "");
        assertEquals(0, ClientSDK.JAC_USER_Register("", PWD, USER, "", "",
                ConstValue.JAC_ACCT_SECCODEROUTE_MAIL, ShadowClientSDK.getLastSecCode()));
        // the devices an older version kept for its guest
        MySharedPreference.putString(MySharedPreferenceKey.LOCAL_DEVICE_LIST,
                "[{\"guid\":\"a361\",\"user\":\"abc\",\"pwd\":\"123\",\"channel\":1,\"nickname\":\"Gate\"},"
                        + "{\"guid\":\"S52718\",\"user\":\"admin\",\"pwd\":\"\",\"channel\":4,\"nickname\":\"\"}]");

        // DATA_MOVE is the mode reached through the notice dialog, shown because LOCAL_DEVICE_LIST
        // holds devices.
        JVGuestActivity guest = openGuest(JVGuestActivity.DATA_MOVE);
        // Row 1 opens the data-move screen.
        row(guest, 1).findViewById(R.id.rlyt_mode).performClick();
        Activity move = runner.run(1);
        assertEquals(JVGuestDataMoveActivity.class, move.getClass());
        // The count shown is 2, one for each device in the stored list.
        assertEquals(move.getString(R.string.guest_move_count, 2), text(move.getWindow().getDecorView(), R.id.move_tv_count));

        ((EditText) move.findViewById(R.id.move_et_user)).setText(USER);
        ((EditText) move.findViewById(R.id.move_et_pwd)).setText("wrong-pwd");
        // A wrong password keeps the user here with a warning, shown once the login answer
        // arrives.
        move.findViewById(R.id.move_btn_move).performClick();
        TextView warn = move.findViewById(R.id.move_tv_warn);
        runUntil(() -> warn.getVisibility() == View.VISIBLE, 100);
        assertEquals("Wrong password", warn.getText().toString());

        ((EditText) move.findViewById(R.id.move_et_pwd)).setText(PWD);
        move.findViewById(R.id.move_btn_move).performClick();
        // With the right password the app logs in and reaches the main screen, with up to 100
        // rounds allowed.
        Activity home = runUntil(() -> runner.current() instanceof JVMainActivity, 100);
        assertEquals(runner.reached().toString(), JVMainActivity.class, home.getClass());
        // Both stored devices now belong to the account.
        UDevDevProperty[] devices = ShadowClientSDK.getDevices(USER);
        assertEquals(2, devices.length);
        // After the move, the LOCAL_DEVICE_LIST_N key holds an empty JSON array.
        assertEquals("[]", MySharedPreference.getString(MySharedPreferenceKey.LOCAL_DEVICE_LIST_N));
        // The guest screen is finished once the move completes.
        assertTrue(guest.isFinishing());
    }
}
