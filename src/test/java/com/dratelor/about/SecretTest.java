/*
 * Drives the app through Robolectric into the developer menu behind the About screen and checks
 * its switches, info dialogs, test rows, agent mode and the connection auto-test from end to end.
 * Each test starts from a reset process, with one throwaway launch already run. logInAs builds an
 * account through ClientSDK, logs in through the real login screen and waits for the home list.
 * openSecret then walks from the home menu to the menu fragment, and tap clicks its preference
 * rows. Values persist in MySharedPreference, so a second openSecret in the same test sees what
 * the first visit left, including the flag that skips the password.
 */
package com.dratelor.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dratelor.testing.AppRunner.surfacesCreated;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.Jni;
import com.dratelor.acct.ClientSDK;
import com.dratelor.acct.ConstValue;
import com.dratelor.acct.ShadowClientSDK;
import com.dratelor.acct.UDevDevProperty;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.main.JVMainActivity;
import com.dratelor.play2.ui.JVPlayActivity;
import com.dratelor.secret.JVAgentActivity;
import com.dratelor.secret.JVSecretActivity;
import com.dratelor.secret.JVSecretFragment;
import com.dratelor.service.JVAutotestService;
import com.dratelor.testing.AppRunner;
import com.dratelor.testing.FreshProcess;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The developer menu behind About's door: switches, info dialogs, tests, agent mode, connection auto-test. */
@RunWith(RobolectricTestRunner.class)
public class SecretTest {

    /**
     * The account every test registers: logInAs uses both values for the SDK calls and for typing
     * into the login screen, and the agent test reads the account's devices back by USER.
     */
    private static final String USER = "user@mail.example";
    private static final String PWD = "secret1";

    /**
     * A runner separate from the one used for the first launch in setUp; current() and reached()
     * in the tests refer to this one.
     */
    private AppRunner runner;
    /**
     * Set by logInAs once the main activity is in front; openSecret and the auto-test read views
     * from it, so both need a prior log-in.
     */
    private JVMainActivity home;

    @Before
    public void setUp() {
        // The reset comes first so that the storage, permission and first-launch steps below all
        // apply to the reset state.
        FreshProcess.reset();
        // The app's files live on external storage, so it is reported as mounted, with its root at
        // AppConsts.SD_CARD_PATH.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppConsts.SD_CARD_PATH));
        // Granted up front, so no runtime permission prompt interrupts the flows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // A first launch run for 6 runner units with its own runner; logInAs launches again, so
        // each test's flow begins on a second start of the app.
        AppRunner first = new AppRunner();
        first.launch();
        first.run(6);
        runner = new AppRunner();
    }

    @After
    public void tearDown() throws InterruptedException {
        // Settles pending work first; Jni.cleanAllPlayer follows, for the reason given below.
        runner.settle();
        // the stand-in camera lives on in this JVM: a new test finds no window in use
        Jni.cleanAllPlayer();
    }

