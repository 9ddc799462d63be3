/*
 * Tests the home screen after logging in through the app's own login form. It covers the bottom
 * tabs and their web pages, the left menu, the double back press, a device row's alarm icon, and
 * the content provider that looks up devices by number. openHome sets up the account and two
 * devices through ClientSDK, logs out, types the credentials into the login screen and waits for
 * both rows. Most clicks are checked through the intents Robolectric records as started rather
 * than by opening the screens; the shop tab is the exception, since its web screen is reached
 * through the runner.
 */
package com.dratelor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.about.JVAboutActivity;
import com.dratelor.acct.ClientSDK;
import com.dratelor.acct.ConstValue;
import com.dratelor.acct.ShadowClientSDK;
import com.dratelor.alarm.JVDevAlarmListActivity;
import com.dratelor.album.JVAlbumActivity;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.person.web.WebApi;
import com.dratelor.provider.CommonProvider;
import com.dratelor.set.JVSetActivity;
import com.dratelor.testing.AppRunner;
import com.dratelor.testing.FreshProcess;
import com.dratelor.usercenter.JVUserCenterActivity;
import com.dratelor.web.JVWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Home screen: tabs, left menu, back to exit, a device's alarm list, the device lookup provider. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static final String USER = "user@mail.example";
    private static final String PWD = "secret1";
    private static final String AUTHORITY = "com.draneto.CloudSee.customer.commonprovider";

    private AppRunner runner;

    @Before
    public void setUp() {
        FreshProcess.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // past the first-open guide
        AppRunner first = new AppRunner();
        first.launch();
        first.run(6);
        // Each test drives this runner, made after the first launch has been run and dropped.
        runner = new AppRunner();
    }

    @After
    public void tearDown() throws InterruptedException {
        runner.settle();
    }

    /**
     * Steps the app with runner.run(0.1) and a 10 ms real sleep until cond holds or steps runs
     * out. It then returns the front activity, leaving any check on cond to the caller.
     */
    private Activity runUntil(BooleanSupplier cond, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !cond.getAsBoolean(); i++) {
            runner.run(0.1);
            Thread.sleep(10);
        }
        return runner.current();
    }

    /**
     * An account holding A361 (1 channel) and S52718 (4 channels) logs in from the login screen;
     * returns the home screen once its device list has come from the server.
     */
    private JVMainActivity openHome() throws InterruptedException {
        ClientSDK.JAC_USER_SendSecCode("", USER, ConstValue.JAC_ACCT_SECCODEROUTE_MAIL,
                ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER, 0, 0, "");
        assertEquals(0, ClientSDK.JAC_USER_Register("", PWD, USER, "", "",
                ConstValue.JAC_ACCT_SECCODEROUTE_MAIL, ShadowClientSDK.getLastSecCode()));
        assertEquals(0, ClientSDK.JAC_USER_Login(USER, PWD, 0, "", 0, "", 0, false));
        // A361 gets camera user "abc", password "123" and nickname "Door". S52718 gets user
        // "admin", an empty password and nickname "Shop". The provider test expects these
        // nicknames and channel counts back.
        assertEquals(0, ClientSDK.JAC_UDev_AddDev("abc", "123", "A361", 1, "Door"));
        assertEquals(0, ClientSDK.JAC_UDev_AddDev("admin", "", "S52718", 4, "Shop"));
        // After logout, the first screen the launch reaches shows a btn_login that leads to the
        // login form. The form's own btn_login then sends the typed credentials.
        assertEquals(0, ClientSDK.JAC_USER_Logout());

        runner.launch();
        runner.run(6).findViewById(R.id.btn_login).performClick();
        Activity login = runner.run(1);
        ((EditText) login.findViewById(R.id.et_user)).setText(USER);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(PWD);
        login.findViewById(R.id.btn_login).performClick();
        // Four adapter items are the two device rows plus the item before them and the one after.
        // Up to 150 steps are allowed for the login, the screen change and the device load
        // together.
        Activity home = runUntil(() -> runner.current() instanceof JVMainActivity
                && AppRunner.itemCount(runner.current(), R.id.recycler_view) == 4, 150);
        assertEquals(runner.reached().toString(), JVMainActivity.class, home.getClass());
        // DeviceUtil.getCount() confirms that both devices also reached the app's device store,
        // not just the list view.
        assertEquals(2, DeviceUtil.getCount());
        return (JVMainActivity) home;
    }

    /** The screen that a click on the home screen has asked for (taken, not opened). */
    private static String started(Activity home) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call checks
        // exactly one click. A click that started nothing fails assertNotNull.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(intent);
        return intent.getComponent().getClassName();
    }

    /** The Chinese mainland user (the one who sees the bottom tabs) opens the shop and news tabs. */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void tabsShowShopAndNewsPages() throws InterruptedException {
        JVMainActivity home = openHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.lyt_tabs).getVisibility());
        FragmentTabHost tabs = home.findViewById(android.R.id.tabhost);
        // The zh-rCN qualifier gives this test the bottom tab bar. Its three tabs are used here as
        // home, shop at index 1 and news at index 2.
        assertEquals(3, tabs.getTabWidget().getTabCount());

        // the shop tab opens the shop page in the web screen
        tabs.getTabWidget().getChildTabViewAt(1).performClick();
        Activity shop = runner.run(0.5);
        assertEquals(JVWebViewActivity.class, shop.getClass());
        shop.onWindowFocusChanged(true); // the screen loads on focus, which the host gives none
        assertEquals(WebApi.TAB_SHOP_URL,
                shadowOf((WebView) shop.findViewById(R.id.webview)).getLastLoadedUrl());
        shop.finish();

        // the server has given no news link yet: the error page, whose retry tries again
        tabs.getTabWidget().getChildTabViewAt(2).performClick();
        runner.run(0.5);
        // The news tab shows its fragment inside the home screen. The fragment is looked up by the
        // current tab's tag.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag())
                instanceof JVNewsFragment);
        WebView page = home.findViewById(R.id.tab_web_view);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tab_web_error).getVisibility());
        assertNull(shadowOf(page).getLastLoadedUrl());
        // the link arrives (getParamsByServer keeps the server's "tab_dynamic" link there)
        MySharedPreference.putString("tab_dynamic", "http://news.example/");
        // The page's client first gets a successful load. Then the retry click reads the stored
        // link, and the page must load it, be shown, and hide the error view.
        shadowOf(page).performSuccessfulPageLoadClientCallbacks();
        home.findViewById(R.id.tab_web_retry).performClick();
        runner.run(0.1);
        assertEquals("http://news.example/", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tab_web_error).getVisibility());

        // a link followed in the news page: back steps back in the page, not out of the app
        shadowOf(page).pushEntryToHistory("http://news.example/");
        shadowOf(page).pushEntryToHistory("http://news.example/1");
        home.onBackPressed();
        // With two entries in its history the page can go back. The back press calls goBack
        // exactly once, and no exit toast appears.
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void leftMenuOpensItsEntries() throws InterruptedException {
        JVMainActivity home = openHome();
        // The menu starts closed. left_btn opens it and shows the logged-in user's name.
        assertTrue(home.isMenuClose());
        home.findViewById(R.id.left_btn).performClick();
        assertFalse(home.isMenuClose());
        assertEquals(USER, ((TextView) home.findViewById(R.id.username_textview)).getText().toString());

        ListView menu = home.findViewById(R.id.left_listview);
        Class<?>[] entries = {JVAlbumActivity.class, JVSetActivity.class, JVHelperActivity.class,
                JVAboutActivity.class};
        assertEquals(entries.length, menu.getAdapter().getCount());
        // Item i is clicked with the view its own adapter builds, and the started screen must
        // match entries[i]. Together with the count check, this fixes the menu order as album,
        // settings, helper, about.
        for (int i = 0; i < entries.length; i++) {
            menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
            assertEquals(entries[i].getName(), started(home));
        }
        // Both the head image and the user name lead to JVUserCenterActivity.
        home.findViewById(R.id.userhead_img).performClick();
        assertEquals(JVUserCenterActivity.class.getName(), started(home));
        home.findViewById(R.id.username_textview).performClick();
        assertEquals(JVUserCenterActivity.class.getName(), started(home));
    }

    @Test
    public void backTwiceExits() throws InterruptedException {
        JVMainActivity home = openHome();
        // The first back press only shows the exit toast and leaves home open. After
        // runner.run(1), a second press finishes the activity.
        home.onBackPressed();
        assertEquals(home.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        runner.run(1);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void alarmIconOpensTheDevicesAlarmList() throws InterruptedException {
        JVMainActivity home = openHome();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // Up to 10 steps wait until the adapter has no pending updates, so that getChildAt walks
        // the rows already laid out.
        runUntil(() -> !list.hasPendingAdapterUpdates(), 10); // laid out with the loaded rows
        View row = null;
        // The row is found by the text of its tv_guid; children without that view are skipped. If
        // row is still null afterwards, no laid-out child showed S52718.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView guid = list.getChildAt(i).findViewById(R.id.tv_guid);
            if (guid != null && "S52718".equals(guid.getText().toString())) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull(row);
        row.findViewById(R.id.iv_alarm).performClick();
        // the alarm list screen has its own tests (AlarmListTest); here only the request that opens it
        Intent alarms = shadowOf(home).getNextStartedActivity();
        // The intent for the alarm list carries the number as "guid" and the nickname given at
        // AddDev as "nickname".
        assertEquals(JVDevAlarmListActivity.class.getName(), alarms.getComponent().getClassName());
        assertEquals("S52718", alarms.getStringExtra("guid"));
        assertEquals("Shop", alarms.getStringExtra("nickname"));
    }

    @Test
    public void providerAnswersNicknameAndChannelCount() throws InterruptedException {
        openHome();
        // setupContentProvider creates CommonProvider and attaches it under AUTHORITY, so the
        // resolver's query reaches it.
        Robolectric.setupContentProvider(CommonProvider.class, AUTHORITY);
        // Each case is a number, the expected name and the expected channel count. Known devices
        // answer their nickname and channels. The unknown X1 answers "J_ERR_NO_DEVICE" and -1. An
        // empty number answers an empty name and -1.
        String[][] cases = {{"A361", "Door", "1"}, {"S52718", "Shop", "4"},
                {"X1", "J_ERR_NO_DEVICE", "-1"}, {"", "", "-1"}};
        for (String[] c : cases) {
            // The number goes in as the only selection argument, with a projection of name and
            // channels. The first cursor row holds the name at column 0 and the count at column 1,
            // and try-with-resources closes the cursor after each case.
            try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                    Uri.parse("content://" + AUTHORITY), new String[]{"name", "channels"}, null,
                    new String[]{c[0]}, null)) {
                assertTrue(cursor.moveToFirst());
                assertEquals(c[1], cursor.getString(0));
                assertEquals(Integer.parseInt(c[2]), cursor.getInt(1));
            }
        }
    }
}
