/*
 * Each test owns one Host, whose current field is the activity last launched. launch builds and
 * resumes an activity, and follow launches whatever the current one started. click, dialog and
 * screenTexts read or act on the current activity or the dialog above it. Every launch and click
 * ends in settle, which runs the main looper until replies posted from worker threads stop
 * arriving, so asserts see the finished result.
 */
package com.app.caferubika.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.caferubika.MainActivity;
import com.app.caferubika.R;
import com.app.caferubika.activities.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the host's part for the app under Robolectric: starts the activities the app asks for, lets the
 * main looper run while network replies arrive on worker threads, and reads or draws what is on screen.
 */
public final class Host {

    /**
     * Set only by launch and never cleared when an activity finishes, so it can still point at a
     * finishing splash.
     */
    public Activity current;

    /** Launches an activity as the launcher or a startActivity call would, and lets it settle. */
    public Activity launch(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> controller = intent == null
                ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        current = controller.setup().get();
        settle();
        return current;
    }

    /** Runs the main looper, with the clock moving on, until nothing more happens for a while. */
    public void settle() {
        settle(1500);
    }

    /**
     * Each pass reads whether the looper had work, then moves its clock 100 ms and sleeps 20 ms of
     * real time so worker threads can post replies; any work restarts the quiet window. With the
     * default 1500 ms, an idle looper returns after about 1.5 s of real time, roughly 75 passes,
     * so posts delayed up to about 7.5 s of looper time also run. After 30 s it returns even if
     * the looper never went quiet.
     */
    public void settle(long quietMillis) {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 30000;
        while (System.currentTimeMillis() < deadline) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (!idle) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > quietMillis) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, as if settled.
                return;
            }
        }
    }

    /** Starts the activity that the current one asked for, if any, as the host would; returns it or null. */
    public Activity follow() {
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(current.getApplication()).getNextStartedActivity();
        }
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(type, next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the app at the splash as the launcher would, and walks on to MainActivity. */
    public MainActivity startToMain() {
        launch(SplashActivity.class, null);
        return walkToMain();
    }

    /**
     * From the splash on screen to MainActivity: clicks its notices away and follows where the app
     * goes; fails, with the texts of the screen it stopped at, when that is not MainActivity.
     */
    public MainActivity walkToMain() {
        for (int step = 0; step < 4 && !(current instanceof MainActivity); step++) {
            if (dialog() != null) {
                click(R.id.noticeSubmit);
            }
            follow();
        }
        if (!(current instanceof MainActivity)) {
            throw new AssertionError("not on the main screen: " + screenTexts());
        }
        return (MainActivity) current;
    }

    /** The dialog on top, if one is showing. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Settles after the click so whatever the click started has finished before the test asserts.
     */
    public void click(View view) {
        view.performClick();
        settle();
    }

    /**
     * A showing dialog that has the id wins over the current activity; when neither has it the
     * view is null and the click throws NullPointerException.
     */
    public void click(int id) {
        Dialog dialog = dialog();
        View view = dialog != null && dialog.findViewById(id) != null ? dialog.findViewById(id) : current.findViewById(id);
        click(view);
    }

    /** The visible texts below a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Depth first in child order; a view that is not VISIBLE hides its whole subtree, and empty
     * texts are skipped. Buttons and edit fields are TextViews, so their labels and typed text
     * count.
     */
    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The text of a text view. */
    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of the app's last toast (its own layout). */
    public static String toast() {
        return text(ShadowToast.getLatestToast().getView().findViewById(R.id.toastText));
    }

    /** The texts of the current screen, or of its dialog when one is showing. */
    public List<String> screenTexts() {
        Dialog dialog = dialog();
        return texts(dialog != null ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView());
    }

    /** Draws a view tree into a PNG file (needs native graphics). */
    public static void shot(View root, String path) throws Exception {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
