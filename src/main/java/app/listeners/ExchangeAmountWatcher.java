package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.app.caferubika.activities.TransferActivity;

/**
 * Text watcher of the transfer screen, by kind. Kind 1 follows the exchange field: it sets
 * changeCoin to the typed amount and shows in the "( n )" label what leaves the source balance,
 * the amount plus the settings' change tax.
 */
public final class ExchangeAmountWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public ExchangeAmountWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The typed amount; an empty field, or one too long for an int, counts as 0.
     */
    public static int amountOf(CharSequence text) {
        try {
            return Integer.parseInt(text.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The amount with its tax added, the tax being a whole percent rounded down: 250 at 10 gives
     * 275, 15 at 10 gives 16.
     */
    public static int withTax(int amount, int taxPercent) {
        return amount + amount * taxPercent / 100;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (kind) {
            case 1:
                TransferActivity activity = (TransferActivity) target;
                activity.changeCoin = amountOf(editable);
                int total = withTax(activity.changeCoin, activity.prefs.getSettings().getChangeTaxPercent());
                activity.exchangeCoinTv.setText("( " + total + " )");
                break;
        }
    }
}
