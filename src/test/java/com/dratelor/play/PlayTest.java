/*
 * Exercises live view in JVPlayActivity, opened from the device list, from a guest IP form, from a
 * hotspot intent and from the router, against cameras described in a JSON file. The static block
 * writes that file with one extra offline 2.0 camera and names it in the cameras.file system
 * property before any test runs. Helpers log in with devices, tap a row, pick channels, wait for
 * the player and fire its surfaces. Playback is judged by connecting overlays going GONE and by
 * open, which asks Jni.octStreamClose about a window's stream. Commands sent to cameras are read
 * back from the "Jni" log tag. tearDown settles the runner and then calls Jni.cleanAllPlayer.
 */
package com.dratelor.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.dratelor.testing.AppRunner.surfacesCreated;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draneto.CloudSee.play2.R;
import com.dratelor.Jni;
import com.dratelor.acct.ClientSDK;
import com.dratelor.acct.ConstValue;
import com.dratelor.acct.ShadowClientSDK;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.main.JVMainActivity;
import com.dratelor.modularization.PlayBridgeUtil;
import com.dratelor.play.ui.JVPlayFaildReasonActivity;
import com.dratelor.play2.ui.JVPlayActivity;
import com.dratelor.play2.ui.PlayWindowManager;
import com.dratelor.testing.AppRunner;
import com.dratelor.testing.FreshProcess;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Live view (play2's JVPlayActivity, the player of both play modules) from the device list. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    private static final String USER = "user@mail.example";
    private static final String PWD = "secret1";
    /** PlayWindowManager's overlay ids */
    private static final int ID_CONNECTING = 4360;

    static {
        // the cameras of stubs/cameras.json and an offline 2.0 camera, which the library reports
        // as a timeout (50)
        try {
            // The cameras JSON is read from a path relative to the working directory the tests run
            // in.
            String cameras = new String(Files.readAllBytes(new File("stubs/cameras.json").toPath()),
                    StandardCharsets.UTF_8);
            // The new entry is spliced in just before the last ']' so it becomes the array's final
            // element. The comma in front of it assumes the array already holds at least one
            // camera.
            int end = cameras.lastIndexOf(']');
            cameras = cameras.substring(0, end) + ", {\"number\": \"B200000362\", \"protocol\": 2, \"channels\": 1,"
                    + " \"user\": \"admin\", \"password\": \"123456\", \"ip\": \"127.0.0.6\", \"port\": 18321,"
                    + " \"online\": false, \"netmod\": 1, \"devType\": 4}\n" + cameras.substring(end);
            // The edited copy goes under target. mkdirs creates the folder if it is missing, and
            // Files.write replaces any earlier copy.
            File file = new File("target/play-cameras.json");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), cameras.getBytes(StandardCharsets.UTF_8));
            // The property is set in the static initializer, so it is in place before this class's
            // first test runs.
            System.setProperty("cameras.file", file.getPath());
        } catch (Exception e) {
            // Any read or write failure fails class loading, so no test runs against the unedited
            // camera data.
            throw new ExceptionInInitializerError(e);
        }
    }

    private AppRunner runner;

    @Before
    public void setUp() {
        FreshProcess.reset();
        // Mounted external storage is needed for snapshots and recordings, and RECORD_AUDIO is
        // granted for talk.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO);
        // Wi-Fi is reported as connected, the same as in the device list tests.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppRunner first = new AppRunner();
        first.launch();
        first.run(6);
        // After the first launch, external storage points at AppConsts.SD_CARD_PATH. The StatFs
        // stats registered next therefore refer to that same directory.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppConsts.SD_CARD_PATH));
        // the phone's storage has 1 GB free (Robolectric's StatFs knows no path unless told)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 262144, 262144, 262144);
        runner = new AppRunner();
    }

    @After
    public void tearDown() throws InterruptedException {
        // The runner settles first; only then are the players cleaned.
        runner.settle();
        // the stand-in camera lives on in this JVM: a new test finds no window in use
        Jni.cleanAllPlayer();
    }

    private Activity runUntil(BooleanSupplier cond, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !cond.getAsBoolean(); i++) {
            runner.run(0.1);
            Thread.sleep(10);
        }
        return runner.current();
    }

    /** Logs in holding the devices (number, user, password, channels) and opens the home screen. */
    private JVMainActivity home(Object... devices) throws InterruptedException {
        ClientSDK.JAC_USER_SendSecCode("", USER, ConstValue.JAC_ACCT_SECCODEROUTE_MAIL,
                ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER, 0, 0, "");
        assertEquals(0, ClientSDK.JAC_USER_Register("", PWD, USER, "", "",
                ConstValue.JAC_ACCT_SECCODEROUTE_MAIL, ShadowClientSDK.getLastSecCode()));
        assertEquals(0, ClientSDK.JAC_USER_Login(USER, PWD, 0, "", 0, "", 0, false));
        // Devices come in groups of four: number, camera user, password and channel count, while
        // AddDev takes user and password before the number. home("A361", "abc", "123", 1,
        // "S52718", "admin", "", 4) adds two devices, so rows is 2 and the wait is for 4 adapter
        // items.
        for (int i = 0; i < devices.length; i += 4) {
            assertEquals(0, ClientSDK.JAC_UDev_AddDev((String) devices[i + 1], (String) devices[i + 2],
                    (String) devices[i], (Integer) devices[i + 3], ""));
        }
        runner.launch();
        Activity home = runner.run(6);
        assertEquals(runner.reached().toString(), JVMainActivity.class, home.getClass());
        int rows = devices.length / 4;
        runUntil(() -> AppRunner.itemCount(home, R.id.recycler_view) == rows + 2, 100);
        runner.run(0.5);
        return (JVMainActivity) home;
    }

    /** Taps the device's card in the list; a device with more channels shows the channel picker. */
    private void tap(Activity home, String number) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // Laying the list out in a tall box makes the RecyclerView bind holders, so
        // findViewHolderForAdapterPosition does not return null for the rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // Positions run from 1 to count minus 2, which skips the item before the rows and the one
        // after them. The first row whose number matches is clicked. If none matches, the
        // AssertionError names the number.
        for (int i = 1; i < list.getAdapter().getItemCount() - 1; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (number.equals(((TextView) row.findViewById(R.id.tv_guid)).getText().toString())) {
                row.findViewById(R.id.card).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + number);
    }

    /** Picks a channel in the channel picker the list shows for a device with more channels. */
    private static void pickChannel(int position) {
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The picker belongs to the list screen, so its ids come from the list module's R class,
        // while the rest of this class uses play2's R. The click goes to the cell's flyt_content
        // view.
        GridView channels = picker.getContentView().findViewById(com.draneto.CloudSee.customer.R.id.gv_channels);
        channels.getAdapter().getView(position, null, channels)
                .findViewById(com.draneto.CloudSee.customer.R.id.flyt_content).performClick();
    }

    /** Waits for the player the router starts and fires its windows' surfaces as a host would. */
    private JVPlayActivity player(Activity from) throws InterruptedException {
        // Both conditions must hold: the front activity must be a player and must not be from.
        // Passing a previous player, as the password and hotspot tests do, makes the wait hold out
        // for a new instance. Up to 100 steps are allowed because the router starts the player
        // from a worker thread.
        Activity play = runUntil(() -> runner.current() != from && runner.current() instanceof JVPlayActivity, 100);
        assertEquals(runner.reached().toString(), JVPlayActivity.class, play.getClass());
        surfacesCreated(play.getWindow().getDecorView());
        return (JVPlayActivity) play;
    }

    /** The windows of the page shown whose picture came (their connecting overlay is gone). */
    private static int playing(Activity play) {
        ViewPager pager = play.findViewById(R.id.play_viewpager);
        // Only views inside the pager are counted. For example, four windows whose overlays are
        // all GONE give 4, and a window still connecting adds 0.
        return count(pager, ID_CONNECTING, View.GONE);
    }

    private static int count(View view, int id, int visibility) {
        // A view adds 1 only when both its id and its visibility match. A ViewGroup also adds the
        // counts of all its children, recursively.
        int n = view.getId() == id && view.getVisibility() == visibility ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i), id, visibility);
            }
        }
        return n;
    }

    /** Window index shows its picture (its connecting overlay is gone). */
    private static boolean pictureOn(Activity play, int index) {
        // The overlay is looked up in the surface view's parent, so it belongs to that window
        // alone. A window with no overlay counts as having no picture.
        View overlay = ((View) window(play, index).getParent()).findViewById(ID_CONNECTING);
        return overlay != null && overlay.getVisibility() == View.GONE;
    }

    /** The stand-in camera still has window's stream (octStreamClose answers -1 once it is closed). */
    private static boolean open(int window) {
        return Jni.octStreamClose(window) == 0;
    }

    private static int streamIndex(JVPlayActivity play) {
        try {
            // channelList is private in JVPlayActivity, so it is read by reflection, and the
            // stream index comes from its first channel. A missing field becomes an
            // AssertionError; the cast to a list of Channel is unchecked.
            java.lang.reflect.Field field = JVPlayActivity.class.getDeclaredField("channelList");
            field.setAccessible(true);
            return ((java.util.List<com.dratelor.play2.bean.Channel>) field.get(play)).get(0).getStreamIndex();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Live view's function grid: item at position. */
    private static void gridItem(Activity play, int position) {
        // As the tests below use it, position 0 toggles sound, 1 takes a snapshot, 2 starts or
        // stops recording, 3 opens the stream panel, 4 starts talk and 5 opens the PTZ panel. The
        // view the adapter builds for the position is passed as the clicked view.
        GridView grid = play.findViewById(R.id.playfunc_gridview);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /** The surface view of window (the player's channel index). */
    private static SurfaceView window(Activity play, int index) {
        // The window manager is fetched for this activity through getIntance, and index is the
        // player's channel index, not a pager position.
        return PlayWindowManager.getIntance(play).getChannel(index).getSurfaceView();
    }

    /** A tap on a window as the finger gives it. */
    private static void tapWindow(Activity play, int index) {
        SurfaceView view = window(play, index);
        // Down and up at the same point, 50 ms apart in event time, make one tap. Two calls in a
        // row make the double tap used in the first test.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** The newest of the app's own dialogs that is showing (progress dialogs aside). */
    private static CustomDialog latestDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Dialogs are scanned from newest to oldest. Those not showing and those that are not a
        // CustomDialog are skipped, so a dismissed dialog still in the list is never returned. The
        // result is null when none shows.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof CustomDialog && shown.get(i).isShowing()) {
                return (CustomDialog) shown.get(i);
            }
        }
        return null;
    }

    /** The commands the stand-in camera took through octRemoteConfig, in order. */
    private static List<String> configs() {
        List<String> methods = new ArrayList<>();
        // Each message starting with "remote config " contributes its third space-separated word.
        // For example, "remote config ptz_auto" gives ptz_auto. ShadowLog.clear() empties the
        // list, and the PTZ test relies on that.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Jni")) {
            if (item.msg.startsWith("remote config ")) {
                methods.add(item.msg.split(" ")[2]);
            }
        }
        return methods;
    }

    private static boolean hasFile(String folder, String suffix) {
        File[] files = new File(folder).listFiles();
        if (files != null) {
            for (File f : files) {
                // Folders are searched recursively. A file counts only if its name ends in the
                // suffix and it is not empty. A missing folder makes listFiles return null, and
                // the answer is then false.
                if (f.isDirectory() ? hasFile(f.getPath(), suffix) : f.getName().endsWith(suffix) && f.length() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void job1_oneChannelThenAllChannelsPagedFullScreenAndBackDisconnects() throws InterruptedException {
        JVMainActivity home = home("A361", "abc", "123", 1, "S52718", "admin", "", 4);
        tap(home, "A361");
        JVPlayActivity play = player(home);
        // Up to 300 steps are allowed for the single window's overlay to go away.
        runUntil(() -> playing(play) == 1, 300);
        assertEquals(1, playing(play));
        assertTrue(open(0));
        // Back finishes the player, after which window 0's stream must no longer be held.
        play.onBackPressed();
        runUntil(() -> play.isFinishing(), 300);
        assertTrue(play.isFinishing());
        assertFalse(open(0));

        // all four channels of S52718 in four windows
        tap(home, "S52718");
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // In the list's channel picker, iv_all_connect starts the player with all four channels of
        // S52718.
        picker.getContentView().findViewById(com.draneto.CloudSee.customer.R.id.iv_all_connect).performClick();
        JVPlayActivity all = player(home);
        runUntil(() -> playing(all) == 4, 300);
        assertEquals(4, playing(all));
        // 9 windows from the screen-count grid: the four channels stay on one page
        all.findViewById(R.id.right_btn).performClick();
        GridView screens = all.findViewById(R.id.multiscreen_gridview);
        screens.performItemClick(screens.getAdapter().getView(1, null, screens), 1, 1);
        runner.run(1);
        // Changing the screen count rebuilds the windows, so their surfaces have to be fired again
        // before the four pictures return.
        surfacesCreated(all.getWindow().getDecorView());
        runUntil(() -> playing(all) == 4, 300);
        assertEquals(4, playing(all));
        // a double tap on window 0: one window a page, the others let go
        ViewPager pager = all.findViewById(R.id.play_viewpager);
        tapWindow(all, 0);
        tapWindow(all, 0);
        // With one window per page, four channels make four pages. Window 0 still holds its
        // stream, and window 1 has let go of its stream.
        runUntil(() -> pager.getAdapter().getCount() == 4, 100);
        assertEquals(4, pager.getAdapter().getCount());
        // The pager's new pages get their surfaces, since the host would create them when they are
        // laid out.
        surfacesCreated(pager);
        assertTrue(open(0));
        assertFalse(open(1));
        // the next page plays channel 2
        pager.setCurrentItem(1);
        runner.run(1);
        surfacesCreated(pager);
        runUntil(() -> pictureOn(all, 1), 300);
        assertTrue(pictureOn(all, 1));
        // full screen: the player asks for landscape and the host turns the screen
        all.findViewById(R.id.full_img).performClick();
        // The player only asks for landscape. Robolectric does not turn the screen, so
        // onConfigurationChanged gets a landscape copy of the current configuration, and the
        // hidden topbar confirms the full-screen layout.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, all.getRequestedOrientation());
        Configuration land = new Configuration(all.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        all.onConfigurationChanged(land);
        assertEquals(View.GONE, all.findViewById(R.id.topbar).getVisibility());
        // back leaves full screen first, then the player, letting go of every window
        all.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, all.getRequestedOrientation());
        Configuration port = new Configuration(land);
        port.orientation = Configuration.ORIENTATION_PORTRAIT;
        all.onConfigurationChanged(port);
        all.onBackPressed();
        runUntil(() -> all.isFinishing(), 300);
        assertTrue(all.isFinishing());
        assertFalse(open(1));
    }

    @Test
    public void job1_octDeviceFromTheListPlays() throws InterruptedException {
        // The 2.0 camera uses user "admin" and password "123456" from the cameras' data.
        JVMainActivity home = home("B200000361", "admin", "123456", 1);
        tap(home, "B200000361");
        JVPlayActivity play = player(home);
        runUntil(() -> playing(play) == 1, 300);
        assertEquals(1, playing(play));
        assertTrue(open(0));
    }

    @Test
    public void job2_swipeMovesTheCameraAndThePtzPanelStartsAndStopsTheCruise() throws InterruptedException {
        JVMainActivity home = home("B200000361", "admin", "123456", 1);
        tap(home, "B200000361");
        JVPlayActivity play = player(home);
        runUntil(() -> playing(play) == 1, 300);
        // full screen: a swipe on the picture at its own size turns the camera
        play.findViewById(R.id.full_img).performClick();
        Configuration land = new Configuration(play.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        play.onConfigurationChanged(land);
        // the host lays the turned window out on the whole screen
        View decor = play.getWindow().getDecorView();
        // In landscape, width and height swap, so the decor is measured and laid out mScreenHeight
        // wide and mScreenWidth tall.
        decor.measure(View.MeasureSpec.makeMeasureSpec(play.mScreenHeight, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(play.mScreenWidth, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, play.mScreenHeight, play.mScreenWidth);
        SurfaceView sv = window(play, 0);
        // two fingers apart: the picture grows; a swipe then moves the picture, not the camera
        pinch(sv, 20, 200);
        swipe(sv, 100, 100, 200, 100);
        runner.run(1);
        assertEquals(new ArrayList<String>(), configs());
        // two fingers together: back to its own size, where a swipe turns the camera
        pinch(sv, 200, 20);
        swipe(sv, 100, 100, 200, 100);
        runUntil(() -> configs().contains("ptz_move_stop"), 100);
        assertEquals(Arrays.asList("ptz_move_start", "ptz_move_stop"), configs());
        // Clearing the log makes the PTZ panel's commands count from zero. The back press and the
        // portrait configuration bring the player out of full screen.
        ShadowLog.clear();
        play.onBackPressed();
        Configuration port = new Configuration(land);
        port.orientation = Configuration.ORIENTATION_PORTRAIT;
        play.onConfigurationChanged(port);

        // PTZ panel: a direction while pressed, the auto cruise on and off
        gridItem(play, 5);
        assertEquals(View.VISIBLE, play.findViewById(R.id.yt_layout).getVisibility());
        runUntil(() -> configs().contains("ptz_move_stat_get"), 100);
        // the player sends each command from a thread of its own: each touch comes once the
        // camera took what the one before sent, as a finger's do
        press(play.findViewById(R.id.up_img), 2, 3);
        press(play.findViewById(R.id.auto_img), 4, 4);
        press(play.findViewById(R.id.auto_img), 5, 5);
        assertEquals(Arrays.asList("ptz_move_stat_get", "ptz_move_start", "ptz_move_stop", "ptz_auto",
                "ptz_move_stop"), configs().subList(0, 5));
    }

    private static void swipe(View view, int x0, int y0, int x1, int y1) {
        // One pointer goes down, makes a single move and lifts, over 200 ms of event time.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** Two fingers on a line, from span apart to span1 apart. */
    private static void pinch(View view, int span, int span1) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
        }
        // Pointer 0 goes down at (100, 100). Pointer 1 goes down span to the right, with its index
        // shifted into the action, then one move spreads it to span1, and pointer 1 lifts before
        // pointer 0. For pinch(sv, 20, 200), the second finger moves from x 120 to x 300.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, ids, coords(100, 100, 100 + span, 100), 0, 0, 1f, 1f, 0, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE,
                2, ids, coords(100, 100, 100 + span1, 100), 0, 0, 1f, 1f, 0, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, ids, coords(100, 100, 100 + span1, 100), 0, 0, 1f, 1f, 0, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    private static MotionEvent.PointerCoords[] coords(float x0, float y0, float x1, float y1) {
        // Both pointers share the same y, so only the gap along x changes.
        MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[2];
        c[0] = new MotionEvent.PointerCoords();
        c[0].x = x0;
        c[0].y = y0;
        c[1] = new MotionEvent.PointerCoords();
        c[1].x = x1;
        c[1].y = y1;
        return c;
    }

    /** A press; down and up are each followed by a wait until the camera took that many commands. */
    private void press(View view, int afterDown, int afterUp) throws InterruptedException {
        // Down and up land at (5, 5), 300 ms apart in event time. Each wait allows up to 100 steps
        // and asserts nothing itself; the test's final list check catches a command that never
        // came.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        runUntil(() -> configs().size() >= afterDown, 100);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 5, 5, 0));
        runUntil(() -> configs().size() >= afterUp, 100);
    }

    @Test
    public void job3_listenTalkSnapshotAndRecordToFiles() throws InterruptedException {
        JVMainActivity home = home("A361", "abc", "123", 1);
        tap(home, "A361");
        JVPlayActivity play = player(home);
        runUntil(() -> playing(play) == 1, 300);
        // Item 0 turns sound on, which is checked by the resource id the icon's drawable was
        // created from.
        gridItem(play, 0);
        assertEquals(R.drawable.ic_sound_on_hor,
                shadowOf(((ImageView) play.findViewById(R.id.sound_himg)).getDrawable()).getCreatedFromResId());
        gridItem(play, 4);
        // Talk waits up to 30 steps for its layout, which carries the lose_to_close text. The
        // vertical button then hides playfunc_layout and shows the function grid again.
        runUntil(() -> play.findViewById(R.id.doublecall_layout).getVisibility() == View.VISIBLE, 30);
        assertEquals(play.getString(R.string.lose_to_close),
                ((TextView) play.findViewById(R.id.doublecall_ver_tv)).getText().toString());
        play.findViewById(R.id.doublecall_ver_btn).performClick();
        assertEquals(View.GONE, play.findViewById(R.id.playfunc_layout).getVisibility());
        assertEquals(View.VISIBLE, play.findViewById(R.id.playfunc_gridview).getVisibility());

        // After the snapshot and one run, CAPTURE_PATH must hold a non-empty .jpg somewhere below
        // it.
        gridItem(play, 1);
        runner.run(1);
        assertTrue(hasFile(AppConsts.CAPTURE_PATH, ".jpg"));
        gridItem(play, 2);
        gridItem(play, 2); // stopped before the minimum length: not saved, no file left
        assertEquals(play.getString(R.string.record_short_failed), ShadowToast.getTextOfLatestToast());
        // The name of the recording file is kept in the private field recordingFileName.
        assertFalse(new File((String) ReflectionHelpers.getField(play, "recordingFileName")).exists());
        gridItem(play, 2);
        assertEquals(View.VISIBLE, play.findViewById(R.id.recording_layout).getVisibility());
        TextView recorded = play.findViewById(R.id.recording_textview);
        // The timer text has a fixed width and zero padding, so comparing strings orders the
        // times: "00:00:03" sorts before "00:00:04", which sorts before "00:00:05". Up to 1000
        // steps are allowed to get there.
        runUntil(() -> recorded.getText().toString().compareTo("00:00:04") >= 0, 1000); // past the minimum length
        gridItem(play, 2);
        // Stopping hides the recording layout and leaves a non-empty .mp4 under VIDEO_PATH.
        assertEquals(View.GONE, play.findViewById(R.id.recording_layout).getVisibility());
        assertTrue(hasFile(AppConsts.VIDEO_PATH, ".mp4"));
    }

    @Test
    public void job4_streamSwitchesToTheOtherStream() throws InterruptedException {
        JVMainActivity home = home("B200000361", "admin", "123456", 1);
        // the server's details of the 2.0 camera (its stream count) have reached the list
        runUntil(() -> DeviceUtil.getDeviceByFullNo("B200000361").getSubStreamNum() == 2, 100);
        tap(home, "B200000361");
        JVPlayActivity play = player(home);
        // the connect thread marks the window's stream (2) on the UI thread, after the picture may already show
        runUntil(() -> playing(play) == 1 && streamIndex(play) == 2, 300);
        // Item 3 opens the stream panel, and item 0 of its grid picks the other stream. The
        // switching banner must show and then be gone after runner.run(3). Its text serves as the
        // message if window 0 no longer holds a stream.
        gridItem(play, 3);
        assertEquals(View.VISIBLE, play.findViewById(R.id.stream_layout).getVisibility());
        GridView streams = play.findViewById(R.id.changestream_gridview);
        streams.performItemClick(streams.getAdapter().getView(0, null, streams), 0, 0);
        TextView banner = play.findViewById(R.id.changingstream_textview);
        assertEquals(View.VISIBLE, banner.getVisibility());
        String text = banner.getText().toString();
        runner.run(3);
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(text, open(0));
    }

    @Test
    public void job5_failedConnectionShowsItsReasonPage() throws InterruptedException {
        // an offline 2.0 camera: the library times out (50)
        JVMainActivity home = home("B200000362", "admin", "123456", 1);
        tap(home, "B200000362");
        JVPlayActivity play = player(home);
        // The timeout shows the out_of_time toast. The reason view is found by
        // PlayWindowManager.ID_FAILED_REASON, and clicking it opens JVPlayFaildReasonActivity.
        runUntil(() -> ShadowToast.showedToast(play.getString(R.string.out_of_time)), 100);
        assertTrue(ShadowToast.showedToast(play.getString(R.string.out_of_time)));
        View reason = play.findViewById(PlayWindowManager.ID_FAILED_REASON);
        assertEquals(View.VISIBLE, reason.getVisibility());
        reason.performClick();
        Activity page = runner.run(1);
        assertEquals(JVPlayFaildReasonActivity.class, page.getClass());
        String[] titles = page.getResources().getStringArray(R.array.array_oct_error_title);
        String[] methods = page.getResources().getStringArray(R.array.array_oct_error_method);
        // The title and the method come from two arrays read at index 50 - 16, which is 34, for
        // error 50.
        assertEquals(titles[50 - 16], ((TextView) page.findViewById(R.id.topbar_title)).getText().toString());
        assertEquals(methods[50 - 16], ((TextView) page.findViewById(R.id.method_textview)).getText().toString());
    }

    @Test
    public void job5_wrongPasswordAsksAgainAndPlaysWithTheNewOne() throws InterruptedException {
        JVMainActivity home = home("B200000361", "admin", "wrong1", 1);
        tap(home, "B200000361");
        JVPlayActivity play = player(home);
        // A wrong password shows a tip dialog with user_or_pwd_wrong. Its positive button opens an
        // edit dialog, whose typed password is used to connect again.
        runUntil(() -> latestDialog() != null && latestDialog().isShowing(), 100);
        CustomDialog tip = latestDialog();
        assertEquals(play.getString(R.string.user_or_pwd_wrong),
                ((TextView) tip.findViewById(R.id.tv_message)).getText().toString());
        tip.findViewById(R.id.btn_positive).performClick();
        CustomDialog edit = latestDialog();
        ((EditText) edit.findViewById(R.id.devset_system_resetpwd_pwd)).setText("123456");
        edit.findViewById(R.id.btn_positive).performClick();
        runUntil(() -> playing(play) == 1, 300);
        assertEquals(1, playing(play));
        // The new password must also reach the account's record of the device within 50 steps.
        runUntil(() -> "123456".equals(ShadowClientSDK.getDevices(USER)[0].devConfig.pwd), 50);
        assertEquals("123456", ShadowClientSDK.getDevices(USER)[0].devConfig.pwd);
    }

    @Test
    public void job5_failedClassicConnectionShowsItsReasonPage() throws InterruptedException {
        JVMainActivity home = home("A362", "abc", "123", 1); // offline in the cameras' data
        tap(home, "A362");
        JVPlayActivity play = player(home);
        View reason = play.findViewById(PlayWindowManager.ID_FAILED_REASON);
        // The classic camera A362 is offline, so the reason view appears. Its page must show the
        // connect_failed_error22 title and method.
        runUntil(() -> reason.getVisibility() == View.VISIBLE, 100);
        reason.performClick();
        Activity page = runner.run(1);
        assertEquals(JVPlayFaildReasonActivity.class, page.getClass());
        assertEquals(page.getString(R.string.connect_failed_error22),
                ((TextView) page.findViewById(R.id.topbar_title)).getText().toString());
        assertEquals(page.getString(R.string.connect_failed_error22_method),
                ((TextView) page.findViewById(R.id.method_textview)).getText().toString());
    }

    @Test
    public void job5_wrongClassicPasswordAsksAgainAndPlaysWithTheNewOne() throws InterruptedException {
        JVMainActivity home = home("A361", "abc", "987", 1);
        tap(home, "A361");
        JVPlayActivity play = player(home);
        runUntil(() -> latestDialog() != null && latestDialog().isShowing(), 100);
        // latestDialog() is read again each time, because the positive button replaces the tip
        // with the edit dialog.
        latestDialog().findViewById(R.id.btn_positive).performClick();
        ((EditText) latestDialog().findViewById(R.id.devset_system_resetpwd_pwd)).setText("123");
        latestDialog().findViewById(R.id.btn_positive).performClick();
        runUntil(() -> playing(play) == 1, 300);
        assertEquals(1, playing(play));
        runUntil(() -> "123".equals(ShadowClientSDK.getDevices(USER)[0].devConfig.pwd), 50);
        assertEquals("123", ShadowClientSDK.getDevices(USER)[0].devConfig.pwd);
    }

    @Test
    public void job5_defaultPasswordIsChangedOnTheCameraAndInTheList() throws InterruptedException {
        // S52718 is added with user "admin" and an empty password. pickChannel(0) then plays its
        // first channel.
        JVMainActivity home = home("S52718", "admin", "", 4);
        tap(home, "S52718");
        pickChannel(0);
        JVPlayActivity play = player(home);
        runUntil(() -> latestDialog() != null && latestDialog().isShowing(), 100);
        // The positive button of the first dialog opens the modify dialog. Its new password must
        // reach the account's device record and be sent to the camera as account_modify_user.
        latestDialog().findViewById(R.id.btn_positive).performClick();
        CustomDialog modify = latestDialog();
        ((EditText) modify.findViewById(R.id.et_pwd)).setText("abc12345");
        modify.findViewById(R.id.btn_positive).performClick();
        runUntil(() -> "abc12345".equals(ShadowClientSDK.getDevices(USER)[0].devConfig.pwd), 100);
        assertEquals("abc12345", ShadowClientSDK.getDevices(USER)[0].devConfig.pwd);
        assertTrue(configs().contains("account_modify_user"));
        // the camera takes the new password: the next connection with it plays
        play.onBackPressed();
        runUntil(() -> play.isFinishing(), 300);
        tap(home, "S52718");
        pickChannel(0);
        // Passing the finished player as from makes the wait hold out for a new player instance,
        // which must then play with the new password.
        JVPlayActivity next = player(play);
        runUntil(() -> playing(next) == 1, 300);
        assertEquals(1, playing(next));
    }

    @Test
    public void job6_lanFromTheGuestScreenAndApHotspotPlayWithoutAccount() throws InterruptedException {
        // No account is created, so the screen the launch reaches is used as the context for both
        // routes.
        runner.launch();
        Activity login = runner.run(6);
        // the guest connect screen's IP form, as it routes it
        HashMap<String, String> params = new HashMap<>();
        params.put("isLanFunction", "true");
        params.put("isIpConn", "true");
        params.put("mFormNumber", "127.0.0.1");
        params.put("mFormPort", "9101");
        params.put("mFormUser", "abc");
        params.put("mFormPwd", "123");
        params.put("mChannelCount", "1");
        PlayBridgeUtil.jumpPlayFromGuest(login, params);
        JVPlayActivity lan = player(login);
        runUntil(() -> playing(lan) == 1, 300);
        assertEquals(1, playing(lan));
        lan.onBackPressed();
        runUntil(() -> lan.isFinishing(), 300);

        // the AP screen, the phone on the camera's hotspot
        Intent ap = new Intent(login, JVPlayActivity.class);
        ap.putExtra("isApConnect", true);
        ap.putExtra("isDirect", true);
        ap.putExtra("guid", "B200000361");
        ap.putExtra("pwd", "123456");
        login.startActivity(ap);
        JVPlayActivity direct = player(lan);
        runUntil(() -> playing(direct) == 1, 300);
        assertEquals(1, playing(direct));
    }

    @Test
    public void job7_routerConnectsADeviceForTheAlarmList() throws InterruptedException {
        JVMainActivity home = home("A361", "abc", "123", 1);
        // The router is given the first device in DeviceUtil's list, and the test then polls
        // whether window 5's stream is held.
        PlayBridgeUtil.connectDevice(home, DeviceUtil.getDeviceList().get(0), 1, 5);
        runUntil(() -> open(5), 300);
        assertTrue(open(5));
    }
}
