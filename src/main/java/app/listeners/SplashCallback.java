/*
 * Processes the splash response that decides how the app starts. It stores the raw response and
 * the parsed Splash on the activity and publishes its app strings globally. A missing version or
 * version number 13 counts as current: logged-in users go to the daily gift, and others trigger an
 * endpoints request whose result goes through ResultCallback kind 0. Any other version shows an
 * update dialog. A forced update has a single download button, while an optional one adds a button
 * to continue. Failures and errors lead to dialogs whose SplashClickListener2 kind selects the
 * follow-up.
 */
package app.listeners;

import com.app.caferubika.R;
import com.app.caferubika.activities.SplashActivity;
import com.app.caferubika.base.Application;
import com.app.caferubika.models.Splash;

import app.net.ServerInfoRequest;
import app.net2.StringCallback;
import app.json.JsonMapper;

public final class SplashCallback implements StringCallback {
    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String response) {

        try {
            activity.message = response;
            activity.splash = (Splash) new JsonMapper().fromJson(Splash.class, response);
            Application.appStrings = activity.splash.getAppStrings();

            // For example, a version number of 12 or 14 falls into the update branch; only exactly
            // 13, or no version object at all, continues startup.
            if (activity.splash.getVersion() == null || activity.splash.getVersion().getVersion() == 13) {
                if (activity.prefs.prefs.getBoolean("Login", false)) {
                    SplashActivity.showDailyGift(activity);
                } else {
                    new ServerInfoRequest(new ResultCallback(this, 0), 0).requestEndpoints();
                }
            } else {
                // Descriptions of five characters or fewer are replaced by the bundled update
                // text.
                String version_update_message = activity.splash.getVersion().getDescription().length() > 5 ? activity.splash.getVersion().getDescription() :
                        activity.getString(R.string.update_app_txt);
                if (activity.splash.getVersion().getIsForce())
                    activity.showNoticeDialog(activity.getString(R.string.new_version_title), version_update_message, null, activity.getString(R.string.download_new_version), null,
                            new SplashClickListener2(this, 0), null, false);
                else {

                    activity.showNoticeDialog(activity.getString(R.string.new_version_title), version_update_message, null, activity.getString(R.string.download_new_version), activity.getString(R.string.go_to_app),
                            new SplashClickListener2(this, 1),
                            new SplashClickListener2(this, 2), false);
                }
            }
        } catch (Exception e) {
            // Any exception while parsing or acting on the response, including a null nested
            // field, lands here and offers a retry that reloads the splash info.
            activity.showNoticeDialog(activity.getString(R.string.internet), activity.getString(R.string.server_error), null, activity.getString(R.string.retry),
                    null, new SplashClickListener2(this, 3), null, false);
        }


    }


    @Override
    public final void onError(final String e) {
        if (e.equals("login_required")) {
            activity.showNoticeDialog(activity.getString(R.string.error), activity.getString(R.string.login_required), null, activity.getString(R.string.re_login), null,
                    new SplashClickListener2(this, 4), null, false);
        } else if (e.equals("server_connection")) {

            activity.showNoticeDialog(activity.getString(R.string.error), activity.getString(R.string.server_error), null, activity.getString(R.string.retry), null,
                    new SplashClickListener2(this, 5), null, false);

        } else
            activity.showNoticeDialog(activity.getString(R.string.error), e, null, activity.getString(R.string.retry), null,
                    new SplashClickListener2(this, 6), null, false);
    }

}
