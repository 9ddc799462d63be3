/*
 * Robolectric tests that drive the app screen by screen through AppRunner and check its web pages:
 * the shop tab, pages opened from a push message, the about screen's pages, sharing, certificate
 * errors, the separate web process, and the return from WeChat. Each test starts after setUp has
 * run a first launch past the guide and started a JDK HttpServer on a free loopback port. That
 * server serves HTML for shop and sale paths and a JSON login gateway, records every request in
 * served, and answers gateway calls with the current gatewayStatus. Most tests log in through
 * openHome, reach a page through openShop or openAbout, then call the shadowed WebView's client
 * callbacks by hand in place of real page loads. tearDown clears the proxy properties that the
 * gateway test sets and stops the server.
 */
package com.dratelor.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.draneto.CloudSee.customer.R;
import com.dratelor.Jni;
import com.dratelor.about.JVAboutActivity;
import com.dratelor.acct.ClientSDK;
import com.dratelor.acct.ConstValue;
import com.dratelor.acct.ShadowClientSDK;
import com.dratelor.base.refresh.PtrHandler;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.main.JVMainActivity;
import com.dratelor.testing.AppRunner;
import com.dratelor.testing.FreshProcess;
import com.dratelor.testing.ShadowKillableProcess;
import com.draneto.CloudSee.temp.wxapi.WXEntryActivity;
import com.sun.net.httpserver.HttpServer;
import com.youzan.androidsdk.basic.YouzanBrowser;
import com.youzan.androidsdk.event.AbsAuthEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Web pages (shop browser, page viewer) in their own process, sharing, and the return from WeChat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = ShadowKillableProcess.class)
public class WebPagesTest {

    /**
     * Used both to create the account through ClientSDK and to type into the login screen; the
     * gateway test also expects USER URL-encoded in the login query, as "user%40mail.example".
     */
    private static final String USER = "user@mail.example";
    private static final String PWD = "secret1";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A second runner, separate from the one setUp uses for the first open, so each test launches
     * the app anew after the guide.
     */
    private AppRunner runner;
    private HttpServer server;
    /** The requests the local server got (path and query). */
    private final List<String> served = new CopyOnWriteArrayList<>();
    /**
     * Status that gateway paths answer with; the handler reads it per request, so setting it
     * mid-test changes only later gateway calls.
     */
    private int gatewayStatus = 200;

