package app.listeners;

import android.content.Intent;
import android.view.View;

import com.app.caferubika.activities.InviteActivity;
import com.app.caferubika.activities.SplashActivity;

import app.core.AccountDb;

/**
 * Kind 0 logs out and returns to the splash. Any other kind repeats the invite by clicking the
 * send button again.
 */
public final class InviteRetryClickListener implements View.OnClickListener {

    public final InviteCallback owner;
    public final int kind;

    public InviteRetryClickListener(InviteCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final void onClick(final View view) {
        switch (kind){
            case 0:
                InviteActivity activity = owner.activity;
                // The current account is deleted while its id is still stored; then the stored
                // login, token and account id are cleared before the splash restarts.
                AccountDb.getInstance().deleteAccount(activity.prefs.getPublicKey());
                activity.prefs.setLoggedIn(false);
                activity.prefs.setToken(null);
                activity.prefs.setPublicKey(null);
                activity.startActivity(new Intent(activity, SplashActivity.class));
                activity.finish();
                break;
            default:
                // A retry goes through the send button's own click handling instead of resending a
                // stored request.
                owner.activity.sendCodeButton.performClick();
                break;
        }





    }


}
