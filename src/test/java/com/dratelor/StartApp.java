package com.dratelor;

import android.Manifest;
import android.app.Activity;

import com.draneto.CloudSee.customer.R;
import com.dratelor.testing.AppRunner;
import com.dratelor.welcome.JVGuidActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the README's way to start the app from its launcher under Robolectric
 * (mvn -B test -Dtest=StartApp). It grants the permissions that the splash asks for, lets the app
 * run for a few seconds of its clock (taps Skip on the first-open guide, as a user would), prints each
 * activity reached and saves a PNG of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        AppRunner runner = new AppRunner();
        Activity screen = runner.launch();
        int shown = 0;
        System.out.println("reached: " + screen.getClass().getName());
        runner.screenshot(screen, shown++ + "-" + screen.getClass().getSimpleName());
        for (int second = 0; second < 8; second++) {
            int before = runner.reached().size();
            runner.run(1);
            for (String name : runner.reached().subList(before, runner.reached().size())) {
                System.out.println("reached: " + name);
            }
            Activity now = runner.current();
            if (now != null && now != screen) {
                screen = now;
                runner.screenshot(screen, shown++ + "-" + screen.getClass().getSimpleName());
                if (screen instanceof JVGuidActivity) {
                    screen.findViewById(R.id.tv_guide_skip).performClick();
                }
            }
        }
    }
}
