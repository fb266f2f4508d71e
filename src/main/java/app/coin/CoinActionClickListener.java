package app.coin;

import android.view.View;


import com.app.caferubika.base.Application;
import com.app.caferubika.models.Orders;

import app.net.AuthRequestTask;
import app.net.TargetProfileRequest;
import app.net.UserActionRequest;

/**
 * The buttons of an earn-coins page, by code: 0 reloads, 1 reports the shown order, 2 moves to the
 * next one, 3 does the order on the social network, 4 turns auto mode on or off, 5 turns the
 * order pictures on or off.
 */
public final class CoinActionClickListener implements View.OnClickListener {
    public final GetCoinFragment2 fragment;
    public final int code;

    public CoinActionClickListener(GetCoinFragment2 fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        GetCoinFragment2 fragment = this.fragment;
        switch (code) {
            case 0:
                fragment.loadOrders();
                break;
            case 1:
                if (fragment.orders.size() != 0) {
                    showBusy(fragment);
                    fragment.reportOrder();
                }
                break;
            case 2:
                if (fragment.orders.size() != 0) {
                    showBusy(fragment);
                    fragment.nextOrder();
                }
                break;
            case 3:
                if (fragment.orders.size() != 0) {
                    showBusy(fragment);
                    Orders order = (Orders) fragment.orders.get(GetCoinFragment2.INITIAL_INDEX);
                    String profileId = fragment.prefs.getPublicKey();
                    // The network's reply comes back to the page's dispatcher, which reports the
                    // order to the service.
                    switch (fragment.orderType) {
                        case "follow":
                            new UserActionRequest(Application.apiBase, profileId, order.getProfileId(), fragment.dispatcher, 0).sendRequest();
                            break;
                        case "like":
                            new TargetProfileRequest(Application.apiBase, profileId, order.getProfileId(), order.getPostId(), fragment.dispatcher, 0).send();
                            break;
                        case "comment":
                            new AuthRequestTask(Application.apiBase, profileId, order.getProfileId(), order.getPostId(), fragment.comment, fragment.dispatcher, 0).send();
                            break;
                    }
                }
                break;
            case 4:
                fragment.autoCheckBox.setChecked(!fragment.autoCheckBox.isChecked());
                // Turning auto mode on acts on the order already shown; showOrder does the rest.
                if (fragment.autoCheckBox.isChecked() && fragment.orders.size() != 0 && fragment.doOrderButton.isClickable()) {
                    fragment.doOrderButton.performClick();
                }
                break;
            default:
                boolean show = !fragment.prefs.prefs.getBoolean("ShowOrderImage", true);
                fragment.prefs.prefs.edit().putBoolean("ShowOrderImage", show).apply();
                fragment.showCheckBox.setChecked(show);
                break;
        }
    }

    /**
     * Shows the spinner and blocks the three order buttons until hideProgress.
     */
    public static void showBusy(GetCoinFragment2 fragment) {
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.progressLayout.setVisibility(View.VISIBLE);
        fragment.doOrderButton.setClickable(false);
        fragment.reportButton.setClickable(false);
        fragment.nextButton.setClickable(false);
    }
}
