package app.listeners;

import com.app.caferubika.R;
import com.app.caferubika.activities.LoginActivity;

/**
 * Every error type shows the same retry dialog and only the retry mode differs: type 0 gives mode
 * 1, type 1 gives mode 2, anything else gives mode 0.
 */
public final class ErrorDialogRunnable implements Runnable {
    public final int errorType;
    public final LoginActivity activity;
    public final String phone;
    public final String code;

    public ErrorDialogRunnable(LoginActivity activity, String phone, String code, int errorType) {
        this.errorType = errorType;
        this.activity = activity;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void run() {
        // It builds a dialog, so callers post it with runOnUiThread.
        switch (errorType) {
            case 0:
                activity.showNoticeDialog(activity.getString(R.string.internet), activity.getString(R.string.rubika_error),
                        null, activity.getString(R.string.retry), null, new RetryLoginRunnable(activity, phone, code, 1), null, false);
                break;

            case 1:
                activity.showNoticeDialog(activity.getString(R.string.internet), activity.getString(R.string.rubika_error),
                        null, activity.getString(R.string.retry), null, new RetryLoginRunnable(activity, phone, code, 2), null, false);
                break;

            default:
                activity.showNoticeDialog(activity.getString(R.string.internet), activity.getString(R.string.rubika_error),
                        null, activity.getString(R.string.retry), null, new RetryLoginRunnable(activity, phone, code, 0), null, false);
                break;
        }
    }
}
