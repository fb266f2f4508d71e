/*
 * Handles the response of the referral-code request sent from the invite screen. On success it
 * parses the "user" object, shows a confirmation, saves the updated coin count, marks the shared
 * free-coin invitations as subdivided and swaps the referral card for the before-invite layout. On
 * error it dismisses progress and, by error code, offers re-login or a retry through
 * InviteRetryClickListener, or toasts any other message.
 */
package app.listeners;

import android.view.View;

import com.app.caferubika.R;
import com.app.caferubika.activities.FreeCoinActivity;
import com.app.caferubika.activities.InviteActivity;
import com.app.caferubika.models.Account;

import app.core.AccountDb;
import app.net2.StringCallback;
import app.json.JsonMapper;

import org.json.JSONException;
import org.json.JSONObject;

public final class InviteCallback implements StringCallback {
    public final InviteActivity activity;

    @Override
    public final void onSuccess(String response) {

        activity.dismissProgress();
        try {
            // A malformed body or a missing "user" key throws JSONException, which is swallowed
            // after progress is dismissed, so no dialog appears and both layouts stay as they
            // were.
            JSONObject object = new JSONObject(response);
            Account userDataModel = (Account) new JsonMapper().fromJson(Account.class, String.valueOf(object.getJSONObject("user")));
            activity.showNoticeDialog("عملیات موفق", "شما با موفقیت زیر مجموعه حساب کاربری مورد نظر شدید و سکه هدیه به حساب شما افزوده شد.", null, activity.getString(R.string.understand),
                    null, new DialogActionListener(6), null, true);
            AccountDb.getInstance().updateCoins(userDataModel);
            FreeCoinActivity.freeCoinInfo.getInvitations().setSubdivided(Boolean.TRUE);
            activity.referralCardLayout.setVisibility(View.GONE);
            activity.beforeInviteLayout.setVisibility(View.VISIBLE);
        } catch (JSONException ignored) {

        }

    }

    public InviteCallback(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String e) {

        activity.dismissProgress();
        if (e.equals("login_required")) {
            // InviteRetryClickListener kind 0 performs the re-login; the DialogActionListener
            // fills the second listener slot here, unlike the retry dialog below.
            activity.showNoticeDialog(activity.getString(R.string.error), activity.getString(R.string.login_required), null, activity.getString(R.string.re_login), activity.getString(R.string.close),
                    new InviteRetryClickListener(this, 0), new DialogActionListener(5), false);
        } else if (e.equals("server_connection")) {
            activity.showNoticeDialog(activity.getString(R.string.error), activity.getString(R.string.server_error), null, activity.getString(R.string.retry), activity.getString(R.string.close),
                    new InviteRetryClickListener(this, 1), null, true);
        } else activity.showToast(e);


    }
}
