/*
 * Drives remote playback of a camera's recordings through Robolectric: openRemote goes from live
 * view to the playback screen and waits for today's file list, and the tests then pick files, drag
 * the time ruler, change the date and download. Playing is judged by the link state view being
 * gone, and the seek bar's maximum tells which file plays, since today's two files have lengths 12
 * and 8. Downloads are checked on disk in today's folder, by toasts and by the progress dialog.
 * The last test reaches playback from the home screen through PlayBridgeUtil instead of the
 * function grid.
 */
package com.dratelor.remote;

import static com.dratelor.testing.AppRunner.surfacesCreated;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.draneto.CloudSee.play2.R;
import com.dratelor.Jni;
import com.dratelor.album.JVAlbumActivity;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.consts.AppConsts;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.main.JVMainActivity;
import com.dratelor.modularization.PlayBridgeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * Remote playback by file list and download of the 2.0 camera B200000361's recordings
 * (stubs/cameras.json: two on 2026-12-18, one on 2026-12-17; here on TODAY and OTHER_DAY), reached from live view's function grid.
 */
@RunWith(RobolectricTestRunner.class)
public class RemotePlayTest extends PlayerTestBase {

    /** Opens remote playback from live view; returns it once today's file list came. */
    private Activity openRemote() throws InterruptedException {
        Activity play = openPlayer("B200000361", "admin", "123456");
        // Grid item 6 is retried by openFromGrid until the remote playback screen opens.
        Activity remote = openFromGrid(play, 6);
        assertEquals(runner.reached().toString(), "JVRemotePlayActivity", remote.getClass().getSimpleName());
        // surfacesCreated is called on the window's views, then the wait ends once the file list
        // has an adapter with at least one row.
        surfacesCreated(remote.getWindow().getDecorView());
        ListView files = remote.findViewById(R.id.videolist);
        runUntil(() -> files.getAdapter() != null && files.getAdapter().getCount() > 0, 100);
        return remote;
    }

    private boolean playing(Activity remote) {
        // The link state view hides once a file plays, so GONE means playing; it says nothing
        // about pause.
        return remote.findViewById(R.id.linkstate).getVisibility() == View.GONE;
    }

    private static String rowTime(ListView files, int row) {
        // Like the settings rows, each row view is built fresh from the adapter, so no layout is
        // needed.
        return ((TextView) files.getAdapter().getView(row, null, files).findViewById(R.id.videodate_textview))
                .getText().toString();
    }

