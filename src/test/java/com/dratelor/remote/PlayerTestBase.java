package com.dratelor.remote;

import static org.junit.Assert.assertEquals;
import static com.dratelor.testing.AppRunner.surfacesCreated;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.draneto.CloudSee.play2.R;
import com.dratelor.Jni;
import com.dratelor.acct.ClientSDK;
import com.dratelor.acct.ConstValue;
import com.dratelor.acct.ShadowClientSDK;
import com.dratelor.consts.AppConsts;
import com.dratelor.main.JVMainActivity;
import com.dratelor.play2.bean.Channel;
import com.dratelor.testing.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Logged in holding a camera, from the launcher to live view and its functions. */
abstract class PlayerTestBase {

    private static final String USER = "user@mail.example";
    private static final String PWD = "secret1";

    /** the phone's today, which the app's lists and calendars start on */
    static final LocalDate TODAY = LocalDate.now();
    /** another day of this month with recordings: yesterday (on the 1st, tomorrow) */
    static final LocalDate OTHER_DAY = TODAY.getDayOfMonth() > 1 ? TODAY.minusDays(1) : TODAY.plusDays(1);
    /** a day of this month without recordings */
    static final LocalDate EMPTY_DAY = TODAY.withDayOfMonth(TODAY.getDayOfMonth() > 2 ? 1 : 28);

    static {
        // the cameras' recordings of 2026-12-18 and 2026-12-17 (stubs/cameras.json) on TODAY and OTHER_DAY
        try {
            String cameras = new String(Files.readAllBytes(Paths.get("stubs/cameras.json")), StandardCharsets.UTF_8)
                    .replace("\"2026-12-18\"", "\"" + TODAY + "\"").replace("\"2026-12-17\"", "\"" + OTHER_DAY + "\"");
            File file = new File("target/remote-cameras.json");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), cameras.getBytes(StandardCharsets.UTF_8));
            System.setProperty("cameras.file", file.getPath());
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** a day as the app's titles show it, "yyyy-M-d" */
    static String title(LocalDate day) {
        return day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth();
    }

    protected AppRunner runner;

    @Before
    public void setUp() {
        // the camera stand-in outlives a test in this JVM: windows closed, cameras as from the factory
        Jni.reset();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppRunner first = new AppRunner();
        first.launch();
        first.run(6);
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppConsts.SD_CARD_PATH));
        // the phone's storage has 1 GB free (Robolectric's StatFs knows no path unless told)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 262144, 262144, 262144);
        runner = new AppRunner();
    }

    @After
    public void tearDown() throws InterruptedException {
        runner.settle();
    }

    protected Activity runUntil(BooleanSupplier cond, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !cond.getAsBoolean(); i++) {
            runner.run(0.1);
            Thread.sleep(10);
        }
        return runner.current();
    }

    /** Logs in holding one camera (number, user, password) and opens the app at its home screen. */
    Activity openHome(String number, String user, String pwd) throws InterruptedException {
        ClientSDK.JAC_USER_SendSecCode("", USER, ConstValue.JAC_ACCT_SECCODEROUTE_MAIL,
                ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER, 0, 0, "");
        assertEquals(0, ClientSDK.JAC_USER_Register("", PWD, USER, "", "",
                ConstValue.JAC_ACCT_SECCODEROUTE_MAIL, ShadowClientSDK.getLastSecCode()));
        assertEquals(0, ClientSDK.JAC_USER_Login(USER, PWD, 0, "", 0, "", 0, false));
        assertEquals(0, ClientSDK.JAC_UDev_AddDev(user, pwd, number, 1, ""));
        runner.launch();
        Activity home = runner.run(6);
        assertEquals(runner.reached().toString(), JVMainActivity.class, home.getClass());
        runUntil(() -> AppRunner.itemCount(home, R.id.recycler_view) == 3, 100);
        return home;
    }

    /**
     * Logs in holding one camera (number, user, password), opens it from the device list in live
     * view and waits for its picture.
     */
    Activity openPlayer(String number, String user, String pwd) throws InterruptedException {
        Activity home = openHome(number, user, pwd);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card).performClick();
        Activity play = runUntil(() -> runner.current() != home, 100);
        assertEquals(runner.reached().toString(), "JVPlayActivity", play.getClass().getSimpleName());
        surfacesCreated(play.getWindow().getDecorView());
        // the window's connecting overlay goes once the first picture came
        runUntil(() -> play.findViewById(4360) != null && play.findViewById(4360).getVisibility() == View.GONE, 300);
        return play;
    }

    /** Waits until the player holds the camera's settings text, which follows its picture over the text channel. */
    void awaitSettingsText(Activity play) throws InterruptedException {
        runUntil(() -> !TextUtils.isEmpty(ReflectionHelpers.<List<Channel>>getField(play, "channelList")
                .get(0).getStreamData()), 300);
    }

    /** Live view's function grid: item at position. */
    static void gridItem(Activity play, int position) {
        GridView grid = play.findViewById(R.id.playfunc_gridview);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /**
     * Taps a function of live view until its screen opens: before the picture is there the player
     * asks to wait.
     */
    Activity openFromGrid(Activity play, int position) throws InterruptedException {
        for (int i = 0; i < 20 && runner.current() == play; i++) {
            gridItem(play, position);
            runUntil(() -> runner.current() != play, 3);
        }
        return runner.current();
    }

    /** The date picker the title opens. */
    static DatePickerDialog datePicker() {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            if (ShadowDialog.getShownDialogs().get(i) instanceof DatePickerDialog) {
                return (DatePickerDialog) ShadowDialog.getShownDialogs().get(i);
            }
        }
        throw new AssertionError("no date picker: " + ShadowDialog.getShownDialogs());
    }

    /** A view of the screen's own title bar. */
    static View topBar(Activity screen, int id) {
        return screen.findViewById(R.id.topbar).findViewById(id);
    }
}
