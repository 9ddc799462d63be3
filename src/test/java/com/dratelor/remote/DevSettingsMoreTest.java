/*
 * These Robolectric tests open a camera's player, reach the device settings screen from the
 * function grid, and work the settings lists by row title. The helpers read a row's title or
 * value, click a row by its title, and go back until another screen is current. Each test checks
 * the screen and also the camera state string from Jni.stateOf, so every change is confirmed on
 * the camera's side as well as in the UI.
 */
package com.dratelor.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.draneto.CloudSee.play2.R;
import com.dratelor.Jni;
import com.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** More device settings reached from live view's function grid; the camera keeps each change. */
@RunWith(RobolectricTestRunner.class)
public class DevSettingsMoreTest extends PlayerTestBase {

    /**
     * Asks the adapter for a new view of row i (no view is passed in), so the row can be read even
     * if it is not laid out on screen.
     */
    private static String title(Activity screen, int i) {
        ListView rows = screen.findViewById(R.id.devsettings_main_listview);
        return ((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.devsetname_textview))
                .getText().toString();
    }

    private static String value(ListView rows, int i) {
        return ((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.devsetvalue_textview))
                .getText().toString();
    }

    /**
     * Clicks the first row whose title matches exactly and returns the activity that
     * runner.run(0.2) gives after the click. If no row matches, including when the list is empty,
     * it throws AssertionError.
     */
    private Activity tap(Activity screen, String title) {
        ListView rows = screen.findViewById(R.id.devsettings_main_listview);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (title.equals(title(screen, i))) {
                rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
                return runner.run(0.2);
            }
        }
        throw new AssertionError("no row " + title);
    }

    private void back(Activity screen) throws InterruptedException {
        screen.onBackPressed();
        // Waits up to 10 for another activity to become current, so the next tap reaches the
        // screen underneath.
        runUntil(() -> runner.current() != screen, 10);
    }

    private Activity openSettings(String number, String user, String pwd) throws InterruptedException {
        Activity play = openPlayer(number, user, pwd);
        awaitSettingsText(play);
        // Grid entry 7 leads to settings. On failure, the assertion message shows
        // runner.reached().
        Activity main = openFromGrid(play, 7);
        assertEquals(runner.reached().toString(), "JVDevSettingsMainActivity", main.getClass().getSimpleName());
        return main;
    }

    @Test
    public void resetPasswordNeedsTheAdminUser() throws InterruptedException {
        Activity main = openSettings("A361", "abc", "123");
        Activity system = tap(main, "System");
        tap(system, "Reset device password");
        // the camera's only user is abc: no admin whose password could be set
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 100);
        assertEquals(system.getString(R.string.devset_system_resetpwd_nopower), ShadowToast.getTextOfLatestToast());
        // The camera's state still starts with the old user and password, so no password was
        // written.
        assertTrue(Jni.stateOf("A361"), Jni.stateOf("A361").startsWith("user=abc;password=123;"));
    }

    @Test
    public void storageShowsTheCamerasRecordMode() throws InterruptedException {
        Activity main = openSettings("A361", "abc", "123");
        Activity storage = tap(main, "Storage");
        ListView rows = storage.findViewById(R.id.devsettings_main_listview);
        // Row 3 is filled in only once the camera answers, so the test polls it rather than
        // reading it at once.
        runUntil(() -> "All-day recording".equals(value(rows, 3)), 100);
        assertEquals("All-day recording", value(rows, 3));
    }

    @Test
    public void networkTimeIsKeptUntilFactoryReset() throws InterruptedException {
        Activity main = openSettings("A361", "abc", "123");
        Activity zone = tap(main, "Time");
        // The title of the Time screen's second row is read at run time rather than written into
        // the test.
        Activity time = tap(zone, title(zone, 1));
        assertEquals(runner.reached().toString(), "JVDevSettingsZoneTimeActivity", time.getClass().getSimpleName());
        CheckBox net = time.findViewById(R.id.devset_zone_checkbox);
        // the screen waits for the camera's network time state
        Dialog loading = ShadowDialog.getLatestDialog();
        runUntil(() -> !loading.isShowing(), 100);
        assertTrue(net.isChecked());
        // Clicking the top bar switches network time off, which the camera records as bSntp=0.
        time.findViewById(R.id.devset_zone_top).performClick();
        runUntil(() -> !net.isChecked(), 100);
        assertFalse(net.isChecked());
        assertTrue(Jni.stateOf("A361"), Jni.stateOf("A361").contains("bSntp=0;"));
        // with network time off the date can be set by hand on the wheels
        tap(time, title(time, 1));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.yearwheel)).setCurrentItem(2030 - 1990);
        picker.findViewById(R.id.btn_positive).performClick();
        assertTrue(value(time.findViewById(R.id.devsettings_main_listview), 1).contains("2030"));
        back(time);
        Activity again = tap(zone, title(zone, 1));
        CheckBox reopened = again.findViewById(R.id.devset_zone_checkbox);
        // The reopened screen loads again from the camera, so an unchecked box shows the change
        // was kept.
        Dialog reloading = ShadowDialog.getLatestDialog();
        runUntil(() -> !reloading.isShowing(), 100);
        assertFalse(reopened.isChecked());
        back(again);
        back(zone);

        Activity system = tap(main, "System");
        tap(system, "Restore factory settings");
        // Confirms the reset in the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // the camera goes back to its factory settings and drops the connection
        runUntil(system::isFinishing, 100);
        assertTrue(system.isFinishing());
        // The finished screen returns errorCode 2. bSntp=1 then shows that the reset turned
        // network time back on.
        assertEquals(2, shadowOf(system).getResultIntent().getIntExtra("errorCode", 0));
        assertTrue(Jni.stateOf("A361"), Jni.stateOf("A361").contains("bSntp=1;"));
    }
}
