package com.evvetra.dianjian.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/** Follows the screens the app starts and saves each as a PNG (needs Robolectric's native graphics). */
public class Screens {
    private final File dir;
    private int count;

    public Screens(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    /** Lets the main looper run for the given time, as the app's timers expect. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Waits until the app has answered every request it sent (its two pools run nothing), as a user
     * waits for the loading to end: a choice made earlier can be overwritten by an earlier request's late answer.
     */
    public static void answered() throws Exception {
        Thread.sleep(100); // a request just sent has reached its thread
        for (Class<?> cls : List.of(com.evvetra.dianjian.MyExecutorService.class, com.evvetra.dianjian.http.dj.MyExecutorService.class)) {
            Field field = cls.getDeclaredField("executorService");
            field.setAccessible(true);
            ThreadPoolExecutor pool = (ThreadPoolExecutor) field.get(cls.getEnumConstants()[0]);
            for (int i = 0; pool.getActiveCount() > 0; i++) {
                if (i == 200) throw new AssertionError("timed out");
                idle(100);
                Thread.sleep(100);
            }
        }
    }

    /** Opens an activity as the launcher does; only what it starts itself is followed afterwards. */
    public static <T extends Activity> T launch(Class<T> cls) {
        return launchController(cls).get();
    }

    /** As launch, keeping the controller that can later destroy the screen. */
    public static <T extends Activity> ActivityController<T> launchController(Class<T> cls) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return Robolectric.buildActivity(cls).setup();
    }

    /** The view with this id that the user can see (pagers keep hidden copies of a page's views). */
    @SuppressWarnings("unchecked")
    public static <V extends View> V visible(Activity activity, int id) {
        return (V) find(activity.getWindow().getDecorView(), id);
    }

    private static View find(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts the next activity of this app that the app itself asked for, or returns null when it asked for none. */
    public static Activity next() {
        idle(0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            // an intent for another app (the clock, the package installer): not followed
            System.out.println("other app: " + intent.getAction());
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) return null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Prints the screen's name and saves the activity, with the dialog it shows, as a PNG. */
    public File shot(Activity activity) throws IOException {
        idle(0);
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            window.measure(View.MeasureSpec.makeMeasureSpec(bitmap.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(bitmap.getHeight(), View.MeasureSpec.AT_MOST));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            canvas.translate(0, bitmap.getHeight() - window.getMeasuredHeight());
            window.draw(canvas);
        }
        String name = activity.getClass().getSimpleName();
        File file = new File(dir, String.format("%02d-%s.png", ++count, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + name + " -> " + file.getPath());
        return file;
    }
}
