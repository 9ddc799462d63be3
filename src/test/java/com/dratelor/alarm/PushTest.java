/*
 * Drives the app under Robolectric to check how it handles alarm and ad pushes. Each test starts
 * from a fresh process and logs in through the account SDK shadow with two devices. It then
 * launches the home screen and injects pushes: raise stores an alarm on the server shadow and
 * sends the matching push message, so the stored record and the pushed one share a guid. runUntil
 * steps the app until a condition holds, and read looks alarms up on the server side to see
 * whether the app marked them read. Media players the app creates are collected, so tests can
 * check which sound started.
 */
package com.dratelor.alarm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Environment;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.customer.R;
import com.dratelor.Jni;
import com.dratelor.acct.ClientSDK;
import com.dratelor.acct.ConstValue;
import com.dratelor.acct.PushAlarmInfo;
import com.dratelor.acct.ShadowClientSDK;
import com.dratelor.base.push.JVPushDialog;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.jpush.ShadowJPushClient;
import com.dratelor.main.JVMainActivity;
import com.dratelor.service.WakeLockService;
import com.dratelor.testing.AppRunner;
import com.dratelor.testing.FreshProcess;
import com.dratelor.testing.ShadowEndingScroller;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.view.AlarmDialog;
import com.dratelor.web.JVWebViewActivity;
import com.dratelor.welcome.JVWelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Pushes from the private push client: live alarms, alarms in the background, text ads. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEndingScroller.class)
public class PushTest {

    private static final String USER = "user@mail.example";
    private static final String PWD = "secret1";

    private AppRunner runner;
    /**
     * Filled by the create listener registered in setUp with every MediaPlayer the app creates;
     * tests search it for a player with a given data source in the STARTED state.
     */
    private final List<MediaPlayer> players = Collections.synchronizedList(new ArrayList<>());
    /**
     * The data source of the phone's default notification sound, used to tell the default ring
     * apart from a chosen ringtone.
     */
    private DataSource notificationSound;

    @Before
    public void setUp() {
        FreshProcess.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // A throwaway runner launches the app once and runs it for 6 before the runner each test
        // uses is made, so a test's own launch is never the first one in the process.
        AppRunner first = new AppRunner();
        first.launch();
        first.run(6);
        runner = new AppRunner();
        // the phone's notification sound, and the players the app starts
        notificationSound = DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // Registering media info lets the shadow player accept this source, with a 1000 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(notificationSound, new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @After
    public void tearDown() throws InterruptedException {
        // Runs even when the test failed, letting the runner finish its pending work.
        runner.settle();
    }

    /**
     * Checks cond before every step of 0.1 plus a 10 ms real sleep, so it returns at once when
     * cond already holds and after at most steps steps otherwise; it returns the current activity
     * whether or not cond became true, so callers assert the outcome themselves.
     */
    private Activity runUntil(BooleanSupplier cond, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !cond.getAsBoolean(); i++) {
            runner.run(0.1);
            Thread.sleep(10);
        }
        return runner.current();
    }

    /** Logged in with A361 (one channel) and S52718 (four); home has their states and is online for pushes. */
    private JVMainActivity openHome() throws InterruptedException {
        // The account is made and logged in through the SDK, not the screens; the register call
        // takes the code the shadow recorded for the sec-code request above.
        ClientSDK.JAC_USER_SendSecCode("", USER, ConstValue.JAC_ACCT_SECCODEROUTE_MAIL,
                ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER, 0, 0, "");
        assertEquals(0, ClientSDK.JAC_USER_Register("", PWD, USER, "", "",
                ConstValue.JAC_ACCT_SECCODEROUTE_MAIL, ShadowClientSDK.getLastSecCode()));
        assertEquals(0, ClientSDK.JAC_USER_Login(USER, PWD, 0, "", 0, "", 0, false));
        // A361 gets one channel and S52718 four; Door and Shop are the names the alarm dialog
        // later shows.
        assertEquals(0, ClientSDK.JAC_UDev_AddDev("abc", "123", "A361", 1, "Door"));
        assertEquals(0, ClientSDK.JAC_UDev_AddDev("admin", "", "S52718", 4, "Shop"));
        runner.launch();
        // Waits up to 300 steps for the home screen with four list items and the helper's device
        // numbers holding A361; the assertion after it uses the runner's reached activities as its
        // message, so a failure shows how far the app got.
        Activity home = runUntil(() -> runner.current() instanceof JVMainActivity
                && AppRunner.itemCount(runner.current(), R.id.recycler_view) == 4
                && Jni.getHelperYSTNO().contains("A361"), 300);
        assertEquals(runner.reached().toString(), JVMainActivity.class, home.getClass());
        // The foreground tests need the app's own push client online, which a non-null online id
        // shows.
        assertNotNull(ShadowJPushClient.getOnlineId());
        return (JVMainActivity) home;
    }

