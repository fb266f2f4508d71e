/*
 * Posted through runOnUiThread by SplashResultCallback, it shows the splash connection-error
 * notice with a single retry button. Type 0 comes from onResult and any other type from
 * onUserResult. The dialog text is the same in both, and only the type handed to
 * SplashRetryClickListener differs; that listener shows the gift items either way.
 */
package app.listeners;

import com.app.caferubika.R;
import com.app.caferubika.activities.SplashActivity;

import java.util.List;

public final class SplashRetryRunnable implements Runnable {
    public final int type;
    public final SplashActivity activity;
    public final List list;

    public SplashRetryRunnable(SplashActivity activity, List list, int type) {
        this.type = type;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                activity.showNoticeDialog(
                        activity.getString(R.string.internet),
                        activity.getString(R.string.rubika_error),
                        null,
                        activity.getString(R.string.retry),
                        null,
                        new SplashRetryClickListener(activity, list, 0),
                        null,
                        false
                );
                return;
            default:
                activity.showNoticeDialog(
                        activity.getString(R.string.internet),
                        activity.getString(R.string.rubika_error),
                        null,
                        activity.getString(R.string.retry),
                        null,
                        new SplashRetryClickListener(activity, list, 1),
                        null,
                        false
                );
        }
    }
}
