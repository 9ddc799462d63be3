/*
 * Drives the device settings screens of a logged-in camera through Robolectric, tapping rows of
 * their settings lists and checking both what the screens show and what the camera side reports.
 * Each test starts from openSettings, which goes from live view to the main settings screen, and
 * then taps rows by their visible title through tap. Persistence is checked in one of two ways: by
 * leaving a screen with back and tapping its entry again, or by reading Jni.stateOf for the
 * camera's state text. runUntil polls the AppRunner in small steps, so a wait ends early once its
 * condition holds, or gives up after its step count and leaves the following assert to report the
 * failure.
 */
package com.dratelor.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;

import com.draneto.CloudSee.play2.R;
import com.dratelor.Jni;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.play.devsettings.ThirdAlarmDev;
import com.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Device settings of A361 (and of the 2.0 camera B200000361), reached from live view's function grid; the camera keeps each change. */
@RunWith(RobolectricTestRunner.class)
public class DevSettingsTest extends PlayerTestBase {

    /** The row of a settings list that has the title. */
    private static View row(Activity screen, String title) {
        // Asks the adapter for a fresh view at each position instead of reading the ListView's
        // children, so rows are found even though the list was never measured or laid out; titles
        // must match exactly.
        ListView rows = screen.findViewById(R.id.devsettings_main_listview);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (title.equals(((TextView) row.findViewById(R.id.devsetname_textview)).getText().toString())) {
                return row;
            }
        }
        // No match gives null, so on, value and text then fail with a NullPointerException rather
        // than an assertion message.
        return null;
    }

    /**
     * Same scan as row, but it yields the index that tap needs for performItemClick, and a missing
     * title fails with an AssertionError naming it.
     */
    private static int position(Activity screen, String title) {
        ListView rows = screen.findViewById(R.id.devsettings_main_listview);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (title.equals(((TextView) rows.getAdapter().getView(i, null, rows)
                    .findViewById(R.id.devsetname_textview)).getText().toString())) {
                return i;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private Activity tap(Activity screen, String title) {
        ListView rows = screen.findViewById(R.id.devsettings_main_listview);
        int i = position(screen, title);
        // performItemClick takes a view, a position and an id; the position is passed as the id
        // too.
        rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
        // Runs the app briefly and returns whatever screen is then current: the newly opened
        // screen, or the same screen when the tap opened nothing.
        return runner.run(0.2);
    }

    private static boolean on(Activity screen, String title) {
        return ((CheckBox) row(screen, title).findViewById(R.id.devset_checkbox)).isChecked();
    }

    private static String value(Activity screen, String title) {
        return ((TextView) row(screen, title).findViewById(R.id.devsetvalue_textview)).getText().toString();
    }

    private static String text(Activity screen, String title) {
        return ((TextView) row(screen, title).findViewById(R.id.devsetright_text)).getText().toString();
    }

    /**
     * Waits up to 10 polling steps for the current screen to change, but does not assert that it
     * did.
     */
    private void back(Activity screen) throws InterruptedException {
        screen.onBackPressed();
        runUntil(() -> runner.current() != screen, 10);
    }

    /**
     * The grid tap needs the camera's settings text first, so awaitSettingsText waits for it;
     * openFromGrid then retries grid item 7 until another screen comes up.
     */
    private Activity openSettings(String number, String user, String pwd) throws InterruptedException {
        Activity play = openPlayer(number, user, pwd);
        awaitSettingsText(play);
        Activity main = openFromGrid(play, 7);
        // The assert message is runner.reached(), so a wrong screen reports the screens reached so
        // far.
        assertEquals(runner.reached().toString(), "JVDevSettingsMainActivity", main.getClass().getSimpleName());
        return main;
    }

    @Test
    public void motionDetectionAndFlipAreKeptByTheCamera() throws InterruptedException {
        // A361 starts with motion detection on and sensitivity 50; the sensitivity value shows the
        // alarm screen has loaded the camera's settings, so each open waits on it before reading
        // the switch.
        Activity main = openSettings("A361", "abc", "123");
        Activity alarm = tap(main, "Alarm");
        runUntil(() -> "50".equals(value(alarm, "Motion sensitivity")), 100);
        assertEquals("50", value(alarm, "Motion sensitivity"));
        assertTrue(on(alarm, "Motion detection"));
        // Tapping the row toggles the check box, and the wait ends as soon as it reads off.
        tap(alarm, "Motion detection");
        runUntil(() -> !on(alarm, "Motion detection"), 100);
        assertFalse(on(alarm, "Motion detection"));
        back(alarm);
        // A fresh alarm screen opened from the main screen shows the switch off, so the camera
        // kept the change rather than only the old screen.
        Activity again = tap(main, "Alarm");
        runUntil(() -> "50".equals(value(again, "Motion sensitivity")), 100);
        assertFalse(on(again, "Motion detection"));
        back(again);

        Activity others = tap(main, "Others");
        // The first row of the Others list is read by its title instead of being named here, and
        // it is expected to start unchecked.
        String flip = ((TextView) ((ListView) others.findViewById(R.id.devsettings_main_listview)).getAdapter()
                .getView(0, null, null).findViewById(R.id.devsetname_textview)).getText().toString();
        assertFalse(on(others, flip));
        tap(others, flip);
        runUntil(() -> on(others, flip), 100);
        assertTrue(on(others, flip));
        back(others);
        // As with the alarm switch, a newly opened Others screen must show the row checked.
        Activity reopened = tap(main, "Others");
        runUntil(() -> on(reopened, flip), 100);
        assertTrue(on(reopened, flip));
    }

    @Test
    public void twoPointOCameraShowsItsVersionAndKeepsMotionDetection() throws InterruptedException {
        // The 2.0 camera logs in with its own user and password and reports another firmware and
        // model than A361, read from the right-hand text of the Version rows.
        Activity main = openSettings("B200000361", "admin", "123456");
        Activity version = tap(main, "Version");
        assertEquals("V3.0.6", text(version, "Firmware version"));
        assertEquals("IPC-O1", text(version, "Model"));
        back(version);
        Activity alarm = tap(main, "Alarm");
        // Its motion sensitivity starts at 60, not 50, and detection starts on.
        runUntil(() -> "60".equals(value(alarm, "Motion sensitivity")), 100);
        assertTrue(on(alarm, "Motion detection"));
        tap(alarm, "Motion detection");
        // Here the change is checked on the camera side: the wait ends once its state text holds
        // bMDEnable=0; and the assert prints that whole state on failure.
        runUntil(() -> Jni.stateOf("B200000361").contains("bMDEnable=0;"), 100);
        assertTrue(Jni.stateOf("B200000361"), Jni.stateOf("B200000361").contains("bMDEnable=0;"));
    }

    @Test
    public void restartDropsTheConnectionAndLeavesSettings() throws InterruptedException {
        Activity main = openSettings("A361", "abc", "123");
        Activity system = tap(main, "System");
        tap(system, "Restart device");
        // Tapping Restart device opens a confirmation, taken as the latest dialog; its positive
        // button confirms.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_positive).performClick();
        // the camera restarts: the connection drops and the screen goes back with the error code
        runUntil(system::isFinishing, 100);
        assertTrue(system.isFinishing());
        // The System screen finishes with RESULT_OK and an errorCode extra of 2; getIntExtra's
        // default of 0 would show if the extra were absent.
        assertEquals(Activity.RESULT_OK, shadowOf(system).getResultCode());
        assertEquals(2, shadowOf(system).getResultIntent().getIntExtra("errorCode", 0));
    }

    @Test
    public void timeZoneIsKeptByTheCamera() throws InterruptedException {
        Activity main = openSettings("A361", "abc", "123");
        Activity zone = tap(main, "Time");
        // The Time screen must first show the camera's zone, GMT+08:00, before the picker is
        // opened.
        runUntil(() -> "GMT+08:00".equals(value(zone, "Time zone")), 100);
        assertEquals("GMT+08:00", value(zone, "Time zone"));
        Activity picker = tap(zone, "Time zone");
        ListView zones = picker.findViewById(R.id.devsettings_main_listview);
        // While the zone is GMT+08:00, the picker's row 4 is the checked one; once it is, row 3 is
        // chosen, which the reopened Time screen shows as GMT+09:00.
        runUntil(() -> ((CheckBox) zones.getAdapter().getView(4, null, zones)
                .findViewById(R.id.devset_checkbox)).isChecked(), 100);
        zones.performItemClick(zones.getAdapter().getView(3, null, zones), 3, 3);
        // the picker closes once the camera reports the new zone
        runUntil(picker::isFinishing, 100);
        assertTrue(picker.isFinishing());
        // The picker has finished, so back now leaves the Time screen itself for the main screen.
        back(zone);
        Activity again = tap(main, "Time");
        runUntil(() -> "GMT+09:00".equals(value(again, "Time zone")), 100);
        assertEquals("GMT+09:00", value(again, "Time zone"));
    }

    @Test
    public void firmwareUpdateIsDownloadedWrittenAndBooted() throws InterruptedException {
        Activity main = openSettings("A361", "abc", "123");
        Activity version = tap(main, "Version");
        // Before the update, A361 reports firmware V2.3.19 and model IPC-C2.
        assertEquals("V2.3.19", text(version, "Firmware version"));
        assertEquals("IPC-C2", text(version, "Model"));
        // deset_btn_pos starts the check for an update; the wait allows up to 200 steps for the
        // offer dialog and its positive button.
        version.findViewById(R.id.deset_btn_pos).performClick();
        // the server offers V2.3.25; the update asks the camera to download, write and boot it
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive) != null, 200);
        // The offer's message must name V2.3.25 and its note; on failure the assert prints the
        // whole message.
        String offer = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString();
        assertTrue(offer, offer.contains("V2.3.25") && offer.contains("More reliable alarm push"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // After the update is accepted, the wait of up to 300 steps ends when the positive button
        // reads the restart string; until then the camera still reports V2.3.19.
        runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive) != null
                && version.getString(R.string.restart).equals(((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.btn_positive)).getText().toString()), 300);
        assertTrue(Jni.stateOf("A361"), Jni.stateOf("A361").contains("Version=V2.3.19;"));
        // Only confirming the restart changes the version the camera reports.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        runUntil(() -> Jni.stateOf("A361").contains("Version=V2.3.25;"), 100);
        assertTrue(Jni.stateOf("A361"), Jni.stateOf("A361").contains("Version=V2.3.25;"));
    }

    /** The latest dialog, showing, with a positive button that reads text. */
    private static boolean dialogWithButton(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Every check is needed: getLatestDialog is null before any dialog, a dismissed dialog can
        // still be the latest, and without btn_positive the getText call would throw.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_positive) != null
                && text.equals(((TextView) dialog.findViewById(R.id.btn_positive)).getText().toString());
    }

    @Test
    public void firmwareUpdateRunsAgainAfterTheRestartWasPutOff() throws InterruptedException {
        Activity main = openSettings("A361", "abc", "123");
        Activity version = tap(main, "Version");
        // Two passes: the first declines the restart with btn_negative, the second accepts it. The
        // camera only reaches V2.3.25 after the second pass, so a put-off restart must not block a
        // new check, download and write.
        for (int run = 0; run < 2; run++) {
            version.findViewById(R.id.deset_btn_pos).performClick();
            // Each pass's update check may take up to 500 steps before its offer shows.
            runUntil(() -> dialogWithButton(version.getString(R.string.update)), 500);
            assertTrue(dialogWithButton(version.getString(R.string.update)));
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
            // downloaded and written again; the restart is put off the first time
            runUntil(() -> dialogWithButton(version.getString(R.string.restart)), 300);
            assertTrue(dialogWithButton(version.getString(R.string.restart)));
            ShadowDialog.getLatestDialog().findViewById(run == 0 ? R.id.btn_negative : R.id.btn_positive)
                    .performClick();
        }
        runUntil(() -> Jni.stateOf("A361").contains("Version=V2.3.25;"), 100);
        assertTrue(Jni.stateOf("A361"), Jni.stateOf("A361").contains("Version=V2.3.25;"));
    }

    /** Row i of the accessory list, laid out on the screen. */
    private static View accessory(ListView list, int i) {
        // getChildAt needs real children, so the list is measured and laid out at 480 by 4000
        // pixels on each call; the result is null past the last laid-out row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(i);
    }

    private static String accessoryName(ListView list, int i) {
        return ((TextView) accessory(list, i).findViewById(R.id.third_dev_nick)).getText().toString();
    }

    /** The accessories of A361 that the app's own device list holds. */
    private static String appAccessories() {
        // Joins each accessory's nickname followed by a semicolon in list order, so two
        // accessories read like garage;door; and none gives an empty string.
        StringBuilder names = new StringBuilder();
        // Reads the app's own device record for A361 through DeviceUtil, not the screen, so the
        // checks below compare what the app keeps with what the list shows.
        for (ThirdAlarmDev dev : DeviceUtil.getDeviceByFullNo("A361").getThirdDevList()) {
            names.append(dev.getDevNickName()).append(';');
        }
        return names.toString();
    }

    @Test
    public void alarmAccessoriesArePairedNamedBoundAndDeleted() throws InterruptedException {
        Activity main = openSettings("A361", "abc", "123");
        Activity alarm = tap(main, "Alarm");
        Activity third = tap(alarm, "Alarm accessories");
        assertEquals(runner.reached().toString(), "JVDevSettingsAlarmThirdActivity", third.getClass().getSimpleName());
        ListView list = third.findViewById(R.id.third_dev_listview);
        // Waits for both an adapter on the list and door, the single accessory A361 starts with,
        // in the app's list.
        runUntil(() -> list.getAdapter() != null && "door;".equals(appAccessories()), 100);
        assertEquals("door", accessoryName(list, 0));
        assertEquals("door;", appAccessories());

        // the add page's link for a door sensor (type 2) pairs one; the app asks for its name
        third.findViewById(R.id.add_new_dev_layout).performClick();
        WebView page = third.findViewById(R.id.adddevice_webview);
        // The WebView client's shouldOverrideUrlLoading is called directly, as if the add page had
        // navigated to the link, since no page is loaded in the test.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://127.0.0.1/third?device=2");
        // The nickname screen is whatever screen replaces the accessory screen within 100 steps.
        Activity name = runUntil(() -> runner.current() != third, 100);
        assertEquals(runner.reached().toString(), "JVDevSettingsNickNameActivity", name.getClass().getSimpleName());
        ((EditText) name.findViewById(R.id.nickname_edittext)).setText("garage");
        name.findViewById(R.id.finish).performClick();
        // the name goes back to the screen that asked for it, which comes to the front again (as the
        // system does; AppRunner does not)
        shadowOf(third).receiveResult(name.getIntent(), shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        runner.reshow(third);
        // The new accessory comes first, giving garage;door;, and the camera's state lists it with
        // type 2, guid 2 and enable=1.
        runUntil(() -> "garage;door;".equals(appAccessories()), 100);
        assertEquals("garage;door;", appAccessories());
        assertTrue(Jni.stateOf("A361"), Jni.stateOf("A361").contains("$type=2;guid=2;name=garage;enable=1;"));

        // Row 0 is now garage; its third_dev_move button sets ptz=1 on that entry on the camera.
        accessory(list, 0).findViewById(R.id.third_dev_move).performClick();
        runUntil(() -> Jni.stateOf("A361").contains("name=garage;enable=1;ptz=1;"), 100);
        assertTrue(Jni.stateOf("A361"), Jni.stateOf("A361").contains("name=garage;enable=1;ptz=1;"));

        // A long click on row 1, door, opens a confirmation whose positive button removes it from
        // the list and from the camera's state.
        accessory(list, 1).findViewById(R.id.item_layout).performLongClick();
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 50);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        runUntil(() -> list.getAdapter().getCount() == 1, 100);
        assertEquals("garage", accessoryName(list, 0));
        assertFalse(Jni.stateOf("A361"), Jni.stateOf("A361").contains("door"));
        // opened again, the camera's list is what the app keeps
        back(third);
        // Opening the accessory screen again from the alarm screen must leave the app's list as
        // only garage;.
        Activity again = tap(alarm, "Alarm accessories");
        runUntil(() -> "garage;".equals(appAccessories()), 100);
        assertEquals("garage;", appAccessories());
        assertEquals("garage", accessoryName(again.findViewById(R.id.third_dev_listview), 0));
    }

    @Test
    public void dateAndTimeSetByHandAreKeptByTheCamera() throws InterruptedException {
        Activity main = openSettings("A361", "abc", "123");
        Activity zone = tap(main, "Time");
        Activity time = tap(zone, "Date and time");
        CheckBox net = time.findViewById(R.id.devset_zone_checkbox);
        // The latest dialog right after opening is taken as the loading dialog, and nothing is
        // touched until it hides.
        Dialog loading = ShadowDialog.getLatestDialog();
        runUntil(() -> !loading.isShowing(), 100);
        // network time off: the date and time can be set on the wheels
        time.findViewById(R.id.devset_zone_top).performClick();
        // The wait needs both the network-time check box off and no latest dialog showing before
        // the date rows are used.
        runUntil(() -> !net.isChecked() && !ShadowDialog.getLatestDialog().isShowing(), 100);
        tap(time, "Date");
        // The year wheel counts from 1990, so item 2030 - 1990 = 40 selects 2030, as the state
        // check below confirms.
        Dialog date = ShadowDialog.getLatestDialog();
        ((WheelView) date.findViewById(R.id.yearwheel)).setCurrentItem(2030 - 1990);
        date.findViewById(R.id.btn_positive).performClick();
        tap(time, "Time");
        // Hour item 5 and minute item 10 give 05:10; since only the year is changed on the date
        // wheel and the clock keeps running, the match accepts any month and day and any minute
        // from 10 to 19.
        Dialog clock = ShadowDialog.getLatestDialog();
        ((WheelView) clock.findViewById(R.id.hourwheel)).setCurrentItem(5);
        ((WheelView) clock.findViewById(R.id.minutewheel)).setCurrentItem(10);
        clock.findViewById(R.id.btn_positive).performClick();
        // the camera's clock runs on from what was set (the screen shows the phone's clock)
        runUntil(() -> Jni.stateOf("A361").matches(".*time=2030-\\d\\d-\\d\\d 05:1.*"), 100);
        assertTrue(Jni.stateOf("A361"), Jni.stateOf("A361").matches(".*time=2030-\\d\\d-\\d\\d 05:1.*"));
    }
}
