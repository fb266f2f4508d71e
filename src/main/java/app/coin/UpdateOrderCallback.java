package app.coin;

import android.view.View;

import com.app.caferubika.R;
import com.app.caferubika.models.OrderResult;

import app.core.AccountDb;
import app.json.JsonMapper;
import app.net2.StringCallback;
import app.ui.click.SwitchClickListener;

/**
 * A reply callback by kind. Kind 9 takes the service's reply to updateOrder for the page in
 * target (getCoin "1" for a done order, else the network's refusal in error): the user in it
 * carries the new balances, which go to the stored account and the page, and the page moves to the
 * next order. As a click listener (the retry button) it sends the same report again.
 */
public final class UpdateOrderCallback implements StringCallback, View.OnClickListener {
    public final Object target;
    public final String getCoin;
    public final String error;
    public final int kind;

    public UpdateOrderCallback(Object target, String getCoin, String error, int kind) {
        this.target = target;
        this.getCoin = getCoin;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(String response) {
        switch (kind) {
            case 9:
                GetCoinFragment2 fragment = (GetCoinFragment2) target;
                OrderResult result = new JsonMapper().fromJson(OrderResult.class, response);
                if (result.getUser() != null) {
                    AccountDb.getInstance().updateCoins(result.getUser());
                    fragment.updateCoinText();
                }
                // An order the network refused earns nothing; the service's word on it is shown.
                if (!getCoin.equals("1")) {
                    fragment.showToast(result.getMessage());
                }
                // The network limiting this account would refuse every next order as well.
                if (error.equals("limit")) {
                    fragment.autoCheckBox.setChecked(false);
                }
                fragment.nextOrder();
                break;
        }
    }

    @Override
    public final void onError(String e) {
        switch (kind) {
            case 9:
                GetCoinFragment2 fragment = (GetCoinFragment2) target;
                fragment.hideProgress();
                // A login error stops auto mode and offers to log in again; a server error offers
                // to send the report again. Any other text is the service refusing this order, so
                // the page moves on.
                if (e.equals("login_required")) {
                    fragment.autoCheckBox.setChecked(false);
                    fragment.showNoticeDialog(fragment.getString(R.string.error), fragment.getString(R.string.login_required), null, fragment.getString(R.string.re_login), fragment.getString(R.string.close),
                            new SwitchClickListener(8, this), null, false);
                } else if (e.equals("server_connection")) {
                    fragment.autoCheckBox.setChecked(false);
                    fragment.showNoticeDialog(fragment.getString(R.string.error), fragment.getString(R.string.server_error), null, fragment.getString(R.string.retry), fragment.getString(R.string.close),
                            this, null, true);
                } else {
                    fragment.showToast(e);
                    fragment.nextOrder();
                }
                break;
        }
    }

    @Override
    public final void onClick(View view) {
        ((GetCoinFragment2) target).updateOrder(getCoin, error);
    }
}
