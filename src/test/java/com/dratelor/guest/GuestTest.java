/*
 * Drives guest mode end to end under Robolectric through AppRunner, acting on views and checking
 * the results in DeviceUtil's static list, shared preferences, toasts, dialogs, popups and
 * intents. Before each test, setUp makes things look like a new install: static state is cleared,
 * devices.json is removed, storage is mounted and Wi-Fi is active. enter() then reaches the guest
 * home, and helpers add devices by number, lay out lists and bring screens back to the front. Time
 * is advanced with runner.run, and runUntil polls with short real sleeps, because LAN searches,
 * album scans and the player's reports finish outside the test's own calls.
 */
package com.dratelor.guest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draneto.CloudSee.guest.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.guest.adddevice.JVAddDeviceActivity;
import com.dratelor.guest.adddevice.JVAddLineDeviceAcitivity;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.guest.consts.AppConsts;
import com.dratelor.guest.main.JVChannelActivity;
import com.dratelor.guest.main.JVEditDeviceActivity;
import com.dratelor.guest.main.JVMainActivity;
import com.dratelor.guest.main.JVSearchActivity;
import com.dratelor.login.JVLoginGuideActivity;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.testing.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Guest mode (no account, devices kept on the phone): enter and leave, the local list, play through
 * the router, search, edit, channels, delete, the ways to add, album, settings, help, about, network
 * changes and the router test screen.
 */
@RunWith(RobolectricTestRunner.class)
// the QR scanner view's classes load the zbar decoder's native libraries: instrumented, their
// loads do nothing (the camera's reading is handed to the screen as the scanner would)
@Config(instrumentedPackages = {"me.dm7.barcodescanner.zbar", "net.sourceforge.zbar"})
public class GuestTest {

    // The test's current runner. setUp replaces it, and so does any test that imitates a restart.
    // tearDown settles it.
    private AppRunner runner;

    @Before
    public void setUp() {
        // Must run before any launch, so the first screens subscribe to a fresh event bus and load
        // the device list again.
        newProcess();
        Jni.reset(); // as a new process finds the cameras (the stand-in's state is static)
        // the host's storage is mounted, in the folder the guest's AppConsts took in the first test
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(new File(AppConsts.APP_PATH).getParentFile().toPath());
        // a new phone: AppConsts' paths are fixed once per JVM, so the last test's list is removed
        new File(AppConsts.FILE_DEVICELIST, "devices.json").delete();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // the phone is on Wi-Fi: the LAN search runs, no mobile-data warning before play
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A first runner launches the app and runs it for 6 time units. The test then gets a new
        // AppRunner, so the screens it inspects and backTo searches are its own.
        AppRunner first = new AppRunner();
        first.launch();
        first.run(6);
        runner = new AppRunner();
    }

    @After
    public void tearDown() throws InterruptedException {
        // Lets pending work end before the next setUp clears the static device list and the event
        // bus.
        runner.settle();
    }

