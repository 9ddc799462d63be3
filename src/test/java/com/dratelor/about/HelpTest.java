/*
 * Drives the help centre under Robolectric: each test registers and logs in through the shadowed
 * client SDK, opens help from the home menu and taps its rows. For the special-problem form, a
 * real SMTP server on the loopback address demands STARTTLS and a login. The static block sends
 * the app's fixed mail host there and makes the JVM trust the server's certificate. The form is
 * checked field by field, then sent first with the server down and then with it up, and the raw
 * mail received is parsed for its recipient, subject and body.
 */
package com.dratelor.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.acct.ClientSDK;
import com.dratelor.acct.ConstValue;
import com.dratelor.acct.ShadowClientSDK;
import com.dratelor.main.JVFeedbackSpecialActivity;
import com.dratelor.main.JVHelperActivity;
import com.dratelor.main.JVMainActivity;
import com.dratelor.testing.AppRunner;
import com.dratelor.testing.FreshProcess;
import com.dratelor.web.JVWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.subethamail.smtp.auth.EasyAuthenticationHandlerFactory;
import org.subethamail.smtp.auth.LoginFailedException;
import org.subethamail.smtp.server.SMTPServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.mail.internet.MimeMessage;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** The help centre: hotline, FAQ, WeChat name, and the special-problem form sent by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /**
     * Account registered in openHelp and typed on the login screen.
     */
    private static final String USER = "user@mail.example";
    private static final String PWD = "secret1";
    /** Key and self-signed certificate for smtp.163.com; the server's key store and the JVM's trust store. */
    private static final String KEYSTORE = "/smtp.163.com.p12";
    /**
     * Password for both the key store the server loads and the trust store the JVM is pointed at.
     */
    private static final char[] KEYSTORE_PWD = "changeit".toCharArray();

    /*
     * The form goes to the app's fixed SMTP host. A hosts file given to the JVM before its first
     * name lookup points that host at this machine, where the test's SMTP server takes the mail;
     * the JVM trusts that server's certificate for the host.
     */
    static {
        try {
            File hosts = File.createTempFile("hosts", "");
            Files.write(hosts.toPath(), "127.0.0.1 localhost smtp.163.com\n".getBytes());
            System.setProperty("jdk.net.hosts.file", hosts.getPath());
            // The key store resource is turned into a file path, so it has to sit on disk rather
            // than inside an archive for the trust store property to find it.
            System.setProperty("javax.net.ssl.trustStore", new File(HelpTest.class.getResource(KEYSTORE).toURI()).getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(KEYSTORE_PWD));
        } catch (Exception e) {
            // Failures surface as a class initialisation error, so no test in the class runs.
            throw new ExceptionInInitializerError(e);
        }
    }

    private AppRunner runner;

    @Before
    public void setUp() {
        // Same preparation as AboutTest: reset, grant the splash's permissions and spend one
        // throwaway launch, so each test's runner opens the app a second time.
        FreshProcess.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        AppRunner first = new AppRunner();
        first.launch();
        first.run(6);
        runner = new AppRunner();
    }

    @After
    public void tearDown() throws InterruptedException {
        // Settles the runner before the next test's reset.
        runner.settle();
    }

    /**
     * Steps the app 0.1 at a time, with 10 ms real sleeps for background threads, until cond holds
     * or steps runs out, and returns the current activity either way; 300 steps allow at most 30
     * of app time.
     */
    private Activity runUntil(BooleanSupplier cond, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !cond.getAsBoolean(); i++) {
            runner.run(0.1);
            Thread.sleep(10);
        }
        return runner.current();
    }

    /** Logs in and opens the help centre from the home screen's left menu. */
    private JVHelperActivity openHelp() throws InterruptedException {
        // Registration consumes the code that the shadow SDK recorded for USER, and Register must
        // return 0 before the login.
        ClientSDK.JAC_USER_SendSecCode("", USER, ConstValue.JAC_ACCT_SECCODEROUTE_MAIL,
                ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER, 0, 0, "");
        assertEquals(0, ClientSDK.JAC_USER_Register("", PWD, USER, "", "",
                ConstValue.JAC_ACCT_SECCODEROUTE_MAIL, ShadowClientSDK.getLastSecCode()));
        runner.launch();
        runner.run(6).findViewById(R.id.btn_login).performClick();
        Activity login = runner.run(1);
        ((EditText) login.findViewById(R.id.et_user)).setText(USER);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(PWD);
        login.findViewById(R.id.btn_login).performClick();
        Activity home = runUntil(() -> runner.current() instanceof JVMainActivity, 150);
        assertEquals(runner.reached().toString(), JVMainActivity.class, home.getClass());
        runner.settle();
        ListView menu = home.findViewById(R.id.left_listview);
        // Row 2 of the left menu is the help centre; getView supplies a row view for that
        // position.
        menu.performItemClick(menu.getAdapter().getView(2, null, menu), 2, 2);
        Activity help = runner.run(1);
        assertEquals(JVHelperActivity.class, help.getClass());
        return (JVHelperActivity) help;
    }

    @Test
    public void helpOffersHotlineFaqAndWechat() throws InterruptedException {
        JVHelperActivity help = openHelp();
        // CALL_PHONE is granted before the tap so that the call dialog shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        help.findViewById(R.id.rlyt_customer_service).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing());
        call.findViewById(R.id.btn_positive).performClick();
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        // no help link from the server yet: the default FAQ page
        help.findViewById(R.id.rlyt_faq).performClick();
        // Each tap's intent is popped in order from the help activity's started list.
        Intent faq = shadowOf(help).getNextStartedActivity();
        assertEquals(JVWebViewActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals("http://www.faq.example/Android/", faq.getStringExtra("url"));

        help.findViewById(R.id.rlyt_wechat).performClick();
        // The WeChat row copies a name to the clipboard and confirms with a toast.
        ClipboardManager clip = help.getSystemService(ClipboardManager.class);
        assertEquals("examplewx", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(help.getString(R.string.help_wechat_copy_toast), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Messages land in a copy-on-write list because the server's own threads add them while the
     * test thread reads them.
     */
    @Test
    public void specialProblemFormIsCheckedThenMailed() throws Exception {
        // takes mail only after STARTTLS and a login with the app's account
        List<byte[]> received = new CopyOnWriteArrayList<>();
        SMTPServer smtp = SMTPServer.port(25).bindAddress(InetAddress.getByName("127.0.0.1"))
                .startTlsSocketFactory(serverTls()).requireTLS()
                .authenticationHandlerFactory(new EasyAuthenticationHandlerFactory((user, pwd, ctx) -> {
                    // Refuses any user name or password other than the ones the app sends with.
                    if (!"sender@mail.example".equals(user) || !"YOUR_MAIL_PASSWORD".equals(pwd)) {
                        throw new LoginFailedException();
                    }
                })).requireAuth()
                .messageHandler((ctx, from, to, data) -> received.add(data)).build();
        try {
            JVHelperActivity help = openHelp();
            help.findViewById(R.id.rlyt_feedback).performClick();
            Activity form = runner.run(1);
            assertEquals(JVFeedbackSpecialActivity.class, form.getClass());
            // the notice shown on opening
            Dialog notice = ShadowDialog.getLatestDialog();
            assertTrue(notice.isShowing());
            notice.findViewById(R.id.btn_positive).performClick();

            TextView warn = form.findViewById(R.id.tv_warn);
            // Checks run in order and stop at the first failing field: an empty phone, then a
            // malformed phone (12345), then a missing name once phone, fbname and company are
            // filled.
            form.findViewById(R.id.right_btn).performClick();
            assertEquals(View.VISIBLE, warn.getVisibility());
            assertEquals(form.getString(R.string.helper_feedback_tip_phone_empty), warn.getText().toString());
            type(form, R.id.et_phone, "12345");
            form.findViewById(R.id.right_btn).performClick();
            assertEquals(form.getString(R.string.helper_feedback_tip_phone_error), warn.getText().toString());
            type(form, R.id.et_phone, "13800000000");
            type(form, R.id.et_fbname, "Eye");
            type(form, R.id.et_company, "Shop Ltd");
            form.findViewById(R.id.right_btn).performClick();
            assertEquals(form.getString(R.string.helper_feedback_tip_name_empty), warn.getText().toString());
            type(form, R.id.et_name, "Li Lei");
            type(form, R.id.et_reason, "Camera drops off at night");
            // The counter shows the reason's length over the limit: "Camera drops off at night" is
            // 25 characters, so it reads 25/475.
            assertEquals("25/475", ((TextView) form.findViewById(R.id.tv_text_num)).getText().toString());
            // the mail server is down: the form stays for another try
            form.findViewById(R.id.right_btn).performClick();
            // Once every field passes, the warning is hidden (INVISIBLE, not GONE) and the send is
            // tried.
            assertEquals(View.INVISIBLE, warn.getVisibility());
            String failed = form.getString(R.string.helper_feedback_mail_failed);
            runUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 150);
            assertEquals(failed, ShadowToast.getTextOfLatestToast());
            // A failed send leaves the form open, so the same data can be sent again.
            assertTrue(!form.isFinishing());

            smtp.start();
            form.findViewById(R.id.right_btn).performClick();
            // Up to 300 steps for the TLS handshake, the login and delivery before the form
            // closes.
            runUntil(form::isFinishing, 300);
            assertTrue(form.isFinishing());
            assertEquals(form.getString(R.string.helper_feedback_mail_success), ShadowToast.getTextOfLatestToast());
            assertEquals(1, received.size());
            // The raw bytes are parsed as a MIME message; replaceAll drops any display name and
            // the angle brackets, so "name <address>" becomes "address".
            MimeMessage[] mails = {new MimeMessage(null, new ByteArrayInputStream(received.get(0)))};
            assertEquals("feedback@mail.example", mails[0].getAllRecipients()[0].toString()
                    .replaceAll(".*<|>.*", ""));
            assertEquals(form.getString(R.string.helper_feedback), mails[0].getSubject());
            String whole = new String(received.get(0), StandardCharsets.UTF_8);
            // The body starts after the first blank line, CRLF CRLF, so 4 is added to skip it. The
            // fields follow one per CRLF-ended line in form order, each after its label string.
            String body = whole.substring(whole.indexOf("\r\n\r\n") + 4);
            assertTrue(body, body.contains(form.getString(R.string.helper_feedback_mail_phone) + "13800000000\r\n"
                    + form.getString(R.string.helper_feedback_mail_fbname) + "Eye\r\n"
                    + form.getString(R.string.helper_feedback_mail_company) + "Shop Ltd\r\n"
                    + form.getString(R.string.helper_feedback_mail_name) + "Li Lei\r\n"
                    + form.getString(R.string.helper_feedback_mail_reason) + "Camera drops off at night"));
        } finally {
            // Stops the server also when an assertion failed.
            smtp.stop();
        }
    }

    /**
     * Builds the server's TLS context from the PKCS12 key store on the classpath: key managers
     * from that store, with the default trust managers and randomness through the null arguments.
     */
    private static SSLContext serverTls() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = HelpTest.class.getResourceAsStream(KEYSTORE)) {
            keys.load(in, KEYSTORE_PWD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, KEYSTORE_PWD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        return tls;
    }

    /**
     * Sets the field text directly, which still fires the form's text watchers, so the length
     * counter is updated.
     */
    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }
}
