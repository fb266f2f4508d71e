package app.listeners;

import com.app.caferubika.activities.LoginActivity;

import java.util.TimerTask;

public final class UiTimerTask extends TimerTask {
    public final LoginActivity activity;
    public UiTimerTask(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * TimerTask runs off the main thread, so the work is posted to the UI thread.
     */
    @Override
    public void run() {
        Runnable uiRunnable = new UiRunnable(4, this);
        activity.runOnUiThread(uiRunnable);
    }
}
