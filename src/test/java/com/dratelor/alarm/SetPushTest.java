/*
 * Walks from login through the home menu into the push settings screen and checks that each choice
 * is stored on the server, in the preferences and in PlaySettings, and shown again when the screen
 * reopens. setUp writes a one-byte song on external storage and registers MusicProvider under the
 * media store authority, so the ringtone dialog's song query answers with that one file.
 * openPushSettings registers through the account SDK but logs in through the screens. It returns
 * once the loading dialog for the switch's state has closed.
 */
package com.dratelor.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.acct.ClientSDK;
import com.dratelor.acct.ConstValue;
import com.dratelor.acct.ShadowClientSDK;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.main.JVMainActivity;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.set.JVSetActivity;
import com.dratelor.set.JVSetPushActivity;
import com.dratelor.testing.AppRunner;
import com.dratelor.testing.FreshProcess;
import com.dratelor.view.MusicSelectDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** Alarm push settings, from the home screen's left menu: switch, sound, vibrate, ringtone. */
@RunWith(RobolectricTestRunner.class)
public class SetPushTest {

    private static final String USER = "user@mail.example";
    private static final String PWD = "secret1";

    /** The phone's music library: one song on the card. */
    public static class MusicProvider extends ContentProvider {
        /**
         * The song's path, set in setUp before the provider is registered, and returned as the
         * second column of the only row.
         */
        static String sPath;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query answers with one row, Bell and the path, whatever the uri or selection;
            // the projection must have exactly two columns, since MatrixCursor rejects a row of
            // another length.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Bell", sPath});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        FreshProcess.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // As in the push tests, a throwaway runner makes the first launch before the test's own
        // runner is made.
        AppRunner first = new AppRunner();
        first.launch();
        first.run(6);
        runner = new AppRunner();
        File song = new File(Environment.getExternalStorageDirectory(), "Music/Bell.mp3");
        song.getParentFile().mkdirs();
        Files.write(song.toPath(), new byte[]{1});
        MusicProvider.sPath = song.getPath();
        Robolectric.setupContentProvider(MusicProvider.class, MediaStore.AUTHORITY);
        // Lets the shadow player accept the song's path, with a 1000 ms duration and no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() throws InterruptedException {
        runner.settle();
    }

