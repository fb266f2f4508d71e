/*
 * Robolectric test of a device with no login. The splash leads to FirstActivity, whose privacy
 * button shows a dialog built from the service's privacy string and whose login button starts
 * LoginActivity. Stubs.start runs inside the test so the string can be set before the splash loads
 * it.
 */
package com.app.caferubika.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.caferubika.R;
import com.app.caferubika.Stubs;
import com.app.caferubika.activities.FirstActivity;
import com.app.caferubika.activities.LoginActivity;
import com.app.caferubika.activities.SplashActivity;
import com.app.caferubika.support.Host;

import service.ServiceStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the splash to the first screen, whose privacy button shows the privacy text of the
 * splash strings and whose login button opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstScreenTest {

    @After
    public void stop() {
        Stubs.stop();
    }

    @Test
    public void privacyTextThenLogin() throws Exception {
        Stubs.start();
        String privacy = "Privacy for this run: numbers are used only to log in.";
        // A distinctive privacy text, set before launch, proves the dialog shows the service's
        // string.
        ServiceStub.state().strings.put("privacy", privacy);
        Host host = new Host();
        host.launch(SplashActivity.class, null);
        FirstActivity first = (FirstActivity) host.follow();
        host.click(R.id.privacy_bt);
        // The dialog shows exactly three texts: the title, the privacy string and the button.
        assertEquals("Privacy|" + privacy + "|Confirm", String.join("|", host.screenTexts()));
        host.click(R.id.noticeSubmit);
        // Confirm closes the dialog, leaving none open.
        assertTrue(Host.dialog() == null);
        host.click(R.id.login_bt);
        assertTrue(host.follow() instanceof LoginActivity);
        // FirstActivity finishes when it starts the login.
        assertTrue(first.isFinishing());
    }
}
