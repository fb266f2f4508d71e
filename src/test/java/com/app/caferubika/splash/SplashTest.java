/*
 * Launches SplashActivity after Stubs.start alone, so each test runs the splash's own request to
 * the service stub and follows where it leads. Service state is set before launch, or routes are
 * swapped between clicks, to steer the splash into the update notice, the connection error, a
 * login-required reply or the daily gift. Each dialog is answered with noticeSubmit or
 * noticeClose, and the next screen is taken with Host.follow. Screens and dialogs are compared as
 * their visible texts joined by "|".
 */
package com.app.caferubika.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.core.AccountDb;
import app.core.PrefsStore;

import com.app.caferubika.MainActivity;
import com.app.caferubika.R;
import com.app.caferubika.Stubs;
import com.app.caferubika.activities.FirstActivity;
import com.app.caferubika.activities.SplashActivity;
import com.app.caferubika.base.Application;
import com.app.caferubika.support.Host;

import network.NetworkState;
import network.NetworkStub;
import service.ServiceStub;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * On a fresh install: the splash asks the service for its info, and a user who is not logged
 * in goes through the data-centre check to the first screen; the update notice; the reply codes
 * the splash tests and the retry of their dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Host host = new Host();

    @Before
    public void start() throws Exception {
        Stubs.start();
    }

    @After
    public void stop() {
        Stubs.stop();
    }

    /**
     * E.g. a dialog with a title, a message and one button gives "title|message|button"; hidden
     * views are left out.
     */
    private static String texts(View root) {
        return String.join("|", Host.texts(root));
    }

    @Test
    public void notLoggedInGoesThroughDataCentreCheckToFirstScreen() throws Exception {
        // Once launch settles, the splash is still showing with its spinner visible and no dialog;
        // the first screen it asked for starts only at follow.
        SplashActivity splash = (SplashActivity) host.launch(SplashActivity.class, null);
        String shown = texts(splash.getWindow().getDecorView());
        assertTrue(shown, shown.contains(splash.getString(R.string.app_name)) && shown.contains(splash.getString(R.string.splash_version)));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.spin_kit).getVisibility());
        assertNull(Host.dialog());
        // The splash strings are kept, and the network addresses come from the data-centre list.
        assertEquals(ServiceStub.state().strings.getString("privacy"), Application.appStrings.getPrivacy());
        assertEquals("https://messenger1.iranlms.ir/api", Application.apiUrl);
        assertTrue(host.follow() instanceof FirstActivity);
        // The splash finishes itself when it moves on.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void forcedUpdateOffersOnlyTheDownload() throws Exception {
        // A version the app treats as newer, marked forced, so the notice offers only the download
        // button and no way into the app.
        ServiceStub.state().version.put("version", 14).put("is_force", true).put("description", "Version 14 fixes the coin page.");
        SplashActivity splash = (SplashActivity) host.launch(SplashActivity.class, null);
        Dialog dialog = Host.dialog();
        assertEquals("New version|Version 14 fixes the coin page.|Download new version", texts(dialog.getWindow().getDecorView()));
        host.click(R.id.noticeSubmit);
        // The download intent is an implicit VIEW of the app URL with no component, which follow()
        // would not start, so it is read from the splash's shadow.
        Intent download = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(ServiceStub.state().version.getString("app_url"), download.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void optionalUpdateCanGoOnToTheApp() throws Exception {
        ServiceStub.state().version.put("version", 14).put("description", "short");
        SplashActivity splash = (SplashActivity) host.launch(SplashActivity.class, null);
        // A message of five characters or fewer gives the built-in text.
        assertEquals("New version|A new version of the app is available.|Download new version|Go to app",
                texts(Host.dialog().getWindow().getDecorView()));
        // noticeClose is the button that goes on into the app.
        host.click(R.id.noticeClose);
        assertTrue(host.follow() instanceof FirstActivity);
    }

    @Test
    public void connectionErrorDialogRetriesTheSplashInfo() throws Exception {
        // While outage is set the service can't be reached; clearing it before the click lets the
        // retry succeed.
        ServiceStub.state().outage = true;
        SplashActivity splash = (SplashActivity) host.launch(SplashActivity.class, null);
        assertEquals("Error|Could not reach the server. Please try again.|Retry", texts(Host.dialog().getWindow().getDecorView()));
        ServiceStub.state().outage = false;
        host.click(R.id.noticeSubmit);
        assertTrue(host.follow() instanceof FirstActivity);
    }

    @Test
    public void loginRequiredClearsTheSessionAndOtherTextsAreShown() throws Exception {
        // A stored login with a token the service does not know, so the splash info comes back as
        // login required.
        PrefsStore prefs = new PrefsStore();
        prefs.setLoggedIn(true);
        prefs.setToken("token-the-service-does-not-know");
        SplashActivity splash = (SplashActivity) host.launch(SplashActivity.class, null);
        assertEquals("Error|Your session has expired. Please log in again.|Log in again", texts(Host.dialog().getWindow().getDecorView()));
        // Another refusal is shown as the service's own text, and its retry asks again.
        ServiceStub.route("Z2V0U3BsYXNoSW5mby5waHA=", call -> ServiceStub.error("The service is being updated."));
        host.click(R.id.noticeSubmit);
        // The Login flag is read with a default of true, so only a stored false passes.
        assertFalse(prefs.prefs.getBoolean("Login", true));
        assertEquals("", prefs.getToken());
        assertEquals("Error|The service is being updated.|Retry", texts(Host.dialog().getWindow().getDecorView()));
        // The stub's own handler again, so the next retry gets real splash info and the app moves
        // on.
        ServiceStub.route("Z2V0U3BsYXNoSW5mby5waHA=", service.CoreHandlers::splashInfo);
        host.click(R.id.noticeSubmit);
        assertNotNull(host.follow());
    }

    @Test
    public void loggedInStartGivesTheDailyGiftThenTheMainScreen() throws Exception {
        NetworkState.Profile art = NetworkStub.current().state.profileByUsername("sara_art");
        // sara_art signed in, with 10 follow coins.
        Stubs.signIn(art.phone, art.username).get(0).followCoin = 10;
        // The gift accounts are searched and followed (sara_art already follows nika_shop).
        NetworkState.Profile shop = NetworkStub.current().state.profileByUsername("nika_shop");
        // Undoing the follow on both sides leaves a gift account to follow, which the gift flow
        // redoes, as the last assert shows.
        art.following.remove(shop.id);
        shop.followers.remove(art.id);
        SplashActivity splash = (SplashActivity) host.launch(SplashActivity.class, null);
        String gift = texts(Host.dialog().getWindow().getDecorView());
        assertTrue(gift, gift.startsWith("Daily gift|5 ") && gift.contains(" 3 "));
        // The gift adds 5 follow coins: 10 before, 15 after.
        assertEquals(15, AccountDb.getInstance().getCurrentAccount().getFollowCoin());
        host.click(R.id.noticeSubmit);
        // Read from the shadow rather than followed, so the intent's extras can be checked;
        // notices travels as a JSON array string.
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(ServiceStub.state().notices.length(), new JSONArray(main.getStringExtra("notices")).length());
        // The stored follower count is a string, matching the network profile's follower total
        // after the gift flow.
        assertEquals(String.valueOf(art.followers.size()), AccountDb.getInstance().getCurrentAccount().getFollowerCount());
        assertTrue(shop.followers.contains(art.id));
    }
}
