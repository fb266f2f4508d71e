/*
 * Handles splash screen buttons by type. Type 0 shows the gift items from the loaded splash data's
 * accounts. Any other type signs out by clearing the login flag, token and public key, and then
 * loads the splash info again.
 */
package app.listeners;

import android.view.View;

import com.app.caferubika.activities.SplashActivity;

public final class SplashClickListener implements View.OnClickListener {
    public final int type;
    public final SplashActivity activity;

    public SplashClickListener(SplashActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                activity.showGiftItems(activity.splash.getFAccounts());
                return;
            default:
                activity.prefs.setLoggedIn(false);
                activity.prefs.setToken(null);
                activity.prefs.setPublicKey(null);
                activity.loadSplashInfo();
        }
    }
}