    @Test
    public void dateListsFilesAndAFilePlaysPausesAndSpeedsUp() throws InterruptedException {
        Activity remote = openRemote();
        ListView files = remote.findViewById(R.id.videolist);
        // today: two files, the first played at once
        assertEquals(2, files.getAdapter().getCount());
        // Rows list start times in order, 10:00:00 before 11:20:30.
        assertEquals("10:00:00", rowTime(files, 0));
        assertEquals("11:20:30", rowTime(files, 1));
        runUntil(() -> playing(remote), 300);
        assertTrue(playing(remote));
        SeekBar progress = remote.findViewById(R.id.playback_seekback_ver);
        assertEquals(12, progress.getMax()); // its length in seconds

        // the list, its second file
        topBar(remote, R.id.right_btn).performClick();
        assertEquals(View.VISIBLE, remote.findViewById(R.id.remotelist_layout).getVisibility());
        // Choosing a file hides the list again and plays it; the second file's maximum is 8.
        files.performItemClick(files.getAdapter().getView(1, null, files), 1, 1);
        runUntil(() -> playing(remote), 300);
        assertTrue(playing(remote));
        assertEquals(View.GONE, remote.findViewById(R.id.remotelist_layout).getVisibility());
        assertEquals(8, progress.getMax());

        // pause, go on
        View playButton = remote.findViewById(R.id.play_img);
        // play_imageview shows while paused and hides again once play resumes.
        playButton.performClick();
        assertEquals(View.VISIBLE, remote.findViewById(R.id.play_imageview).getVisibility());
        playButton.performClick();
        assertEquals(View.GONE, remote.findViewById(R.id.play_imageview).getVisibility());

        // faster twice, then back to normal
        remote.findViewById(R.id.iv_play_accelerate).performClick();
        // Two presses from normal speed end at x4, and restore returns to x1; only the text's
        // ending is checked.
        remote.findViewById(R.id.iv_play_accelerate).performClick();
        TextView speed = remote.findViewById(R.id.tv_speed);
        assertTrue(speed.getText().toString(), speed.getText().toString().endsWith("x4"));
        remote.findViewById(R.id.iv_play_restore).performClick();
        assertTrue(speed.getText().toString(), speed.getText().toString().endsWith("x1"));

        // another date from the title's date picker
        topBar(remote, R.id.content_lyt).performClick();
        DatePickerDialog picker = datePicker();
        // DatePickerDialog months are zero-based, hence getMonthValue() - 1.
        picker.updateDate(OTHER_DAY.getYear(), OTHER_DAY.getMonthValue() - 1, OTHER_DAY.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // OTHER_DAY has one recording, so the wait ends when the list has one row; the title
        // matches title(OTHER_DAY) in yyyy-M-d form.
        runUntil(() -> files.getAdapter().getCount() == 1, 100);
        assertEquals(title(OTHER_DAY), ((TextView) topBar(remote, R.id.topbar_title)).getText().toString());
        assertEquals("07:45:00", rowTime(files, 0));
    }

    @Test
    public void playbackControlsWaitWhileNothingPlays() throws InterruptedException {
        Activity remote = openRemote();
        ListView files = remote.findViewById(R.id.videolist);
        // a day without recordings: the no-data text, and the controls ask to wait
        topBar(remote, R.id.content_lyt).performClick();
        DatePickerDialog picker = datePicker();
        // Same zero-based month as above; EMPTY_DAY is a day of this month without recordings.
        picker.updateDate(EMPTY_DAY.getYear(), EMPTY_DAY.getMonthValue() - 1, EMPTY_DAY.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runUntil(() -> remote.findViewById(R.id.nodata_textview).getVisibility() == View.VISIBLE, 100);
        assertEquals(View.VISIBLE, remote.findViewById(R.id.nodata_textview).getVisibility());
        assertEquals(0, files.getAdapter().getCount());
        // With nothing to play, accelerate only shows the wait-to-connect toast.
        remote.findViewById(R.id.iv_play_accelerate).performClick();
        assertEquals(remote.getString(R.string.wait_connect), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rulerPastTheLastRecordingPlaysIt() throws InterruptedException {
        Activity remote = openRemote();
        runUntil(() -> playing(remote), 300);
        SeekBar progress = remote.findViewById(R.id.playback_seekback_ver);
        assertEquals(12, progress.getMax());
        // the ruler, at the first file's 10:00, dragged by a finger four hours on: past the start
        // of today's last file (11:20:30), in an hour without one of its own
        View ruler = remote.findViewById(R.id.time_scrollview);
        // One hour on the ruler is taken as 120 density-independent pixels, converted to pixels
        // with the display's density.
        float hour = 120 * ruler.getResources().getDisplayMetrics().density;
        float x = ruler.getWidth() / 2f, y = ruler.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger starts at the ruler's centre and moves left in eight half-hour steps, then a
        // final move and release at four hours.
        for (int i = 1; i <= 8; i++) {
            ruler.dispatchTouchEvent(MotionEvent.obtain(now, now + 100 * i, MotionEvent.ACTION_MOVE, x - i * hour / 2, y, 0));
        }
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_MOVE, x - 4 * hour, y, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, x - 4 * hour, y, 0));
        // The drop lands in an hour with no file of its own; the player then plays the 8-second
        // file, the one starting at 11:20:30.
        runUntil(() -> progress.getMax() == 8 && playing(remote), 300);
        assertEquals(8, progress.getMax());
        assertTrue(playing(remote));
    }

    /** The download folder's files of today (the app files downloads under the day's date). */
    private static File[] downloads() {
        // The folder is named by the phone's current date in yyyy-MM-dd form; a missing folder
        // gives an empty array, so no download counts as length 0.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        File[] files = new File(AppConsts.DOWNLOAD_VIDEO_PATH + day).listFiles();
        return files == null ? new File[0] : files;
    }

    private static CustomDialog progressDialog() {
        // The first shown CustomDialog that is still showing and has a progress text is taken as
        // the download dialog; null before the download starts.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CustomDialog && dialog.isShowing()
                    && dialog.findViewById(R.id.progress_textview) != null) {
                return (CustomDialog) dialog;
            }
        }
        return null;
    }

    private void download(Activity remote, int row) {
        // The list is opened first, then the row's download button is clicked on a view built
        // fresh from the adapter.
        topBar(remote, R.id.right_btn).performClick();
        ListView files = remote.findViewById(R.id.videolist);
        files.getAdapter().getView(row, null, files).findViewById(R.id.videodown_img).performClick();
    }

