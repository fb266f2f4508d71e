package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.app.caferubika.activities.TransferActivity;

/**
 * Follows the transfer amount field: sets transferCoin to the typed amount and shows in the
 * "( n )" label what leaves the sender's balance, the amount plus the settings' transfer tax.
 */
public final class TransferAmountWatcher implements TextWatcher {
    public final TransferActivity activity;

    public TransferAmountWatcher(TransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        activity.transferCoin = ExchangeAmountWatcher.amountOf(editable);
        int total = ExchangeAmountWatcher.withTax(activity.transferCoin, activity.prefs.getSettings().getTransferTaxPercent());
        activity.coinTv.setText("( " + total + " )");
    }
}
