/*
 * Checks device search, device editing and channel management against the accounts and devices
 * kept by ClientSDK's shadow. Each test resets process state and passes the first-open guide.
 * home() then registers and logs in USER with two devices directly and launches the app into the
 * loaded home list. Tests click through the home, search, edit and channel screens and wait with
 * runUntil for worker-thread answers, signalled by toasts or list sizes. They compare the app's
 * state with what stored() reads from the shadow. Because AppRunner does not run the lifecycle
 * when a screen finishes, returnFrom supplies the pause, result and resume before the screen below
 * is checked again.
 */
package com.dratelor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.acct.ClientSDK;
import com.dratelor.acct.ConstValue;
import com.dratelor.acct.ShadowClientSDK;
import com.dratelor.acct.UDevDevChannel;
import com.dratelor.acct.UDevDevConfig;
import com.dratelor.acct.UDevDevProperty;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.play2.ui.JVPlayActivity;
import com.dratelor.testing.AppRunner;
import com.dratelor.testing.FreshProcess;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Device search with its history, editing a device, and managing its channels. */
@RunWith(RobolectricTestRunner.class)
public class DeviceEditTest {

    /**
     * The one account every test logs in with; home() registers it each time.
     */
    private static final String USER = "user@mail.example";
    private static final String PWD = "secret1";

    private AppRunner runner;

    @Before
    public void setUp() {
        // Reset first, before anything is launched, so the state left by earlier tests does not
        // reach this one.
        FreshProcess.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // A throwaway runner only takes the app past the first-open guide. The runner kept for the
        // test is created afterwards.
        AppRunner first = new AppRunner();
        first.launch();
        first.run(6);
        runner = new AppRunner();
    }

    @After
    public void tearDown() throws InterruptedException {
        // Lets answers still on their way arrive before the next test starts.
        runner.settle();
    }