    /** A device raises an alarm: the server keeps it and the push server sends it on. */
    private static void raise(String id, String device, int channel, int type) {
        // The server-side record; read finds it by device and guid, so both must match the push
        // sent below.
        PushAlarmInfo alarm = new PushAlarmInfo();
        alarm.guid = id;
        alarm.devGuid = device;
        alarm.channel = channel;
        alarm.type = type;
        alarm.timeStr = "20261218093000";
        ShadowClientSDK.receiveAlarm(alarm);
        // The push carries the same guid as aguid, the device as both dguid and dname, the channel
        // as dcn and the type as atype; send must report true or the test fails here.
        assertTrue(ShadowJPushClient.send("{\"meth\":\"Push.PushAlarm\",\"parm\":{\"aguid\":\"" + id
                + "\",\"dguid\":\"" + device + "\",\"dcn\":" + channel + ",\"atype\":" + type
                + ",\"atss\":\"20261218093000\",\"dname\":\"" + device + "\"}}"));
    }

    private static int read(String device, String id) {
        // Scans the device's whole stored alarm list and returns the isRead of the alarm with this
        // guid, or -1 when none matches, so a missing alarm is told apart from one not yet read.
        for (PushAlarmInfo alarm : ClientSDK.JAC_PUSH_GetAlarmList(device, 0, -1)) {
            if (id.equals(alarm.guid)) {
                return alarm.isRead;
            }
        }
        return -1;
    }

