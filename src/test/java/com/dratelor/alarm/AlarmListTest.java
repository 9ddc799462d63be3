/*
 * Robolectric tests that drive the app from its home screen into one camera's alarm list and check
 * how alarms are listed, marked read and deleted, the empty and error pages with pull-to-refresh,
 * and the details dialog's playback and picture fetch. Each test first seeds the shadowed client
 * SDK through account and alarm, then calls openAlarms, which launches the runner and taps the
 * camera's row. runUntil is the only way time passes: it steps the runner until a condition holds.
 * The helpers row and stored read what the screen and the SDK hold at that moment, so the tests
 * call them again after each change.
 */
package com.dratelor.alarm;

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
import android.widget.CheckBox;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.Jni;
import com.dratelor.acct.ClientSDK;
import com.dratelor.acct.ConstValue;
import com.dratelor.acct.PushAlarmInfo;
import com.dratelor.acct.ShadowClientSDK;
import com.dratelor.base.refresh.PtrFrameLayout;
import com.dratelor.consts.AppConsts;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dratelor.main.JVMainActivity;
import com.dratelor.testing.AppRunner;
import com.dratelor.testing.FreshProcess;
import com.dratelor.testing.ShadowEndingScroller;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** A device's alarm messages, opened from its row on the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEndingScroller.class)
public class AlarmListTest {

    /**
     * Credentials of the app account that account() registers and logs in; the camera's own user
     * and password are passed to it separately.
     */
    private static final String USER = "user@mail.example";
    private static final String PWD = "secret1";

    /**
     * Runner for the launch under test; setUp replaces it after a first, separate launch, and
     * openAlarms launches it.
     */
    private AppRunner runner;

    @Before
    public void setUp() {
        FreshProcess.reset();
        // Granted before either launch, so both runners start with these permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // A first launch, advanced by run(6) and then left behind; the tests themselves launch the
        // second runner made below.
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
     * Each try steps the runner by 0.1 and sleeps 10 ms, stopping once cond holds or after steps
     * tries, so 300 tries means at most about 3 s of sleep. It returns the current activity
     * whether or not cond came true, so callers assert afterwards. With a condition that is always
     * false it is simply a fixed wait of steps tries.
     */
    private Activity runUntil(BooleanSupplier cond, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !cond.getAsBoolean(); i++) {
            runner.run(0.1);
            Thread.sleep(10);
        }
        return runner.current();
    }

    /** A logged-in account holding one camera (number, user, password), named "Door". */
    static void account(String number, String user, String pwd) {
        // The shadow keeps the last code it sent, which the registration below reads back through
        // getLastSecCode.
        ClientSDK.JAC_USER_SendSecCode("", USER, ConstValue.JAC_ACCT_SECCODEROUTE_MAIL,
                ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER, 0, 0, "");
        assertEquals(0, ClientSDK.JAC_USER_Register("", PWD, USER, "", "",
                ConstValue.JAC_ACCT_SECCODEROUTE_MAIL, ShadowClientSDK.getLastSecCode()));
        assertEquals(0, ClientSDK.JAC_USER_Login(USER, PWD, 0, "", 0, "", 0, false));
        // Adds the camera under the given number with its own user and password and the name
        // "Door"; every step must return 0.
        assertEquals(0, ClientSDK.JAC_UDev_AddDev(user, pwd, number, 1, "Door"));
    }

