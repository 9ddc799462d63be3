/*
 * Plays back a camera's recordings on the timeline screen, opened as the sixth entry of the
 * player's function grid, using the helpers and runner inherited from PlayerTestBase. The first
 * test waits for today's recording on the ruler, then uses the calendar: a day without recordings
 * is refused, and the day with recordings is loaded and played. The second test turns the sound
 * on, pauses and resumes, and checks that the sound is still on. Each test fires the surface
 * callbacks itself, because Robolectric doesn't, and waits on ruler text and the link-state view.
 */
package com.dratelor.remote;

import static com.dratelor.testing.AppRunner.surfacesCreated;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.draneto.CloudSee.play2.R;
import com.dratelor.play.ui.PlayActivity;
import com.dratelor.play2.bean.RemoteVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;

/**
 * Timeline playback of the 1.0 camera A361's recordings (stubs/cameras.json: 09:15 on 2026-12-18,
 * 08:00 and 12:30 on 2026-12-17; here on TODAY and OTHER_DAY), reached from live view's function grid.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelinePlayTest extends PlayerTestBase {

    /**
     * The ruler shows the playing time in this text view, as HH:mm:ss.
     */
    private static String rulerTime(Activity line) {
        return ((TextView) line.findViewById(R.id.tvNumber)).getText().toString();
    }

    /** The start of the first recording in the screen's list of the day. */
    private static String firstRecording(Activity line) {
        // Reads the screen's private list by reflection; a null or empty list gives null, so the
        // polling loop in the first test keeps waiting.
        List<RemoteVideo> videos = ReflectionHelpers.getField(line, "videoList");
        return videos == null || videos.isEmpty() ? null : videos.get(0).remoteStartTime;
    }

    /** Taps a day of this month on the calendar as a finger would. */
    private static void tapDay(View calendar, int day) {
        // Lays the calendar out at a fixed size in dp, so touch coordinates can be computed: 7
        // columns of 44 dp, and 6 rows of 44 dp below 76 dp. At density 1 this is 308 x 340 px.
        float dp = calendar.getResources().getDisplayMetrics().density;
        int width = (int) (7 * 44 * dp), height = (int) ((44 + 32 + 6 * 44) * dp);
        calendar.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // Without measure and layout the view has zero size, and the touches would land on no
        // cell.
        calendar.layout(0, 0, width, height);
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Cell index counted from Sunday of the first week. If the 1st is a Wednesday (DAY_OF_WEEK
        // 4), day 18 gives 4 - 1 + 17 = 20, which is column 6, row 2. The tap lands at x = 6.5 *
        // 44 = 286 dp and y = 76 + 2.5 * 44 = 186 dp. Only days of the current month map
        // correctly.
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
        float x = (cell % 7 + 0.5f) * 44 * dp, y = (44 + 32 + (cell / 7 + 0.5f) * 44) * dp;
        // DOWN and UP share the same down time and are 50 ms apart, so the calendar reads them as
        // one tap.
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void calendarPicksADayWithRecordingsAndTheRulerPlaysIt() throws InterruptedException {
        Activity play = openPlayer("A361", "abc", "123");
        awaitSettingsText(play);
        // Index 6 of the grid leads to the timeline screen; the assert's message lists every
        // screen reached, to show where navigation went instead.
        Activity line = openFromGrid(play, 6);
        assertEquals(runner.reached().toString(), "JVRemoteLinePlayActivity", line.getClass().getSimpleName());
        surfacesCreated(line.getWindow().getDecorView());
        // today's recording on the ruler, played from its start
        runUntil(() -> "09:15:00".equals(rulerTime(line))
                && line.findViewById(R.id.linkstate).getVisibility() == View.GONE, 100);
        // The runUntil above may stop without its condition holding; these asserts then show which
        // part failed.
        assertEquals("09:15:00", rulerTime(line));
        assertEquals(View.GONE, line.findViewById(R.id.linkstate).getVisibility());

        // the calendar: a day without recordings is refused, a day with them is searched
        topBar(line, R.id.content_lyt).performClick();
        assertEquals(View.VISIBLE, line.findViewById(R.id.calendar_layout).getVisibility());
        View calendar = line.findViewById(R.id.remote_calendar);
        // A tap on the day without recordings must raise a toast that starts with that day's
        // title, with dots in place of dashes.
        tapDay(calendar, EMPTY_DAY.getDayOfMonth());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(
                title(EMPTY_DAY).replace('-', '.')));
        tapDay(calendar, OTHER_DAY.getDayOfMonth());
        // Confirms the chosen day.
        line.findViewById(R.id.btn_sure).performClick();
        // on a phone the camera's list of the day comes well within the ruler's 2 s wait: it is
        // awaited without moving the app's clock
        for (int i = 0; i < 300 && !"08:00:00".equals(firstRecording(line)); i++) {
            // idle() runs only the tasks that are already due and leaves the app's clock where it
            // is; the 10 ms sleep lets the answer arrive on another thread. That is at most 300
            // rounds, about 3 s of real time.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Once the day's list has come, the calendar must be closed and the title must name the
        // chosen day.
        assertEquals(View.GONE, line.findViewById(R.id.calendar_layout).getVisibility());
        assertEquals(title(OTHER_DAY), ((TextView) topBar(line, R.id.topbar_title)).getText().toString());
        runUntil(() -> "08:00:00".equals(rulerTime(line))
                && line.findViewById(R.id.linkstate).getVisibility() == View.GONE, 100);
        assertEquals("08:00:00", rulerTime(line));
        assertEquals(View.GONE, line.findViewById(R.id.linkstate).getVisibility());
    }

    @Test
    public void soundStaysOnAcrossPauseAndGoOn() throws InterruptedException {
        Activity play = openPlayer("A361", "abc", "123");
        awaitSettingsText(play);
        Activity line = openFromGrid(play, 6);
        assertEquals(runner.reached().toString(), "JVRemoteLinePlayActivity", line.getClass().getSimpleName());
        surfacesCreated(line.getWindow().getDecorView());
        runUntil(() -> line.findViewById(R.id.linkstate).getVisibility() == View.GONE, 100);
        assertEquals(View.GONE, line.findViewById(R.id.linkstate).getVisibility());
        PlayActivity player = (PlayActivity) line;
        // Turns the sound on; isPlayingAudio is the player's flag for it.
        line.findViewById(R.id.sound_img).performClick();
        assertTrue(player.isPlayingAudio);

        // pause, go on: the sound is still on
        line.findViewById(R.id.play_img).performClick();
        // The first click pauses and the second resumes; a hidden play_imageview shows that
        // playback is running again.
        line.findViewById(R.id.play_img).performClick();
        assertEquals(View.GONE, line.findViewById(R.id.play_imageview).getVisibility());
        assertTrue(player.isPlayingAudio);
    }
}
