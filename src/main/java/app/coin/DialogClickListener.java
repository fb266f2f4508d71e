package app.coin;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.app.caferubika.R;
import com.app.caferubika.models.OrderResult;

import actionmode.ApiSession;
import app.api.ApiClient;
import app.core.AccountDb;
import app.handler.ActivityHolder;
import app.json.JsonMapper;
import app.listeners.DialogActionListener;
import app.net2.StringCallback;
import app.ui.click.SwitchClickListener;

/**
 * The enter button of the home screen's gift-code dialog (kind 1): sends the typed code to the
 * service, and handles the service's reply. A valid code comes back with the user's new balances
 * and the service's message; any other answer is the service's message, shown as a toast.
 */
public final class DialogClickListener implements View.OnClickListener, StringCallback {
    public final HomeFragment owner;
    public final AppCompatEditText codeEditText;
    public final Dialog dialog;
    public final int kind;

    public DialogClickListener(HomeFragment owner, AppCompatEditText codeEditText, Dialog dialog, int kind) {
        this.owner = owner;
        this.codeEditText = codeEditText;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        String code = codeEditText.getText().toString().trim();
        // An empty field is not sent; the user is asked for the code.
        if (code.length() == 0) {
            owner.showToast(owner.getString(R.string.gift_code_empty));
            return;
        }
        owner.showProgress();
        ApiSession req = new ApiSession(owner.requireActivity(), ApiClient.encodeText("giftCode"));
        req.putParam("code", code);
        req.requestApi(this, owner.prefs.getToken());
    }

    @Override
    public final void onSuccess(String response) {
        owner.dismissProgress();
        dialog.dismiss();
        OrderResult result = new JsonMapper().fromJson(OrderResult.class, response);
        // The new balances go to the stored account, and the home labels read them back from it.
        AccountDb.getInstance().updateCoins(result.getUser());
        owner.followCoinText.setText(String.valueOf(AccountDb.getInstance().getCurrentAccount().getFollowCoin()));
        owner.publicCoinText.setText(String.valueOf(AccountDb.getInstance().getCurrentAccount().getPublicCoin()));
        owner.showNoticeDialog(null, result.getMessage(), null, owner.getString(R.string.understand), null,
                new DialogActionListener(13), null, true);
    }

    @Override
    public final void onError(String error) {
        owner.dismissProgress();
        // An expired login leads to logging in again, as the home screen's other requests do.
        if (error.equals("login_required")) {
            dialog.dismiss();
            owner.showNoticeDialog(owner.getString(R.string.error), owner.getString(R.string.login_required), null, owner.getString(R.string.re_login), null,
                    new SwitchClickListener(9, new ActivityHolder(owner, error, 26)), null, false);
        } else if (error.equals("server_connection")) {
            owner.showToast(owner.getString(R.string.server_error));
        } else {
            owner.showToast(error);
        }
    }
}
