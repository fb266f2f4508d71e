package app.listeners;

import android.content.Intent;
import android.view.View;

import com.app.caferubika.R;
import com.app.caferubika.activities.SplashActivity;
import com.app.caferubika.activities.TransferActivity;
import com.app.caferubika.models.Splash;

/**
 * The transfer screen's clicks, by kind: 0 and 1 pick the kind of coin to send ("follow",
 * "public"), 2 and 3 the direction of a change, 4 sends a transfer and 5 a change after the
 * settings' min and max checks, 6 closes the screen, 7 logs out and starts again at the splash.
 */
public final class TransferActionClickListener implements View.OnClickListener {
    public final TransferActivity activity;
    public final int kind;

    public TransferActionClickListener(TransferActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TransferActivity activity = this.activity;
        Splash.Setting settings = activity.prefs.getSettings();
        switch (kind) {
            case 0:
                activity.transferType = "follow";
                break;
            case 1:
                activity.transferType = "public";
                break;
            case 2:
                activity.changeType = "follow_to_public";
                break;
            case 3:
                activity.changeType = "public_to_follow";
                break;
            case 4:
                // The amount is the one the last text change set, so an empty field counts as 0.
                if (activity.usernameEt.getText().toString().trim().length() == 0) {
                    activity.showToast(activity.getString(R.string.transfer_enter_username));
                } else if (activity.transferCoin < settings.getMinTransfer()) {
                    activity.showToast(activity.getString(R.string.transfer_min, settings.getMinTransfer()));
                } else if (activity.transferCoin > settings.getMaxTransfer()) {
                    activity.showToast(activity.getString(R.string.transfer_max, settings.getMaxTransfer()));
                } else {
                    activity.showProgress();
                    activity.submitTransfer();
                }
                break;
            case 5:
                if (activity.changeCoin < settings.getMinChange()) {
                    activity.showToast(activity.getString(R.string.change_min, settings.getMinChange()));
                } else if (activity.changeCoin > settings.getMaxChange()) {
                    activity.showToast(activity.getString(R.string.change_max, settings.getMaxChange()));
                } else {
                    activity.showProgress();
                    activity.submitChange();
                }
                break;
            case 6:
                activity.finish();
                break;
            default:
                // Logs out without removing the stored account, as the other re-login buttons do.
                activity.prefs.setLoggedIn(false);
                activity.prefs.setToken(null);
                activity.startActivity(new Intent(activity, SplashActivity.class));
                activity.finish();
                break;
        }
    }
}
