/*
 * Drives the home screen's device list under Robolectric. Each test first creates an account and
 * its devices through direct ClientSDK calls, then launches the app with an AppRunner and reads or
 * clicks the list's views. setUp resets process state, grants permissions and reports Wi-Fi, then
 * runs one launch that is thrown away before the test's own runner is made. openHome waits until
 * the adapter holds the expected number of rows. row lays the list out so that a row's view holder
 * exists before its text is read. runUntil advances background work by alternating runner steps
 * with short real sleeps.
 */
package com.dratelor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.acct.ClientSDK;
import com.dratelor.adddevice.JVAddDeviceActivity;
import com.dratelor.acct.ConstValue;
import com.dratelor.acct.ShadowClientSDK;
import com.dratelor.acct.UDevDevProperty;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.testing.AppRunner;
import com.dratelor.testing.FreshProcess;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The home screen's device list: load and state, layout and order, delete, play, banners. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {

    private static final String USER = "user@mail.example";
    private static final String PWD = "secret1";

    private AppRunner runner;

    @Before
    public void setUp() {
        FreshProcess.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // the phone is on Wi-Fi: no mobile-data warning before play, the LAN search runs
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // This first launch runs and is then dropped, so the app has already been opened once when
        // the test's own runner, made just below, launches it again.
        AppRunner first = new AppRunner();
        first.launch();
        first.run(6);
        runner = new AppRunner();
    }

    @After
    public void tearDown() throws InterruptedException {
        // The runner settles its pending work before the next test's FreshProcess.reset starts
        // from scratch.
        runner.settle();
    }

    /**
     * Calls runner.run(0.1) and then sleeps 10 ms of real time, which gives worker threads a
     * chance to run, until cond holds or the steps are used up. With 100 steps that is at most 100
     * runs and about one second of sleep. The front activity is returned whether or not cond was
     * met, so a caller that needs the condition must assert it afterwards.
     */
    private Activity runUntil(BooleanSupplier cond, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !cond.getAsBoolean(); i++) {
            runner.run(0.1);
            Thread.sleep(10);
        }
        return runner.current();
    }

    /** An account logged in on this phone, holding the given devices (number, channels). */
    private static void account(Object... devices) {
        ClientSDK.JAC_USER_SendSecCode("", USER, ConstValue.JAC_ACCT_SECCODEROUTE_MAIL,
                ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER, 0, 0, "");
        assertEquals(0, ClientSDK.JAC_USER_Register("", PWD, USER, "", "",
                ConstValue.JAC_ACCT_SECCODEROUTE_MAIL, ShadowClientSDK.getLastSecCode()));
        assertEquals(0, ClientSDK.JAC_USER_Login(USER, PWD, 0, "", 0, "", 0, false));
        // Devices come in pairs of number and channel count. account("A361", 1, "S52718", 4) makes
        // two AddDev calls, each with user "admin" and an empty password. An odd-length argument
        // list would fail on devices[i + 1].
        for (int i = 0; i < devices.length; i += 2) {
            assertEquals(0, ClientSDK.JAC_UDev_AddDev("admin", "", (String) devices[i],
                    (Integer) devices[i + 1], ""));
        }
    }

    /** Opens the app logged in and waits until the list shows devices rows. */
    private JVMainActivity openHome(int rows) throws InterruptedException {
        runner.launch();
        Activity home = runner.run(6);
        // If another activity is in front, the message shows runner.reached().
        assertEquals(runner.reached().toString(), JVMainActivity.class, home.getClass());
        // The adapter holds one item before the device rows and one after them, so three devices
        // mean five items. After the count is reached, the app runs half a step more before home
        // is returned.
        runUntil(() -> list(home) != null && list(home).getAdapter().getItemCount() == rows + 2, 100);
        runner.run(0.5);
        return (JVMainActivity) home;
    }

    private static RecyclerView list(Activity home) {
        return home.findViewById(R.id.recycler_view);
    }

    /** The card of the device row at index (after the header). */
    private static View row(Activity home, int index) {
        RecyclerView list = list(home);
        // Measuring and laying out the RecyclerView in a 480 by 4000 box makes it bind holders for
        // the rows. findViewHolderForAdapterPosition returns null for a position that has not been
        // laid out. index + 1 skips the item before the rows, so row 0 is adapter position 1.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listLoadsFromServerWithOnlineStates() throws InterruptedException {
        account("A361", 1, "S52718", 4, "A362", 1);
        JVMainActivity home = openHome(3);
        // the states come with the answer to the state request that the list's LAN broadcast sends
        runUntil(() -> DeviceUtil.getDeviceByFullNo("A361").isOnline(), 300);
        runner.settle();
        List<String> shown = new ArrayList<>();
        // Each row becomes a "number state" string, and the strings are checked with contains, so
        // the test does not depend on the order in which the list shows devices.
        for (int i = 0; i < 3; i++) {
            shown.add(text(row(home, i), R.id.tv_guid) + " " + text(row(home, i), R.id.tv_state));
        }
        String on = home.getString(R.string.online), off = home.getString(R.string.offline);
        assertTrue(shown.toString(), shown.contains("A361 " + on));
        assertTrue(shown.toString(), shown.contains("S52718 " + on));
        assertTrue(shown.toString(), shown.contains("A362 " + off));
        // the LAN search after the load gave the cameras' LAN addresses
        runUntil(() -> !DeviceUtil.getDeviceByFullNo("A361").getIp().isEmpty(), 1000);
        assertEquals("127.0.0.1", DeviceUtil.getDeviceByFullNo("A361").getIp());
        assertEquals(9102, DeviceUtil.getDeviceByFullNo("S52718").getPort());
    }

    @Test
    public void emptyListShowsAddCard() throws InterruptedException {
        account();
        JVMainActivity home = openHome(0);
        // With no devices the adapter has only two items. Position 1, right after the header,
        // holds the add card, and clicking it must bring up JVAddDeviceActivity.
        View card = list(home).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        assertEquals(JVAddDeviceActivity.class, runner.run(1).getClass());
    }

    @Test
    public void layoutAndOrderChoiceIsKeptAndApplied() throws InterruptedException {
        account("S52718", 4, "A361", 1);
        JVMainActivity home = openHome(2);
        // content_lyt opens the layout-and-order popup. The test picks item 1 of the layout grid
        // and item 0 of the order grid, and btn_finish applies both. The choices are then read
        // back from the preferences under the two keys below.
        home.findViewById(R.id.content_lyt).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        GridView layouts = popup.getContentView().findViewById(R.id.gv_layout);
        GridView orders = popup.getContentView().findViewById(R.id.gv_order);
        layouts.getAdapter().getView(1, null, layouts).performClick();
        orders.getAdapter().getView(0, null, orders).performClick();
        popup.getContentView().findViewById(R.id.btn_finish).performClick();
        runner.run(1);
        assertFalse(popup.isShowing());
        assertEquals(1, MySharedPreference.getInt("DEVICE_LIST_LAYOUT_STYLE", -1));
        assertEquals(0, MySharedPreference.getInt("DEVICE_LIST_ORDER", -1));
        // small rows, by name
        assertEquals(1, list(home).getAdapter().getItemViewType(1));
        assertEquals("A361", text(row(home, 0), R.id.tv_guid));
    }

    @Test
    public void longPressDeletesDeviceInHybridList() throws InterruptedException {
        // The account holds a classic device and a 2.0 one, yet openHome waits for a single row.
        // Long-pressing row 0 and confirming deletes A361, so B200000361 is the only device left.
        account("A361", 1, "B200000361", 1);
        JVMainActivity home = openHome(1);
        row(home, 0).findViewById(R.id.card).performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.iv_del).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_positive).performClick();
        runner.settle(); // the delete's answer has been handled on the UI thread
        // The remaining devices are read from the account through ShadowClientSDK.getDevices, so
        // the delete is checked on the account itself and not only on screen.
        UDevDevProperty[] left = ShadowClientSDK.getDevices(USER);
        assertEquals(1, left.length);
        assertEquals("B200000361", left[0].guid);
        // the list left has the 2.0 device only: one page, one row
        runUntil(() -> list(home).getAdapter().getItemCount() == 3, 50);
        assertEquals("B200000361", text(row(home, 0), R.id.tv_guid));
    }

    @Test
    public void oneChannelPlaysAtOnceManyOpenChannelPicker() throws InterruptedException {
        account("A361", 1, "S52718", 4);
        JVMainActivity home = openHome(2);
        // single is the row index of the one-channel A361. Because there are exactly two rows, 1 -
        // single is the four-channel S52718. For example, if A361 sits in row 1, single is 1 and
        // S52718 is row 0.
        int single = text(row(home, 0), R.id.tv_guid).equals("A361") ? 0 : 1;
        row(home, single).findViewById(R.id.card).performClick();
        // the play module's action starts its screen from the router's worker thread
        Activity play = runUntil(() -> runner.current() != home, 100);
        assertEquals(runner.reached().toString(), "JVPlayActivity", play.getClass().getSimpleName());
        // The player's deviceIndex extra carries the row index that was tapped. isConnectAll is
        // false for a single channel.
        assertEquals(single, play.getIntent().getIntExtra("deviceIndex", -1));
        assertFalse(play.getIntent().getBooleanExtra("isConnectAll", true));
        play.onBackPressed();
        runUntil(() -> runner.current() == home, 300); // the play screen closes once it has disconnected

        row(home, 1 - single).findViewById(R.id.card).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        GridView channels = picker.getContentView().findViewById(R.id.gv_channels);
        // The picker shows one cell per channel, four for S52718. iv_all_connect starts the player
        // with isConnectAll true for the same row index.
        assertEquals(4, channels.getAdapter().getCount());
        picker.getContentView().findViewById(R.id.iv_all_connect).performClick();
        play = runUntil(() -> runner.current() != home, 100);
        assertEquals(1 - single, play.getIntent().getIntExtra("deviceIndex", -1));
        assertTrue(play.getIntent().getBooleanExtra("isConnectAll", false));
    }

    @Test
    public void noBannerWithMainAdsOff() throws InterruptedException {
        account("A361", 1);
        JVMainActivity home = openHome(1);
        // OEMConsts.BOOLEAN_AD_MAIN is off in this build
        assertEquals(View.GONE, home.findViewById(R.id.banner_include).getVisibility());
    }
}
