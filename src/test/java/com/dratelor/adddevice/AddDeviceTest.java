/*
 * Tests each way of adding a device through Robolectric: typing its number, a QR code from the
 * camera or from a gallery picture, the sound-wave Wi-Fi setup, and a LAN search. A static block
 * runs once before any test and writes a camera list with one extra camera, which it passes on
 * through the cameras.file property. setUp resets the process, grants permissions, fakes a Wi-Fi
 * connection with one scan result, and runs a first launch. Each test then builds an account that
 * stays logged in through account, opens the add screen with openAdd, and checks the result in the
 * account data and the home list with assertListed.
 */
package com.dratelor.adddevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.acct.ClientSDK;
import com.dratelor.acct.ConstValue;
import com.dratelor.acct.ShadowClientSDK;
import com.dratelor.acct.UDevDevProperty;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.main.JVMainActivity;
import com.dratelor.testing.AppRunner;
import com.dratelor.testing.FreshProcess;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import me.dm7.barcodescanner.zbar.Result;

/** Adding a device: by number, by QR code, by sound wave and Wi-Fi, by LAN search. */
@RunWith(RobolectricTestRunner.class)
// the scanner view's classes load the zbar decoder's native libraries: instrumented, their loads
// do nothing (the decoder itself is not used: the test reports what the camera saw)
@Config(instrumentedPackages = {"me.dm7.barcodescanner.zbar", "net.sourceforge.zbar"})
public class AddDeviceTest {

    // account registers and logs in with these; stored reads devices back under USER.
    private static final String USER = "user@mail.example";
    private static final String PWD = "secret1";

