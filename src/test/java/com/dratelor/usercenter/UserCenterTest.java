/*
 * Drives the user center end to end under Robolectric through AppRunner. Each test registers USER
 * by mail, reading the security code back from ShadowClientSDK, then logs in through the
 * launcher's guide and login screen and opens the user center from the home screen. Other screens'
 * results are handed back by deliver, and gallery or camera results are played in with
 * receiveResult on the intent the app started. The tests check the screens' texts, the toasts, the
 * saved head image and the account properties read back through ClientSDK. setUp gets the app past
 * its first-open guide and clears the head images; tearDown settles pending requests and clears
 * the static countdowns.
 */
package com.dratelor.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.acct.ClientSDK;
import com.dratelor.acct.ConstValue;
import com.dratelor.acct.ShadowClientSDK;
import com.dratelor.commons.AccountUtils;
import com.dratelor.consts.AppConsts;
import com.dratelor.login.JVLoginActivity;
import com.dratelor.login.JVLoginGuideActivity;
import com.dratelor.main.JVMainActivity;
import com.dratelor.testing.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** User center: profile, avatar, nickname, binding a phone or mail, changing the password. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    private static final String USER = "user@mail.example";
    private static final String PWD = "secret1";
    private static final String NICK = "Walker";

    /**
     * Created after the guide run in setUp, so reached() and current() only see the screens this
     * test opens.
     */
    private AppRunner runner;

    @Before
    public void setUp() {
        // Grants these permissions so the app's checks for storage, phone state and camera pass
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA);
        // past the first-open guide
        AppRunner first = new AppRunner();
        first.launch();
        first.run(6);
        // A separate runner was used for the guide; this one starts with an empty list of screens.
        runner = new AppRunner();
        // the head images of earlier tests stay on the host's disk
        File[] heads = new File(AppConsts.USERCENTER_IMAGE_HEAD).listFiles();
        // listFiles gives null when the folder doesn't exist, and that case is taken as empty.
        for (File head : heads == null ? new File[0] : heads) {
            head.delete();
        }
    }

    @After
    public void tearDown() throws InterruptedException {
        // Waits until no account request is in flight, so that a late answer can't reach the next
        // test.
        runner.settle();
        // the bind screens' resend countdowns are static and run in real time
        JVUsercenterBindActivity.cdPhone = null;
        JVUsercenterBindActivity.cdEmail = null;
    }

    /**
     * Each step moves the app's clock 0.1 s and sleeps 10 ms of real time for background answers.
     * It stops early once cond holds and never fails by itself: steps = 100 gives at most 10 s of
     * app time. It returns the screen in front.
     */
    private Activity runUntil(BooleanSupplier cond, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !cond.getAsBoolean(); i++) {
            runner.run(0.1);
            Thread.sleep(10);
        }
        return runner.current();
    }

    private Activity waitFor(Class<? extends Activity> type) throws InterruptedException {
        Activity screen = runUntil(() -> type.isInstance(runner.current()), 100);
        // The message lists every screen reached, to show where navigation went instead.
        assertEquals(runner.reached().toString(), type, screen.getClass());
        return screen;
    }

    /** Registers USER (mail) with a nickname, logs in and opens the user center from the home screen. */
    private JVUserCenterActivity openUserCenter() throws InterruptedException {
        // Sends a registration code to the mail address, then registers with the code the shadow
        // recorded; 0 is success.
        ClientSDK.JAC_USER_SendSecCode("", USER, ConstValue.JAC_ACCT_SECCODEROUTE_MAIL,
                ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER, 0, 0, "");
        assertEquals(0, ClientSDK.JAC_USER_Register("", PWD, USER, "", NICK,
                ConstValue.JAC_ACCT_SECCODEROUTE_MAIL, ShadowClientSDK.getLastSecCode()));
        logIn(PWD);
        Activity home = waitFor(JVMainActivity.class);
        // The home screen's left button, then its head image, lead to the user center; run(1)
        // returns it in front, and the cast fails if another screen is there.
        home.findViewById(R.id.left_btn).performClick();
        home.findViewById(R.id.userhead_img).performClick();
        return (JVUserCenterActivity) runner.run(1);
    }

    /** From the login guide (app opened, not logged in) types USER and pwd on the login screen. */
    private void logIn(String pwd) {
        // A launcher start as from the phone's home screen; 6 s of app clock reaches the login
        // guide, and 1 s more reaches the login screen.
        runner.launch();
        runner.run(6).findViewById(R.id.btn_login).performClick();
        Activity login = runner.run(1);
        ((EditText) login.findViewById(R.id.et_user)).setText(USER);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        login.findViewById(R.id.btn_login).performClick();
    }

    /**
     * Robolectric's activity controllers don't hand a finished screen's result to the screen that
     * started it for a result: this does, as Android would.
     */
    private static void deliver(Activity caller, Activity finished) {
        // Uses the finished screen's own intent as the request, and its result code and data as
        // set when it finished.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static File headFile() {
        // The head image is named by the logged-in user's mixed id; setUp deletes these files, so
        // an existing file was saved during this test.
        return new File(AppConsts.USERCENTER_IMAGE_HEAD + AccountUtils.getInstance().getMixUserId() + ".png");
    }

    /** A 300x200 picture written to a file, as the gallery or camera would hand over. */
    private static File picture() throws Exception {
        // 300 x 200, so any 160 px high image shown later has been processed rather than shown as
        // picked. Every call rewrites the same file in the cache folder.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Clicks the head image and one of the pop's buttons; returns the intent the app started. */
    private Intent choose(JVUserCenterActivity center, int button) {
        center.findViewById(R.id.usercenter_main_headimg).performClick();
        assertEquals(View.VISIBLE, center.findViewById(R.id.usercenter_headimg_pop).getVisibility());
        center.findViewById(button).performClick();
        // The started activity is only read, never opened, so the test can answer for the gallery
        // or camera itself.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Confirms the crop screen and checks the saved and shown head image. */
    private void cropAndCheck(JVUserCenterActivity center) throws InterruptedException {
        Activity crop = waitFor(JVCropActivity.class);
        crop.findViewById(R.id.crop_sure).performClick();
        // Up to 1 s of app clock for the crop screen to close and the user center to come back.
        assertEquals(center, runUntil(() -> runner.current() == center, 10));
        deliver(center, crop);
        assertTrue(headFile().exists());
        ImageView head = center.findViewById(R.id.usercenter_main_headimg);
        // The head image that is shown must have been swapped for the cropped image, 160 px high.
        assertEquals(160, ((BitmapDrawable) head.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void profileShowsNicknamePhoneAndMail() throws InterruptedException {
        JVUserCenterActivity center = openUserCenter();
        assertEquals(NICK, text(center, R.id.usercenter_main_nickname));
        assertEquals(NICK, text(center, R.id.usercenter_nickname_show));
        assertEquals(USER, text(center, R.id.usercenter_main_bindemail));
        // With a bound mail, the arrow beside it is hidden.
        assertEquals(View.INVISIBLE, center.findViewById(R.id.usercenter_mail_right).getVisibility());
        assertEquals(center.getString(R.string.usercenter_main_unbind_phone),
                text(center, R.id.usercenter_main_bindphone));
        // a bound mail can't be bound again
        center.findViewById(R.id.usercenter_bindemail).performClick();
        // Tapping the bound mail opens no screen; after 1 s the user center is still in front.
        assertEquals(center, runner.run(1));
    }

    @Test
    public void avatarFromGalleryIsCroppedSavedAndShown() throws Exception {
        JVUserCenterActivity center = openUserCenter();
        Intent pick = choose(center, R.id.usercenter_pop_capture);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick intent as a gallery would, with a file Uri.
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture())));
        cropAndCheck(center);
        // the home screen shows it too when the app is opened again
        runner.launch();
        Activity home = waitFor(JVMainActivity.class);
        ImageView homeHead = home.findViewById(R.id.userhead_img);
        assertEquals(160, ((BitmapDrawable) homeHead.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void avatarFromCameraIsCroppedAndSaved() throws Exception {
        JVUserCenterActivity center = openUserCenter();
        Intent capture = choose(center, R.id.usercenter_pop_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap shot = BitmapFactory.decodeFile(picture().getPath());
        // A camera answers with the picture as a bitmap in the "data" extra, not as a Uri.
        shadowOf(center).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        cropAndCheck(center);
    }

    @Test
    public void nicknameIsSavedOnTheServerAndShown() throws InterruptedException {
        JVUserCenterActivity center = openUserCenter();
        center.findViewById(R.id.usercenter_nickname).performClick();
        Activity nick = waitFor(JVUserCenterNickNameActivity.class);
        // empty: tip, nothing sent
        nick.findViewById(R.id.usercenter_nickname_sure).performClick();
        // An empty name only sets the tip and the screen stays open.
        assertEquals(nick.getString(R.string.usercenter_nickname_fail), text(nick, R.id.usercenter_nickname_tip));

        // The spaces around the name are trimmed, both on screen and on the server.
        type(nick, R.id.usercenter_nickname_input, " Runner ");
        nick.findViewById(R.id.usercenter_nickname_sure).performClick();
        assertEquals(center, runUntil(() -> nick.isFinishing(), 100));
        deliver(center, nick);
        assertEquals("Runner", text(center, R.id.usercenter_main_nickname));
        assertEquals("Runner", ClientSDK.JAC_USER_GetProperty(ConstValue.JAC_ACCT_PRESFLAG_NICKNAME).nickname);
    }

    @Test
    public void phoneIsBoundWithTheCodeSentToIt() throws InterruptedException {
        String phone = "13800138000";
        JVUserCenterActivity center = openUserCenter();
        center.findViewById(R.id.usercenter_bindphone).performClick();
        Activity bind = waitFor(JVUsercenterBindActivity.class);
        type(bind, R.id.usercenter_bind_account, phone);
        bind.findViewById(R.id.usercenter_bind_verity_get).performClick();
        // The toast names the route by its string, here the one for phone.
        String sent = String.format(bind.getString(R.string.login_find_verity_sent), bind.getString(R.string.phone));
        runUntil(() -> sent.equals(ShadowToast.getTextOfLatestToast()), 100);
        assertEquals(sent, ShadowToast.getTextOfLatestToast());
        // the resend waits for the countdown
        assertTrue(text(bind, R.id.usercenter_bind_verity_get)
                .startsWith(bind.getString(R.string.usercenter_bind_verity_get_again)));

        // Enters the code the shadow recorded for this phone.
        type(bind, R.id.usercenter_bind_verity, ShadowClientSDK.getLastSecCode());
        bind.findViewById(R.id.usercenter_bind_rightnow).performClick();
        assertEquals(center, runUntil(() -> bind.isFinishing(), 100));
        deliver(center, bind);
        assertEquals(phone, text(center, R.id.usercenter_main_bindphone));
        assertEquals(phone, ClientSDK.JAC_USER_GetProperty(ConstValue.JAC_ACCT_PRESFLAG_PHONE).phone);
    }

    @Test
    public void passwordChangeLogsOutAndOnlyTheNewOneLogsIn() throws InterruptedException {
        String newPwd = "secret2";
        JVUserCenterActivity center = openUserCenter();
        center.findViewById(R.id.usercenter_resetpwd).performClick();
        Activity reset = waitFor(JVResetPwdActivity.class);
        type(reset, R.id.usercenter_resetpwd_old, PWD);
        type(reset, R.id.usercenter_resetpwd_new, newPwd);
        type(reset, R.id.usercenter_resetpwd_again, newPwd);
        reset.findViewById(R.id.usercenter_resetpwd_commit).performClick();
        // The password change logs the user out to the login guide; IsLoggedIn is nonzero here,
        // while 0 is asserted in the last test, where the user is still logged in.
        waitFor(JVLoginGuideActivity.class);
        assertNotEquals(0, ClientSDK.JAC_USER_IsLoggedIn());

        // The old password must now be refused with a toast.
        logIn(PWD);
        Activity login = runUntil(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().equals("Wrong password"), 100);
        assertEquals(JVLoginActivity.class, login.getClass());
        type(login, R.id.et_pwd, newPwd);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(JVMainActivity.class);
    }

    @Test
    public void cancelledPickOrCropSavesNothing() throws Exception {
        JVUserCenterActivity center = openUserCenter();
        // A cancelled pick comes back with no data; the user center stays in front and no crop
        // screen opens.
        shadowOf(center).receiveResult(choose(center, R.id.usercenter_pop_capture), Activity.RESULT_CANCELED, null);
        assertEquals(center, runner.run(1));

        Intent pick = choose(center, R.id.usercenter_pop_capture);
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        Activity crop = waitFor(JVCropActivity.class);
        // Closing the crop screen instead of confirming must leave no head image file behind.
        crop.findViewById(R.id.crop_close).performClick();
        assertEquals(center, runUntil(() -> runner.current() == center, 10));
        deliver(center, crop);
        assertFalse(headFile().exists());
    }

    private static void touch(View view, long down, long at, int action, float x) {
        // All touches share y = 100 and no meta state, so only x changes the picture's position.
        view.dispatchTouchEvent(MotionEvent.obtain(down, at, action, x, 100, 0));
    }

    @Test
    public void slowDragMovesTheZoomedPictureInTheCropBox() throws Exception {
        JVUserCenterActivity center = openUserCenter();
        Intent pick = choose(center, R.id.usercenter_pop_capture);
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        Activity crop = waitFor(JVCropActivity.class);
        ImageView picture = (ImageView) ((ViewGroup) crop.findViewById(R.id.crop_activity)).getChildAt(0);
        // a double tap zooms the picture past the box's width (its zoom runs on the host's clock)
        long t = SystemClock.uptimeMillis();
        // Two taps 100 ms apart, each lifted after 10 ms, make a double tap.
        for (long tap : new long[]{t, t + 100}) {
            touch(picture, tap, tap, MotionEvent.ACTION_DOWN, 100);
            touch(picture, tap, tap + 10, MotionEvent.ACTION_UP, 100);
        }
        // The zoom animation runs on the looper's clock, so 1 s of it lets the zoom finish before
        // the matrix is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float[] before = new float[9];
        picture.getImageMatrix().getValues(before);
        // then a slow drag: each move is one pixel
        long down = SystemClock.uptimeMillis();
        touch(picture, down, down, MotionEvent.ACTION_DOWN, 100);
        for (int i = 1; i <= 30; i++) {
            // 30 moves of 1 px each, 20 ms apart, then the finger is lifted at x = 130 after 620
            // ms.
            touch(picture, down, down + 20 * i, MotionEvent.ACTION_MOVE, 100 + i);
        }
        touch(picture, down, down + 620, MotionEvent.ACTION_UP, 130);
        float[] after = new float[9];
        picture.getImageMatrix().getValues(after);
        // The translation must follow the finger by exactly 30 px, within 0.5 px.
        assertEquals(before[Matrix.MTRANS_X] + 30, after[Matrix.MTRANS_X], 0.5f);
    }

    @Test
    public void bindRefusesBadNumberTakenNumberAndWrongCode() throws InterruptedException {
        String taken = "13900139000";
        // Registers the number with another account first, so that binding it later is refused as
        // taken.
        ClientSDK.JAC_USER_SendSecCode("", taken, ConstValue.JAC_ACCT_SECCODEROUTE_PHONE,
                ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER, 0, 0, "");
        assertEquals(0, ClientSDK.JAC_USER_Register("", "other1", "", taken, "",
                ConstValue.JAC_ACCT_SECCODEROUTE_PHONE, ShadowClientSDK.getLastSecCode()));
        JVUserCenterActivity center = openUserCenter();
        center.findViewById(R.id.usercenter_bindphone).performClick();
        Activity bind = waitFor(JVUsercenterBindActivity.class);
        View get = bind.findViewById(R.id.usercenter_bind_verity_get);

        type(bind, R.id.usercenter_bind_account, "1234");
        get.performClick();
        // A short number is refused on the screen itself and no request is made, so the tip is
        // checked at once.
        assertEquals(bind.getString(R.string.login_register_wrong_phone), text(bind, R.id.usercenter_bind_ilegal));

        type(bind, R.id.usercenter_bind_account, taken);
        get.performClick();
        String exists = bind.getString(R.string.login_register_wrong_exist);
        runUntil(() -> exists.equals(ShadowToast.getTextOfLatestToast()), 100);
        assertEquals(exists, ShadowToast.getTextOfLatestToast());

        type(bind, R.id.usercenter_bind_account, "13800138000");
        get.performClick();
        // Compares only the first 10 characters of the unformatted text, so the route name filled
        // into the toast doesn't matter.
        runUntil(() -> ShadowToast.getTextOfLatestToast().startsWith(
                bind.getString(R.string.login_find_verity_sent).substring(0, 10)), 100);
        type(bind, R.id.usercenter_bind_verity, "wrong");
        bind.findViewById(R.id.usercenter_bind_rightnow).performClick();
        String refused = com.dratelor.request.Error.getErrorMsg(ConstValue.JAC_ERRCODE_SECCODERRR);
        runUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()), 100);
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertEquals(bind, runner.current());
        // After a wrong code the screen stays open, the account field is empty, and the server has
        // no phone for the user.
        assertEquals("", text(bind, R.id.usercenter_bind_account));
        assertEquals(null, ClientSDK.JAC_USER_GetProperty(ConstValue.JAC_ACCT_PRESFLAG_PHONE).phone);
    }

    @Test
    public void reopenedBindScreenKeepsTheAccountAndTheCountdown() throws InterruptedException {
        JVUserCenterActivity center = openUserCenter();
        center.findViewById(R.id.usercenter_bindphone).performClick();
        Activity bind = waitFor(JVUsercenterBindActivity.class);
        type(bind, R.id.usercenter_bind_account, "13800138000");
        bind.findViewById(R.id.usercenter_bind_verity_get).performClick();
        // The static countdown is set once the code has been sent.
        runUntil(() -> JVUsercenterBindActivity.cdPhone != null, 100);
        bind.findViewById(R.id.left_btn).performClick();

        center.findViewById(R.id.usercenter_bindphone).performClick();
        // Up to 1 s of app clock for the new bind screen to come to the front.
        Activity again = runUntil(() -> runner.current() != center, 10);
        assertNotEquals(bind, again);
        assertEquals("13800138000", text(again, R.id.usercenter_bind_account));
        String wait = again.getString(R.string.usercenter_bind_verity_get_again);
        // Up to 20 s of app clock for the new screen to show the countdown on the resend button.
        runUntil(() -> text(again, R.id.usercenter_bind_verity_get).startsWith(wait), 200);
        String sent = ShadowClientSDK.getLastSecCode();
        again.findViewById(R.id.usercenter_bind_verity_get).performClick();
        // Runs exactly 10 steps (1 s of app clock); a tap during the countdown must send no new
        // code, so the last code stays the same.
        runUntil(() -> false, 10);
        assertEquals(sent, ShadowClientSDK.getLastSecCode());
    }

    @Test
    public void passwordChangeChecksInputAndRefusesWrongOldPassword() throws InterruptedException {
        JVUserCenterActivity center = openUserCenter();
        center.findViewById(R.id.usercenter_resetpwd).performClick();
        Activity reset = waitFor(JVResetPwdActivity.class);
        String[][] cases = {
                {"abc", "secret2", "secret2", reset.getString(R.string.usercenter_reset_pwd_ilegal)},
                {PWD, "abc", "abc", reset.getString(R.string.usercenter_reset_new_ilegal)},
                {PWD, "secret2", "secret3", reset.getString(R.string.usercenter_reset_pwd_notmatch)}};
        // Each case fails the screen's own checks, so only the tip changes and no request is made.
        for (String[] c : cases) {
            type(reset, R.id.usercenter_resetpwd_old, c[0]);
            type(reset, R.id.usercenter_resetpwd_new, c[1]);
            type(reset, R.id.usercenter_resetpwd_again, c[2]);
            reset.findViewById(R.id.usercenter_resetpwd_commit).performClick();
            assertEquals(c[3], text(reset, R.id.usercenter_resetpwd_tip));
        }
        // The new password fields still hold secret2 from the last case, so only the old password
        // is wrong; the server refuses it.
        type(reset, R.id.usercenter_resetpwd_old, "wrong-pwd");
        type(reset, R.id.usercenter_resetpwd_again, "secret2");
        reset.findViewById(R.id.usercenter_resetpwd_commit).performClick();
        String refused = com.dratelor.request.Error.getErrorMsg(ConstValue.JAC_ERRCODE_PWDERROR);
        assertEquals(reset, runUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()), 100));
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        // Runs 2 s more of app clock to check that the refusal neither closes the screen nor logs
        // the user out.
        runUntil(() -> false, 20);
        assertEquals(reset, runner.current());
        assertEquals(0, ClientSDK.JAC_USER_IsLoggedIn());
    }
}
