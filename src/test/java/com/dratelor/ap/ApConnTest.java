/*
 * Drives the app under Robolectric through the AP-mode camera setup reached from the guest screen,
 * with the phone's Wi-Fi state set through shadows. setUp reports a connected Wi-Fi network, puts
 * three networks in the scan results, joins the phone to the camera hotspot, runs one launch on a
 * first AppRunner and then makes the second runner that each test relaunches through openApSetup.
 * Tests step the app with runUntil or idleUntil until a fragment, dialog or queued intent appears,
 * then read what the camera received through Jni.stateOf and what the play intent carries. A
 * change of network is joinWifi followed by a pause and resume of the screen's controller.
 */
package com.dratelor.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.commons.WiFiUtils;
import com.dratelor.login.JVGuestActivity;
import com.dratelor.login.JVLoginGuideActivity;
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
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * AP-mode setup from the guest screen: the phone on the camera's "IPC-A363" hotspot (the camera
 * stand-in's A363 out of the box), a home 2.4 GHz network and a 5 GHz one around.
 */
@RunWith(RobolectricTestRunner.class)
public class ApConnTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The runner the tests drive; it is made after the first launch has run, and tearDown settles
     * it.
     */
    private AppRunner runner;

    @Before
    public void setUp() {
        Jni.reset(); // as a new process finds the cameras (the stand-in's state is static)
        // Granted before the first launch, so every screen started later already holds them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The active network is a connected Wi-Fi one for the whole test; only the SSID changes,
        // through joinWifi.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowWifiManager wifi = wifi();
        // The hotspot is on 2437 MHz, HomeNet on 2412 MHz and HomeNet-5G on 5180 MHz; of these
        // three, step three's dropdown is later expected to list only HomeNet.
        wifi.setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("IPC-A363", "02:00:00:00:03:63", "[ESS]", -40, 2437),
                ShadowScanResult.newInstance("HomeNet", "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -50, 2412),
                ShadowScanResult.newInstance("HomeNet-5G", "02:00:00:00:00:02", "[WPA2-PSK-CCMP][ESS]", -55, 5180)));
        // Joined before any launch, so the AP setup opens with the phone already on the hotspot.
        joinWifi("IPC-A363");
        // This first runner is run six steps and then dropped; the launch the tests inspect
        // happens on the runner made next.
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
     * Advances the runner by 0.1 per round, sleeping 10 ms so other threads can post back, until
     * cond holds or steps runs out. It returns the current activity either way, so callers assert
     * the condition again; 300 steps means at most 300 rounds and about 3 s of real sleep.
     */
    private Activity runUntil(BooleanSupplier cond, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !cond.getAsBoolean(); i++) {
            runner.run(0.1);
            Thread.sleep(10);
        }
        return runner.current();
    }

    /** Like runUntil, without opening the activities started meanwhile (left for the test to read). */
    private static void idleUntil(BooleanSupplier cond, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !cond.getAsBoolean(); i++) {
            // Only the main looper is idled, by 100 ms of clock, so an intent started meanwhile
            // stays queued for peekNextStartedActivity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** The Wi-Fi manager the app reads (WiFiUtils keeps the first one it got). */
    private ShadowWifiManager wifi() {
        try {
            // Reads the private field by name; if it is renamed, every test fails with the
            // AssertionError below.
            Field field = WiFiUtils.class.getDeclaredField("mWifiManager");
            field.setAccessible(true);
            return shadowOf((WifiManager) field.get(WiFiUtils.getInstance()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sets a fresh WifiInfo carrying only the SSID on the app's own manager; callers follow it
     * with a pause and resume of the screen.
     */
    private void joinWifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        wifi().setConnectionInfo(info);
    }

    /** The row at index of a list of LanItemSelectAdapter rows, laid out. */
    private static View row(RecyclerView list, int index) {
        // A RecyclerView makes no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null and itemView throws. The 4000-pixel height
        // leaves room for every row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    /** From the launcher to the guest screen's AP row (the login guide's guest button, OEMConsts.BOOLEAN_HIDDEN_GUEST). */
    private JVApConnActivity openApSetup() {
        runner.launch();
        Activity guide = runner.run(6);
        // Each assertion shows runner.reached() as its message, so a failure lists the screens the
        // run passed through.
        assertEquals(runner.reached().toString(), JVLoginGuideActivity.class, guide.getClass());
        guide.findViewById(R.id.btn_guest).performClick();
        Activity guest = runner.run(1);
        assertEquals(runner.reached().toString(), JVGuestActivity.class, guest.getClass());
        // Row 0 of the guest list is the AP hotspot entry, as GuestConnTest checks by its label.
        row(guest.findViewById(R.id.recycler_view), 0).findViewById(R.id.rlyt_mode).performClick();
        Activity ap = runner.run(1);
        assertEquals(runner.reached().toString(), JVApConnActivity.class, ap.getClass());
        return (JVApConnActivity) ap;
    }

    /** AppRunner's controller of a screen, to pause and resume it as leaving for the settings does. */
    @SuppressWarnings("unchecked")
    private ActivityController<?> controller(Activity activity) {
        try {
            Field field = AppRunner.class.getDeclaredField("screens");
            field.setAccessible(true);
            for (ActivityController<?> c : (java.util.List<ActivityController<?>>) field.get(runner)) {
                if (c.get() == activity) {
                    return c;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("not opened by the runner: " + activity);
    }

    /**
     * The current setup step is whichever fragment sits in the container.
     */
    private static Fragment step(JVApConnActivity ap) {
        return ap.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Takes the intent off the queue, so a second call returns the one started after it.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void setupSendsWifiNameAndPasswordThenFindsCameraOnLanAndPlaysIt() throws InterruptedException {
        JVApConnActivity ap = openApSetup();
        // on the hotspot already: step two, which names it
        assertTrue(step(ap) instanceof JVApConnTwoFragment);
        View two = step(ap).getView();
        // The step-two text names the SSID that joinWifi set.
        assertTrue(((TextView) two.findViewById(R.id.tv_link_info)).getText().toString().contains("IPC-A363"));
        // Row 0 of step two leads to the form; row 1 plays over the hotspot at once, as the
        // direct-watch test shows.
        row(two.findViewById(R.id.rv_lan_select), 0).findViewById(R.id.rlyt_mode).performClick();
        runUntil(() -> step(ap) instanceof JVApConnThreeFragment, 20);
        View form = step(ap).getView();
        // The camera number is filled in for the user: "A363", the hotspot name "IPC-A363" without
        // its "IPC-" part.
        assertEquals("A363", ((EditText) form.findViewById(R.id.et_guid)).getText().toString());
        // the camera connected over its hotspot and took the text chat: the loading dialog closes
        runUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 300);

        // the list offers the 2.4 GHz home network only
        form.findViewById(R.id.iv_dropdown).performClick();
        // The dropdown opens a PopupWindow, read back through the application shadow.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView networks = popup.getContentView().findViewById(R.id.listview);
        // One row out of three scan results: both HomeNet-5G on 5180 MHz and the camera's own
        // hotspot are left out.
        assertEquals(1, networks.getAdapter().getCount());
        // Clicking the row's name copies it into the Wi-Fi field.
        networks.getAdapter().getView(0, null, networks).findViewById(R.id.tv_wifi).performClick();
        assertEquals("HomeNet", ((EditText) form.findViewById(R.id.et_wifi)).getText().toString());
        ((EditText) form.findViewById(R.id.et_wifi_pwd)).setText("home-pass1");
        ((EditText) form.findViewById(R.id.et_new_id)).setText("Porch");
        ((EditText) form.findViewById(R.id.et_new_pwd)).setText("cam-pwd9");
        runner.run(0.1); // ButterKnife takes the next click after a frame
        // Sends the form: camera name, camera password and the home network with its password.
        form.findViewById(R.id.btn_switch_net).performClick();

        // name, password and Wi-Fi (with the home network's WPA2-PSK/CCMP) reach the camera,
        // then the phone is sent to the Wi-Fi settings to leave the hotspot
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 300);
        // Taking the settings intent off the queue here is what lets the later peek expect no
        // activity at all.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted().getAction());
        // The camera's state is text of key=value pairs, each ending in ";".
        String camera = Jni.stateOf("A363");
        // Each expected pair includes its ";", so "name=Porch;" cannot match a longer value; the
        // auth and encryption numbers are checked as given.
        for (String sent : new String[]{"password=cam-pwd9;", "name=Porch;", "wifiId=HomeNet;",
                "wifiPwd=home-pass1;", "wifiAuth=4;", "wifiEncryp=3;"}) {
            assertTrue(camera, camera.contains(sent));
        }

        // On the home network now, and the pause and resume stand for coming back from the
        // settings.
        joinWifi("HomeNet");
        controller(ap).pause().resume();
        // after the camera's time to join, a LAN search finds it: the confirm step
        runUntil(() -> step(ap) instanceof JVApConnFourFragment, 800);
        // Asserted again because runUntil returns even when its 800 steps run out.
        assertTrue(step(ap) instanceof JVApConnFourFragment);
        // back on a camera's hotspot the camera can't be watched over the LAN
        joinWifi("IPC-A363");
        // Resumed on the hotspot, the confirm step must refuse to play.
        controller(ap).pause().resume();
        step(ap).getView().findViewById(R.id.btn_look_video).performClick();
        assertEquals(ap.getString(R.string.ap_tip_connect_wifi_error), ShadowToast.getTextOfLatestToast());
        // Nothing was started by the refused click, as the settings intent was already taken at
        // the earlier nextStarted.
        assertNull(shadowOf(app).peekNextStartedActivity());
        joinWifi("HomeNet");
        controller(ap).pause().resume();
        runner.run(0.1); // ButterKnife takes the next click after a frame
        step(ap).getView().findViewById(R.id.btn_look_video).performClick();
        // Taken right after the click with no stepping, so the play intent is started
        // synchronously.
        Intent play = nextStarted();
        assertNotNull(play);
        assertTrue(play.getComponent().getClassName(), play.getComponent().getClassName().endsWith(".JVPlayActivity"));
        assertTrue(play.getBooleanExtra("isApConnect", false));
        assertFalse(play.getBooleanExtra("isDirect", true));
        assertEquals("A363", play.getStringExtra("guid"));
        assertEquals("cam-pwd9", play.getStringExtra("pwd"));
        // No address or port was typed in the form, so these come from finding the camera once it
        // joined HomeNet.
        assertEquals("127.0.0.4", play.getStringExtra("ip"));
        assertEquals(9104, play.getIntExtra("port", 0));
        // Starting playback also finishes the setup screen.
        assertTrue(ap.isFinishing());
    }

    @Test
    public void watchDirectlyOverHotspotWithSavedPassword() {
        // Saved passwords are a JSON object keyed by camera number; with A363's entry present, row
        // 1 starts playback without the form.
        MySharedPreference.putString("ap_device_pwd_map", "{\"A363\":\"cam-pwd9\"}");
        JVApConnActivity ap = openApSetup();
        // No stepping before nextStarted: the direct row starts playback on the click itself.
        row(step(ap).getView().findViewById(R.id.rv_lan_select), 1).findViewById(R.id.rlyt_mode).performClick();
        Intent play = nextStarted();
        assertTrue(play.getComponent().getClassName(), play.getComponent().getClassName().endsWith(".JVPlayActivity"));
        assertTrue(play.getBooleanExtra("isApConnect", false));
        // isDirect is true here, where the full setup path sets it false.
        assertTrue(play.getBooleanExtra("isDirect", false));
        assertEquals("A363", play.getStringExtra("guid"));
        assertEquals("cam-pwd9", play.getStringExtra("pwd"));
    }

    @Test
    public void wrongSavedPasswordIsAskedAgainAndEmptyFormIsRefused() throws InterruptedException {
        // A stored password that the camera is expected to reject, bringing up the password-error
        // dialog.
        MySharedPreference.putString("ap_device_pwd_map", "{\"A363\":\"old-pwd\"}");
        JVApConnActivity ap = openApSetup();
        row(step(ap).getView().findViewById(R.id.rv_lan_select), 0).findViewById(R.id.rlyt_mode).performClick();
        String ask = ap.getString(R.string.ap_connect_pwd_error);
        runUntil(() -> dialogSaying(ask) != null, 300);
        // Its positive button opens a second dialog for typing the password, read as the latest
        // dialog.
        dialogSaying(ask).findViewById(R.id.btn_positive).performClick();
        Dialog retype = ShadowDialog.getLatestDialog();
        ((EditText) retype.findViewById(R.id.et_password)).setText("");
        retype.findViewById(R.id.btn_positive).performClick();
        // connected with the password typed: kept for the camera
        runUntil(() -> "".equals(ap.getDevicePwd("A363")), 300);
        // saveSettings writes the map out, where "old-pwd" is now replaced by "".
        ap.saveSettings();
        assertEquals("{\"A363\":\"\"}", MySharedPreference.getString("ap_device_pwd_map"));

        View form = step(ap).getView();
        // Sent with the Wi-Fi name still empty: the form shows a warning and nothing reaches the
        // camera.
        form.findViewById(R.id.btn_switch_net).performClick();
        assertEquals(ap.getString(R.string.ap_form_wifi_name_error_empty),
                ((TextView) form.findViewById(R.id.tv_warn)).getText().toString());
        // No "name=" in the camera's state proves the refused form sent nothing.
        assertFalse(Jni.stateOf("A363").contains("name="));
    }

    @Test
    public void backFromStepThreeReachedOnHotspotShowsStepTwo() throws InterruptedException {
        JVApConnActivity ap = openApSetup();
        row(step(ap).getView().findViewById(R.id.rv_lan_select), 0).findViewById(R.id.rlyt_mode).performClick();
        runUntil(() -> step(ap) instanceof JVApConnThreeFragment, 20);
        TextView title = ap.findViewById(R.id.topbar_title);
        // The title follows the step: the form's title on step three.
        assertEquals(ap.getString(R.string.ap_form_input), title.getText().toString());
        // Back from step three returns to step two, not step one, when step three was reached on
        // the hotspot.
        ap.onBackPressed();
        runUntil(() -> step(ap) instanceof JVApConnTwoFragment, 300);
        assertTrue(step(ap) instanceof JVApConnTwoFragment);
        assertEquals(ap.getString(R.string.ap_step2), title.getText().toString());
    }

    /** The dialog showing with text as its message, or null. */
    private static Dialog dialogSaying(String text) {
        // Only the latest dialog is looked at; null also when it is closed or has no message view,
        // so the same call serves as runUntil's condition and as the getter.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(R.id.tv_message);
        // Trimmed before comparing, so surrounding whitespace in the shown message does not
        // matter.
        return message != null && message.getText().toString().trim().equals(text) ? dialog : null;
    }
}