    /** An alarm that camera A361 raised daysAgo days ago. */
    static void alarm(String id, int daysAgo, int type, String picture) {
        PushAlarmInfo alarm = new PushAlarmInfo();
        alarm.guid = id;
        alarm.devGuid = "A361";
        alarm.type = type;
        alarm.channel = 1;
        alarm.picName = picture;
        // Now minus daysAgo × 86400000 ms, with the long literal keeping the product in long;
        // daysAgo 1 gives the same clock time yesterday, which falls under a different date header
        // than today.
        alarm.timeStr = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
                .format(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
        // Handed to the shadow as a pushed alarm, so the list screen finds it when it asks.
        ShadowClientSDK.receiveAlarm(alarm);
    }

    /** Opens home (its list and the devices' states come), then the alarm list from the row of the camera. */
    private JVDevAlarmListActivity openAlarms(String number, Runnable beforeTap) throws InterruptedException {
        runner.launch();
        // Waits for home with three items in its list and the camera number among the helper's
        // numbers, so the row and the device's state are both ready before the tap.
        Activity home = runUntil(() -> runner.current() instanceof JVMainActivity
                && AppRunner.itemCount(runner.current(), R.id.recycler_view) == 3
                && Jni.getHelperYSTNO().contains(number), 300);
        // On failure the message lists the activities that were reached.
        assertEquals(runner.reached().toString(), JVMainActivity.class, home.getClass());
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // Measured and laid out at 480 × 4000 so the rows get bound view holders; without a layout
        // findViewHolderForAdapterPosition finds none.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // Runs after home is ready but before the tap, so a change made here, such as cutting the
        // network, only affects what the alarm list does.
        if (beforeTap != null) {
            beforeTap.run();
        }
        // Adapter position 1 is taken as the camera's row; its alarm icon opens the list.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_alarm).performClick();
        Activity alarms = runUntil(() -> runner.current() instanceof JVDevAlarmListActivity, 20);
        assertEquals(runner.reached().toString(), JVDevAlarmListActivity.class, alarms.getClass());
        return (JVDevAlarmListActivity) alarms;
    }

    /** The alarm's row in the list (by its alarm id). */
    private static View row(StickyListHeadersListView list, String id) {
        // Each call builds a new view through getView with no view to reuse, so the result shows
        // the adapter's data at that moment; a view kept from an earlier call would not change.
        JVDevAlarmAdapter adapter = (JVDevAlarmAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (id.equals(adapter.getItem(i).getGuid())) {
                return adapter.getView(i, null, list.getWrappedList());
            }
        }
        // Null when no item has that id, for example after a deletion.
        return null;
    }

    /** The alarm as the server keeps it now; null when deleted. */
    private static PushAlarmInfo stored(String id) {
        // Reads the alarms the client SDK holds now for camera A361, so deletions and read marks
        // are checked on that side, not only in the list.
        for (PushAlarmInfo alarm : ClientSDK.JAC_PUSH_GetAlarmList("A361", 0, -1)) {
            if (id.equals(alarm.guid)) {
                return alarm;
            }
        }
        return null;
    }

    /**
     * Presses the positive button of the newest dialog, which must be showing, then waits ten
     * steps for the action it starts.
     */
    private void confirm() throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_positive).performClick();
        runUntil(() -> false, 10);
    }

    @Test
    public void alarmsShowMarkReadAndDelete() throws Exception {
        account("A361", "abc", "123");
        // a1 is from yesterday; a2 and a3 are from today, and a2 is the only one with a type of 4
        // and a picture in today's folder.
        alarm("a1", 1, 7, "");
        alarm("a2", 0, 4, "/rec/00/" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date())
                + "/A01091500.jpg");
        alarm("a3", 0, 7, "");
        // a3 is read before the screen opens, so only a1 and a2 show the unread mark.
        ClientSDK.JAC_PUSH_MarkAlarmRead("A361", new String[]{"a3"});
        // a2's snapshot was fetched before: it is on the card's folder of that day
        File snapshot = new File(AppConsts.ALARM_IMG_PATH + "A361_"
                + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()), "A01091500.jpg");
        snapshot.getParentFile().mkdirs();
        // The snapshot's folder is the camera number, an underscore and the date, and the file has
        // the name from the picture path.
        Files.write(snapshot.toPath(), new byte[]{1, 2, 3});
        // another camera's snapshot of the same name, in that camera's folder of the day
        File others = new File(AppConsts.ALARM_IMG_PATH + "B200000361_"
                + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()), "A01091500.jpg");
        others.getParentFile().mkdirs();
        // Because the name is the same, the later check that this file survives shows that
        // deletion removes only the folder of this camera.
        Files.write(others.toPath(), new byte[]{1, 2, 3});

        JVDevAlarmListActivity screen = openAlarms("A361", null);
        StickyListHeadersListView list = screen.findViewById(R.id.lv_dev_alarm);
        // The list fills asynchronously; the adapter is taken only after it holds all three
        // alarms.
        runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3, 100);
        JVDevAlarmAdapter adapter = (JVDevAlarmAdapter) list.getAdapter();
        assertEquals(3, adapter.getCount());
        // today's two alarms under one date header, yesterday's under another
        java.util.Set<Long> headers = new java.util.HashSet<>();
        for (int i = 0; i < 3; i++) {
            headers.add(adapter.getHeaderId(i));
        }
        // Three rows but two distinct header ids: one for today and one for yesterday.
        assertEquals(2, headers.size());
        // A type 4 alarm is titled with the device name and the external alarm type.
        assertEquals(screen.getString(R.string.alarm_title, "Door", screen.getString(R.string.alarm_type_external)),
                ((TextView) row(list, "a2").findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, row(list, "a2").findViewById(R.id.iv_unread).getVisibility());
        assertEquals(View.GONE, row(list, "a3").findViewById(R.id.iv_unread).getVisibility());

        // the details of a2: its time and snapshot; it is marked read on the server and in the list
        row(list, "a2").findViewById(R.id.content).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details.isShowing());
        SimpleDraweeView image = details.findViewById(R.id.iv_alarm_img);
        // isRead is added up as a number here; a total of 2 means a3 and, newly, a2 are read.
        runUntil(() -> adapter.getItem(0).isRead() + adapter.getItem(1).isRead() + adapter.getItem(2).isRead() == 2, 100);
        assertEquals(1, stored("a2").isRead);
        assertEquals(View.GONE, row(list, "a2").findViewById(R.id.iv_unread).getVisibility());
        // The snapshot is already on disk, so the dialog's progress is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.progress).getVisibility());
        details.findViewById(R.id.btn_cancel).performClick();
        assertTrue(!details.isShowing());
        runUntil(() -> false, 2);

        // delete a1 alone
        screen.findViewById(R.id.right_btn).performClick();
        ((CheckBox) row(list, "a1").findViewById(R.id.ck_del_switch)).setChecked(true);
        // Only a1 is checked, so only a1 must go, both from the server and from the list.
        screen.findViewById(R.id.btn_del).performClick();
        confirm();
        runUntil(() -> adapter.getCount() == 2, 100);
        assertNull(stored("a1"));
        assertEquals(2, ClientSDK.JAC_PUSH_GetAlarmList("A361", 0, -1).length);

        // then all that is left (still in delete mode: check all): the empty page
        screen.findViewById(R.id.right_btn).performClick();
        // Nothing is checked one by one here; the delete removes every remaining alarm.
        screen.findViewById(R.id.btn_del).performClick();
        confirm();
        runUntil(() -> adapter.getCount() == 0, 100);
        assertEquals(0, ClientSDK.JAC_PUSH_GetAlarmList("A361", 0, -1).length);
        // The snapshot goes with its alarm, while the other camera's file of the same name
        // remains.
        assertFalse(snapshot.exists());
        assertTrue(others.exists());
        // With no alarms left, the error frame shows the no-data text.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fl_error).getVisibility());
        assertEquals(screen.getString(R.string.alarm_del_no_data),
                ((TextView) screen.findViewById(R.id.tv_error_content)).getText().toString());
    }

    @Test
    public void emptyAndErrorPagesThenRefresh() throws InterruptedException {
        account("A361", "abc", "123");
        // no network when the list asks: the error page and the reason
        ShadowConnectivityManager network = shadowOf(RuntimeEnvironment.getApplication()
                .getSystemService(ConnectivityManager.class));
        // The active network is kept so it can be restored after the failure.
        NetworkInfo wifi = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)
                .getActiveNetworkInfo();
        // The network is cut only after home has loaded, so the alarm list's own request is the
        // one that fails.
        JVDevAlarmListActivity screen = openAlarms("A361", () -> network.setActiveNetworkInfo(null));
        runUntil(() -> screen.findViewById(R.id.fl_error).getVisibility() == View.VISIBLE, 100);
        assertEquals(screen.getString(R.string.alarm_del_error),
                ((TextView) screen.findViewById(R.id.tv_error_content)).getText().toString());
        // Besides the error page, a toast is shown.
        assertNotNull(ShadowToast.getTextOfLatestToast());

        // back online, pulled again: nothing yet, the empty page
        network.setActiveNetworkInfo(wifi);
        PtrFrameLayout frame = screen.findViewById(R.id.alarm_ptr_frame);
        // Waits for any pull in progress to end before starting the next one.
        runUntil(() -> !frame.isRefreshing(), 20);
        frame.autoRefresh();
        // Once back online the list asks again, but there are still no alarms, so the error frame
        // switches to the no-data text.
        runUntil(() -> ((TextView) screen.findViewById(R.id.tv_error_content)).getText().toString()
                .equals(screen.getString(R.string.alarm_del_no_data)), 100);
        assertEquals(screen.getString(R.string.alarm_del_no_data),
                ((TextView) screen.findViewById(R.id.tv_error_content)).getText().toString());

        // an alarm arrives meanwhile, pulled again: it shows
        alarm("a1", 0, 7, "");
        runUntil(() -> !frame.isRefreshing(), 20);
        frame.autoRefresh();
        StickyListHeadersListView list = screen.findViewById(R.id.lv_dev_alarm);
        // The alarm pushed after the last pull appears only after this new pull.
        runUntil(() -> list.getAdapter().getCount() == 1, 100);
        assertEquals(1, list.getAdapter().getCount());
        // As soon as the list has data, the error frame is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.fl_error).getVisibility());
    }

    @Test
    public void detailsLookPlaysTheRecordingAndConnectFailuresAreTold() throws InterruptedException {
        account("A361", "abc", "123");
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        PushAlarmInfo alarm = new PushAlarmInfo();
        alarm.guid = "a1";
        alarm.devGuid = "A361";
        alarm.type = 7;
        alarm.channel = 1;
        // The alarm's time of day is 09:15:00, which the playback screen must receive as its alarm
        // time.
        alarm.timeStr = today + "091500";
        alarm.videoName = "/rec/00/" + today + "/A01091500.mp4";
        ShadowClientSDK.receiveAlarm(alarm);
        JVDevAlarmListActivity screen = openAlarms("A361", null);
        StickyListHeadersListView list = screen.findViewById(R.id.lv_dev_alarm);
        runUntil(() -> list.getAdapter().getCount() == 1, 100);

        // the camera's recording of the alarm, from the alarm's time
        row(list, "a1").findViewById(R.id.content).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        // The look button stays disabled until the dialog is ready; it waits up to 150 steps.
        runUntil(() -> details.findViewById(R.id.btn_look).isEnabled(), 150);
        details.findViewById(R.id.btn_look).performClick();
        // Any activity other than the list counts as reached; its class is checked by simple name.
        Activity remote = runUntil(() -> runner.current() != screen, 50);
        assertEquals(runner.reached().toString(), "JVRemotePlayActivity", remote.getClass().getSimpleName());
        // The extras carry the video path unchanged, the time part of timeStr with colons, and the
        // alarm's channel.
        assertEquals(alarm.videoName, remote.getIntent().getStringExtra("acBuffStr"));
        assertEquals("09:15:00", remote.getIntent().getStringExtra("alarmTime"));
        assertEquals(1, remote.getIntent().getIntExtra("channelOfChannel", -1));
        // Closing playback returns to the list, so the same row can be opened again below.
        remote.finish();
        runUntil(() -> false, 10);

        // with the details open, a failed connection is told by its reason; an unknown reason
        // as a timeout
        row(list, "a1").findViewById(R.id.content).performClick();
        // A known message from the connection failure is shown as its own text.
        screen.onNotify(161, 0, 4, "{\"msg\":\"Passwords is wrong\"}");
        runUntil(() -> false, 2);
        assertEquals(screen.getString(R.string.connect_failed_error20), ShadowToast.getTextOfLatestToast());
        // A message the app does not recognise is reported as a timeout.
        screen.onNotify(161, 0, 4, "{\"msg\":\"Reason the app does not know\"}");
        runUntil(() -> false, 2);
        assertEquals(screen.getString(R.string.connfailed_timeout), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pictureOfATwoPointOCamerasAlarmIsFetchedFromIt() throws InterruptedException {
        // A camera with a different number and its own credentials; its alarms and pictures use
        // that number.
        account("B200000361", "admin", "123456");
        // the camera's alarm recording of 2026-12-18 11:20:30 (stubs/cameras.json) and its picture
        PushAlarmInfo alarm = new PushAlarmInfo();
        alarm.guid = "a1";
        alarm.devGuid = "B200000361";
        alarm.type = 4;
        alarm.channel = 1;
        // The alarm time is now, while the picture lies under the folder date in picName, so the
        // local file goes to that date's folder, not today's.
        alarm.timeStr = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        alarm.picName = "/rec/00/20261218/A01112030.jpg";
        ShadowClientSDK.receiveAlarm(alarm);
        File picture = new File(AppConsts.ALARM_IMG_PATH + "B200000361_20261218", "A01112030.jpg");
        JVDevAlarmListActivity screen = openAlarms("B200000361", null);
        StickyListHeadersListView list = screen.findViewById(R.id.lv_dev_alarm);
        runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 100);

        row(list, "a1").findViewById(R.id.content).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        // The progress hides once the fetch ends; fetching from the camera can take up to 300
        // steps.
        runUntil(() -> details.findViewById(R.id.progress).getVisibility() == View.GONE, 300);
        assertEquals(View.GONE, details.findViewById(R.id.progress).getVisibility());
        // File.length() is 0 for a missing file, so a positive length means the picture was
        // fetched and written.
        assertTrue(picture.getPath(), picture.length() > 0);
    }
}
