package com.dratelor.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.dratelor.request.RequestHandler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs the app as Android would under Robolectric: from the manifest's launcher intent, in the
 * manifest's Application, following every activity that a screen starts, with the main looper's
 * clock moved on by hand.
 */
public class AppRunner {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private final List<String> reached = new ArrayList<>();

    /** Starts the launcher activity with the intent the launcher would send. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new AssertionError("the manifest has no MAIN/LAUNCHER activity");
        }
        return open(intent);
    }

    /** Starts the activity that an intent names, as the system would: create, start, resume. */
    public Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>)
                    Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(type, intent).setup();
            screens.add(controller);
            reached.add(type.getName());
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the app run for some seconds of its clock; each activity that is started meanwhile is
     * opened in turn. Returns the screen in front at the end.
     */
    public Activity run(double seconds) {
        long end = (long) (seconds * 1000);
        for (long t = 0; t < end; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            followStarted();
        }
        return current();
    }

    /**
     * Lets the app run for a second of its clock and on until no account request of the app is in
     * flight (each has answered on the UI thread or timed out), at most 10 s: under Robolectric what
     * answers later would reach the next test's app.
     */
    public void settle() throws InterruptedException {
        Map<?, ?> requests = ReflectionHelpers.getStaticField(RequestHandler.class, "sRequestMap");
        for (int i = 0; i < 100; i++) {
            run(0.1);
            Thread.sleep(10);
            synchronized (requests) {
                if (i >= 9 && requests.isEmpty()) {
                    return;
                }
            }
        }
    }

    /** The items of the list with that id on a screen; -1 while the screen has no such list. */
    public static int itemCount(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Opens the activities that have been started and not opened yet. */
    public void followStarted() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                next.setComponent(next.resolveActivity(app.getPackageManager()));
            }
            if (next.getComponent() != null) {
                open(next);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Brings a screen back to the front as Android does when the screens opened over it have
     * closed: it is paused and resumed (here screens below stay resumed while others open).
     */
    public void reshow(Activity activity) {
        for (ActivityController<? extends Activity> controller : screens) {
            if (controller.get() == activity) {
                controller.pause().resume();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Destroys the screens that have finished, as the system does once they are gone. */
    public void destroyFinished() {
        for (ActivityController<? extends Activity> controller : screens) {
            Activity activity = controller.get();
            if (activity.isFinishing() && !activity.isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** The newest screen that has not finished. */
    public Activity current() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity activity = screens.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /** The class names of the activities reached, in order. */
    public List<String> reached() {
        return reached;
    }

    /** Draws an activity's window into target/screens/NAME.png. */
    public File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Fires the surface callbacks Android fires once the views are laid out (Robolectric doesn't). */
    public static void surfacesCreated(View view) {
        if (view instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
                callback.surfaceCreated(holder);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                surfacesCreated(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
