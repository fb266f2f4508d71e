/*
 * Handles the buttons of splash-stage dialogs, with the action picked by a kind code set by
 * whoever built the dialog. Kinds 0 and 1 open the version's app URL, and 0 also finishes the
 * splash because it is used for forced updates. Kind 2 continues startup the way an up-to-date app
 * would. Kind 4 clears the stored login flag, token and public key before reloading, and every
 * other kind simply reloads the splash info.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.caferubika.activities.SplashActivity;

import app.net.ServerInfoRequest;

public final class SplashClickListener2 implements View.OnClickListener {

    public final SplashCallback owner;
    public final int kind;

    @Override
    public final void onClick(final View view) {

        switch (kind) {
            case 0:


                SplashActivity splashActivity = owner.activity;
                // A null version or URL, or no activity able to handle the view intent, is
                // swallowed, which leaves the user on the splash screen.
                try {
                    Intent myWebLink = new Intent(Intent.ACTION_VIEW);
                    myWebLink.setData(Uri.parse(splashActivity.splash.getVersion().getAppUrl()));
                    splashActivity.startActivity(myWebLink);
                    splashActivity.finish();
                } catch (Exception ignored) {
                }


                break;
            case 1:
                splashActivity = owner.activity;
                try {
                    Intent myWebLink = new Intent(Intent.ACTION_VIEW);
                    myWebLink.setData(Uri.parse(splashActivity.splash.getVersion().getAppUrl()));
                    splashActivity.startActivity(myWebLink);

                } catch (Exception ignored) {
                }
                break;
            case 2:
                splashActivity = owner.activity;
                if (splashActivity.prefs.prefs.getBoolean("Login", false))
                    SplashActivity.showDailyGift(splashActivity);
                else
                    new ServerInfoRequest(new ResultCallback(owner, 1), 0).requestEndpoints();
                break;
            case 3:
                owner.activity.loadSplashInfo();
                break;
            case 4:
                splashActivity = owner.activity;
                splashActivity.prefs.setLoggedIn(false);
                splashActivity.prefs.setToken(null);
                splashActivity.prefs.setPublicKey(null);
                splashActivity.loadSplashInfo();
                break;
            case 5:
                owner.activity.loadSplashInfo();
                break;
            case 6:
                owner.activity.loadSplashInfo();
                break;
            case 7:
                owner.activity.loadSplashInfo();
                break;
            default:
                owner.activity.loadSplashInfo();
                break;
        }


    }

    public SplashClickListener2(SplashCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