    @Before
    public void setUp() throws Exception {
        FreshProcess.reset();
        shadowOf(app).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // past the first-open guide
        AppRunner first = new AppRunner();
        // The guide is passed on a throwaway runner before the one the tests drive is made.
        first.launch();
        first.run(6);
        runner = new AppRunner();

        // the local web server: the shop and pushed pages, and the shop's login gateway (as the HTTP proxy)
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Port 0 lets the system pick a free port, read back later through getAddress().getPort();
        // the single "/" context catches every path.
        server.createContext("/", exchange -> {
            // The handler runs on the server's thread while tests read served on theirs, hence the
            // copy-on-write list; a request without a query is recorded with "null" after the "?",
            // for example "/shop/?null".
            served.add(exchange.getRequestURI().getRawPath() + "?" + exchange.getRequestURI().getRawQuery());
            String path = exchange.getRequestURI().getPath();
            // Routing: a "/youzan/" prefix gets the token JSON with gatewayStatus, a "/shop/" or
            // "/sale" prefix gets a small HTML page with 200, and anything else gets "not here"
            // with 404.
            boolean gateway = path.startsWith("/youzan/");
            boolean page = path.startsWith("/shop/") || path.startsWith("/sale");
            byte[] body = (gateway
                    ? "{\"access_token\":\"tok1\",\"cookie_key\":\"ck\",\"cookie_value\":\"cv\"}"
                    : page ? "<html><title>Shop</title></html>" : "not here").getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent as a fixed length, and closing the response stream
            // below completes the exchange.
            exchange.sendResponseHeaders(gateway ? gatewayStatus : page ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void tearDown() throws InterruptedException {
        // The runner is settled before the server goes away.
        runner.settle();
        // System properties outlive a test in the same JVM; left set, later plain-HTTP connections
        // in other tests would go to a stopped proxy.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    /**
     * Checks cond before each step, so a condition already true costs no step; each step advances
     * the runner by 0.1 and sleeps 10 ms of real time so the server thread can answer. The current
     * activity is returned whether or not cond came true, so callers must assert on it.
     */
    private Activity runUntil(BooleanSupplier cond, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !cond.getAsBoolean(); i++) {
            runner.run(0.1);
            Thread.sleep(10);
        }
        return runner.current();
    }

    private String shopUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/shop/";
    }

    /** Logs in from the launcher; returns the home screen once its device list and states have come. */
    private JVMainActivity openHome() throws InterruptedException {
        // The account is set up directly through ClientSDK, each call asserted to return 0 except
        // the code request: a mail code for registration, registration with the code
        // ShadowClientSDK last recorded, login, adding device "A361", then logout so the app's own
        // login screen does the real login.
        ClientSDK.JAC_USER_SendSecCode("", USER, ConstValue.JAC_ACCT_SECCODEROUTE_MAIL,
                ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER, 0, 0, "");
        assertEquals(0, ClientSDK.JAC_USER_Register("", PWD, USER, "", "",
                ConstValue.JAC_ACCT_SECCODEROUTE_MAIL, ShadowClientSDK.getLastSecCode()));
        assertEquals(0, ClientSDK.JAC_USER_Login(USER, PWD, 0, "", 0, "", 0, false));
        assertEquals(0, ClientSDK.JAC_UDev_AddDev("abc", "123", "A361", 1, "Door"));
        assertEquals(0, ClientSDK.JAC_USER_Logout());

        runner.launch();
        // The launcher's login button leads to the screen whose user and password fields are
        // filled below.
        runner.run(6).findViewById(R.id.btn_login).performClick();
        Activity login = runner.run(1);
        ((EditText) login.findViewById(R.id.et_user)).setText(USER);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(PWD);
        login.findViewById(R.id.btn_login).performClick();
        // Waits up to 300 steps until home is current, its recycler view holds exactly 3 items and
        // the string from Jni.getHelperYSTNO contains the added device "A361".
        Activity home = runUntil(() -> runner.current() instanceof JVMainActivity
                && AppRunner.itemCount(runner.current(), R.id.recycler_view) == 3
                && Jni.getHelperYSTNO().contains("A361"), 300);
        // On failure the message lists the screens the runner reached, which shows where the login
        // stopped.
        assertEquals(runner.reached().toString(), JVMainActivity.class, home.getClass());
        return (JVMainActivity) home;
    }

    /** Home's shop tab, with the shop link set to the local page; the page loads on focus. */
    private JVWebViewActivity openShop(JVMainActivity home) {
        // The shop tab's URL is stored before its tab is clicked, so the page it opens loads the
        // local server.
        MySharedPreference.putString("tab_shop", shopUrl());
        FragmentTabHost tabs = home.findViewById(android.R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(1).performClick();
        Activity shop = runner.run(0.5);
        assertEquals(JVWebViewActivity.class, shop.getClass());
        shop.onWindowFocusChanged(true); // the host gives no window focus
        return (JVWebViewActivity) shop;
    }

    /** The about screen, from home's left menu. */
    private Activity openAbout(JVMainActivity home) {
        home.findViewById(R.id.left_btn).performClick();
        ListView menu = home.findViewById(R.id.left_listview);
        // The fourth menu entry, at position 3, opens the about screen.
        menu.performItemClick(menu.getAdapter().getView(3, null, menu), 3, 3);
        return runner.run(0.5);
    }

    private static String title(Activity page) {
        return ((TextView) page.findViewById(R.id.topbar_title)).getText().toString();
    }

    @Test
    public void shopPageShowsProgressErrorPageAndReloads() throws InterruptedException {
        JVWebViewActivity shop = openShop(openHome());
        WebView web = shop.findViewById(R.id.webview);
        // No page engine runs here, so the test feeds the WebView client callbacks itself below;
        // first it checks that the tab loaded the stored URL.
        assertEquals(shopUrl(), shadowOf(web).getLastLoadedUrl());
        assertEquals(shop.getString(R.string.shop), title(shop));

        // the page loads as a WebView reports it: progress shown until done; the title stays the shop's
        shadowOf(web).getWebViewClient().onPageStarted(web, shopUrl(), null);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, shop.findViewById(R.id.progressbar).getVisibility());
        // A page title arrives, yet the top bar must keep the shop's own title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Page");
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(web).getWebViewClient().onPageFinished(web, shopUrl());
        assertEquals(View.GONE, shop.findViewById(R.id.progressbar).getVisibility());
        assertEquals(shop.getString(R.string.shop), title(shop));

        // a failed load shows the error page; pulling down reloads, and the page comes back
        shadowOf(web).getWebViewClient().onPageStarted(web, shopUrl(), null);
        // Error code -2 with its message, followed by the finish callback, is the failed load the
        // page must turn into its error view with the WebView hidden.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", shopUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, shopUrl());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.error).getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        // The frame's refresh handler is read from its private field; it must allow a pull while
        // the error view shows and refuse one after a good load.
        PtrHandler refresh = ReflectionHelpers.getField(shop.findViewById(R.id.ptr_frame), "mPtrHandler");
        assertTrue(refresh.checkCanDoRefresh(null, null, null));
        refresh.onRefreshBegin(null); // what the frame calls on a pull
        assertEquals(View.GONE, shop.findViewById(R.id.error).getVisibility());
        // The pull hides the error view and reloads the WebView exactly once.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        shadowOf(web).getWebViewClient().onPageStarted(web, shopUrl(), null);
        shadowOf(web).getWebViewClient().onPageFinished(web, shopUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertFalse(refresh.checkCanDoRefresh(null, null, null));
    }

    @Test
    public void pushedLinkOpensWithThePushTitle() throws InterruptedException {
        JVMainActivity home = openHome();
        home.handlePushMsg(0, "{\"meth\":\"AdPush.PushText\",\"parm\":{\"type\":0,\"title\":\"Brand day\","
                + "\"content\":\"Half price-Today-20\",\"btn\":\"Look\",\"url\":\"127.0.0.1:"
                + server.getAddress().getPort() + "/sale\"}}", 1);
        Dialog push = ShadowDialog.getLatestDialog();
        // The push dialog's next button opens the linked page.
        push.findViewById(R.id.push_next).performClick();
        Activity page = runner.run(0.5);
        assertEquals(JVWebViewActivity.class, page.getClass());
        page.onWindowFocusChanged(true);
        WebView web = page.findViewById(R.id.webview);
        assertEquals("http://127.0.0.1:" + server.getAddress().getPort() + "/sale",
                shadowOf(web).getLastLoadedUrl());
        assertEquals("Brand day", title(page));
        // A title from the page itself does not replace the push title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Sale page");
        assertEquals("Brand day", title(page));
    }

    @Test
    public void shopLoginGoesThroughTheGatewayAndItsErrorIsShown() throws Exception {
        JVWebViewActivity shop = openShop(openHome());
        YouzanBrowser web = shop.findViewById(R.id.webview);
        // The browser's private auth handler, read by reflection, is called as the shop page would
        // call it.
        AbsAuthEvent auth = ReflectionHelpers.getField(web, "authEvent");

        // the gateway's host is reached through the local server as the HTTP proxy
        System.setProperty("http.proxyHost", "127.0.0.1");
        // With these JVM-wide properties, plain HTTP connections go to the local server as proxy,
        // which sees the gateway paths under "/youzan/".
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // the shop page asks for the user's login (what the SDK's page bridge calls)
        auth.call(shop, true);
        // Waits up to 100 steps for the browser's token field; on failure the message lists every
        // request the server got.
        runUntil(() -> ReflectionHelpers.getField(web, "token") != null, 100);
        assertNotNull("no token synced; served " + served, ReflectionHelpers.getField(web, "token"));
        // "tok1" is the access_token from the JSON the gateway served.
        assertEquals("tok1", ReflectionHelpers.getField(ReflectionHelpers.getField(web, "token"), "accessToken"));
        // The last request must be the login call, ending with an empty avatar and the user's
        // encoded mail as extra.
        String login = served.get(served.size() - 1);
        assertTrue(login, login.startsWith("/youzan/login?"));
        assertTrue(login, login.endsWith("&avatar=&extra=" + USER.replace("@", "%40")));

        // the gateway fails: the error's text is shown
        gatewayStatus = 500;
        auth.call(shop, false);
        runUntil(() -> "HTTP 500".equals(ShadowToast.getTextOfLatestToast()), 100);
        assertTrue(served.get(served.size() - 1).startsWith("/youzan/initToken?"));
        assertEquals("HTTP 500", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareListsThePlatformsAndAnswersWithoutClients() throws InterruptedException {
        JVWebViewActivity shop = openShop(openHome());
        // The view gets a history entry with the shop URL before the share button is pressed.
        shadowOf((WebView) shop.findViewById(R.id.webview)).pushEntryToHistory(shopUrl());
        shop.findViewById(R.id.right_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.share_gridView);
        // The share grid must show one cell per entry of array_share, in order, each labelled with
        // that entry's text.
        String[] platforms = shop.getResources().getStringArray(R.array.array_share);
        assertEquals(platforms.length, grid.getAdapter().getCount());
        for (int i = 0; i < platforms.length; i++) {
            View item = grid.getAdapter().getView(i, null, grid);
            assertEquals(platforms[i], ((TextView) item.findViewById(R.id.txt)).getText().toString());
        }

        // WeChat is not installed: said at once, the dialog stays for another choice
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        runner.run(0.2);
        assertEquals(shop.getString(R.string.ssdk_wechat_client_inavailable), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // QQ: the share is sent, the platform answers with its error, the dialog closes
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        // The dialog closes on the click itself, before the runner runs; the QQ error toast comes
        // only after.
        assertFalse(dialog.isShowing());
        runner.run(0.2);
        assertEquals(shop.getString(R.string.ssdk_qq_client_inavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutOpensAgreementStatementAndHomepage() throws Exception {
        JVMainActivity home = openHome();
        Activity about = openAbout(home);
        assertEquals(JVAboutActivity.class, about.getClass());

        // agreement and statement: local pages from the assets, under their own titles
        int[][] entries = {{R.id.about_base_deal, R.string.about_base_serverdeal},
                {R.id.about_base_statement, R.string.about_base_statement}};
        // Each pair is a view id on the about screen and the title string its page must show.
        for (int[] entry : entries) {
            about.findViewById(entry[0]).performClick();
            Activity page = runner.run(0.5);
            assertEquals(JVWebViewNativeActivity.class, page.getClass());
            assertEquals(page.getString(entry[1]), title(page));
            String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
            assertTrue(url, url.startsWith("file:///android_asset/"));
            // open throws if the asset is missing, and read must return a byte, so the asset
            // exists and is not empty.
            try (InputStream in = page.getAssets().open(url.substring("file:///android_asset/".length()))) {
                assertTrue(in.read() >= 0);
            }
            // Each page is finished so the next loop's run returns the new page.
            page.finish();
        }

        // the homepage takes the pages' titles; back goes through the history, then closes
        about.findViewById(R.id.about_base_homepage).performClick();
        Activity page = runner.run(0.5);
        WebView web = page.findViewById(R.id.webview);
        // The loaded URL becomes the first history entry, so there is a page to go back to.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Home");
        // Returning false means the link loads in the same view rather than being handed
        // elsewhere.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://en.vendor.example/news"));
        shadowOf(web).pushEntryToHistory("http://en.vendor.example/news");
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "News");
        assertEquals("News", title(page));
        // The first back goes back in the history, once, and restores "Home"; the second, with one
        // entry left, finishes the page.
        page.onBackPressed();
        assertEquals("Home", title(page));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void backFromAPageWithoutTitleGoesBack() throws Exception {
        JVMainActivity home = openHome();
        Activity about = openAbout(home);
        about.findViewById(R.id.about_base_homepage).performClick();
        Activity page = runner.run(0.5);
        WebView web = page.findViewById(R.id.webview);
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Home");
        // a link to a picture: a page that has no title
        shadowOf(web).pushEntryToHistory("http://en.vendor.example/logo.png");
        page.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals("Home", title(page));
    }

    /**
     * The WebView reports an untrusted certificate and the user answers its dialog with continue;
     * the answer the page's handler got: "proceed" or "cancel".
     */
    public static String continuePastBadCertificate(WebView web) {
        // Records which handler methods the page's client called: "proceed", "cancel", both in
        // call order, or "" if neither was called.
        StringBuilder answer = new StringBuilder();
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                answer.append("proceed");
            }

            @Override
            public void cancel() {
                answer.append("cancel");
            }
        };
        // The error carries SSL_UNTRUSTED with no certificate.
        shadowOf(web).getWebViewClient().onReceivedSslError(web, handler,
                new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://bad.example/"));
        // The page is expected to show an AlertDialog; its positive button is the continue answer.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through its handler
        return answer.toString();
    }

    @Test
    public void continueOnAnUntrustedCertificateLoadsNothing() throws Exception {
        JVMainActivity home = openHome();
        JVWebViewActivity shop = openShop(home);
        // Both web screens answer "cancel" even though the user pressed continue.
        assertEquals("cancel", continuePastBadCertificate(shop.findViewById(R.id.webview)));
        shop.finish();

        openAbout(home).findViewById(R.id.about_base_homepage).performClick();
        Activity page = runner.run(0.5);
        assertEquals(JVWebViewNativeActivity.class, page.getClass());
        assertEquals("cancel", continuePastBadCertificate(page.findViewById(R.id.webview)));
    }

    @Test
    public void closingAPageEndsOnlyTheWebProcess() throws Exception {
        // The manifest puts both web screens in the ":web" process and home in the app's default
        // process.
        String web = app.getPackageName() + ":web";
        for (Class<?> screen : new Class<?>[]{JVWebViewActivity.class, JVWebViewNativeActivity.class}) {
            assertEquals(web, app.getPackageManager()
                    .getActivityInfo(new ComponentName(app, screen), 0).processName);
        }
        assertEquals(app.getPackageName(), app.getPackageManager()
                .getActivityInfo(new ComponentName(app, JVMainActivity.class), 0).processName);

        JVMainActivity home = openHome();
        JVWebViewActivity shop = openShop(home);
        shop.onBackPressed();
        assertTrue(shop.isFinishing());
        try {
            // Destroying the finished shop must end its process; ShadowKillableProcess throws
            // Killed when that happens, so reaching fail means no kill was asked for.
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(shop);
            fail("the page's process was not ended");
        } catch (ShadowKillableProcess.Killed killed) {
            assertEquals(Process.myPid(), killed.pid); // the process that ran the page: ":web"
        }
        // Robolectric's own record confirms the kill for this pid.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Home becomes current again and is not finishing, so only the web page's process was
        // ended.
        assertEquals(home, runner.run(0.5));
        assertFalse(home.isFinishing());
    }

    @Test
    public void shareScreenShowsThePlatforms() {
        // The share module's screen is opened directly; its button id comes from that module's R,
        // while the dialog's grid uses the app's ids.
        Activity screen = runner.open(new Intent(app, com.dratelor.share.ui.MainActivity.class));
        screen.findViewById(com.draneto.CloudSee.share.R.id.btn_share).performClick();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.share_gridView);
        assertEquals(screen.getResources().getStringArray(R.array.array_share).length,
                grid.getAdapter().getCount());
    }

    @Test
    public void returnFromWeChatBringsTheAppForward() {
        // The app is launched first, so the entry screen opens over a running app.
        runner.launch();
        runner.run(1);
        // Command type 3 from WeChat: the entry screen must finish at once and start the launcher
        // component with the launcher category.
        Intent fromWeChat = new Intent(app, WXEntryActivity.class).putExtra("_wxapi_command_type", 3);
        Activity entry = runner.open(fromWeChat);
        assertTrue(entry.isFinishing());
        Intent next = shadowOf(entry).getNextStartedActivity();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(launch.getComponent(), next.getComponent());
        assertTrue(next.hasCategory(Intent.CATEGORY_LAUNCHER));

        // WeChat shows a message of this app: its extension text is shown
        entry = runner.open(new Intent(app, WXEntryActivity.class)
                .putExtra("_wxapi_command_type", 4).putExtra("_wxappextendobject_extInfo", "device A361"));
        assertTrue(entry.isFinishing());
        assertEquals("device A361", ShadowToast.getTextOfLatestToast());
    }
}
