/*
 * Runnable for the splash screen, where the type picks the step. Types 0, 1 and 2 each make one
 * view visible (app_name_tv, spin_kit or version_tv) and play the shared login_logo_anim on it.
 * Any other type shows the account-error notice, whose only button clears the session and reloads
 * through SplashClickListener type 1. SplashResultCallback posts type 3 through runOnUiThread, and
 * since every branch touches views, each run needs the UI thread.
 */
package app.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.app.caferubika.R;
import com.app.caferubika.activities.SplashActivity;

public final class SplashDialogRunnable implements Runnable {
    public final SplashActivity activity;
    public final int type;

    public SplashDialogRunnable(SplashActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                // Visibility is set before the animation starts, so the view is shown while it
                // animates.
                activity.findViewById(R.id.app_name_tv).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.app_name_tv).startAnimation(
                        AnimationUtils.loadAnimation(activity, R.anim.login_logo_anim));
                return;
            case 1:
                activity.findViewById(R.id.spin_kit).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.spin_kit).startAnimation(
                        AnimationUtils.loadAnimation(activity, R.anim.login_logo_anim));
                return;
            case 2:
                activity.findViewById(R.id.version_tv).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.version_tv).startAnimation(
                        AnimationUtils.loadAnimation(activity, R.anim.login_logo_anim));
                return;
            default:
                activity.showNoticeDialog(
                        "خطای حساب کاربری!",
                        "حساب کاربری شما در روبیکا با مشکل مواجه است مجددا وارد حساب کاربری خود در تاپ روبیکا شوید",
                        null,
                        activity.getString(R.string.re_login),
                        null,
                        new SplashClickListener(activity, 1),
                        null,
                        false
                );
        }
    }
}