    @Test
    public void downloadShowsProgressAndTheFileIsInTheAlbum() throws InterruptedException {
        Activity remote = openRemote();
        download(remote, 0);
        runUntil(() -> progressDialog() != null, 100);
        // Progress starts at 0%, then the wait of up to 300 steps ends on the success toast.
        assertEquals("0%", ((TextView) progressDialog().findViewById(R.id.progress_textview)).getText().toString());
        runUntil(() -> remote.getString(R.string.video_download_success).equals(ShadowToast.getTextOfLatestToast()), 300);
        assertEquals(remote.getString(R.string.video_download_success), ShadowToast.getTextOfLatestToast());
        // Exactly one file, an .mp4, lands in today's folder.
        assertEquals(1, downloads().length);
        assertTrue(downloads()[0].getName().endsWith(".mp4"));

        // back to the home screen and its album: the downloads kind counts it
        remote.onBackPressed(); // closes the list
        remote.onBackPressed();
        Activity play = runUntil(() -> runner.current() != remote, 100);
        assertEquals("JVPlayActivity", play.getClass().getSimpleName());
        // Android resumes the screen below once the one above has finished; Robolectric doesn't
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(play);
        play.onBackPressed();
        Activity home = runUntil(() -> runner.current() instanceof JVMainActivity, 100);
        assertEquals(runner.reached().toString(), JVMainActivity.class, home.getClass());
        // left_btn opens the side menu, whose first item opens the album; the album is ready once
        // its kinds list has three rows, and row 2 counts the downloaded video.
        home.findViewById(R.id.left_btn).performClick();
        ListView menu = home.findViewById(R.id.left_listview);
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        Activity album = runUntil(() -> runner.current() instanceof JVAlbumActivity
                && ((ListView) runner.current().findViewById(R.id.album_menu_listview)).getAdapter().getCount() == 3, 100);
        ListView kinds = album.findViewById(R.id.album_menu_listview);
        assertEquals("1 videos", ((TextView) kinds.getAdapter().getView(2, null, kinds)
                .findViewById(R.id.album_menu_info)).getText().toString());
    }

    @Test
    public void cancelledDownloadLeavesNoFile() throws InterruptedException {
        Activity remote = openRemote();
        download(remote, 0);
        runUntil(() -> progressDialog() != null, 100);
        CustomDialog dialog = progressDialog();
        // The progress dialog's negative button cancels the download.
        dialog.findViewById(R.id.btn_negative).performClick();
        // A condition that never holds makes this a fixed run of 10 steps, giving the cancel time
        // to take effect before the checks.
        runUntil(() -> false, 10);
        assertFalse(dialog.isShowing());
        assertEquals(0, downloads().length);
        // The latest toast must not be the success one.
        assertNotEquals(remote.getString(R.string.video_download_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alarmRecordingPlaysThroughTheRouter() throws InterruptedException {
        // as the alarm detail does: the alarm list connects a window to the camera through the play
        // module ("connect"), then the detail's "view video" asks for the alarm's recording
        Activity home = openHome("A361", "abc", "123");
        PlayBridgeUtil.connectDevice(home, DeviceUtil.getDeviceByFullNo("A361"), 1, 0);
        // The wait ends once Jni.octStreamClose(0) returns 0.
        runUntil(() -> Jni.octStreamClose(0) == 0, 100); // the camera stand-in has window 0 connected
        // The recording path sits under /rec/00/ with today's date in yyyyMMdd form, and 09:15:00
        // is passed as its time.
        PlayBridgeUtil.jumpRemotePlay(home, 0, 1, "/rec/00/" + TODAY.format(DateTimeFormatter.BASIC_ISO_DATE) + "/A01091500.mp4", "09:15:00", false);
        Activity remote = runUntil(() -> runner.current() != home, 100);
        // The screen must be the play module's JVRemotePlayActivity class itself, and once it
        // plays, its title reads the alarm-video string rather than a date.
        assertEquals(com.dratelor.play.ui.JVRemotePlayActivity.class, remote.getClass());
        surfacesCreated(remote.getWindow().getDecorView());
        runUntil(() -> playing(remote), 300);
        assertTrue(playing(remote));
        assertEquals(remote.getString(R.string.video_alarm),
                ((TextView) topBar(remote, R.id.topbar_title)).getText().toString());
    }
}
