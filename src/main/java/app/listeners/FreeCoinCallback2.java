/*
 * Handles the string response of a free-coin request made from the free-coin activity. Both paths
 * first dismiss progress. An error either offers re-login, offers a retry that rebuilds the
 * purchase through FreeCoinPurchaseClickListener with the same request, mode, amount and action,
 * or toasts the message. A success closes the wheel dialog and then takes one of two paths: it
 * records the lucky-wheel result, or it reloads through the activity's loader. It then parses the
 * returned user, confirms the added amount and saves the new coin count.
 */
package app.listeners;

import com.app.caferubika.R;
import com.app.caferubika.activities.FreeCoinActivity;
import com.app.caferubika.models.Account;
import com.app.caferubika.models.FreeCoinInfo;

import app.core.AccountDb;
import app.ui.click.SwitchClickListener;

import billing.core.OrderCallback;
import app.net2.StringCallback;
import app.json.JsonMapper;

import org.json.JSONException;
import org.json.JSONObject;

public final class FreeCoinCallback2 implements StringCallback {


    public final FreeCoinActivity activity;

    public final OrderCallback request;
    public final String mode;
    public final int amount;
    public final String action;

    /**
     * The argument order differs from the field order.
     */
    public FreeCoinCallback2(FreeCoinActivity activity, OrderCallback request, String action, int amount, String mode) {
        this.activity = activity;
        this.request = request;
        this.action = action;
        this.amount = amount;
        this.mode = mode;
    }

    @Override
    public final void onError(String str) {
        this.activity.dismissProgress();
        if (str.equals("login_required")) {
            this.activity.showNoticeDialog(this.activity.getString(R.string.error), this.activity.getString(R.string.login_required), null, this.activity.getString(R.string.re_login), this.activity.getString(R.string.close), new SwitchClickListener(2, this), null, false);
        } else if (str.equals("server_connection")) {
            this.activity.showNoticeDialog(this.activity.getString(R.string.error), this.activity.getString(R.string.server_error), null, this.activity.getString(R.string.retry), this.activity.getString(R.string.close), new FreeCoinPurchaseClickListener(this, this.request, this.mode, this.amount, this.action), null, true);
        } else {
            this.activity.showToast(str);
        }
    }


    @Override
    public final void onSuccess(String str) {
        this.activity.dismissProgress();
        try {
            this.activity.wheelDialog.cancel();
            // A null request marks the lucky-wheel path, where the whole response body is parsed
            // as the lucky message and the free lucky option is disabled.
            if (this.request == null) {
                FreeCoinActivity.freeCoinInfo.setFreeLuckyMessage((FreeCoinInfo.FreeLuckyMessage) new JsonMapper().fromJson(FreeCoinInfo.FreeLuckyMessage.class, str));
                FreeCoinActivity.freeCoinInfo.disableFreeLucky();
            } else {
                this.activity.loader.load(this.request, this.activity.timerTask);
            }
            // The body must hold a "user" object; if it is missing or the body is not JSON, the
            // JSONException is swallowed after the earlier steps have run, so no dialog appears
            // and coins are not updated.
            Account userDataModel = (Account) new JsonMapper().fromJson(Account.class, String.valueOf(new JSONObject(str).getJSONObject("user")));
            // Only the action "follow" picks the follower label; any other action, including
            // unexpected ones, gets the general label.
            String messageText = this.action.equals("follow") ? "فالور" : "عمومی";
            this.activity.showNoticeDialog("عملیات موفق", this.amount + " سکه " + messageText + " با موفقیت به حساب شما افزوده شد.", null, this.activity.getString(R.string.understand), null,new DialogActionListener(3), null, true);
            AccountDb.getInstance().updateCoins(userDataModel);
        } catch (JSONException ignored) {
        }
    }


}
