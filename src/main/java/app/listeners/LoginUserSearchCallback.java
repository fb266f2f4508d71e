package app.listeners;

import com.app.caferubika.activities.SplashActivity;
import com.app.caferubika.base.Application;
import com.app.caferubika.models.Result;
import com.app.caferubika.models.RubikaUser;

import app.callbacks.UserListCallback;
import app.net.UserActionRequest;

import java.util.ArrayList;

/**
 * Receives the search for one of the splash's gift accounts and asks to follow the profile whose
 * username is exactly that name. The follow's answer goes to SplashResultLogger, which ignores it.
 */
public final class LoginUserSearchCallback implements UserListCallback {
    public final SplashActivity activity;
    public final String username;

    public LoginUserSearchCallback(SplashActivity activity, String username) {
        this.activity = activity;
        this.username = username;
    }

    @Override
    public final void onPostsResult(Result result, ArrayList users) {
        // A failed search (nothing found, no connection) leaves this account out.
        if (!result.getStatus().equals("ok")) {
            return;
        }
        for (Object item : users) {
            RubikaUser user = (RubikaUser) item;
            if (user.getUsername().equals(username)) {
                new UserActionRequest(Application.apiUrl, activity.prefs.getPublicKey(), user.getId(), new SplashResultLogger(), 0).sendRequest();
                return;
            }
        }
    }
}
