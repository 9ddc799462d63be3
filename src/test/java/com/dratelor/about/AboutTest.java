/*
 * Drives the About screen end to end under Robolectric: each test registers an account through the
 * shadowed client SDK, logs in, opens About from the home screen's menu, then taps its rows and
 * checks the activities started, the dialogs and toasts, and what reaches the shadow SDK or a
 * local HTTP server. setUp resets the process and spends one throwaway launch before it makes the
 * runner that each test uses, and tearDown settles that runner. runUntil polls a condition while
 * stepping the app. The static helpers read started intents and shown dialogs, so they are called
 * after the tap that produces them.
 */
package com.dratelor.about;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.acct.ClientSDK;
import com.dratelor.acct.ConstValue;
import com.dratelor.acct.ShadowClientSDK;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.consts.AppConsts;
import com.dratelor.main.JVMainActivity;
import com.dratelor.secret.JVSecretActivity;
import com.dratelor.testing.AppRunner;
import com.dratelor.testing.FreshProcess;
import com.dratelor.web.JVWebViewNativeActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

/** About: its pages and call, share, feedback, app update and the door to the developer menu. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Account registered afresh by openAbout or by the last test; the login screen is filled with
     * these same values, and the feedback test expects USER as the sender's user name.
     */
    private static final String USER = "user@mail.example";
    private static final String PWD = "secret1";

    /**
     * The runner every test drives; it is made after the throwaway first launch in setUp and
     * settled in tearDown.
     */
    private AppRunner runner;

    @Before
    public void setUp() {
        FreshProcess.reset();
        // External storage must be mounted and rooted at SD_CARD_PATH, because the update test
        // reads the APK from under AppConsts.DOWNLOAD and expects the install URI's path relative
        // to that root.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppConsts.SD_CARD_PATH));
        // Granted up front so the splash's permission request is already answered; CALL_PHONE is
        // left out so the hotline check can see the denied path first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // A first launch that runs for 6 and is then dropped means each test's own launch is the
        // app's second opening.
        AppRunner first = new AppRunner();
        first.launch();
        first.run(6);
        runner = new AppRunner();
    }

    @After
    public void tearDown() throws InterruptedException {
        // Settles the test's runner before the next setUp resets the process.
        runner.settle();
    }

    /**
     * Steps the app by 0.1 at a time and sleeps 10 ms of real time between steps for work on other
     * threads, until cond holds or steps runs out; with steps 100 it allows at most 10 of app
     * time. It returns the current activity either way, so callers assert afterwards.
     */
    private Activity runUntil(BooleanSupplier cond, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !cond.getAsBoolean(); i++) {
            runner.run(0.1);
            Thread.sleep(10);
        }
        return runner.current();
    }

    /** Logs in from the login screen and opens About from the home screen's left menu. */
    private JVAboutActivity openAbout() throws InterruptedException {
        // Registration needs a security code: sending one to USER lets the shadow SDK record it,
        // getLastSecCode hands it to Register, and Register must return 0.
        ClientSDK.JAC_USER_SendSecCode("", USER, ConstValue.JAC_ACCT_SECCODEROUTE_MAIL,
                ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER, 0, 0, "");
        assertEquals(0, ClientSDK.JAC_USER_Register("", PWD, USER, "", "",
                ConstValue.JAC_ACCT_SECCODEROUTE_MAIL, ShadowClientSDK.getLastSecCode()));
        runner.launch();
        // Six of app time reaches a screen with a login button, and one more after the tap brings
        // up the login activity.
        runner.run(6).findViewById(R.id.btn_login).performClick();
        Activity login = runner.run(1);
        ((EditText) login.findViewById(R.id.et_user)).setText(USER);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(PWD);
        login.findViewById(R.id.btn_login).performClick();
        // Login goes through the shadowed SDK, so up to 150 steps are allowed; if home is not
        // reached, the failure message lists every activity reached.
        Activity home = runUntil(() -> runner.current() instanceof JVMainActivity, 150);
        assertEquals(runner.reached().toString(), JVMainActivity.class, home.getClass());
        runner.settle();
        // Row 3 of the left menu opens About; getView builds a row view for that position so that
        // performItemClick has a view to pass along with position and id 3.
        ListView menu = home.findViewById(R.id.left_listview);
        menu.performItemClick(menu.getAdapter().getView(3, null, menu), 3, 3);
        Activity about = runner.run(1);
        assertEquals(JVAboutActivity.class, about.getClass());
        return (JVAboutActivity) about;
    }

    /**
     * Pops the next activity intent that the given activity started and fails if there is none;
     * each call consumes one, so it is called once per tap.
     */
    private static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /**
     * The most recently made dialog, asserted to exist and to be on screen.
     */
    private static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Returns the first ProgressDialog among all dialogs shown so far, even one since dismissed,
     * or null; the update test relies on it staying findable after the download closes it.
     */
    private static ProgressDialog progressDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog) {
                return (ProgressDialog) dialog;
            }
        }
        return null;
    }

    /** The update offer showing, or null. */
    private static Dialog updateOffer() {
        // The update offer is told apart from other dialogs by its release-notes list, and only a
        // dialog that is still showing counts.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.recycler_view) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsVersionPagesCallAndShare() throws Exception {
        JVAboutActivity about = openAbout();
        assertEquals(about.getString(R.string.about_base_version) + "1.0.0",
                text(about, R.id.about_base_version));
        assertTrue(text(about, R.id.tv_copyright).contains(
                String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));

        // terms and the open-source notice are files of the app, the homepage is the maker's site
        int[] rows = {R.id.about_base_deal, R.id.about_base_statement, R.id.about_base_homepage};
        String[] urls = {"file:///android_asset/register/UserResign_en.html",
                "file:///android_asset/statement/DratelorOpenSourceSoftwareNotice.txt",
                "http://en.vendor.example/"};
        // rows and urls are parallel arrays: tapping rows[i] must start the web-view activity with
        // urls[i] in its url extra.
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            Intent page = started(about);
            assertEquals(JVWebViewNativeActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(urls[i], page.getStringExtra("url"));
            if (urls[i].startsWith("file:///android_asset/")) {
                // Cutting the 22-character asset prefix leaves the asset path; opening it and
                // reading one byte shows that the bundled file exists and is not empty.
                try (InputStream in = about.getAssets().open(urls[i].substring(22))) {
                    assertTrue(in.read() >= 0);
                }
            }
        }

        // the hotline: without the phone permission only a word, with it the call dialog
        about.findViewById(R.id.about_base_service).performClick();
        // Without CALL_PHONE the tap only shows the denied toast; after the grant, the same tap
        // shows a dialog whose positive button places the call.
        assertEquals(about.getString(R.string.about_base_service_denied), ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        about.findViewById(R.id.about_base_service).performClick();
        showingDialog().findViewById(R.id.btn_positive).performClick();
        Intent call = started(about);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());

        // share by QR code
        about.findViewById(R.id.about_base_share).performClick();
        // Share shows a dialog titled with the share-to-friends string, and its positive button
        // closes it.
        Dialog share = showingDialog();
        assertEquals(about.getString(R.string.about_base_share2friend),
                ((TextView) share.findViewById(R.id.tv_title)).getText().toString());
        share.findViewById(R.id.btn_positive).performClick();
        assertFalse(share.isShowing());
    }

    @Test
    public void feedbackReachesServerAndEmptyTextIsRefused() throws InterruptedException {
        JVAboutActivity about = openAbout();
        about.findViewById(R.id.about_base_spitslop).performClick();
        Activity spit = runner.run(1);
        assertEquals(JVSpitActivity.class, spit.getClass());

        // nothing typed: nothing sent
        spit.findViewById(R.id.right_btn).performClick();
        // A condition that never holds just steps the app 5 times, which gives a send of empty
        // text the chance to reach the shadow SDK if one had started.
        runUntil(() -> false, 5);
        assertTrue(ShadowClientSDK.getFeedbackMessages().isEmpty());

        ((EditText) spit.findViewById(R.id.about_spit_info)).setText("Picture freezes");
        // The counter shows the typed length over the limit: "Picture freezes" is 15 characters,
        // so it reads 15/125.
        assertEquals("15/125", text(spit, R.id.about_spit_count));
        ((EditText) spit.findViewById(R.id.about_spit_contact)).setText("13800000000");
        spit.findViewById(R.id.right_btn).performClick();
        // Waits until the shadow SDK holds a message and the text box has been cleared, which
        // marks a finished send.
        runUntil(() -> !ShadowClientSDK.getFeedbackMessages().isEmpty()
                && text(spit, R.id.about_spit_info).isEmpty(), 100);
        assertEquals(1, ShadowClientSDK.getFeedbackMessages().size());
        // Besides the typed text and contact, the message carries the logged-in user, the version
        // name and the platform.
        ShadowClientSDK.Feedback sent = ShadowClientSDK.getFeedbackMessages().get(0);
        assertEquals("Picture freezes", sent.msg);
        assertEquals("13800000000", sent.contact);
        assertEquals(USER, sent.username);
        assertEquals("1.0.0", sent.appversion);
        assertEquals("android", sent.os);
        assertEquals(spit.getString(R.string.about_base_share_success), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(spit, R.id.about_spit_contact));
    }

    @Test
    public void updateIsDownloadedFromServerAndInstalled() throws Exception {
        // 300 * 1024 = 307200 bytes of a repeating 0..255 pattern, so a truncated or reordered
        // download fails the byte comparison.
        byte[] apk = new byte[300 * 1024];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        // Port 0 takes any free loopback port; the app learns it later through publishApp.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A one-element array lets the handler lambda count requests; the test also reads the
        // count to see the failed first download.
        int[] requests = {0};
        server.createContext("/app.apk", exchange -> {
            // the first download breaks off: the server fails it
            if (requests[0]++ == 0) {
                // Status 500 with length -1 sends no body; every later request gets 200 and the
                // full APK.
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();
        try {
            JVAboutActivity about = openAbout();
            // no newer release yet
            about.findViewById(R.id.about_base_update).performClick();
            // With nothing published, the check ends in the already-newest toast.
            runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 100);
            assertEquals(about.getString(R.string.already_newest), ShadowToast.getTextOfLatestToast());

            // Publishes release 2, version 1.1.0, optional (false), with notes joined by an
            // ampersand that the offer shows as two rows, as the item count of 2 below checks.
            ShadowClientSDK.publishApp(2, "1.1.0", "http://127.0.0.1:" + server.getAddress().getPort()
                    + "/app.apk", "Faster start&Fewer drops", false);
            // Lets the package manager report that the app may request installs, so the flow can
            // go on to the install intent.
            shadowOf(about.getPackageManager()).setCanRequestPackageInstalls(true);
            about.findViewById(R.id.about_base_update).performClick();
            runUntil(() -> updateOffer() != null, 100);
            Dialog offer = updateOffer();
            assertNotNull(offer);
            RecyclerView notes = offer.findViewById(R.id.recycler_view);
            // The title sits beside the notes list in the list's parent, so it is looked up there.
            View content = (View) notes.getParent();
            assertEquals(about.getString(R.string.app_update_title, "1.1.0"),
                    ((TextView) content.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(2, notes.getAdapter().getItemCount());

            // Positive starts the download. The first request fails, and the wait holds until that
            // one request was served and the progress dialog's positive button, labelled Retry, is
            // enabled.
            offer.findViewById(R.id.btn_positive).performClick();
            runUntil(() -> requests[0] == 1 && progressDialog() != null
                    && progressDialog().getButton(DialogInterface.BUTTON_POSITIVE).isEnabled(), 100);
            Button retry = progressDialog().getButton(DialogInterface.BUTTON_POSITIVE);
            assertEquals(about.getString(R.string.retry), retry.getText().toString());
            // Retry sends the second request, which gets the whole file.
            retry.performClick();
            File file = new File(AppConsts.DOWNLOAD, AppConsts.APK_NAME);
            // the install request is read here, before the runner would take it
            Intent install = null;
            // Runs up to 200 rounds of 100 ms main-looper time, with 10 ms real sleeps for the
            // download thread, and stops at the first started activity.
            for (int i = 0; i < 200 && install == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
                install = shadowOf(about).getNextStartedActivity();
            }
            assertNotNull("no install request", install);
            // The file on storage must equal what the server sent, and the progress dialog must
            // have ended at 100 of 100 and closed.
            assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
            ProgressDialog progress = progressDialog();
            assertEquals(100, progress.getMax());
            assertEquals(100, progress.getProgress());
            assertFalse(progress.isShowing());

            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The APK is handed over through the app's file provider: its external root followed
            // by the file's path relative to the storage root, with read permission granted to the
            // receiver.
            assertEquals("content://com.draneto.CloudSee.customer.fileprovider/external/"
                    + new File(AppConsts.SD_CARD_PATH).toPath().relativize(file.toPath()),
                    install.getDataString());
            assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        } finally {
            // Stops the server with no delay, also when an assertion failed.
            server.stop(0);
        }
    }

    @Test
    public void hiddenDoorAsksPasswordOnceThenOpensDeveloperMenu() throws InterruptedException {
        JVAboutActivity about = openAbout();
        // Three taps on the page are not enough and no dialog may be showing yet; the fourth tap
        // brings up the password dialog.
        for (int i = 0; i < 3; i++) {
            about.findViewById(R.id.content_lyt).performClick();
        }
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        about.findViewById(R.id.content_lyt).performClick();
        Dialog door = showingDialog();
        ((EditText) door.findViewById(R.id.password)).setText("42");
        door.findViewById(R.id.btn_positive).performClick();
        // A wrong password shows the error toast and leaves the dialog open for another try.
        assertEquals("口令不正确.", ShadowToast.getTextOfLatestToast());
        assertTrue(door.isShowing());
        // without a secret set, the password is the app's version code
        ((EditText) door.findViewById(R.id.password)).setText("1");
        door.findViewById(R.id.btn_positive).performClick();
        assertFalse(door.isShowing());
        assertEquals(JVSecretActivity.class, runner.run(1).getClass());
        // Opening the door stores JV_DOOR_OPEN, which the later tap relies on.
        assertTrue(MySharedPreference.getBoolean("JV_DOOR_OPEN", false));

        // once open, the door opens at the first tap
        runner.current().finish();
        // With JV_DOOR_OPEN set, a single tap starts the developer menu without the password
        // dialog.
        about.findViewById(R.id.content_lyt).performClick();
        assertEquals(JVSecretActivity.class.getName(), started(about).getComponent().getClassName());
    }
    /**
     * An optional release is offered on the way to login and can be put off with the negative
     * button; a mandatory one, found by the home screen, hides that button.
     */
    @Test
    public void loginAndHomeOfferTheUpdateAndOnlyAnOptionalOneCanWait() throws InterruptedException {
        ClientSDK.JAC_USER_SendSecCode("", USER, ConstValue.JAC_ACCT_SECCODEROUTE_MAIL,
                ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER, 0, 0, "");
        assertEquals(0, ClientSDK.JAC_USER_Register("", PWD, USER, "", "",
                ConstValue.JAC_ACCT_SECCODEROUTE_MAIL, ShadowClientSDK.getLastSecCode()));
        // The download address is never fetched here, because no offer is accepted.
        ShadowClientSDK.publishApp(2, "1.1.0", "http://127.0.0.1:9/app.apk", "Faster start", false);
        runner.launch();
        runner.run(6).findViewById(R.id.btn_login).performClick();
        // The offer appears after the tap on the first screen's login button, before any
        // credentials are entered.
        Activity login = runUntil(() -> updateOffer() != null, 100);
        Dialog offer = updateOffer();
        assertNotNull(offer);
        assertEquals(View.VISIBLE, offer.findViewById(R.id.btn_negative).getVisibility());
        offer.findViewById(R.id.btn_negative).performClick();
        assertFalse(offer.isShowing());

        // a mandatory release, found by the home screen: no "later"
        ShadowClientSDK.publishApp(3, "1.2.0", "http://127.0.0.1:9/app.apk", "Security fix", true);
        ((EditText) login.findViewById(R.id.et_user)).setText(USER);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(PWD);
        login.findViewById(R.id.btn_login).performClick();
        // Both conditions must hold: home is reached and its own offer is showing.
        runUntil(() -> runner.current() instanceof JVMainActivity && updateOffer() != null, 150);
        assertEquals(JVMainActivity.class, runner.current().getClass());
        Dialog forced = updateOffer();
        assertNotNull(forced);
        RecyclerView notes = forced.findViewById(R.id.recycler_view);
        assertEquals(runner.current().getString(R.string.app_update_title, "1.2.0"),
                ((TextView) ((View) notes.getParent()).findViewById(R.id.tv_title)).getText().toString());
        // A mandatory release leaves no negative button at all.
        assertEquals(View.GONE, forced.findViewById(R.id.btn_negative).getVisibility());
    }
}
