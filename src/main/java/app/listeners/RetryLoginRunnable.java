package app.listeners;

import android.view.View;

import com.app.caferubika.activities.LoginActivity;
import com.app.caferubika.models.Result;

/**
 * Retry button of the login error dialogs. mode 1 (sign-in refused) opens the code entry again so
 * the code can be typed anew; modes 0 and 2 (profile list or base info failed) run the steps after
 * sign-in again, from the base info on.
 */
public final class RetryLoginRunnable implements View.OnClickListener {
    public final LoginActivity activity;
    public final String phone;
    public final String code;
    public final int mode;

    public RetryLoginRunnable(LoginActivity activity, String phone, String code, int mode) {
        this.activity = activity;
        this.phone = phone;
        this.code = code;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 1:
                activity.dismissProgress();
                activity.showCodeStep();
                return;
            default:
                activity.showProgress();
                new LoginResultCallback2(activity, phone, code).onResult(new Result("ok", "", 200));
        }
    }
}
