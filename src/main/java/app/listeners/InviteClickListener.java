/*
 * Routes clicks on the invite screen by a kind code fixed at construction. Kind 0 shows the invite
 * message, kind 1 copies the user's own invite code to the clipboard, kind 2 validates and submits
 * a referral code, and any other value closes the activity. Submission shows progress and builds
 * an ApiSession for a server endpoint. The entered code is encrypted with the first entry of the
 * keys resource and then encoded, and the response goes to InviteCallback along with the stored
 * token.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.app.caferubika.R;
import com.app.caferubika.activities.InviteActivity;
import com.app.caferubika.base.Application;

import actionmode.ApiSession;
import app.widget.SessionUtils;
import app.api.ApiClient;

public final class InviteClickListener implements View.OnClickListener {

    public final InviteActivity activity;
    public final int kind;

    @Override
    public final void onClick(final View view) {

        switch (kind) {
            case 0:
                // Messages of five characters or fewer count as absent and produce a toast instead
                // of a dialog.
                if (Application.appStrings.getInviteMessage().length() > 5)
                    activity.showNoticeDialog("اطلاعیه معرفی کاربر !", Application.appStrings.getInviteMessage(), null, activity.getString(R.string.understand), null, new DialogActionListener(4), null, true);
                else
                    activity.showToast("پیامی جهت نمایش موجود نمی باشد.");
                break;
            case 1:
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", activity.invitations.getInviteCode()));
                break;
            case 2:
                String code = activity.codeEditText.getText().toString();

                // A code must be longer than three characters and differ from the user's own
                // invite code before any request is sent; otherwise a toast explains the
                // rejection.
                if (code.length() > 3) {
                    if (!code.equals(activity.invitations.getInviteCode())) {
                        activity.showProgress();
                        final ApiSession session = new ApiSession(activity, ApiClient.decode("c2V0SW52aXRhdGlvbi5waHA="));
                        session.putParam("referral_code", ApiClient.encode(SessionUtils.encryptValue(code, ApiClient.decode(activity.getResources().getStringArray(R.array.keys)[0]))));
                        session.requestApi(new InviteCallback(activity), activity.prefs.getToken());
                    } else activity.showToast("شما نمی توانید خود را به عنوان معرف ثبت نمایید");
                } else activity.showToast("کد معرف را به صورت صحیح وارد نمایید");
                break;
            default:
                activity.finish();
                break;
        }


    }


    public InviteClickListener(InviteActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;

    }
}
