package app.listeners;

import com.app.caferubika.R;
import com.app.caferubika.activities.TransferActivity;
import com.app.caferubika.models.OrderResult;

import app.core.AccountDb;
import app.json.JsonMapper;
import app.net2.StringCallback;

/**
 * The service's reply to a transfer (mode 0) or a change (mode 1). Both replies carry the user
 * with the new balances and the service's message.
 */
public final class TransferResponseCallback implements StringCallback {
    public final TransferActivity activity;
    public final int mode;

    public TransferResponseCallback(TransferActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onSuccess(String response) {
        activity.dismissProgress();
        OrderResult result = new JsonMapper().fromJson(OrderResult.class, response);
        // The new balances go to the stored account first, and the labels read them back from it.
        AccountDb.getInstance().updateCoins(result.getUser());
        TransferActivity.refreshAccount(activity);
        if (mode == 0) {
            activity.coinEt.setText("");
            activity.usernameEt.setText("");
        } else {
            activity.exchangeCoinEt.setText("");
        }
        activity.showNoticeDialog(null, result.getMessage(), null, activity.getString(R.string.understand), null,
                new DialogActionListener(13), null, true);
    }

    @Override
    public final void onError(String e) {
        activity.dismissProgress();
        // On a login error the user can log in again. On a server error, retry presses the same
        // button again, with its checks. Any other text, such as a refusal, is shown as a toast.
        if (e.equals("login_required")) {
            activity.showNoticeDialog(activity.getString(R.string.error), activity.getString(R.string.login_required), null, activity.getString(R.string.re_login), activity.getString(R.string.close),
                    new TransferActionClickListener(activity, 7), null, false);
        } else if (e.equals("server_connection")) {
            activity.showNoticeDialog(activity.getString(R.string.error), activity.getString(R.string.server_error), null, activity.getString(R.string.retry), activity.getString(R.string.close),
                    new TransferActionClickListener(activity, mode == 0 ? 4 : 5), null, true);
        } else {
            activity.showToast(e);
        }
    }
}
