package app.listeners;

import android.view.View;

import com.app.caferubika.R;
import com.app.caferubika.activities.LoginActivity;
import com.app.caferubika.activities.SetOrderActivity;

/**
 * A runnable whose work is picked by kind; target is what that kind casts it to.
 * 4: one tick of the login screen's resend timer (target is the UiTimerTask).
 * 5: two seconds after the order count was typed (target is the SetOrderTextWatcher): the field
 * is read again as a +/- step would be, which clamps the count and sets the price.
 */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public UiRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                LoginActivity activity = ((UiTimerTask) target).activity;
                activity.remainingSeconds--;
                // At zero the timer stops and the resend button takes the countdown's place.
                if (activity.remainingSeconds <= 0) {
                    activity.stopTimer();
                    activity.timerText.setVisibility(View.GONE);
                    activity.resendButton.setVisibility(View.VISIBLE);
                    return;
                }
                activity.timerText.setText(activity.getString(R.string.login_resend_in,
                        activity.remainingSeconds / 60, activity.remainingSeconds % 60));
                return;
            }
            case 5: {
                SetOrderActivity activity = ((SetOrderTextWatcher) target).activity;
                activity.isDirty = true;
                activity.countEditText.setText(activity.countEditText.getText().toString());
                return;
            }
            default:
                return;
        }
    }
}
