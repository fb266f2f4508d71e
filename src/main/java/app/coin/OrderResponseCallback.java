package app.coin;

import android.view.View;

import com.app.caferubika.R;
import com.app.caferubika.models.OrderResult;
import com.app.caferubika.models.Orders;

import app.json.JsonMapper;
import app.net2.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The service's reply to an earn-coins page: kind 0 to loading its orders, kind 1 to a report.
 */
public final class OrderResponseCallback implements StringCallback {
    public final GetCoinFragment2 fragment;
    public final int kind;

    public OrderResponseCallback(GetCoinFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(String response) {
        GetCoinFragment2 fragment = this.fragment;
        switch (kind) {
            case 0:
                // The new list replaces the old one, whose head was the order just done.
                fragment.orders.clear();
                try {
                    JSONArray orders = new JSONObject(response).getJSONArray("orders");
                    for (int i = 0; i < orders.length(); i++) {
                        fragment.orders.add(new JsonMapper().fromJson(Orders.class, String.valueOf(orders.get(i))));
                    }
                } catch (JSONException ignored) {
                }
                // With nothing to do, the reload view waits for a tap.
                if (fragment.orders.size() == 0) {
                    fragment.reloadLayout.setVisibility(View.VISIBLE);
                }
                fragment.showOrder();
                break;
            default:
                fragment.showToast(new JsonMapper().fromJson(OrderResult.class, response).getMessage());
                fragment.nextOrder();
                break;
        }
    }

    @Override
    public final void onError(String e) {
        GetCoinFragment2 fragment = this.fragment;
        fragment.hideProgress();
        if (kind == 0) {
            fragment.reloadLayout.setVisibility(View.VISIBLE);
        }
        if (e.equals("login_required")) {
            fragment.showToast(fragment.getString(R.string.login_required));
        } else if (e.equals("server_connection")) {
            fragment.showToast(fragment.getString(R.string.server_error));
        } else {
            fragment.showToast(e);
        }
    }
}
