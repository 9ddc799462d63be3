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
import android.view.View;

import com.draneto.CloudSee.play2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Device settings of A361, reached from live view's function grid; the camera keeps each change. */
@RunWith(RobolectricTestRunner.class)
public class DevSettingsTest extends PlayerTestBase {

    /** The row of a settings list that has the title. */
    private static View row(Activity screen, String title) {
        ListView rows = screen.findViewById(R.id.devsettings_main_listview);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (title.equals(((TextView) row.findViewById(R.id.devsetname_textview)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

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
        rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
        return runner.run(0.2);
    }

    private static boolean on(Activity screen, String title) {
        return ((CheckBox) row(screen, title).findViewById(R.id.devset_checkbox)).isChecked();
    }

    private static String value(Activity screen, String title) {
        return ((TextView) row(screen, title).findViewById(R.id.devsetvalue_textview)).getText().toString();
    }

    private void back(Activity screen) throws InterruptedException {
        screen.onBackPressed();
        runUntil(() -> runner.current() != screen, 10);
    }

    private Activity openSettings() throws InterruptedException {
        Activity play = openPlayer("A361", "abc", "123");
        awaitSettingsText(play);
        Activity main = openFromGrid(play, 7);
        assertEquals(runner.reached().toString(), "JVDevSettingsMainActivity", main.getClass().getSimpleName());
        return main;
    }

    @Test
    public void motionDetectionAndFlipAreKeptByTheCamera() throws InterruptedException {
        Activity main = openSettings();
        Activity alarm = tap(main, "Alarm");
        runUntil(() -> "50".equals(value(alarm, "Motion sensitivity")), 100);
        assertEquals("50", value(alarm, "Motion sensitivity"));
        assertTrue(on(alarm, "Motion detection"));
        tap(alarm, "Motion detection");
        runUntil(() -> !on(alarm, "Motion detection"), 100);
        assertFalse(on(alarm, "Motion detection"));
        back(alarm);
        Activity again = tap(main, "Alarm");
        runUntil(() -> "50".equals(value(again, "Motion sensitivity")), 100);
        assertFalse(on(again, "Motion detection"));
        back(again);

        Activity others = tap(main, "Others");
        String flip = ((TextView) ((ListView) others.findViewById(R.id.devsettings_main_listview)).getAdapter()
                .getView(0, null, null).findViewById(R.id.devsetname_textview)).getText().toString();
        assertFalse(on(others, flip));
        tap(others, flip);
        runUntil(() -> on(others, flip), 100);
        assertTrue(on(others, flip));
        back(others);
        Activity reopened = tap(main, "Others");
        runUntil(() -> on(reopened, flip), 100);
        assertTrue(on(reopened, flip));
    }

    @Test
    public void restartDropsTheConnectionAndLeavesSettings() throws InterruptedException {
        Activity main = openSettings();
        Activity system = tap(main, "System");
        tap(system, "Restart device");
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_positive).performClick();
        // the camera restarts: the connection drops and the screen goes back with the error code
        runUntil(system::isFinishing, 100);
        assertTrue(system.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(system).getResultCode());
        assertEquals(2, shadowOf(system).getResultIntent().getIntExtra("errorCode", 0));
    }

    @Test
    public void timeZoneIsKeptByTheCamera() throws InterruptedException {
        Activity main = openSettings();
        Activity zone = tap(main, "Time");
        runUntil(() -> "GMT+08:00".equals(value(zone, "Time zone")), 100);
        assertEquals("GMT+08:00", value(zone, "Time zone"));
        Activity picker = tap(zone, "Time zone");
        ListView zones = picker.findViewById(R.id.devsettings_main_listview);
        runUntil(() -> ((CheckBox) zones.getAdapter().getView(4, null, zones)
                .findViewById(R.id.devset_checkbox)).isChecked(), 100);
        zones.performItemClick(zones.getAdapter().getView(3, null, zones), 3, 3);
        // the picker closes once the camera reports the new zone
        runUntil(picker::isFinishing, 100);
        assertTrue(picker.isFinishing());
        back(zone);
        Activity again = tap(main, "Time");
        runUntil(() -> "GMT+09:00".equals(value(again, "Time zone")), 100);
        assertEquals("GMT+09:00", value(again, "Time zone"));
    }
}
