/*
 * Handles splash-time results for SplashActivity and carries the list of splash accounts through
 * retries. In onResult, an ok status sends an ApiRequest with a fresh callback holding the same
 * list, a fail with code 506 shows the gift items, and anything else posts retry dialog type 0. In
 * onUserResult, an ok status sends one profile request per listed account and then posts
 * DispatchTask type 4 with the user. There, a fail with message "logout" posts the account-error
 * dialog, and other outcomes post retry dialog type 1.
 */
package app.listeners;

import com.app.caferubika.activities.SplashActivity;
import com.app.caferubika.base.Application;
import com.app.caferubika.models.Result;
import com.app.caferubika.models.RubikaUser;
import com.app.caferubika.models.Splash;

import app.callbacks.ListResultListener;
import app.callbacks.ResultCallback;
import app.executor.DispatchTask;
import app.net.ApiRequest;

import java.util.List;

public final class SplashResultCallback implements ResultCallback, ListResultListener {
    public final SplashActivity activity;
    public final List list;

    public SplashResultCallback(SplashActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onResult(Result result) {
        if (result.getStatus().equals("ok")) {
            new ApiRequest(Application.apiUrl,
                    activity.prefs.getToken(),
                    new SplashResultCallback(activity, list)
            ).send();
            return;
        } else if (result.getStatus().equals("fail") && result.getCode() == 506) {
            activity.showGiftItems(list);
            return;
        }
        activity.runOnUiThread(new SplashRetryRunnable(activity, list, 0));
    }

    @Override
    public void onUserResult(Result result, RubikaUser user) {
        Runnable splashDialogRunnable;
        if (result.getStatus().equals("ok")) {
            // A null list skips the profile requests, but the user is still dispatched.
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    String charSequence = ((Splash.FAccounts) list.get(i)).getUsername();
                    new app.net.ProfileRequest(
                            Application.apiUrl,
                            charSequence,
                            activity.prefs.getToken(),
                            new LoginUserSearchCallback(activity, charSequence),
                            2
                    ).send();
                }
            }
            activity.runOnUiThread(new DispatchTask(activity, 4, user));
            return;
        }
        // Only status "fail" together with message "logout" gives the account-error dialog; for
        // example, a fail with any other message, or any status other than "ok" or "fail", gets
        // retry dialog type 1.
        if (!result.getStatus().equals("fail") || !result.getMessage().equals("logout")) {
            splashDialogRunnable = new SplashRetryRunnable(activity, list, 1);
        } else {
            splashDialogRunnable = new SplashDialogRunnable(activity, 3);
        }
        activity.runOnUiThread(splashDialogRunnable);
    }
}