    /**
     * The guest's device list lives in static fields, the screens' event subscriptions in
     * EventBus's default bus: a new process starts without them.
     */
    private static void newProcess() {
        // With defaultInstance null, EventBus.getDefault() builds a new bus, so subscriptions left
        // by earlier screens are gone.
        ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        try {
            // Each of the three static fields is reset. A renamed field ends in an AssertionError
            // and not in silent stale state.
            for (String name : new String[]{"sDeviceList", "sDeviceListJson", "mDevicesJsonFile"}) {
                Field field = DeviceUtil.class.getDeclaredField(name);
                field.setAccessible(true);
                // The target is null because the fields are static.
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // Polls cond at most steps times. Each step advances the runner by 0.1 and sleeps 20 ms of
    // real time, so 30 steps mean at most 3 units of run time and about 600 ms of sleep. It
    // returns the current screen whether or not cond became true, so callers assert afterwards.
    private Activity runUntil(BooleanSupplier cond, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !cond.getAsBoolean(); i++) {
            runner.run(0.1);
            Thread.sleep(20);
        }
        return runner.current();
    }

    /**
     * From the launcher to the login guide, then its guest button: held down, as this build hides
     * guest mode behind it (OEMConsts.BOOLEAN_HIDDEN_GUEST; a tap opens the ways to connect).
     */
    private JVMainActivity enter() throws InterruptedException {
        runner.launch();
        // After launching and running 6 units, the current screen is the login guide that holds
        // btn_guest.
        runner.run(6).findViewById(com.draneto.CloudSee.customer.R.id.btn_guest).performLongClick();
        Activity home = runUntil(() -> runner.current() instanceof JVMainActivity, 30);
        // runner.reached() is the failure message, so a failed entry shows which screens were
        // opened.
        assertEquals(runner.reached().toString(), JVMainActivity.class, home.getClass());
        return (JVMainActivity) home;
    }

    private static RecyclerView list(Activity home) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // Measuring and laying out to 480 by 4000 gives the list a size, so it binds its rows.
        // Without a layout, findViewHolderForAdapterPosition finds no holder.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** Adds a device by its number from the top bar's "+" (the channel count comes from the LAN). */
    private void addByNumber(JVMainActivity home, String number, String name) throws InterruptedException {
        home.findViewById(R.id.right_btn).performClick();
        Activity add = runner.run(1);
        assertEquals(JVAddDeviceActivity.class, add.getClass());
        ((EditText) add.findViewById(R.id.et_add_device)).setText(number);
        // A number that passes the add screen's checks leads to the line-device screen, where the
        // name is set.
        add.findViewById(R.id.btn_add).performClick();
        Activity line = runner.run(1);
        assertEquals(JVAddLineDeviceAcitivity.class, line.getClass());
        // The wait must come before the add button. Otherwise the channel count from the LAN reply
        // is not yet known.
        searchOver(line);
        ((EditText) line.findViewById(R.id.yst_nickname_edit)).setText(name);
        line.findViewById(R.id.add_device_btn).performClick();
        // Waits until the line and add screens have closed and the guest home is current again.
        assertEquals(home, runUntil(() -> runner.current() == home, 30));
        // AppRunner does not resume home by itself, so it is paused and resumed here.
        backTo(home);
    }

    /**
     * Waits until the add screen's LAN search (2 s of real time) is over, as while a user types: its
     * reply gave the channel count, and its end reached this screen, not the device list (which
     * would then clear the new device's LAN address).
     */
    private void searchOver(Activity line) throws InterruptedException {
        // Up to 500 polls, which is 50 units of run time and about 10 s of real sleep. That covers
        // the 2 s search.
        runUntil(() -> ReflectionHelpers.<Boolean>getField(line, "isTaskFinish"), 500);
    }

    @Test
    public void enterAndLeave() throws Exception {
        JVMainActivity home = enter();
        // The preference flag guest_login_state is set on entering guest mode and decides where a
        // later launch goes.
        assertTrue(MySharedPreference.getBoolean("guest_login_state"));
        ListView menu = home.findViewById(R.id.left_listview);
        // Four menu entries, matching the positions menu() opens: album, settings, help and about.
        assertEquals(4, menu.getAdapter().getCount());
        // Logging out clears the flag, finishes the home screen and returns to the login guide.
        home.findViewById(R.id.logout_button).performClick();
        assertEquals(JVLoginGuideActivity.class, runUntil(() -> runner.current() instanceof JVLoginGuideActivity, 30).getClass());
        assertFalse(MySharedPreference.getBoolean("guest_login_state"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void guestOpenGoesToGuestHomeAndBackTwiceExits() throws Exception {
        // With the flag set before launch, the app skips the login guide and opens the guest home.
        MySharedPreference.putBoolean("guest_login_state", true);
        runner.launch();
        JVMainActivity home = (JVMainActivity) runUntil(() -> runner.current() instanceof JVMainActivity, 60);
        // The first back press only shows the exit toast. The second, one run unit later, finishes
        // the screen.
        home.onBackPressed();
        assertEquals(home.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        runner.run(1);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void addedDevicesAreKeptAcrossRestarts() throws Exception {
        JVMainActivity home = enter();
        addByNumber(home, "S52718", "Shop");
        // One device. Its four channels come from the LAN reply read while adding.
        assertEquals(1, DeviceUtil.getCount());
        assertEquals(4, DeviceUtil.getDeviceByFullNo("S52718").getChannelList().size());
        // Position 1 is the first device, because the list's position 0 is not a device row (card
        // uses index + 1 too).
        TextView guid = list(home).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_guid);
        assertEquals("S52718", guid.getText().toString());

        // opened again: the splash goes straight to guest mode, with the list from devices.json
        newProcess();
        runner = new AppRunner();
        runner.launch();
        Activity again = runUntil(() -> runner.current() instanceof JVMainActivity, 60);
        View row = list(again).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("S52718", ((TextView) row.findViewById(R.id.tv_guid)).getText().toString());
        assertEquals("Shop", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(4, DeviceUtil.getDeviceByFullNo("S52718").getChannelList().size());
    }

    private static View card(Activity home, int index) {
        // Adds 1 to skip the list's first position, then returns the card view that takes the
        // taps.
        return list(home).findViewHolderForAdapterPosition(index + 1).itemView.findViewById(R.id.card);
    }

    /** The user leaves a screen by back: it finishes and pauses (where the guest screens save). */
    private static void leave(Activity screen) {
        screen.onBackPressed();
        // Under Robolectric, onBackPressed only finishes the screen. performPause is called by
        // reflection so the screen's pause-time save runs.
        ReflectionHelpers.callInstanceMethod(Activity.class, screen, "performPause");
    }

    private static PopupWindow popup() {
        // The popup most recently shown in the app.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The play module's player screen. */
    private static boolean isPlay(Activity screen) {
        // Matched by simple class name. runner.current() may still be null while polling.
        return screen != null && screen.getClass().getSimpleName().equals("JVPlayActivity");
    }

    @Test
    public void cardPlaysThroughTheRouterWithTheLocalList() throws Exception {
        JVMainActivity home = enter();
        addByNumber(home, "A361", "Door");
        // A361 is added with one channel, so its card opens the player directly without a channel
        // popup.
        card(home, 0).performClick();
        Activity play = runUntil(() -> isPlay(runner.current()), 30);
        assertTrue(runner.reached().toString(), isPlay(play));
        // The player gets the device's place in the guest list, 0 for the only device.
        assertEquals(0, play.getIntent().getIntExtra("deviceIndex", -1));
        assertEquals("guest", PlaySettings.getInstance().getRequestModule());
        // the player got the list from provider "guest" ("devices"), then told it the device was
        // used ("settings")
        runUntil(() -> DeviceUtil.getDeviceByFullNo("A361").getRate() > 0, 20);
        assertEquals(1, DeviceUtil.getDeviceByFullNo("A361").getRate());
    }

    @Test
    public void multiChannelCardOffersChannelsAndConnectAll() throws Exception {
        JVMainActivity home = enter();
        addByNumber(home, "S52718", "Shop");
        // S52718 has four channels, so its card shows a channel popup. run(0.5) lets it appear.
        card(home, 0).performClick();
        runner.run(0.5);
        PopupWindow channels = popup();
        assertTrue(channels.isShowing());
        GridView grid = channels.getContentView().findViewById(R.id.gv_channels);
        assertEquals(4, grid.getAdapter().getCount());
        // The grid's row 2 is built through the adapter and its content clicked, which is the
        // third channel, index 2.
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.flyt_content).performClick();
        Activity play = runUntil(() -> isPlay(runner.current()), 30);
        assertEquals(2, play.getIntent().getIntExtra("channelIndex", -1));
        assertFalse(play.getIntent().getBooleanExtra("isConnectAll", true));
        // Closing this player lets the second wait tell the connect-all player apart from it.
        play.finish();

        card(home, 0).performClick();
        runner.run(0.5);
        popup().getContentView().findViewById(R.id.iv_all_connect).performClick();
        Activity all = runUntil(() -> isPlay(runner.current()) && runner.current() != play, 30);
        assertTrue(all.getIntent().getBooleanExtra("isConnectAll", false));
    }

    @Test
    public void searchFindsByNameAfterAnEmptySearch() throws Exception {
        JVMainActivity home = enter();
        addByNumber(home, "A361", "Door");
        addByNumber(home, "S52718", "Shop");
        home.findViewById(R.id.right_btn_extend).performClick();
        JVSearchActivity search = (JVSearchActivity) runner.run(1);
        // An empty keyword only shows a toast and starts no search.
        search.findViewById(R.id.iv_search).performClick();
        assertEquals(search.getString(R.string.dev_search_no_keyword), ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_keywords)).setText("shop");
        search.findViewById(R.id.iv_search).performClick();
        runner.run(0.5);
        RecyclerView results = search.findViewById(R.id.recyclerview_result);
        assertEquals(View.VISIBLE, search.findViewById(R.id.lyt_result).getVisibility());
        assertEquals(1, results.getAdapter().getItemCount());
    }

    @Test
    public void editedIpModeIsKeptAcrossRestarts() throws Exception {
        JVMainActivity home = enter();
        addByNumber(home, "A361", "Door");
        list(home).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_edit).performClick();
        JVEditDeviceActivity edit = (JVEditDeviceActivity) runner.run(1);
        ((CheckBox) edit.findViewById(R.id.ck_ip_conn)).setChecked(true);
        ((EditText) edit.findViewById(R.id.et_ip)).setText("192.168.1.300");
        // 300 is out of the 0–255 range of an IPv4 octet, so saving is refused with the
        // illegal-address warning.
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals(edit.getString(R.string.dev_edit_error_ip_illegal),
                ((TextView) edit.findViewById(R.id.tv_warn)).getText().toString());
        runner.run(0.1);
        ((EditText) edit.findViewById(R.id.et_ip)).setText("192.168.1.30");
        ((EditText) edit.findViewById(R.id.et_port)).setText("9200");
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals(edit.getString(R.string.dev_save_success), ShadowToast.getTextOfLatestToast());
        // The edit is kept on save and pause. leave() runs the pause, so the file is written
        // before the restart.
        leave(edit);

        newProcess();
        runner = new AppRunner();
        runner.launch();
        runUntil(() -> runner.current() instanceof JVMainActivity, 60);
        Device device = DeviceUtil.getDeviceByFullNo("A361");
        // Link mode 1 follows from checking the IP connection box before saving.
        assertEquals(1, device.getLinkMode());
        assertEquals("192.168.1.30", device.getIp());
        assertEquals(9200, device.getPort());
    }

    @Test
    public void channelsAreAddedAndDeletingAllDeletesTheDevice() throws Exception {
        JVMainActivity home = enter();
        addByNumber(home, "A361", "Door");
        list(home).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_edit).performClick();
        JVEditDeviceActivity edit = (JVEditDeviceActivity) runner.run(1);
        // The edit screen's top-right button opens the device's channel list.
        edit.findViewById(R.id.right_btn).performClick();
        JVChannelActivity channels = (JVChannelActivity) runner.run(1);
        RecyclerView rows = channels.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 4000);
        // the footer adds four channels at a time
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.footer).performClick();
        assertEquals(5, DeviceUtil.getDeviceByFullNo("A361").getChannelList().size());

        // delete mode, select all, cancel; again: select all selects all
        channels.findViewById(R.id.right_btn).performClick();
        channels.findViewById(R.id.right_btn).performClick();
        channels.onBackPressed();
        channels.findViewById(R.id.right_btn).performClick();
        channels.findViewById(R.id.right_btn).performClick();
        channels.findViewById(R.id.btn_del).performClick();
        // Confirming deletion of every channel closes the channel screen.
        ShadowDialog.getLatestDialog().findViewById(com.draneto.CloudSee.customer.R.id.btn_positive).performClick();
        assertTrue(channels.isFinishing());
        // Robolectric does not hand the result back by itself. The channel screen's result code is
        // given to the edit screen, which then finishes because its device is gone.
        shadowOf(edit).receiveResult(new android.content.Intent(edit, JVChannelActivity.class),
                shadowOf(channels).getResultCode(), null);
        assertTrue(edit.isFinishing());
        assertEquals(0, DeviceUtil.getCount());
    }

    @Test
    public void longPressDeletesTheDevice() throws Exception {
        JVMainActivity home = enter();
        addByNumber(home, "A361", "Door");
        // A long press shows a popup with a delete action, and the confirm dialog follows.
        card(home, 0).performLongClick();
        popup().getContentView().findViewById(R.id.iv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.draneto.CloudSee.customer.R.id.btn_positive).performClick();
        assertEquals(0, DeviceUtil.getCount());
        // The saved file becomes the empty JSON array once the last device is deleted.
        assertEquals("[]", DeviceUtil.readDevicesJsonByFile());
    }

    /**
     * The screen under a closed one comes to the front again (AppRunner does not resume it):
     * paused and resumed through its controller.
     */
    @SuppressWarnings("unchecked")
    private void backTo(Activity screen) {
        try {
            // Reads AppRunner's private list of screen controllers to find the one that holds
            // screen.
            Field field = AppRunner.class.getDeclaredField("screens");
            field.setAccessible(true);
            for (ActivityController<?> c : (List<ActivityController<?>>) field.get(runner)) {
                if (c.get() == screen) {
                    // A pause followed by a resume runs the screen's onResume, as when it returns
                    // to the front.
                    c.pause().resume();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void lanSearchAddsTheCheckedDevices() throws Exception {
        JVMainActivity home = enter();
        home.findViewById(R.id.right_btn).performClick();
        // mode_other closes the add screen. After home resumes, it runs a LAN search and shows the
        // results in a dialog.
        runner.run(1).findViewById(R.id.mode_other).performClick();
        backTo(home);
        // Waits up to 500 polls for the result dialog, which is recognised by its select-all box.
        runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ck_all) != null, 500);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView found = dialog.findViewById(R.id.recycler_view);
        // The LAN search finds both A361 and S52718.
        assertEquals(2, found.getAdapter().getItemCount());
        ((CheckBox) dialog.findViewById(R.id.ck_all)).setChecked(true);
        // With select-all checked, confirming adds both devices, with the channel counts and
        // addresses from their replies.
        dialog.findViewById(com.draneto.CloudSee.customer.R.id.btn_positive).performClick();
        assertEquals(2, DeviceUtil.getCount());
        assertEquals(4, DeviceUtil.getDeviceByFullNo("S52718").getChannelList().size());
        assertEquals("127.0.0.1", DeviceUtil.getDeviceByFullNo("A361").getIp());
    }

    @Test
    public void networkChangeClearsLanAddressesAndWifiFindsThemAgain() throws Exception {
        JVMainActivity home = enter();
        addByNumber(home, "A361", "Door");
        // Added over Wi-Fi, the device has its LAN address.
        assertEquals("127.0.0.1", DeviceUtil.getDeviceByFullNo("A361").getIp());
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // The connectivity broadcast makes the app's receivers read the new mobile network, and
        // they clear LAN addresses.
        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        runner.run(0.5);
        assertEquals("", DeviceUtil.getDeviceByFullNo("A361").getIp());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Back on Wi-Fi, a new LAN search fills the address in again, which the test polls for.
        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        runUntil(() -> "127.0.0.1".equals(DeviceUtil.getDeviceByFullNo("A361").getIp()), 500);
        assertEquals("127.0.0.1", DeviceUtil.getDeviceByFullNo("A361").getIp());
    }

    @Test
    public void routerTestScreenShowsTheAppsReply() throws Exception {
        runner.launch();
        runner.run(6);
        // The router test screen is opened directly, without passing through guest mode.
        Activity screen = runner.open(new android.content.Intent(RuntimeEnvironment.getApplication(), GuestActivity.class));
        screen.findViewById(R.id.btn_guest).performClick();
        runner.run(0.5);
        // The toast must equal the whole exchange, the reply included.
        assertEquals("Hi, I'm customer. <<<Hello Customer", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the left menu's entry at position (album, settings, help, about). */
    private Activity menu(JVMainActivity home, int position) {
        ListView menu = home.findViewById(R.id.left_listview);
        // performItemClick needs a row view, so one is built through the adapter. The position
        // also serves as the id.
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
        // One run unit lets the chosen screen start and become current.
        return runner.run(1);
    }

    @Test
    public void leftMenuOpensAlbumHelpAndAbout() throws Exception {
        // A capture is written under a dated folder of CAPTURE_PATH before entering, so the
        // album's scan finds it.
        File day = new File(AppConsts.CAPTURE_PATH, "2026-12-18");
        day.mkdirs();
        java.nio.file.Files.write(new File(day, "A361_1.jpg").toPath(), new byte[]{1, 2, 3});
        JVMainActivity home = enter();

        Activity album = menu(home, 0);
        assertEquals(com.dratelor.guest.album.JVAlbumActivity.class, album.getClass());
        ListView kinds = album.findViewById(R.id.album_menu_listview);
        // Waits up to 300 polls for the album's kinds list to fill.
        runUntil(() -> kinds.getAdapter().getCount() > 0, 300); // the album's scan thread is done
        TextView info = kinds.getAdapter().getView(0, null, kinds).findViewById(R.id.album_menu_info);
        // The first kind's info text holds the count of the one picture.
        assertTrue(info.getText().toString(), info.getText().toString().contains("1"));
        album.finish();

        // Position 2 is help. Settings, position 1, has its own test.
        Activity help = menu(home, 2);
        assertEquals(com.dratelor.guest.main.JVHelperActivity.class, help.getClass());
        help.findViewById(R.id.rlyt_faq).performClick();
        Activity faq = runner.run(1);
        assertEquals(com.dratelor.guest.web.JVWebViewActivity.class, faq.getClass());
        // The FAQ page gets its address through the intent's url extra.
        assertEquals("http://www.faq.example/Android/", faq.getIntent().getStringExtra("url"));
        // a page that fails to load gives way to the error view
        android.webkit.WebView page = faq.findViewById(R.id.webview);
        android.webkit.WebViewClient client = shadowOf(page).getWebViewClient();
        // The callbacks come in load order: started, error, finished. The error is recorded before
        // the finish, so the finish shows the error view and hides the page.
        client.onPageStarted(page, "http://www.faq.example/Android/", null);
        client.onReceivedError(page, -2, "offline", "http://www.faq.example/Android/");
        client.onPageFinished(page, "http://www.faq.example/Android/");
        assertEquals(View.VISIBLE, faq.findViewById(R.id.error).getVisibility());
        assertEquals(View.GONE, page.getVisibility());
        // The shared helper from WebPagesTest must report "cancel" for this page's client.
        assertEquals("cancel", com.dratelor.web.WebPagesTest.continuePastBadCertificate(page));
        faq.finish();
        help.finish();

        Activity about = menu(home, 3);
        assertEquals(com.dratelor.guest.about.JVAboutActivity.class, about.getClass());
        // The version text begins with the about_base_version label.
        assertTrue(((TextView) about.findViewById(R.id.about_base_version)).getText().toString()
                .startsWith(about.getString(R.string.about_base_version)));
    }

    @Test
    public void settingsReachThePlayModules() throws Exception {
        JVMainActivity home = enter();
        addByNumber(home, "A361", "Door");
        // Position 1 is settings.
        Activity set = menu(home, 1);
        assertEquals(com.dratelor.guest.set.JVSetActivity.class, set.getClass());
        // The slide and scene options write straight into the play module's PlaySettings.
        set.findViewById(R.id.set_slide).performClick();
        assertTrue(PlaySettings.getInstance().isSupportMultiScreen());
        set.findViewById(R.id.set_scene).performClick();
        assertTrue(PlaySettings.getInstance().isSceneOn());

        set.findViewById(R.id.set_watch).performClick();
        android.app.Dialog mode = ShadowDialog.getLatestDialog();
        // set_devmode_2 is chosen and confirmed, which turns single-device play mode off.
        mode.findViewById(R.id.set_devmode_2).performClick();
        mode.findViewById(com.draneto.CloudSee.customer.R.id.btn_positive).performClick();
        assertFalse(PlaySettings.getInstance().isSingleDevPlayMode());

        // MTU 700 through the camera library: the choice is kept once the library took it
        set.findViewById(R.id.set_mtu).performClick();
        android.app.Dialog mtu = ShadowDialog.getLatestDialog();
        mtu.findViewById(R.id.set_mtu_1).performClick();
        mtu.findViewById(com.draneto.CloudSee.customer.R.id.btn_positive).performClick();
        // MtuRadioBtn is read with a default of 1. It becomes 0 only after the camera library took
        // the choice, so it is polled for up to 30 steps.
        runUntil(() -> MySharedPreference.getInt("MtuRadioBtn", 1) == 0, 30);
        assertEquals(0, MySharedPreference.getInt("MtuRadioBtn", 1));
        // The MTU dialog closes once its choice is applied.
        assertFalse(mtu.isShowing());
    }

    @Test
    public void layoutAndOrderChoiceAndPullRefresh() throws Exception {
        JVMainActivity home = enter();
        addByNumber(home, "A361", "Door");
        addByNumber(home, "S52718", "Shop");
        // newest first
        assertEquals("S52718", ((TextView) list(home).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_guid)).getText().toString());
        // The content area opens a popup with two grids, one for layout and one for order.
        home.findViewById(R.id.content_lyt).performClick();
        PopupWindow settings = popup();
        assertTrue(settings.isShowing());
        GridView layouts = settings.getContentView().findViewById(R.id.gv_layout);
        GridView orders = settings.getContentView().findViewById(R.id.gv_order);
        // The constants double as grid positions: the row at TYPE_ITEM_SMALL picks the small
        // layout, and the row at TYPE_ITEM_ORDER_NAME picks name order.
        layouts.getAdapter().getView(DeviceUtil.TYPE_ITEM_SMALL, null, layouts).performClick();
        orders.getAdapter().getView(DeviceUtil.TYPE_ITEM_ORDER_NAME, null, orders).performClick();
        // btn_finish applies both choices and closes the popup.
        settings.getContentView().findViewById(R.id.btn_finish).performClick();
        runner.run(0.5);
        assertFalse(settings.isShowing());
        RecyclerView list = list(home);
        assertEquals(DeviceUtil.TYPE_ITEM_SMALL, list.getAdapter().getItemViewType(1));
        // By name, "Door" sorts before "Shop", so A361 moves to the top.
        assertEquals("A361", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_guid)).getText().toString());
        // The layout choice is kept in preferences under DEVICE_LIST_LAYOUT_STYLE.
        assertEquals(DeviceUtil.TYPE_ITEM_SMALL, MySharedPreference.getInt("DEVICE_LIST_LAYOUT_STYLE", -1));

        // pulled down: the list is reloaded and a LAN search gives the devices' addresses again
        DeviceUtil.getDeviceByFullNo("S52718").setIp("");
        // The pull handler is taken by reflection and its refresh started directly, as a pull down
        // would.
        com.dratelor.base.refresh.PtrHandler refresh = ReflectionHelpers.getField(
                home.findViewById(R.id.ptr_frame), "mPtrHandler");
        refresh.onRefreshBegin(home.findViewById(R.id.ptr_frame));
        // The LAN reply gives S52718 the address 127.0.0.2.
        runUntil(() -> "127.0.0.2".equals(DeviceUtil.getDeviceByFullNo("S52718").getIp()), 500);
        assertEquals("127.0.0.2", DeviceUtil.getDeviceByFullNo("S52718").getIp());
    }

    @Test
    public void qrCodeOpensTheAddScreenWithItsNumber() throws Exception {
        // The camera permission is granted, so the scan screen opens without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        JVMainActivity home = enter();
        home.findViewById(R.id.right_btn).performClick();
        Activity add = runner.run(1);
        add.findViewById(R.id.iv_qr).performClick();
        Activity scan = runner.run(1);
        assertEquals(com.dratelor.guest.adddevice.JVAddScanDeviceActivity.class, scan.getClass());
        // the camera sees a code
        me.dm7.barcodescanner.zbar.Result code = new me.dm7.barcodescanner.zbar.Result();
        // Lowercase contents, so the check below shows that the number is upper-cased.
        code.setContents("s52718");
        ((me.dm7.barcodescanner.zbar.ZBarScannerView.ResultHandler) scan).handleResult(code);
        Activity line = runner.run(1);
        assertEquals(JVAddLineDeviceAcitivity.class, line.getClass());
        EditText number = line.findViewById(R.id.yst_num_edit);
        assertEquals("S52718", number.getText().toString());
        // A number from a code cannot be edited on the line screen.
        assertFalse(number.isEnabled());
        searchOver(line);
        line.findViewById(R.id.add_device_btn).performClick();
        // Adding from a scan closes the line, scan and add screens together.
        runUntil(() -> line.isFinishing(), 30);
        assertTrue(scan.isFinishing());
        assertTrue(add.isFinishing());
        assertEquals(4, DeviceUtil.getDeviceByFullNo("S52718").getChannelList().size());
    }

    @Test
    public void soundWaveSetupListsTheWirelessCameraAndAddsIt() throws Exception {
        // the phone is on the Wi-Fi "HomeNet" (2.4 GHz); the step prompts play as sounds of a second
        android.net.wifi.WifiManager wifi = RuntimeEnvironment.getApplication().getSystemService(
                android.net.wifi.WifiManager.class);
        // The connection and scan result share the SSID and BSSID, so the setup finds the current
        // network in the scan.
        android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("00:11:22:33:44:55");
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(wifi).setScanResults(java.util.Collections.singletonList(
                org.robolectric.shadows.ShadowScanResult.newInstance("HomeNet", "00:11:22:33:44:55",
                        "[WPA2-PSK-CCMP][ESS]", -40, 2437)));
        // Each media source gets an empty MediaInfo, so the prompt sounds can be prepared under
        // Robolectric.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        JVMainActivity home = enter();
        home.findViewById(R.id.right_btn).performClick();
        runner.run(1).findViewById(R.id.mode_wave).performClick();
        Activity wave = runner.run(1);
        assertEquals(com.dratelor.guest.adddevice.JVAddWifiDeviceActivity.class, wave.getClass());
        // The first Next moves to the network step, where the current SSID is filled in.
        wave.findViewById(R.id.btn_next).performClick();
        runner.run(0.5);
        assertEquals("HomeNet", ((EditText) wave.findViewById(R.id.et_ssid)).getText().toString());
        ((EditText) wave.findViewById(R.id.et_ssid_pwd)).setText("wifipass");
        wave.findViewById(R.id.btn_next).performClick();
        runner.run(0.5);
        // iv_wave_send plays the setup sound. Next stays disabled until that is over, so it is
        // polled for up to 300 steps.
        wave.findViewById(R.id.iv_wave_send).performClick();
        runUntil(() -> wave.findViewById(R.id.btn_next).isEnabled(), 300);
        wave.findViewById(R.id.btn_next).performClick();
        runner.run(0.5);
        // "did the camera hear it?" yes
        ShadowDialog.getLatestDialog().findViewById(com.draneto.CloudSee.customer.R.id.btn_positive).performClick();
        runner.run(0.5);
        // the local search lists the wireless cameras (netmod 1) only: A361, not the wired S52718
        RecyclerView found = wave.findViewById(R.id.rv_result);
        runUntil(() -> found.getAdapter().getItemCount() > 0, 100);
        // Laid out so the first result row is bound.
        found.measure(0, 0);
        found.layout(0, 0, 480, 2000);
        View row = found.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("A361", ((TextView) row.findViewById(R.id.tv_guid)).getText().toString());
        assertEquals(1, found.getAdapter().getItemCount());
        // flyt_add adds the listed camera to the guest list.
        row.findViewById(R.id.flyt_add).performClick();
        runner.run(0.5);
        assertEquals(1, DeviceUtil.getCount());
        assertEquals("A361", DeviceUtil.getDeviceList().get(0).getGuid());
    }

    @Test
    public void addByNumberRefusesBadAndKnownNumbers() throws Exception {
        JVMainActivity home = enter();
        addByNumber(home, "A361", "Door");
        home.findViewById(R.id.right_btn).performClick();
        Activity add = runner.run(1);
        EditText number = add.findViewById(R.id.et_add_device);
        // "A36X" is not a valid number. "a361" is the existing A361 in lowercase, so it is refused
        // as a conflict.
        String[] numbers = {"A36X", "a361"};
        int[] warnings = {R.string.add_dev_yst_id_error, R.string.add_dev_conflict};
        for (int i = 0; i < numbers.length; i++) {
            number.setText(numbers[i]);
            add.findViewById(R.id.btn_add).performClick();
            runner.run(0.1);
            // The failing number is the assertion message, so a failure shows which input was
            // accepted.
            assertEquals(numbers[i], add.getString(warnings[i]), ShadowToast.getTextOfLatestToast());
        }
        // Both refusals leave the add screen open, and the list keeps only the first device.
        assertEquals(add, runner.current());
        assertEquals(1, DeviceUtil.getCount());
    }
}
