/*
 * Handles the buttons of the error dialogs built by FreeCoinInfoCallback, reaching the free-coin
 * screen through that callback's activity field. Type 0 signs out: it removes the stored account,
 * clears the login flag, key and token, and restarts at the splash screen. Type 1 reloads the
 * free-coin info, and any other type closes the screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.app.caferubika.activities.FreeCoinActivity;
import com.app.caferubika.activities.SplashActivity;

import app.core.AccountDb;

public final class FreeCoinDialogClickListener implements View.OnClickListener {
    public final int type;
    public final FreeCoinInfoCallback parent;

    public FreeCoinDialogClickListener(FreeCoinInfoCallback parent, int type) {
        this.type = type;
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                // The current account is deleted while its key is still stored.
                AccountDb.getInstance().deleteAccount(parent.activity.prefs.getPublicKey());
                // Clears the same three preferences that SplashClickListener clears on its
                // re-login path, here followed by a fresh splash screen.
                parent.activity.prefs.setLoggedIn(false);
                parent.activity.prefs.setPublicKey(null);
                parent.activity.prefs.setToken(null);
                parent.activity.startActivity(new Intent(parent.activity, SplashActivity.class));
                parent.activity.finish();
                return;
            case 1:
                FreeCoinActivity.refreshFreeCoinInfo(parent.activity);
                return;
            default:
                parent.activity.finish();
        }
    }
}