    /**
     * Checks cond before each step and returns the current activity whatever cond ended as, so
     * callers assert the outcome.
     */
    private Activity runUntil(BooleanSupplier cond, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !cond.getAsBoolean(); i++) {
            runner.run(0.1);
            Thread.sleep(10);
        }
        return runner.current();
    }

    /** Logs in, then home's left menu → settings → push settings. */
    private JVSetPushActivity openPushSettings() throws InterruptedException {
        ClientSDK.JAC_USER_SendSecCode("", USER, ConstValue.JAC_ACCT_SECCODEROUTE_MAIL,
                ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER, 0, 0, "");
        assertEquals(0, ClientSDK.JAC_USER_Register("", PWD, USER, "", "",
                ConstValue.JAC_ACCT_SECCODEROUTE_MAIL, ShadowClientSDK.getLastSecCode()));
        runner.launch();
        // The start screen after 6 has a login button; one more second brings up the login screen,
        // whose fields get the account registered above.
        runner.run(6).findViewById(R.id.btn_login).performClick();
        Activity login = runner.run(1);
        ((EditText) login.findViewById(R.id.et_user)).setText(USER);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(PWD);
        login.findViewById(R.id.btn_login).performClick();
        Activity home = runUntil(() -> runner.current() instanceof JVMainActivity, 150);
        assertEquals(runner.reached().toString(), JVMainActivity.class, home.getClass());
        // Lets home finish its start work before the left menu is opened.
        runner.settle();
        home.findViewById(R.id.left_btn).performClick();
        ListView menu = home.findViewById(R.id.left_listview);
        // Row 1 of the left menu opens the settings screen.
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
        Activity settings = runUntil(() -> runner.current() instanceof JVSetActivity, 10);
        assertEquals(runner.reached().toString(), JVSetActivity.class, settings.getClass());
        settings.findViewById(R.id.set_push).performClick();
        Activity push = runUntil(() -> runner.current() instanceof JVSetPushActivity, 10);
        assertEquals(runner.reached().toString(), JVSetPushActivity.class, push.getClass());
        // the switch's state has come from the server: the loading dialog is gone
        runUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 100);
        return (JVSetPushActivity) push;
    }

    private static int image(Activity screen, int id) {
        // Returns the resource id the image's drawable was made from, so a switch's state can be
        // compared with the on and off drawables.
        return shadowOf(((android.widget.ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void choicesAreKeptAndHandedToPlaySettings() throws InterruptedException {
        JVSetPushActivity screen = openPushSettings();
        // a new account has alarm push on
        assertEquals(R.drawable.ic_set_btn_on, image(screen, R.id.set_push_main_flag));

        // off, then on: kept on the server and in the preferences each time
        screen.findViewById(R.id.set_push_msg).performClick();
        runUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 100);
        // The server's alarm flag reads 0 once the saving dialog has closed.
        assertEquals(Integer.valueOf(0), ClientSDK.JAC_UDev_GetAlarmFlag());
        // Each default given to getBoolean is the opposite of the expected value, so a check
        // passes only when a value was really stored: false here, and true for AlarmSwitch below
        // with default false.
        assertFalse(MySharedPreference.getBoolean("AlarmSwitch", true));
        assertEquals(R.drawable.ic_set_btn_off, image(screen, R.id.set_push_main_flag));
        // sound and vibrate can't be changed while push is off
        screen.findViewById(R.id.set_push_sound).performClick();
        // With default true, this only shows that the sound click made while push was off stored
        // no false.
        assertTrue(MySharedPreference.getBoolean("alarm_set_sound", true));
        screen.findViewById(R.id.set_push_msg).performClick();
        runUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 100);
        assertEquals(Integer.valueOf(1), ClientSDK.JAC_UDev_GetAlarmFlag());
        assertTrue(MySharedPreference.getBoolean("AlarmSwitch", false));

        // vibrate off: its own flag, here and in the play module; the sound flag stays
        screen.findViewById(R.id.set_push_vibrate).performClick();
        assertFalse(MySharedPreference.getBoolean("alarm_set_vibrate", true));
        // PlaySettings carries the same flags as the preferences, each on its own.
        assertFalse(PlaySettings.getInstance().isAlarmVibrate());
        assertTrue(PlaySettings.getInstance().isAlarmSoundOn());
        screen.findViewById(R.id.set_push_sound).performClick();
        assertFalse(MySharedPreference.getBoolean("alarm_set_sound", true));
        assertFalse(PlaySettings.getInstance().isAlarmSoundOn());
        assertEquals(R.drawable.ic_set_btn_off, image(screen, R.id.set_push_sound_flag));

        // the ringtone: the phone's song, played when picked, kept when chosen
        screen.findViewById(R.id.set_push_voice).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MusicSelectDialog && dialog.isShowing());
        ListView songs = dialog.findViewById(R.id.song_lv);
        assertEquals(1, songs.getAdapter().getCount());
        // Picking the song plays it; the select button closes the dialog and keeps the choice.
        songs.performItemClick(songs.getAdapter().getView(0, null, songs), 0, 0);
        dialog.findViewById(R.id.dialog_select).performClick();
        assertFalse(dialog.isShowing());
        // The shown name is ring_all_name filled with the song's name and its extension, both from
        // Bell.mp3.
        String name = screen.getString(R.string.ring_all_name, "Bell", "mp3");
        assertEquals(name, ((TextView) screen.findViewById(R.id.set_push_voice_name)).getText().toString());
        assertEquals(MusicProvider.sPath, MySharedPreference.getString("songurl"));
        assertEquals(MusicProvider.sPath, PlaySettings.getInstance().getAlarmSoundUrl());

        // opened again, the screen shows what was kept
        screen.finish();
        // Finishing returns to settings, whose push row opens a new screen instance; the loading
        // dialog is awaited again before its switches are read.
        runner.current().findViewById(R.id.set_push).performClick();
        Activity again = runUntil(() -> runner.current() instanceof JVSetPushActivity
                && runner.current() != screen, 10);
        runUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 100);
        assertEquals(R.drawable.ic_set_btn_on, image(again, R.id.set_push_main_flag));
        assertEquals(R.drawable.ic_set_btn_off, image(again, R.id.set_push_sound_flag));
        assertEquals(R.drawable.ic_set_btn_off, image(again, R.id.set_push_vibrate_flag));
        assertEquals(name, ((TextView) again.findViewById(R.id.set_push_voice_name)).getText().toString());
    }
}
