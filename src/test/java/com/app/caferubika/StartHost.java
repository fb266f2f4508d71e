package com.app.caferubika;

import android.app.Activity;
import android.app.Dialog;

import com.app.caferubika.activities.SplashActivity;
import com.app.caferubika.support.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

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
        if (!"false".equals(System.getProperty("stubs"))) {
            Stubs.start();
        }
        File dir = new File(System.getProperty("screens", "target/screens"));
        dir.mkdirs();
        Host host = new Host();
        Activity activity = host.launch(SplashActivity.class, null);
        Dialog shown = null;
        for (int step = 1; step <= 8 && activity != null; step++) {
            Dialog dialog = Host.dialog();
            String name = step + "-" + activity.getClass().getSimpleName() + (dialog != null ? "-dialog" : "");
            System.out.println("== screen " + name);
            for (String text : host.screenTexts()) {
                System.out.println("   " + text);
            }
            Host.shot(dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView(),
                    new File(dir, name + ".png").getPath());
            Activity next = host.follow();
            if (next == null && (dialog == null || dialog == shown)) {
                break;
            }
            shown = dialog;
            activity = next != null ? next : activity;
        }
    }
}
