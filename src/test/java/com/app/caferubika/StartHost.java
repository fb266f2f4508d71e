/*
 * A Robolectric test with native graphics that walks the app from SplashActivity through at most
 * eight screens. Each step prints the screen's visible texts and saves a screenshot, does the same
 * for any dialog that is showing, then asks the Host which activity came next. A null activity
 * ends the walk early.
 */
package com.app.caferubika;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.app.caferubika.activities.SplashActivity;
import com.app.caferubika.support.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * The start command (see README): launches SplashActivity on a fresh install as the launcher would,
 * lets it run, and for each screen it reaches prints the visible text and saves a PNG under
 * target/screens. It only plays the host's part: it clicks nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHost {

    @Test
    public void start() throws Exception {
        // The service and network stubs are started unless -Dstubs=false is given. Any other
        // value, or none, starts them.
        if (!"false".equals(System.getProperty("stubs"))) {
            Stubs.start();
        }
        // Screenshots go to the directory named by -Dscreens, or target/screens by default. mkdirs
        // is harmless when the directory already exists.
        File dir = new File(System.getProperty("screens", "target/screens"));
        dir.mkdirs();
        Host host = new Host();
        Activity activity = host.launch(SplashActivity.class, null);
        for (int step = 1; step <= 8 && activity != null; step++) {
            // File names such as "1-SplashActivity" keep the screenshots in step order.
            String name = step + "-" + activity.getClass().getSimpleName();
            show(name, Host.texts(activity.getWindow().getDecorView()), activity.getWindow().getDecorView(), dir);
            // Only one dialog per step is captured: whatever Host.dialog returns.
            Dialog dialog = Host.dialog();
            if (dialog != null) {
                show(name + "-dialog", Host.texts(dialog.getWindow().getDecorView()), dialog.getWindow().getDecorView(), dir);
            }
            activity = host.follow();
        }
    }

    private static void show(String name, List<String> texts, View root, File dir) throws Exception {
        System.out.println("== screen " + name);
        for (String text : texts) {
            System.out.println("   " + text);
        }
        Host.shot(root, new File(dir, name + ".png").getPath());
    }
}