    /**
     * Polls cond, advancing the runner 0.1 and sleeping 10 ms of real time per round, for at most
     * steps rounds. The current activity is returned whether or not cond came true, so callers
     * must assert on it. For example, steps 150 allows at most 15 runner units.
     */
    private Activity runUntil(BooleanSupplier cond, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !cond.getAsBoolean(); i++) {
            runner.run(0.1);
            Thread.sleep(10);
        }
        return runner.current();
    }

    /** Logs in to an account holding the given cameras and waits for the home screen's list. */
    private void logIn(String... guids) throws InterruptedException {
        // Cameras are added with device user "admin" and an empty password.
        logInAs("admin", "", guids);
    }

    /** The same, the cameras added with their user and password. */
    private void logInAs(String devUser, String devPwd, String... guids) throws InterruptedException {
        // The account is prepared through the SDK: send a code, register with the code
        // ShadowClientSDK captured, log in, add each guid with 1 channel, then log out so that the
        // app itself has to log in through its screens.
        ClientSDK.JAC_USER_SendSecCode("", USER, ConstValue.JAC_ACCT_SECCODEROUTE_MAIL,
                ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER, 0, 0, "");
        assertEquals(0, ClientSDK.JAC_USER_Register("", PWD, USER, "", "",
                ConstValue.JAC_ACCT_SECCODEROUTE_MAIL, ShadowClientSDK.getLastSecCode()));
        assertEquals(0, ClientSDK.JAC_USER_Login(USER, PWD, 0, "", 0, "", 0, false));
        for (String guid : guids) {
            assertEquals(0, ClientSDK.JAC_UDev_AddDev(devUser, devPwd, guid, 1, ""));
        }
        assertEquals(0, ClientSDK.JAC_USER_Logout());
        // After 6 runner units the front screen offers a login button; run(1) then returns the
        // login screen it opens.
        runner.launch();
        runner.run(6).findViewById(R.id.btn_login).performClick();
        Activity login = runner.run(1);
        ((EditText) login.findViewById(R.id.et_user)).setText(USER);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(PWD);
        login.findViewById(R.id.btn_login).performClick();
        // Waits at most 150 rounds for the main activity with exactly as many devices as guids;
        // with no guids the count must be 0.
        runUntil(() -> runner.current() instanceof JVMainActivity
                && DeviceUtil.getCount() == guids.length, 150);
        // If the wait timed out on another screen, this cast throws ClassCastException rather than
        // letting the test go on.
        home = (JVMainActivity) runner.current();
        runner.settle();
        // the cameras' states too, asked once the list is in: the home screen sets the link helpers then
        runUntil(() -> guids.length == 0 || Jni.getHelperYSTNO().contains(guids[0]), 100);
    }

    /** From the home screen: About, four taps on its title, the password, the developer menu. */
    private JVSecretFragment openSecret() {
        // Row 3 of the left menu opens About; the click passes a view built from adapter position
        // 3, with position and id both 3.
        ListView menu = home.findViewById(R.id.left_listview);
        menu.performItemClick(menu.getAdapter().getView(3, null, menu), 3, 3);
        Activity about = runner.run(1);
        // the password is asked once only
        boolean open = MySharedPreference.getBoolean("JV_DOOR_OPEN", false);
        for (int i = 0; i < (open ? 1 : 4); i++) {
            about.findViewById(R.id.content_lyt).performClick();
        }
        if (!open) {
            // The password dialog is the latest one shown; "1" is typed and confirmed.
            Dialog door = ShadowDialog.getLatestDialog();
            ((EditText) door.findViewById(R.id.password)).setText("1");
            door.findViewById(R.id.btn_positive).performClick();
        }
        Activity secret = runner.run(1);
        assertEquals(JVSecretActivity.class, secret.getClass());
        // The menu is the fragment held in the activity's fragment manager under
        // R.id.secret_fragment.
        return (JVSecretFragment) secret.getFragmentManager().findFragmentById(R.id.secret_fragment);
    }

    /** Taps the preference row of key as a user would. */
    private static void tap(JVSecretFragment menu, String key) {
        // Scans the list adapter for the item that is the same object as the Preference found by
        // key, then clicks that row with its own view and item id, as a user tap would.
        ListView list = menu.getView().findViewById(android.R.id.list);
        Preference pref = menu.findPreference(key);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == pref) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
                return;
            }
        }
        // Reached when no adapter row holds that preference, for example when the key is not shown
        // in the list.
        throw new AssertionError("no row " + key);
    }

    /**
     * Reads the message of the latest dialog, then closes it with the negative button so that the
     * next tap's dialog becomes the latest.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String text = ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
        dialog.findViewById(R.id.btn_negative).performClick();
        return text;
    }

    @Test
    public void switchesAreKeptAndInfoAndTestsAnswer() throws InterruptedException {
        // Logs in with no cameras, so the home list's device count is 0.
        logIn();
        JVSecretFragment menu = openSecret();
        // The ad switch starts checked; the three taps turn ads off and logging and debug on.
        assertTrue(((CheckBoxPreference) menu.findPreference("enable_ad")).isChecked());
        tap(menu, "enable_ad");
        tap(menu, "enable_log");
        tap(menu, "enable_debug");
        // Each getBoolean default is the opposite of the expected value, so these checks fail if
        // the preference was never written.
        assertFalse(MySharedPreference.getBoolean("JV_AD_OPEN", true));
        assertTrue(MySharedPreference.getBoolean("JV_LOG_OPEN", false));
        assertTrue(MySharedPreference.getBoolean("LITTLE", false));

        // Each info row opens a message dialog; dialogMessage closes it before the next tap.
        tap(menu, "info_mobile");
        assertTrue(dialogMessage().startsWith("[1]:屏幕密度:"));
        tap(menu, "info_lib");
        // The library info includes the account library version reported by ClientSDK.
        assertTrue(dialogMessage().contains("[4]:账号库= " + ClientSDK.JAC_GetVersion()));
        tap(menu, "info_push");
        assertTrue(dialogMessage().startsWith("[1]:在线SDK初始化:"));
        tap(menu, "info_push_mid");
        // Tapping the push row copies its summary text to the clipboard, so the clipboard's first
        // item must equal that summary.
        ClipboardManager clip = menu.getActivity().getSystemService(ClipboardManager.class);
        assertEquals(menu.findPreference("info_push_mid").getSummary().toString(),
                clip.getPrimaryClip().getItemAt(0).getText().toString());

        // clearing the caches is not open yet
        tap(menu, "clear_cache_disk");
        assertEquals("功能陆续开放中.", ShadowToast.getTextOfLatestToast());
        // the router reaches the guest module
        tap(menu, "test_call_guest");
        assertEquals("Hi, I'm guest. <<<Hello Guest", ShadowToast.getTextOfLatestToast());

        // The count dialog's editor is the first child of ll_content and starts at 20.
        tap(menu, "app_test_count");
        Dialog count = ShadowDialog.getLatestDialog();
        EditText times = (EditText) ((ViewGroup) count.findViewById(R.id.ll_content)).getChildAt(0);
        assertEquals("20", times.getText().toString());
        times.setText("3");
        count.findViewById(R.id.btn_positive).performClick();
        // The default of 20 passed to getInt would hide a missing write, but 3 can only come from
        // the dialog.
        assertEquals(3, MySharedPreference.getInt("JV_AUTOTEST_COUNT", 20));

        // the next visit shows the switches as left
        menu.getActivity().finish();
        // Finishes the menu activity and then the screen the runner reports in front, so that
        // openSecret can use the home menu again.
        runner.current().finish();
        menu = openSecret();
        assertFalse(((CheckBoxPreference) menu.findPreference("enable_ad")).isChecked());
        assertTrue(((CheckBoxPreference) menu.findPreference("enable_log")).isChecked());
        assertTrue(((CheckBoxPreference) menu.findPreference("enable_debug")).isChecked());
        // The row's title shows the saved count, 3 here.
        assertEquals("连接测试次数：3", menu.findPreference("app_test_count").getTitle().toString());
    }

    @Test
    public void agentModeDeletesSelectedDevicesAndRaisesTheLimit() throws InterruptedException {
        // Three cameras; S52718 is the one kept.
        logIn("A361", "S52718", "A362");
        JVSecretFragment menu = openSecret();
        // Entering agent mode opens the agent screen, shows the unlock toast and raises the device
        // limit to 1000.
        tap(menu, "mode_agents");
        Activity agent = runner.run(1);
        assertEquals(JVAgentActivity.class, agent.getClass());
        assertEquals("解锁设备限制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, DeviceUtil.getDeviceMaxCount());

        // Delete with nothing checked only shows the prompt toast.
        agent.findViewById(R.id.btn_del).performClick();
        assertEquals("请勾选要删除的设备", ShadowToast.getTextOfLatestToast());
        runner.run(0.1); // the button takes clicks again

        // Measuring and laying out at 480x2000 makes the RecyclerView create its child rows, so
        // all three are present as children.
        RecyclerView list = agent.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String guid = ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
            // Checks every row except S52718, which makes 2 rows checked; the confirm dialog below
            // shows that count.
            if (!guid.equals("S52718")) {
                ((CheckBox) row.findViewById(R.id.ck_selected)).setChecked(true);
            }
        }
        agent.findViewById(R.id.btn_del).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除设备(2)？", ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        confirm.findViewById(R.id.btn_positive).performClick();
        String deleted = agent.getString(R.string.common_delete_success);
        // Deleting is asynchronous: waits at most 150 rounds for the success toast.
        runUntil(() -> deleted.equals(ShadowToast.getTextOfLatestToast()), 150);
        // The account as ShadowClientSDK holds it keeps only S52718, and the adapter has shrunk to
        // match.
        UDevDevProperty[] left = ShadowClientSDK.getDevices(USER);
        assertEquals(1, left.length);
        assertEquals("S52718", left[0].guid);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(deleted, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void connectionAutoTestIsCountedShownAndReported() throws Exception {
        // A connected Wi-Fi network is made active before logging in.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The camera is added with device user "abc" and password "123".
        logInAs("abc", "123", "A361");
        JVSecretFragment menu = openSecret();
        // Turns on the connection auto-test and its floating window, then sets the run count to 2.
        tap(menu, "app_autotest_connect");
        tap(menu, "app_autotest_float");
        tap(menu, "app_test_count");
        Dialog count = ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) count.findViewById(R.id.ll_content)).getChildAt(0)).setText("2");
        count.findViewById(R.id.btn_positive).performClick();
        menu.getActivity().finish();
        runner.current().finish();
        // Overlay drawing is allowed, so the auto-test service can add its floating view to the
        // WindowManager.
        ShadowSettings.setCanDrawOverlays(true);

        // the camera played from the device list; the home screen has it disconnected and played
        // again until the count is reached
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // Lays out the home list so its holders exist; the camera's card sits at adapter position
        // 1.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card).performClick();
        // Collects each new player activity while JV_AUTOTEST_CONNECT stays true. Each wait takes
        // at most 600 rounds and ends when the switch goes off or an unseen player is in front.
        // With a count of 2, two players arrive, the switch clears, and the loop breaks. The cap
        // of 3 ends the loop if the switch never clears.
        List<Activity> players = new ArrayList<>();
        BooleanSupplier on = () -> MySharedPreference.getBoolean("JV_AUTOTEST_CONNECT", false);
        while (on.getAsBoolean() && players.size() < 3) {
            Activity play = runUntil(() -> !on.getAsBoolean() || runner.current() instanceof JVPlayActivity
                    && !players.contains(runner.current()), 600);
            if (!on.getAsBoolean()) {
                break;
            }
            // On failure, the message lists the screens the runner reached.
            assertTrue(runner.reached().toString(), play instanceof JVPlayActivity);
            players.add(play);
            // Creates the player's surfaces so that playback can start in it.
            surfacesCreated(play.getWindow().getDecorView());
        }
        assertEquals(2, players.size());
        // each player closes, as back does, once its windows are down
        runUntil(() -> players.get(1).isFinishing(), 100);
        assertTrue(players.get(0).isFinishing() && players.get(1).isFinishing());
        // Closing stream 0 gives -1.
        assertEquals(-1, Jni.octStreamClose(0)); // the camera's window is closed

        // the summary, on screen and in the report file
        Dialog summary = ShadowDialog.getLatestDialog();
        // The summary dialog is the latest one and is still showing.
        assertTrue(summary.isShowing());
        String shown = ((TextView) summary.findViewById(R.id.tv_message)).getText().toString();
        // Ideographic spaces (U+3000) are removed before the prefix check, so padding of that kind
        // in the message does not affect it.
        assertTrue(shown, shown.replace("\u3000", "").startsWith("共连接2次\n成功出图2次\n"));
        assertTrue(shown, shown.contains("连接失败0次"));
        // Exactly one report file in AppConsts.APP_TEST_AUTO; listFiles returns null if the
        // directory is missing, and .length would then throw.
        File[] reports = new File(AppConsts.APP_TEST_AUTO).listFiles();
        assertEquals(1, reports.length);
        String report = new String(Files.readAllBytes(reports[0].toPath()), "UTF-8");
        String[] lines = {"开始第1次连接", "连接成功", "收到O帧", "收到I帧", "断开连接成功",
                "开始第2次连接", "连接成功", "收到O帧", "收到I帧", "断开连接成功", "共连接2次"};
        // Ordered search: each indexOf starts where the previous line was found, so the entries
        // must appear in this order, and the second run's entries are found only after its start
        // line.
        int at = 0;
        for (String line : lines) {
            at = report.indexOf(line, at);
            assertTrue(line + " in " + report, at >= 0);
        }

        // each line also went to the floating window
        List<Intent> lineIntents = new ArrayList<>();
        Intent next;
        // Drains every service start recorded by the application shadow and keeps only those aimed
        // at JVAutotestService.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (JVAutotestService.class.getName().equals(next.getComponent().getClassName())) {
                lineIntents.add(next);
            }
        }
        // The report's lines are split on CRLF, and each one was also sent to the service as one
        // intent.
        assertEquals(report.split("\r\n").length, lineIntents.size()); // one per line saved
        // Replays the intents into a newly created service, with start ids 1 to n.
        ServiceController<JVAutotestService> window = Robolectric.buildService(JVAutotestService.class).create();
        for (int i = 0; i < lineIntents.size(); i++) {
            window.withIntent(lineIntents.get(i)).startCommand(0, i + 1);
        }
        // The floating window is the last view added to the service's WindowManager.
        ShadowWindowManagerImpl wm = Shadow.extract(window.get().getSystemService(WindowManager.class));
        View floating = wm.getViews().get(wm.getViews().size() - 1);
        String infos = ((TextView) floating.findViewById(R.id.autotest_infos)).getText().toString();
        assertTrue(infos, infos.contains("收到I帧") && infos.contains("共连接2次"));
        // The confirm button makes the service stop itself.
        floating.findViewById(R.id.autotest_sure).performClick();
        assertTrue(shadowOf(window.get()).isStoppedBySelf());
    }
}