    private static String text(Dialog dialog, int id) {
        // The id must name a TextView inside the dialog, or the cast fails.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void liveAlarmsRingAndLookPlaysTheDevice() throws InterruptedException {
        JVMainActivity home = openHome();
        raise("p1", "A361", 1, 7);
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlarmDialog, 50);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlarmDialog && dialog.isShowing());
        // Door is the name A361 was added with, shown here without any channel part.
        assertEquals("Door", text(dialog, R.id.tv_value_device));
        assertEquals(home.getString(R.string.alarm_type_move) + home.getString(R.string.alarm_suffix),
                text(dialog, R.id.tv_value_type));
        // it vibrates and rings the notification sound
        Vibrator vibrator = (Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow records the last pattern asked for: wait 500 ms, vibrate 2000 ms, wait 500
        // ms, vibrate 2000 ms.
        assertArrayEquals(new long[]{500, 2000, 500, 2000}, shadowOf(vibrator).getPattern());
        // The ring is found by data source among all created players, and it must have reached
        // STARTED, not merely been prepared.
        assertTrue(players.stream().anyMatch(p -> notificationSound.equals(shadowOf(p).getDataSource())
                && shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED));

        // a second alarm, of another device, while the first is on screen (the client lets one
        // through each five seconds)
        Thread.sleep(5100);
        // Channel 2 of S52718: the dialog already shown is reused and its device line changes,
        // which is why the poll reads the same dialog instead of waiting for a new latest one.
        raise("p2", "S52718", 2, 4);
        runUntil(() -> text(dialog, R.id.tv_value_device).startsWith("Shop"), 50);
        assertEquals("Shop-" + home.getString(R.string.alarm_channel, 2), text(dialog, R.id.tv_value_device));

        // look: both are marked read, each under its own device; the second one's device plays
        dialog.findViewById(R.id.dialog_view).performClick();
        assertFalse(dialog.isShowing());
        // Both the read marks on the server and the new screen arrive after the click, so each is
        // polled for before being asserted.
        Activity play = runUntil(() -> runner.current() != home, 100);
        runUntil(() -> read("A361", "p1") == 1 && read("S52718", "p2") == 1, 100);
        assertEquals(1, read("A361", "p1"));
        assertEquals(1, read("S52718", "p2"));
        assertEquals(runner.reached().toString(), "JVPlayActivity", play.getClass().getSimpleName());
        // Push channels count from 1 and the play screen's index from 0: dcn 2 arrives as
        // channelIndex 1, and deviceIndex is the index DeviceUtil gives for S52718.
        assertEquals(DeviceUtil.getIndexByDevFullNo("S52718"), play.getIntent().getIntExtra("deviceIndex", -1));
        assertEquals(1, play.getIntent().getIntExtra("channelIndex", -1));
    }

    @Test
    public void pushInBackgroundPostsNotificationThatOpensTheApp() throws InterruptedException {
        JVMainActivity home = openHome();
        // the service the home screen started
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric only records started services, so the test builds WakeLockService from the
        // recorded intent and runs its create and start command itself.
        assertEquals(WakeLockService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(WakeLockService.class, started).create().startCommand(0, 1);
        // the home screen is gone (the system closed it): the app's client is offline, the
        // service gets the pushes
        home.finish();
        // The runner destroys the finished home screen; the null online id then shows the app's
        // own push client went offline.
        runner.destroyFinished();
        assertNull(ShadowJPushClient.getOnlineId());
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);

        // a picture ad is no alarm: only the alarm pushed after it (pushes come in order) is posted
        assertTrue(ShadowJPushClient.send("{\"meth\":\"AdPush.PushPic\",\"parm\":{\"type\":0,\"url\":\"ad.example\"}}"));
        raise("p1", "A361", 1, 7);
        runUntil(() -> shadowOf(notifications).size() > 0, 100);
        // Exactly one notification: the picture ad, sent first, posts none.
        assertEquals(1, shadowOf(notifications).size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(home.getString(R.string.offline_alarm_msg), shadowOf(notification).getContentTitle());
        // The text ends with the alarm title made of A361 (the dname the push carried, not the
        // name Door), channel 1 and the move type.
        assertTrue(shadowOf(notification).getContentText().toString().endsWith(
                home.getString(R.string.alarm_title, "A361-" + home.getString(R.string.alarm_channel, 1),
                        home.getString(R.string.alarm_type_move) + home.getString(R.string.alarm_suffix))));
        // The notification's pending intent opens the welcome screen, not the home screen
        // directly.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(JVWelcomeActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void textAdShowsDialogThatOpensItsPage() throws InterruptedException {
        JVMainActivity home = openHome();
        JSONObject parm = new JSONObject();
        parm.put("type", 0);
        parm.put("title", "Spring sale");
        parm.put("btn", "Open");
        // The content is split on dashes: the first part fills push_content_lt and the last part
        // the coupon field, as the assertions below check.
        parm.put("content", "Cloud storage-for a month-5");
        parm.put("url", "shop.example/sale");
        JSONObject msg = new JSONObject();
        msg.put("meth", "AdPush.PushText");
        msg.put("parm", parm);
        assertTrue(ShadowJPushClient.send(msg.toJSONString()));
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof JVPushDialog, 50);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof JVPushDialog && dialog.isShowing());
        assertEquals("Spring sale", text(dialog, R.id.push_title));
        assertEquals("Cloud storage", text(dialog, R.id.push_content_lt));
        assertEquals("5", text(dialog, R.id.push_coupon));
        dialog.findViewById(R.id.push_next).performClick();
        Activity page = runUntil(() -> runner.current() != home, 20);
        assertEquals(JVWebViewActivity.class, page.getClass());
        assertEquals("http://shop.example/sale", page.getIntent().getStringExtra("url"));
    }

    @Test
    public void onTheAlarmListANewAlarmIsAddedWithoutDialog() throws InterruptedException {
        JVMainActivity home = openHome();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // Measuring and laying out at 480 by 4000 makes the list bind its rows, without which
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // The adapter position is one past the device index.
        int row = DeviceUtil.getIndexByDevFullNo("A361") + 1;
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_alarm).performClick();
        Activity screen = runUntil(() -> runner.current() instanceof JVDevAlarmListActivity, 20);
        StickyListHeadersListView alarms = screen.findViewById(R.id.lv_dev_alarm);
        // Waiting for the error view means the empty alarm list has finished its first load before
        // any push arrives.
        runUntil(() -> screen.findViewById(R.id.fl_error).getVisibility() == View.VISIBLE, 100);

        // an alarm of a device this account doesn't hold is dropped
        assertTrue(ShadowJPushClient.send("{\"meth\":\"Push.PushAlarm\",\"parm\":{\"aguid\":\"x\","
                + "\"dguid\":\"Z999\",\"dcn\":1,\"atype\":7,\"atss\":\"20261218093000\"}}"));
        raise("p1", "A361", 1, 7);
        runUntil(() -> alarms.getAdapter().getCount() == 1, 50);
        // The guid check is what shows the Z999 alarm was dropped; a count of 1 alone would also
        // hold if only Z999 had been added.
        assertEquals("p1", ((JVDevAlarmAdapter) alarms.getAdapter()).getItem(0).getGuid());
        assertEquals(View.GONE, screen.findViewById(R.id.fl_error).getVisibility());
        // On this screen the alarm only joins the list; no alarm dialog opens.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlarmDialog);
    }

    @Test
    public void chosenRingtonePlaysAndVibrateOffStaysStill() throws Exception {
        File song = new File(Environment.getExternalStorageDirectory(), "Music/Bell.mp3");
        song.getParentFile().mkdirs();
        // One byte is enough for the file to exist at the path the preference will hold; the media
        // info below lets the shadow player open it.
        Files.write(song.toPath(), new byte[]{1});
        DataSource ring = DataSource.toDataSource(song.getPath());
        ShadowMediaPlayer.addMediaInfo(ring, new ShadowMediaPlayer.MediaInfo(1000, 0));
        JVMainActivity home = openHome();
        // what the push settings keep (see SetPushTest)
        MySharedPreference.putString("songurl", song.getPath());
        MySharedPreference.putBoolean("alarm_set_vibrate", false);
        // The preferences are written after home is up and before the alarm, and the checks show
        // the alarm used them: the chosen file plays, the notification sound never gets a player,
        // and the vibrator stays still.
        raise("p1", "A361", 1, 7);
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlarmDialog, 50);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(players.stream().anyMatch(p -> ring.equals(shadowOf(p).getDataSource())
                && shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED));
        assertFalse(players.stream().anyMatch(p -> notificationSound.equals(shadowOf(p).getDataSource())));
        assertFalse(shadowOf((Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }
}