    /**
     * Each round is 100 ms of app time plus 10 ms of real sleep. The screen in front is returned
     * whether or not cond held.
     */
    private Activity runUntil(BooleanSupplier cond, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !cond.getAsBoolean(); i++) {
            runner.run(0.1);
            Thread.sleep(10);
        }
        return runner.current();
    }

    /** Logged in with "A361" (1 channel) and "S52718" (4 channels): the home screen, list loaded. */
    private Activity home() throws InterruptedException {
        // A no-op before, so nothing changes between the device setup and the launch.
        return home(() -> { });
    }

    /** As home(), with what the account's other phones did before the app starts. */
    private Activity home(Runnable before) throws InterruptedException {
        ClientSDK.JAC_USER_SendSecCode("", USER, ConstValue.JAC_ACCT_SECCODEROUTE_MAIL,
                ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER, 0, 0, "");
        assertEquals(0, ClientSDK.JAC_USER_Register("", PWD, USER, "", "",
                ConstValue.JAC_ACCT_SECCODEROUTE_MAIL, ShadowClientSDK.getLastSecCode()));
        // The login happens without the UI, so the launch below opens straight at home.
        assertEquals(0, ClientSDK.JAC_USER_Login(USER, PWD, 0, "", 0, "", 0, false));
        assertEquals(0, ClientSDK.JAC_UDev_AddDev("admin", "", "A361", 1, "Door"));
        assertEquals(0, ClientSDK.JAC_UDev_AddDev("admin", "", "S52718", 4, "Garden"));
        // Runs after both devices exist and before the launch, so any change it makes is what the
        // app loads.
        before.run();
        runner.launch();
        Activity home = runner.run(6);
        assertEquals(runner.reached().toString(), JVMainActivity.class, home.getClass());
        // The list arrives from a worker thread, hence the wait. The app's own device list must
        // then hold both devices.
        runUntil(() -> AppRunner.itemCount(home, R.id.recycler_view) == 4, 100); // header, 2 rows, footer
        assertEquals(2, DeviceUtil.getDeviceList().size());
        return home;
    }

    /**
     * What the system does when the screen in front has finished (AppRunner does not drive the
     * lifecycle): the finished screen is paused, its result goes to the screen below when that one
     * started it for a result, and the screen below (paused since it started the other) resumes.
     */
    private void returnFrom(Activity front, Activity below, boolean forResult) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(below);
        instrumentation.callActivityOnPause(front);
        // Only when below started front for a result. The result carries front's own intent plus
        // the code and data that front set.
        if (forResult) {
            shadowOf(below).receiveResult(front.getIntent(), shadowOf(front).getResultCode(),
                    shadowOf(front).getResultIntent());
        }
        instrumentation.callActivityOnResume(below);
        // Half a second of app time lets below act on the result and redraw after resuming.
        runner.run(0.5);
    }

    /**
     * Reads the account's devices from the shadow, not from the app. It returns null once the
     * device is gone, which is how deletions are checked.
     */
    private static UDevDevProperty stored(String guid) {
        for (UDevDevProperty p : ShadowClientSDK.getDevices(USER)) {
            if (guid.equals(p.guid)) {
                return p;
            }
        }
        return null;
    }

    /** The laid-out row at position of the list. */
    private View row(RecyclerView list, int position) {
        // A step first lets the list lay out pending changes. The holder is null for a position
        // that is not laid out, and the assertion names that position.
        runner.run(0.1);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The row of the home list showing guid. */
    private View homeRow(Activity home, String guid) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        runner.run(0.1);
        // Only laid-out children are searched. Children without a tv_guid view, such as the header
        // and footer, are skipped by the null check.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView tv = row.findViewById(R.id.tv_guid);
            if (tv != null && guid.equals(tv.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + guid);
    }

    private JVEditDeviceActivity openEdit(Activity home, String guid) {
        homeRow(home, guid).findViewById(R.id.iv_edit).performClick();
        // One second of app time after the edit icon is clicked, the edit screen must be in front.
        // Otherwise the cast fails.
        return (JVEditDeviceActivity) runner.run(1);
    }

    private static void confirmLatestDialog() {
        // The dialog must already be showing. Its positive button is pressed synchronously.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_positive).performClick();
    }

    private JVSearchActivity search(Activity from, String keyword) {
        // Search opens from the calling screen's extended right button. After the search icon is
        // clicked, half a second of app time lets the results appear.
        from.findViewById(R.id.right_btn_extend).performClick();
        JVSearchActivity search = (JVSearchActivity) runner.run(1);
        ((EditText) search.findViewById(R.id.et_keywords)).setText(keyword);
        search.findViewById(R.id.iv_search).performClick();
        runner.run(0.5);
        return search;
    }

    @Test
    public void searchByNumberOrNicknameKeepsHistoryAndEditsFromResults() throws InterruptedException {
        Activity home = home();
        // The match ignores case: "s527" finds S52718, and later "DOO" finds "Door".
        JVSearchActivity search = search(home, "s527");
        RecyclerView results = search.findViewById(R.id.recyclerview_result);
        assertEquals(View.VISIBLE, search.findViewById(R.id.lyt_result).getVisibility());
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("Garden", ((TextView) row(results, 0).findViewById(R.id.tv_name)).getText().toString());
        search.onBackPressed();
        // Back finishes search, and returnFrom brings home back to the front so search can be
        // opened from it again.
        returnFrom(search, home, false);

        // by nickname; the first keyword is in the history, which searches again when tapped
        search = search(home, "DOO");
        results = search.findViewById(R.id.recyclerview_result);
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("A361", ((TextView) row(results, 0).findViewById(R.id.tv_guid)).getText().toString());
        // emptying the field shows the history in place of the results
        EditText keyword = search.findViewById(R.id.et_keywords);
        // The field is focused before it is emptied, and an empty field swaps the results for the
        // history.
        keyword.requestFocus();
        keyword.setText("");
        assertEquals(View.VISIBLE, search.findViewById(R.id.lyt_history).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.lyt_result).getVisibility());
        RecyclerView history = search.findViewById(R.id.recyclerview_history);
        // Two keywords, newest first: "DOO" at row 0 and "s527" at row 1.
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals("DOO", ((TextView) row(history, 0).findViewById(R.id.tv_history_keyword)).getText().toString());
        // Tapping the older entry puts "s527" back in the field and runs the search again. The
        // same results list then shows S52718.
        row(history, 1).performClick();
        runner.run(0.5);
        assertEquals("s527", keyword.getText().toString());
        assertEquals(View.VISIBLE, search.findViewById(R.id.lyt_result).getVisibility());
        assertEquals("S52718", ((TextView) row(results, 0).findViewById(R.id.tv_guid)).getText().toString());

        row(results, 0).findViewById(R.id.iv_edit).performClick();
        Activity edit = runner.run(1);
        assertEquals(JVEditDeviceActivity.class, edit.getClass());
        assertEquals("S52718", ((EditText) edit.findViewById(R.id.et_guid)).getText().toString());
    }

    @Test
    public void cancelledMobileDataWarningAsksAgainForTheNextCamera() throws InterruptedException {
        Activity home = home();
        // on mobile data the app asks first; the user backs out of it
        homeRow(home, "A361").findViewById(R.id.card).performClick();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing());
        asked.cancel();

        // the 4-channel camera next: confirming its own warning shows its channel picker
        homeRow(home, "S52718").findViewById(R.id.card).performClick();
        // The warning appears again for S52718 instead of being remembered. Confirming it shows a
        // picker with one cell per channel.
        confirmLatestDialog();
        runner.run(0.5);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(picker);
        assertTrue(picker.isShowing());
        assertEquals(4, ((GridView) picker.getContentView().findViewById(R.id.gv_channels)).getAdapter().getCount());
    }

    @Test
    public void playFromResultsStartsOneChannelElseShowsPicker() throws InterruptedException {
        JVSearchActivity search = search(home(), "a36");
        RecyclerView results = search.findViewById(R.id.recyclerview_result);
        // on mobile data (the host's network) the app asks first
        row(results, 0).findViewById(R.id.card).performClick();
        confirmLatestDialog();
        // the play module's "startPlay" runs on the router's pool: wait for it without opening it
        Intent play = null;
        // Polls up to 500 times, 10 ms apart in real time. It only peeks, so the started intent
        // stays queued.
        for (int i = 0; i < 500 && play == null; i++) {
            Thread.sleep(10);
            play = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        }
        assertNotNull(play);
        assertEquals(JVPlayActivity.class.getName(), play.getComponent().getClassName());
        // A one-channel device starts its channel 0 directly, without connecting all channels.
        assertEquals(DeviceUtil.getIndexByDevFullNo("A361"), play.getIntExtra("deviceIndex", -1));
        assertEquals(0, play.getIntExtra("channelIndex", -1));
        assertFalse(play.getBooleanExtra("isConnectAll", true));
        // Removes the intent from the queue, so the final null check sees only what the second tap
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        ((EditText) search.findViewById(R.id.et_keywords)).setText("s52");
        search.findViewById(R.id.iv_search).performClick();
        runner.run(0.5);
        row(results, 0).findViewById(R.id.card).performClick();
        confirmLatestDialog();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        GridView channels = picker.getContentView().findViewById(R.id.gv_channels);
        assertEquals(4, channels.getAdapter().getCount());
        // The four-channel device shows the picker, and no activity has been started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void searchResultLongPressDeletesTheDevice() throws InterruptedException {
        JVSearchActivity search = search(home(), "a36");
        RecyclerView results = search.findViewById(R.id.recyclerview_result);
        // A long press shows a shade popup with a delete button. The delete then asks for
        // confirmation in a dialog.
        row(results, 0).findViewById(R.id.card).performLongClick();
        PopupWindow shade = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shade.isShowing());
        shade.getContentView().findViewById(R.id.iv_del).performClick();
        runner.run(0.1);
        confirmLatestDialog();
        runUntil(() -> search.getString(R.string.common_delete_success).equals(ShadowToast.getTextOfLatestToast()), 100);
        assertEquals(null, stored("A361"));
        assertEquals(search.getString(R.string.common_delete_success), ShadowToast.getTextOfLatestToast());
        assertEquals(0, results.getAdapter().getItemCount());
        // A361 is gone from the shadow, from the results and from the app's list, which keeps only
        // S52718.
        assertEquals(1, DeviceUtil.getDeviceList().size());
    }

    @Test
    public void editSavesToAccountAndList() throws InterruptedException {
        Activity home = home();
        JVEditDeviceActivity edit = openEdit(home, "A361");
        assertEquals("Door", ((EditText) edit.findViewById(R.id.et_nickname)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("Porch");
        ((EditText) edit.findViewById(R.id.et_username)).setText("root");
        ((EditText) edit.findViewById(R.id.et_password)).setText("pw1234");
        ((CheckBox) edit.findViewById(R.id.ck_ip_conn)).setChecked(true);
        // Checking the IP box reveals the row with the IP and port fields.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tr_ip).getVisibility());
        ((EditText) edit.findViewById(R.id.et_ip)).setText("192.168.1.20");
        ((EditText) edit.findViewById(R.id.et_port)).setText("9102");
        edit.findViewById(R.id.btn_save).performClick();
        runUntil(() -> edit.getString(R.string.dev_save_success).equals(ShadowToast.getTextOfLatestToast()), 100);
        assertEquals(edit.getString(R.string.dev_save_success), ShadowToast.getTextOfLatestToast());

        UDevDevProperty dev = stored("A361");
        assertEquals("Porch", dev.devConfig.nickname);
        assertEquals("root", dev.devConfig.user);
        assertEquals("pw1234", dev.devConfig.pwd);
        assertEquals("192.168.1.20", dev.devConfig.ip);
        assertEquals(9102, dev.devConfig.port);
        // After saving with the IP box checked, linkMode is 1.
        assertEquals(1, dev.devConfig.linkMode);

        edit.findViewById(R.id.left_btn).performClick();
        returnFrom(edit, home, false);
        // The left button finishes the edit screen. Once home is resumed, its row for A361 shows
        // the new nickname.
        assertEquals("Porch", ((TextView) homeRow(home, "A361").findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void editKeepsTheTcpModeSetOnAnotherPhone() throws InterruptedException {
        // Before the launch, the stored config of A361 gets tcpMode 1, as if another phone had
        // changed it. The edit screen must send that value back unchanged along with the new
        // nickname.
        JVEditDeviceActivity edit = openEdit(home(() -> {
            UDevDevConfig config = stored("A361").devConfig;
            config.tcpMode = 1; // forced TCP
            assertEquals(0, ClientSDK.JAC_UDev_ModifyDev("A361", config));
        }), "A361");
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("Porch");
        edit.findViewById(R.id.btn_save).performClick();
        runUntil(() -> edit.getString(R.string.dev_save_success).equals(ShadowToast.getTextOfLatestToast()), 100);
        assertEquals("Porch", stored("A361").devConfig.nickname);
        assertEquals(1, stored("A361").devConfig.tcpMode);
    }

    @Test
    public void editWithBadIpWarnsAndSendsNothing() throws InterruptedException {
        JVEditDeviceActivity edit = openEdit(home(), "A361");
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("Porch");
        ((CheckBox) edit.findViewById(R.id.ck_ip_conn)).setChecked(true);
        ((EditText) edit.findViewById(R.id.et_ip)).setText("192.168.1");
        edit.findViewById(R.id.btn_save).performClick();
        runner.settle(); // what a save would have sent has been answered
        TextView warn = edit.findViewById(R.id.tv_warn);
        assertEquals(View.VISIBLE, warn.getVisibility());
        assertEquals(edit.getString(R.string.dev_edit_error_ip_illegal), warn.getText().toString());
        // The stored nickname is still "Door", so the invalid form saved nothing.
        assertEquals("Door", stored("A361").devConfig.nickname);
    }

    /**
     * Formats each stored channel as "number:name" and sorts the strings as text. For example,
     * with channels 1 to 8, "1:…" is first and "2:Gate" second. Text order follows channel numbers
     * only while every number is a single digit.
     */
    private static String[] channelNames(String guid) {
        UDevDevChannel[] chns = stored(guid).chns;
        String[] names = new String[chns.length];
        for (int i = 0; i < chns.length; i++) {
            names[i] = chns[i].chnNo + ":" + chns[i].chnName;
        }
        Arrays.sort(names);
        return names;
    }

    @Test
    public void channelsListAddRenameDelete() throws InterruptedException {
        JVEditDeviceActivity edit = openEdit(home(), "S52718");
        edit.findViewById(R.id.right_btn).performClick();
        JVChannelActivity channels = (JVChannelActivity) runner.run(1);
        RecyclerView list = channels.findViewById(R.id.recycler_view);
        assertEquals(5, list.getAdapter().getItemCount()); // 4 channels and the add footer
        // Default channel names are the device number followed by "_" and the channel number.
        assertEquals("S52718_1", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());

        // add: four more
        row(list, 4).findViewById(R.id.footer).performClick();
        String added = channels.getString(R.string.common_add_success);
        runUntil(() -> added.equals(ShadowToast.getTextOfLatestToast()), 100);
        assertEquals(8, stored("S52718").chns.length);
        assertEquals(9, list.getAdapter().getItemCount());

        // rename channel 2 (delete mode shows each row's edit button)
        channels.findViewById(R.id.right_btn).performClick();
        row(list, 1).findViewById(R.id.llyt_func).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_channel_nickname)).setText("Gate");
        rename.findViewById(R.id.btn_positive).performClick();
        String changed = channels.getString(R.string.common_modify_success);
        runUntil(() -> changed.equals(ShadowToast.getTextOfLatestToast()), 100);
        // Channel 2's name changes to "Gate" both in the shadow and on the row.
        assertEquals("2:Gate", channelNames("S52718")[1]);
        assertEquals("Gate", ((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());

        // delete channel 1
        ((CheckBox) row(list, 0).findViewById(R.id.ck_selected)).setChecked(true);
        channels.findViewById(R.id.btn_del).performClick();
        confirmLatestDialog();
        String deleted = channels.getString(R.string.common_delete_success);
        runUntil(() -> deleted.equals(ShadowToast.getTextOfLatestToast()), 100);
        // Seven channels remain, with "2:Gate" now first. The list counts 7 items, so no footer is
        // counted while delete mode is on.
        assertEquals(7, stored("S52718").chns.length);
        assertEquals("2:Gate", channelNames("S52718")[0]);
        assertEquals(7, list.getAdapter().getItemCount());
    }

    @Test
    public void renameWithEmptyNameWarnsAndKeepsTheDialog() throws InterruptedException {
        openEdit(home(), "S52718").findViewById(R.id.right_btn).performClick();
        JVChannelActivity channels = (JVChannelActivity) runner.run(1);
        channels.findViewById(R.id.right_btn).performClick();
        row(channels.findViewById(R.id.recycler_view), 0).findViewById(R.id.llyt_func).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_channel_nickname)).setText("  ");
        rename.findViewById(R.id.btn_positive).performClick();
        runner.settle(); // what a rename would have sent has been answered
        // The dialog stays open and shows the warning, and channel 1 keeps its name in the shadow.
        assertTrue(rename.isShowing());
        TextView warn = rename.findViewById(R.id.tv_warn);
        assertEquals(View.VISIBLE, warn.getVisibility());
        assertEquals(channels.getString(R.string.channel_error_nickname_empty), warn.getText().toString());
        assertEquals("1:S52718_1", channelNames("S52718")[0]);
    }

    @Test
    public void deletingAllChannelsDeletesTheDevice() throws InterruptedException {
        Activity home = home();
        JVEditDeviceActivity edit = openEdit(home, "S52718");
        edit.findViewById(R.id.right_btn).performClick();
        JVChannelActivity channels = (JVChannelActivity) runner.run(1);
        channels.findViewById(R.id.right_btn).performClick(); // delete mode
        channels.findViewById(R.id.right_btn).performClick(); // check all
        channels.findViewById(R.id.btn_del).performClick();
        confirmLatestDialog();
        // Deleting every channel deletes the device itself and finishes the channel screen.
        runUntil(() -> channels.isFinishing(), 100);
        assertEquals(null, stored("S52718"));
        assertTrue(channels.isFinishing());
        // The channel screen's result is handed to the edit screen, which finishes too. Home stays
        // open with one device left.
        returnFrom(channels, edit, true);
        assertTrue(edit.isFinishing());
        assertEquals(1, DeviceUtil.getDeviceList().size());
        assertFalse(home.isFinishing());
    }
}