    static {
        // the cameras of stubs/cameras.json and one that has just heard the sound wave: it
        // answers the local search with its private info (timer_count)
        try {
            // Inserts one more camera object just before the last ']' of the list in
            // stubs/cameras.json. For example, text ending in "...}]" becomes "...},
            // {...W7001...}\n]". The leading comma needs at least one camera already in the array.
            String cameras = new String(Files.readAllBytes(new File("stubs/cameras.json").toPath()),
                    StandardCharsets.UTF_8);
            int end = cameras.lastIndexOf(']');
            cameras = cameras.substring(0, end) + ", {\"number\": \"W7001\", \"protocol\": 1, \"channels\": 1,"
                    + " \"ip\": \"127.0.0.7\", \"port\": 9107, \"online\": true, \"netmod\": 1, \"devType\": 4,"
                    + " \"privateinfo\": \"timer_count=1;\"}\n" + cameras.substring(end);
            // The edited list is written under target/, creating the directory if needed, and its
            // path is published in the cameras.file system property.
            File file = new File("target/add-device-cameras.json");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), cameras.getBytes(StandardCharsets.UTF_8));
            System.setProperty("cameras.file", file.getPath());
        } catch (Exception e) {
            // Any I/O failure fails class loading, so no test runs with a partial setup.
            throw new ExceptionInInitializerError(e);
        }
    }

    private AppRunner runner;
    // Set by openAdd; tests later click its add button again or show it in front again.
    private Activity home;

    @Before
    public void setUp() {
        FreshProcess.reset();
        Context app = RuntimeEnvironment.getApplication();
        // The camera permission is granted here as well; the refusal test revokes it itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        // the phone is on the Wi-Fi "HomeNet" (2.4 GHz, WPA2)
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The Wi-Fi connection info and a single scan result share the SSID and BSSID. The 2437
        // MHz frequency lies in the 2.4 GHz band, which the wave screen reports as 2.4G.
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("00:11:22:33:44:55");
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(wifi).setScanResults(Collections.singletonList(ShadowScanResult.newInstance(
                "HomeNet", "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", -40, 2437)));
        // the step prompts of the sound-wave screens play as sounds of a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // A throwaway first launch with its own runner; each test's own runner starts the app a
        // second time.
        AppRunner first = new AppRunner();
        first.launch();
        first.run(6);
        runner = new AppRunner();
    }

    @After
    public void tearDown() throws InterruptedException {
        runner.settle();
    }

    // Polls cond for at most steps rounds, advancing the runner 0.1 and sleeping 10 ms each round,
    // and returns the current activity even on timeout, so callers assert afterwards.
    private Activity runUntil(BooleanSupplier cond, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !cond.getAsBoolean(); i++) {
            runner.run(0.1);
            Thread.sleep(10);
        }
        return runner.current();
    }

    /** An account logged in on this phone, holding the given devices (number, channels). */
    private static void account(Object... devices) {
        // The account stays logged in after this, so the launch in openAdd goes straight to the
        // main activity.
        ClientSDK.JAC_USER_SendSecCode("", USER, ConstValue.JAC_ACCT_SECCODEROUTE_MAIL,
                ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER, 0, 0, "");
        assertEquals(0, ClientSDK.JAC_USER_Register("", PWD, USER, "", "",
                ConstValue.JAC_ACCT_SECCODEROUTE_MAIL, ShadowClientSDK.getLastSecCode()));
        assertEquals(0, ClientSDK.JAC_USER_Login(USER, PWD, 0, "", 0, "", 0, false));
        // devices is read in pairs: a guid, then its channel count as an Integer. For example,
        // ("A361", 1) adds A361 with one channel. An odd count of arguments throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < devices.length; i += 2) {
            assertEquals(0, ClientSDK.JAC_UDev_AddDev("admin", "", (String) devices[i],
                    (Integer) devices[i + 1], ""));
        }
    }

    /** Opens the app logged in, waits for the device list, then opens the add-method screen. */
    private JVAddDeviceActivity openAdd(int rows) throws InterruptedException {
        runner.launch();
        home = runner.run(6);
        // Fails with the list of reached screens if the launch did not land on the main activity.
        assertEquals(runner.reached().toString(), JVMainActivity.class, home.getClass());
        // The list shows two items besides the devices, so openAdd(1) waits for 3 items, for at
        // most 100 rounds.
        runUntil(() -> AppRunner.itemCount(home, R.id.recycler_view) == rows + 2, 100);
        runner.run(0.5);
        home.findViewById(R.id.right_btn).performClick();
        Activity add = runner.run(1);
        assertEquals(JVAddDeviceActivity.class, add.getClass());
        return (JVAddDeviceActivity) add;
    }

    /** The account's device with that number, or null. */
    private static UDevDevProperty stored(String guid) {
        // Searches the account's devices as ShadowClientSDK holds them and returns the first one
        // with a matching guid.
        for (UDevDevProperty device : ShadowClientSDK.getDevices(USER)) {
            if (device.guid.equals(guid)) {
                return device;
            }
        }
        return null;
    }

    /** Waits until the home screen is in front again and lists the device. */
    private void assertListed(String guid) throws InterruptedException {
        // Waits at most 300 rounds for the main activity to be in front with the device known to
        // DeviceUtil, then checks both the account and DeviceUtil.
        Activity home = runUntil(() -> runner.current() instanceof JVMainActivity
                && DeviceUtil.getDeviceByFullNo(guid) != null, 300);
        assertTrue(runner.reached().toString(), home instanceof JVMainActivity);
        assertNotNull(stored(guid));
        assertNotNull(DeviceUtil.getDeviceByFullNo(guid));
    }

    private static void set(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    // Returns null when no dialog has been shown or the latest one is closed; callers that call it
    // twice in a condition read the latest dialog each time.
    private static Dialog showing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    // Lays the list out at 480x2000 before every lookup so that the holder exists; a row outside
    // that area would give a null holder.
    private static View row(RecyclerView list, int index) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    @Test
    public void addMethodRefusesBadNumbersAndOffersOtherAppForC() throws InterruptedException {
        account("A361", 1);
        JVAddDeviceActivity add = openAdd(1);
        // Each case pairs a typed number with the name of the expected toast string, which is
        // resolved through getIdentifier; c[0] labels the failing case. "a361" conflicts with the
        // account's A361.
        String[][] cases = {{"", "add_dev_yst_id_empty"}, {"A0", "add_dev_yst_id_error"},
                {"12345", "add_dev_yst_id_error"}, {"a361", "add_dev_conflict"}};
        for (String[] c : cases) {
            set(add, R.id.et_add_device, c[0]);
            add.findViewById(R.id.btn_add).performClick();
            runner.run(0.5);
            int id = add.getResources().getIdentifier(c[1], "string", add.getPackageName());
            assertEquals(c[0], add.getString(id), ShadowToast.getTextOfLatestToast());
        }
        set(add, R.id.et_add_device, "c12345");
        add.findViewById(R.id.btn_add).performClick();
        runner.run(0.5);
        Dialog dialog = showing();
        assertNotNull(dialog);
        assertTrue(((TextView) dialog.findViewById(R.id.tv_message)).getText().toString()
                .endsWith(add.getString(R.string.add_dev_not_support_cat)));
        assertEquals(add, runner.current());
    }

    @Test
    public void addByNumberKeepsTypedDetails() throws InterruptedException {
        account();
        JVAddDeviceActivity add = openAdd(0);
        set(add, R.id.et_add_device, "a361");
        add.findViewById(R.id.btn_add).performClick();
        Activity line = runner.run(1);
        assertEquals(JVAddLineDeviceAcitivity.class, line.getClass());
        assertEquals("A361", ((EditText) line.findViewById(R.id.yst_num_edit)).getText().toString());
        set(line, R.id.yst_nickname_edit, "Door");
        set(line, R.id.yst_username_edit, "abc");
        set(line, R.id.yst_password_edit, "123");
        // the LAN answer with the channel count (the screen shows it nowhere)
        runUntil(() -> ReflectionHelpers.<Integer>getField(line, "mChannelCount") > 0, 300);
        // Clicked only after mChannelCount is above 0, so the add carries the LAN channel count;
        // the checks below read the typed nickname, user and password back from the account.
        line.findViewById(R.id.add_device_btn).performClick();
        assertListed("A361");
        UDevDevProperty device = stored("A361");
        assertEquals("Door", device.devConfig.nickname);
        assertEquals("abc", device.devConfig.user);
        assertEquals("123", device.devConfig.pwd);
        assertEquals(1, device.chns.length);
        assertEquals("Door", DeviceUtil.getDeviceByFullNo("A361").getNickname());
    }

    @Test
    public void unknownCameraAsksChannelCountWithinRange() throws InterruptedException {
        account();
        // A999 is not in the camera list, so nothing answers with its channel count and a dialog
        // asks for it.
        JVAddDeviceActivity add = openAdd(0);
        set(add, R.id.et_add_device, "A999");
        add.findViewById(R.id.btn_add).performClick();
        Activity line = runner.run(1);
        line.findViewById(R.id.add_device_btn).performClick();
        // no LAN answer, no answer to the channel query: the user is asked
        runUntil(() -> showing() != null && showing().findViewById(R.id.et_channel) != null, 1000);
        // The dialog's warning line shows why each value is refused.
        Dialog dialog = showing();
        assertNotNull(dialog.findViewById(R.id.et_channel));
        TextView warn = dialog.findViewById(R.id.tv_warn);
        // 0 is below 1, 65 is above 64, and "05" is refused because of its leading zero; the
        // dialog stays open after each. Then 2 is accepted, and the device is stored with 2
        // channels.
        String[][] cases = {{"0", "add_dev_channel_count_less_than_1"}, {"65", "add_dev_channel_count_greater_than_64"},
                {"05", "add_dev_channel_illegal"}};
        for (String[] c : cases) {
            ((EditText) dialog.findViewById(R.id.et_channel)).setText(c[0]);
            dialog.findViewById(R.id.btn_positive).performClick();
            int id = line.getResources().getIdentifier(c[1], "string", line.getPackageName());
            assertEquals(c[0], line.getString(id), warn.getText().toString());
            assertTrue(dialog.isShowing());
        }
        ((EditText) dialog.findViewById(R.id.et_channel)).setText("2");
        dialog.findViewById(R.id.btn_positive).performClick();
        assertListed("A999");
        assertEquals(2, stored("A999").chns.length);
    }

    @Test
    public void scanAsksForCameraAndPointsToSettingsWhenRefused() throws InterruptedException {
        account();
        JVAddDeviceActivity add = openAdd(0);
        // The camera permission is revoked, so the QR icon asks for it with request code 6 and
        // stays on the add screen.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        add.findViewById(R.id.iv_qr).performClick();
        assertEquals(6, shadowOf(add).getLastRequestedPermission().requestCode);
        assertEquals(add, runner.run(0.5));
        // refused for good: only the app's settings page can grant it
        add.onRequestPermissionsResult(6, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        // A denied result brings up a dialog whose positive button opens the app's details page in
        // system settings.
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper's pending work so that the settings start is recorded before it is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // granted: the scanner opens
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // After the grant, the same request code opens the scanner screen.
        add.onRequestPermissionsResult(6, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(JVAddScanDeviceActivity.class, runner.run(1).getClass());
    }

    @Test
    public void channelCountFromCameraOffWifiAndFromServerFor20() throws InterruptedException {
        account();
        JVAddDeviceActivity add = openAdd(0);
        // on mobile data there is no LAN search: the camera itself is asked
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // On mobile data, each number's channel count comes from the camera or the server: 4
        // channels for S52718 and 1 for B200000361. After each add, the home screen's add button
        // opens a new add screen for the next case.
        String[][] cases = {{"S52718", "4"}, {"B200000361", "1"}};
        for (String[] c : cases) {
            set(add, R.id.et_add_device, c[0]);
            add.findViewById(R.id.btn_add).performClick();
            Activity line = runner.run(1);
            assertEquals(JVAddLineDeviceAcitivity.class, line.getClass());
            runUntil(() -> ReflectionHelpers.<Integer>getField(line, "mChannelCount") > 0, 300);
            line.findViewById(R.id.add_device_btn).performClick();
            assertListed(c[0]);
            assertEquals(c[0], Integer.parseInt(c[1]), stored(c[0]).chns.length);
            home.findViewById(R.id.right_btn).performClick();
            add = (JVAddDeviceActivity) runner.run(1);
        }
        // the 2.0 device keeps the type the server gave
        assertEquals(4, DeviceUtil.getDeviceByFullNo("B200000361").getDevType());
    }

    private static Bitmap qr(String text) throws Exception {
        // Encodes the text as a 300x300 QR BitMatrix and copies it pixel by pixel into a bitmap:
        // black where a module is set, white elsewhere.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    /** Logs in and opens the QR scan screen from the add screen, with a gallery app installed. */
    private Activity openScanWithGallery() throws InterruptedException {
        // Logs in with no devices and opens the scanner from the QR icon, with the camera
        // permission granted in setUp.
        account();
        JVAddDeviceActivity add = openAdd(0);
        add.findViewById(R.id.iv_qr).performClick();
        Activity scan = runner.run(1);
        assertEquals(JVAddScanDeviceActivity.class, scan.getClass());
        // a gallery app is installed
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery.example";
        gallery.activityInfo.name = "gallery.example.Pick";
        Intent pickType = new Intent(Intent.ACTION_PICK).setDataAndType(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        shadowOf(scan.getPackageManager()).addResolveInfoForIntent(pickType, gallery);
        return scan;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addByQrImageFromGallery() throws Exception {
        Activity scan = openScanWithGallery();

        scan.findViewById(R.id.fileqr).performClick();
        // The pick is started for a result; one entry is also taken off the application's queue of
        // started activities.
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A picked image URI comes back, and the scan screen then starts a crop for a result.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // the crop screen gives back the picked area
        Intent crop = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop returns the QR bitmap of "s52718" in its data extra; the line screen shows it
        // as S52718.
        shadowOf(scan).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", qr("s52718")));

        // On failure, the latest toast is shown as the message.
        Activity line = runUntil(() -> runner.current() instanceof JVAddLineDeviceAcitivity, 300);
        assertEquals(ShadowToast.getTextOfLatestToast(), JVAddLineDeviceAcitivity.class, line.getClass());
        assertEquals("S52718", ((EditText) line.findViewById(R.id.yst_num_edit)).getText().toString());
        runUntil(() -> ReflectionHelpers.<Integer>getField(line, "mChannelCount") > 0, 300);
        line.findViewById(R.id.add_device_btn).performClick();
        assertListed("S52718");
        assertEquals(4, stored("S52718").chns.length);
    }

    @Test
    public void qrImageWithoutCropAppKeepsScanScreen() throws Exception {
        // a gallery app is installed, but no app crops
        Activity scan = openScanWithGallery();
        // From here, starting an activity that nothing resolves fails. Only the pick is
        // registered, so the crop cannot start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        scan.findViewById(R.id.fileqr).performClick();
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // After the pick comes back, the scan screen stays in front and does not finish.
        runner.run(0.2);
        assertEquals(scan, runner.current());
        assertFalse(scan.isFinishing());
    }

    @Test
    public void addByCameraScanShowsForeignTextThenAddsNumber() throws InterruptedException {
        account();
        JVAddDeviceActivity add = openAdd(0);
        add.findViewById(R.id.iv_qr).performClick();
        JVAddScanDeviceActivity scan = (JVAddScanDeviceActivity) runner.run(1);
        // the scanner view's decoder reports what the camera saw
        Result seen = new Result();
        // Content that is not a device number is shown as it is in a dialog, whose positive button
        // closes it.
        seen.setContents("http://shop.example/item");
        scan.handleResult(seen);
        Dialog dialog = showing();
        assertNotNull(dialog);
        assertEquals("http://shop.example/item",
                ((TextView) dialog.findViewById(R.id.scan_result_text)).getText().toString());
        dialog.findViewById(R.id.btn_positive).performClick();

        seen = new Result();
        seen.setContents("A361");
        // A device number moves on to the line screen; the scanner finishes once the device is
        // added.
        scan.handleResult(seen);
        Activity line = runner.run(1);
        assertEquals(JVAddLineDeviceAcitivity.class, line.getClass());
        runUntil(() -> ReflectionHelpers.<Integer>getField(line, "mChannelCount") > 0, 300);
        line.findViewById(R.id.add_device_btn).performClick();
        assertListed("A361");
        assertTrue(scan.isFinishing() || scan.isDestroyed());
    }

    @Test
    public void addBySoundWaveFindsConfiguredCamera() throws InterruptedException {
        account();
        JVAddDeviceActivity add = openAdd(0);
        add.findViewById(R.id.mode_wave).performClick();
        Activity wave = runner.run(1);
        assertEquals(JVAddWifiDeviceActivity.class, wave.getClass());
        // Step one has only Next; step two fills in the phone's SSID and its band.
        wave.findViewById(R.id.btn_next).performClick();
        runner.run(0.5);
        // step two: the phone's Wi-Fi
        assertEquals("HomeNet", ((EditText) wave.findViewById(R.id.et_ssid)).getText().toString());
        assertEquals("2.4G", ((TextView) wave.findViewById(R.id.tv_ssid_frequency)).getText().toString());
        // The no-support notice stays invisible for this 2.4 GHz network.
        assertEquals(View.INVISIBLE, wave.findViewById(R.id.tv_noSupport).getVisibility());
        set(wave, R.id.et_ssid_pwd, "wifipass");
        wave.findViewById(R.id.btn_next).performClick();
        runner.run(0.5);
        // step three: the sound wave, then Next once it has been played
        View next = wave.findViewById(R.id.btn_next);
        // Next stays disabled until the sound wave has been sent; the wait allows at most 500
        // rounds.
        assertFalse(next.isEnabled());
        wave.findViewById(R.id.iv_wave_send).performClick();
        runUntil(() -> wave.findViewById(R.id.btn_next).isEnabled(), 500);
        wave.findViewById(R.id.btn_next).performClick();
        // Next opens a confirm dialog; its positive button starts the search.
        showing().findViewById(R.id.btn_positive).performClick();
        runner.run(0.5);
        // step four: the search finds the camera that heard the wave and adds it
        runUntil(() -> wave.findViewById(R.id.btn_result) != null, 500);
        // The camera found is W7001, the one added to the camera list in the static block.
        assertEquals("W7001", ((TextView) wave.findViewById(R.id.tv_guid)).getText().toString());
        wave.findViewById(R.id.btn_result).performClick();
        // back on the add-method screen, and from there to the list
        assertEquals(add, runner.run(0.5));
        add.onBackPressed();
        assertListed("W7001");
    }

    @Test
    public void lanSearchAddsPickedDevicesAndRetriesFailedOne() throws InterruptedException {
        account("A361", 1);
        JVAddDeviceActivity add = openAdd(1);
        // the list's own LAN broadcast has begun (it asks for the states last): the scan comes after it
        runUntil(() -> DeviceUtil.getDeviceByFullNo("A361").isOnline(), 300);
        // The other-methods entry finishes the add screen; the home screen is shown again, and the
        // LAN dialog appears there.
        add.findViewById(R.id.mode_other).performClick();
        runner.run(0.2);
        assertTrue(add.isFinishing());
        runner.reshow(home);
        runUntil(() -> showing() != null && showing().findViewById(R.id.ck_all) != null, 1000);
        // The LAN dialog is the one with a select-all box; the wait for it allows at most 1000
        // rounds.
        Dialog lan = showing();
        RecyclerView found = lan.findViewById(R.id.recycler_view);
        // every camera on the LAN but the one already in the list
        assertEquals(3, found.getAdapter().getItemCount());
        // Ticks S52718 and B200000361 among the three rows found; A361 must not be among them.
        for (int i = 0; i < 3; i++) {
            View item = row(found, i);
            String guid = ((TextView) item.findViewById(R.id.tv_guid)).getText().toString();
            assertFalse(guid.equals("A361"));
            if (guid.equals("S52718") || guid.equals("B200000361")) {
                item.findViewById(R.id.ck_selected).performClick();
            }
        }
        // meanwhile another phone of the account adds one of them
        assertEquals(0, ClientSDK.JAC_UDev_AddDev("admin", "", "B200000361", 1, ""));
        // Confirming adds the ticked devices and opens a results dialog, found as a showing dialog
        // other than the LAN one that holds a list.
        lan.findViewById(R.id.btn_positive).performClick();
        runUntil(() -> showing() != null && showing() != lan
                && showing().findViewById(R.id.recycler_view) != null, 300);
        Dialog result = showing();
        RecyclerView results = result.findViewById(R.id.recycler_view);
        assertEquals(2, results.getAdapter().getItemCount());
        // Index of the row whose add failed; if no row failed it stays -1, and row(results, -1)
        // finds no holder.
        int failed = -1;
        for (int i = 0; i < 2; i++) {
            View item = row(results, i);
            String guid = ((TextView) item.findViewById(R.id.tv_guid)).getText().toString();
            String state = ((TextView) item.findViewById(R.id.btn_result)).getText().toString();
            // S52718 must show success; the other row, B200000361, fails because it was already
            // added to the account.
            assertEquals(guid, home.getString(guid.equals("S52718") ? R.string.add_dev_lan_success
                    : R.string.add_dev_lan_failed), state);
            if (!guid.equals("S52718")) {
                failed = i;
            }
        }
        // it is removed there again: the retry of the failed row adds it
        assertEquals(0, ClientSDK.JAC_UDev_DelDev("B200000361"));
        // The lambda needs a final copy of the index.
        final int retry = failed;
        // Tapping the failed row's guid retries the add, which now succeeds because the device was
        // removed from the account again; each check re-lays out the list.
        row(results, retry).findViewById(R.id.tv_guid).performClick();
        runUntil(() -> ((TextView) row(results, retry).findViewById(R.id.btn_result)).getText().toString()
                .equals(home.getString(R.string.add_dev_lan_success)), 300);
        assertEquals(home.getString(R.string.add_dev_lan_success),
                ((TextView) row(results, retry).findViewById(R.id.btn_result)).getText().toString());
        // Closing the results dialog leaves both devices in the account and on the home list.
        result.findViewById(R.id.btn_negative).performClick();
        assertListed("S52718");
        assertListed("B200000361");
    }
}
