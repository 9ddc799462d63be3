package com.dratelor.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.acct.ClientSDK;
import com.dratelor.acct.ConstValue;
import com.dratelor.acct.ShadowClientSDK;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.consts.AppConsts;
import com.dratelor.login.JVLoginGuideActivity;
import com.dratelor.main.JVMainActivity;
import com.dratelor.testing.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

/** The start: splash, permissions, the jump by the app's own rule, the crash log and the splash ad. */
@RunWith(RobolectricTestRunner.class)
public class JVWelcomeActivityTest {

    private static final String[] PERMS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
    }

    /** Opens the app from the launcher and lets the splash run its course, some times over. */
    private static void openedBefore(int times) {
        for (int i = 0; i < times; i++) {
            AppRunner runner = new AppRunner();
            runner.launch();
            runner.run(6);
        }
    }

    @Test
    public void firstOpenShowsSplashThenGuideThenLoginGuide() throws InterruptedException {
        grant();
        AppRunner runner = new AppRunner();
        Activity splash = runner.launch();
        assertTrue(splash instanceof JVWelcomeActivity);
        assertNotNull(((ImageView) splash.findViewById(R.id.iv_splash)).getDrawable());
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertTrue(((TextView) splash.findViewById(R.id.tv_copyright)).getText().toString().contains(year));

        Activity guide = runner.run(6);
        assertEquals(runner.reached().toString(), JVGuidActivity.class, guide.getClass());
        guide.findViewById(R.id.tv_guide_skip).performClick();
        assertTrue(runner.run(1) instanceof JVLoginGuideActivity);
        // the app's folders are made by a worker thread of the splash
        for (int i = 0; i < 200 && !new File(AppConsts.CAPTURE_PATH).isDirectory(); i++) {
            Thread.sleep(10);
        }
        assertTrue(new File(AppConsts.CAPTURE_PATH).isDirectory());
    }

    @Test
    public void laterOpenWithoutLoginGoesToLoginGuide() {
        grant();
        openedBefore(1);
        AppRunner second = new AppRunner();
        second.launch();
        assertEquals(second.reached().toString(), JVLoginGuideActivity.class, second.run(6).getClass());
    }

    @Test
    public void loggedInOpenGoesToHome() throws InterruptedException {
        grant();
        ClientSDK.JAC_USER_SendSecCode("", "user@mail.example", ConstValue.JAC_ACCT_SECCODEROUTE_MAIL,
                ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER, 0, 0, "");
        assertEquals(0, ClientSDK.JAC_USER_Register("", "secret1", "user@mail.example", "", "",
                ConstValue.JAC_ACCT_SECCODEROUTE_MAIL, ShadowClientSDK.getLastSecCode()));
        openedBefore(1);
        assertEquals(0, ClientSDK.JAC_USER_Login("user@mail.example", "secret1", 0, "", 0, "", 0, false));

        AppRunner runner = new AppRunner();
        runner.launch();
        assertEquals(runner.reached().toString(), JVMainActivity.class, runner.run(6).getClass());
        runner.settle(); // the home screen's requests answer in this test
    }

    @Test
    public void deniedPermissionLeadsToSettingsAndFinishesWhenStillDenied() {
        AppRunner runner = new AppRunner();
        Activity splash = runner.launch();
        assertEquals(2, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
        splash.onRequestPermissionsResult(123, PERMS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_positive).performClick();
        Intent settings = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_SETTINGS, settings.getAction());

        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void permissionDialogOutlastsBackUntilCancelFinishes() {
        AppRunner runner = new AppRunner();
        Activity splash = runner.launch();
        splash.onRequestPermissionsResult(123, PERMS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_negative).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void uncaughtExceptionIsWrittenToTheCrashLog() throws Exception {
        grant();
        new AppRunner().launch();
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed on purpose");
        });
        worker.start();
        worker.join(10000);
        File log = new File(AppConsts.LOG_PATH, "crash.log");
        assertTrue(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8)
                .contains("worker failed on purpose"));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void splashAdThatAnswersNoAdStillJumps() {
        grant();
        // past the ad "door": enough opens since install
        openedBefore(5);
        AppRunner runner = new AppRunner();
        JVWelcomeActivity splash = (JVWelcomeActivity) runner.launch();
        assertEquals(android.view.View.VISIBLE, splash.findViewById(R.id.splash_bottom).getVisibility());
        assertEquals(runner.reached().toString(), JVLoginGuideActivity.class, runner.run(6).getClass());
    }
}
