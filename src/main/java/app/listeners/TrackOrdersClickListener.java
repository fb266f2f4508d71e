/*
 * Handles dialog buttons on the order-tracking screen, reading the activity from the
 * CallbackAdapter's target. Kind 0 clears the stored login flag, token and public key, and any
 * other kind refreshes the screen through the static refresh method.
 */
package app.listeners;

import android.view.View;

import com.app.caferubika.activities.TrackOrdersActivity;

import app.core.BaseActivity;
import app.executor.CallbackAdapter;

public final class TrackOrdersClickListener implements View.OnClickListener {
    public final int kind;
    public final CallbackAdapter owner;

    public TrackOrdersClickListener(CallbackAdapter owner,int kind) {
        this.owner = owner;
        this.kind = kind;

    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The target must be a TrackOrdersActivity, or this cast throws.
                BaseActivity trackOrdersActivity = (TrackOrdersActivity) owner.target;
                trackOrdersActivity.prefs.setLoggedIn(false);
                trackOrdersActivity.prefs.setToken(null);
                trackOrdersActivity.prefs.setPublicKey(null);

                break;
            default:
                TrackOrdersActivity.refresh((TrackOrdersActivity) owner.target);

                break;
        }

    }
}
