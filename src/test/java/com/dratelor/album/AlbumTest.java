/*
 * Opens the album from the home screen's left menu over picture and video files written into the
 * app's fixed folders. It checks counts, date folders, deleting, the full screen viewer and
 * handing a video to an outside player. setUp points the shadowed external storage at AppConsts'
 * card path and writes three pictures in two date folders, two videos in one and an empty download
 * folder before the app's first launch. openAlbum logs in through the screens and returns once the
 * album's kinds list has its three rows. openRow taps a row and returns whatever screen is current
 * half a second later.
 */
package com.dratelor.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.acct.ClientSDK;
import com.dratelor.acct.ConstValue;
import com.dratelor.acct.ShadowClientSDK;
import com.dratelor.consts.AppConsts;
import com.dratelor.main.JVMainActivity;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** The album, opened from the home screen's left menu, over files made in the app's folders. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    private static final String USER = "user@mail.example";
    private static final String PWD = "secret1";

    private AppRunner runner;

    @Before
    public void setUp() throws IOException {
        FreshProcess.reset();
        // the host's storage is not mounted unless told so
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // and its storage folder is the one AppConsts took in the first test (the FileProvider's root)
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppConsts.SD_CARD_PATH));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // AppConsts' paths are fixed by the first test: the files go there
        file(AppConsts.CAPTURE_PATH + "2026-12-01/a.jpg", 1000);
        file(AppConsts.CAPTURE_PATH + "2026-12-01/b.png", 2000);
        file(AppConsts.CAPTURE_PATH + "2026-12-02/c.jpg", 3000);
        file(AppConsts.VIDEO_PATH + "2026-12-01/v1.mp4", 4000);
        file(AppConsts.VIDEO_PATH + "2026-12-01/v2.mp4", 5000);
        // The download folder exists but holds nothing, which the downloads row shows as zero
        // videos and the no-file text.
        new File(AppConsts.DOWNLOAD_VIDEO_PATH).mkdirs();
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
     * Writes size zero bytes at path, making its parent folders first; the sizes feed the byte
     * totals the folder rows show.
     */
    private static void file(String path, int size) throws IOException {
        File f = new File(path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
    }

    private Activity runUntil(BooleanSupplier cond, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !cond.getAsBoolean(); i++) {
            runner.run(0.1);
            Thread.sleep(10);
        }
        return runner.current();
    }

    /** Logs in, opens the left menu and its album row; returns the album once its scan is over. */
    private JVAlbumActivity openAlbum() throws InterruptedException {
        ClientSDK.JAC_USER_SendSecCode("", USER, ConstValue.JAC_ACCT_SECCODEROUTE_MAIL,
                ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER, 0, 0, "");
        assertEquals(0, ClientSDK.JAC_USER_Register("", PWD, USER, "", "",
                ConstValue.JAC_ACCT_SECCODEROUTE_MAIL, ShadowClientSDK.getLastSecCode()));
        assertEquals(0, ClientSDK.JAC_USER_Login(USER, PWD, 0, "", 0, "", 0, false));
        // Logging out after the SDK login leaves the account in place for the screen login below.
        assertEquals(0, ClientSDK.JAC_USER_Logout());
        runner.launch();
        runner.run(6).findViewById(R.id.btn_login).performClick();
        Activity login = runner.run(1);
        ((TextView) login.findViewById(R.id.et_user)).setText(USER);
        ((TextView) login.findViewById(R.id.et_pwd)).setText(PWD);
        login.findViewById(R.id.btn_login).performClick();
        Activity home = runUntil(() -> runner.current() instanceof JVMainActivity, 150);
        assertEquals(runner.reached().toString(), JVMainActivity.class, home.getClass());
        runner.settle();
        home.findViewById(R.id.left_btn).performClick();
        ListView menu = home.findViewById(R.id.left_listview);
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        // Waits for the album screen with all three kinds rows (pictures, videos, downloads),
        // which appear once its scan is done.
        Activity album = runUntil(() -> runner.current() instanceof JVAlbumActivity
                && ((ListView) runner.current().findViewById(R.id.album_menu_listview))
                .getAdapter().getCount() == 3, 100);
        assertEquals(3, ((ListView) album.findViewById(R.id.album_menu_listview)).getAdapter().getCount());
        return (JVAlbumActivity) album;
    }

    private static String rowText(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    private Activity openRow(Activity screen, int listId, int row) {
        ListView list = screen.findViewById(listId);
        // The tap uses a fresh row view from the adapter; running 0.5 gives the next screen time
        // to start.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return runner.run(0.5);
    }

    @Test
    public void browseKindsAndDeleteADateFolder() throws InterruptedException {
        JVAlbumActivity album = openAlbum();
        ListView kinds = album.findViewById(R.id.album_menu_listview);
        assertEquals("Pictures", rowText(kinds, 0, R.id.album_menu_name));
        assertEquals("3 pictures", rowText(kinds, 0, R.id.album_menu_info));
        assertEquals("2 videos", rowText(kinds, 1, R.id.album_menu_info));
        assertEquals("0 videos", rowText(kinds, 2, R.id.album_menu_info));

        // downloads has no folder: the no-file row
        Activity downloads = openRow(album, R.id.album_menu_listview, 2);
        assertEquals(JVAlbumListActivity.class, downloads.getClass());
        assertEquals(album.getString(R.string.album_main_nodownload),
                ((TextView) downloads.findViewById(R.id.album_nofile_info)).getText().toString());
        downloads.onBackPressed();
        runner.run(0.5);

        // the pictures' date folders; a long press deletes one
        Activity dates = openRow(album, R.id.album_menu_listview, 0);
        ListView folders = dates.findViewById(R.id.album_menu_listview);
        assertEquals(2, folders.getAdapter().getCount());
        // The order of the date folders is not fixed, so the row is found by its text.
        int row = rowText(folders, 0, R.id.album_menu_file_info).startsWith("2026-12-01") ? 0 : 1;
        // Two files of 1000 and 2000 bytes make 3000 bytes, far below a hundredth of a megabyte,
        // so the size shows as 0.00 M.
        assertEquals("2026-12-01 (2 files, 0.00 M)", rowText(folders, row, R.id.album_menu_file_info));
        // The long-click listener is called directly; the dialog's positive button confirms the
        // delete, which finishes later, hence the poll on the row count.
        folders.getOnItemLongClickListener().onItemLongClick(folders, folders.getChildAt(row), row, row);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        runUntil(() -> folders.getAdapter().getCount() == 1, 150);
        assertFalse(new File(AppConsts.CAPTURE_PATH + "2026-12-01").exists());
        assertEquals(1, folders.getAdapter().getCount());
        assertTrue(rowText(folders, 0, R.id.album_menu_file_info).startsWith("2026-12-02"));
        dates.onBackPressed();
        runner.run(0.5);
        // Back on the kinds list, the picture count drops from 3 to 1, the file left in the other
        // date folder.
        assertEquals("1 pictures", rowText(kinds, 0, R.id.album_menu_info));
    }

    @Test
    public void viewCapturesFullScreenAndPlayVideoAfterDelete() throws InterruptedException {
        // an outside video player is installed
        Application app = RuntimeEnvironment.getApplication();
        ComponentName player = new ComponentName("player.example", "player.example.Play");
        // An activity that views video/mp4 is registered so the album's play intent can resolve to
        // an outside player.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(player);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("video/mp4");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // addDataType declares a checked exception; it is rethrown as an AssertionError.
            throw new AssertionError(e);
        }
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(player, filter);

        JVAlbumActivity album = openAlbum();
        // the pictures of 2026-12-01, the second full screen
        Activity dates = openRow(album, R.id.album_menu_listview, 0);
        ListView folders = dates.findViewById(R.id.album_menu_listview);
        int row = rowText(folders, 0, R.id.album_menu_file_info).startsWith("2026-12-01") ? 0 : 1;
        Activity grid = openRow(dates, R.id.album_menu_listview, row);
        GridView cells = grid.findViewById(R.id.album_capture_show);
        assertEquals(2, cells.getAdapter().getCount());
        cells.performItemClick(cells.getChildAt(1), 1, 1);
        Activity detail = runner.run(0.5);
        assertEquals(JVAlbumDetailActivity.class, detail.getClass());
        // Window focus is given by hand before the pager and title are checked.
        detail.onWindowFocusChanged(true);
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.album_viewpager)).getCurrentItem());
        // Item 1 of 2 files shows as 2/2: the title counts from 1.
        assertEquals("2/2", ((TextView) detail.findViewById(R.id.topbar_title)).getText().toString());
        detail.onBackPressed();
        grid.onBackPressed();
        dates.onBackPressed();
        runner.run(0.5);

        // recordings: select the first and delete it, then the one left plays outside
        dates = openRow(album, R.id.album_menu_listview, 1);
        // The videos kind has one date folder, so its row 0 is the grid of both videos.
        grid = openRow(dates, R.id.album_menu_listview, 0);
        GridView videos = grid.findViewById(R.id.album_capture_show);
        // The right button turns on selection, after which the first cell's check box marks it for
        // delete.
        grid.findViewById(R.id.right_btn).performClick();
        runner.run(0.2);
        videos.getChildAt(0).findViewById(R.id.album_capture_check).performClick();
        grid.findViewById(R.id.album_capture_delete).performClick();
        // A final copy of grid for the lambda, since grid itself is reassigned above.
        Activity shown = grid;
        runUntil(() -> shown.<GridView>findViewById(R.id.album_capture_show).getAdapter().getCount() == 1, 150);
        assertEquals(1, videos.getAdapter().getCount());
        boolean v1Left = new File(AppConsts.VIDEO_PATH + "2026-12-01/v1.mp4").exists();
        // Exactly one of the two files must still exist, whichever one the first cell held.
        assertTrue(v1Left != new File(AppConsts.VIDEO_PATH + "2026-12-01/v2.mp4").exists());
        String left = v1Left ? "v1.mp4" : "v2.mp4";

        videos.performItemClick(videos.getChildAt(0), 0, 0);
        // The play intent is recorded as the next started activity: a content uri from the app's
        // file provider with the mp4 type.
        Intent play = shadowOf(app).getNextStartedActivity();
        assertNotNull(play);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("content", play.getData().getScheme());
        assertEquals(app.getPackageName() + ".fileprovider", play.getData().getAuthority());
        assertTrue(play.getData().toString(), play.getData().getPath().endsWith("2026-12-01/" + left));
        assertEquals("video/mp4", play.getType());
    }
}
