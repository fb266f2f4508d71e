/*
 * Retry button handler for the splash error dialogs. Type 0 and every other type alike show the
 * gift items from the carried list, so the stored type does not change the outcome.
 */
package app.listeners;

import android.view.View;

import com.app.caferubika.activities.SplashActivity;

import java.util.List;

public final class SplashRetryClickListener implements View.OnClickListener {
    public final int type;
    public final SplashActivity activity;
    public final List list;

    public SplashRetryClickListener(SplashActivity activity, List list, int type) {
        this.type = type;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                activity.showGiftItems(list);
                return;
            default:
                activity.showGiftItems(list);
        }
    }
}
