/*
 * Handles the free-coin screen's buttons and dialog buttons, with the action chosen by the type
 * given at construction. Types 1 to 3 show dialogs. Types 2 and 3 attach a new listener of type 4
 * or 5 to the first dialog button, so a second click continues the flow in this same class. Type 4
 * opens login, type 0 closes the screen, and any other type, such as the 5 that type 3 attaches,
 * starts a store purchase. Types 1 and 2 and the purchase branch dereference the static
 * freeCoinInfo or selectedItem, so these must be set before such a click.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import billing.core.BillingService;
import app.json.JsonMapper;

import com.app.caferubika.R;
import com.app.caferubika.activities.FreeCoinActivity;
import com.app.caferubika.activities.InviteActivity;
import com.app.caferubika.activities.LoginActivity;
import com.app.caferubika.models.FreeCoinInfo;
import com.app.caferubika.models.Shop;

public final class FreeCoinClickListener implements View.OnClickListener {
    public final int type;
    public final FreeCoinActivity activity;

    public FreeCoinClickListener(FreeCoinActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                Shop.Products.Items items = FreeCoinActivity.selectedItem;
                activity.finish();
                return;
            case 1:
                items = FreeCoinActivity.selectedItem;
                // The lucky-wheel flag from the last loaded info picks between two outcomes:
                // showing the wheel built from the free entries, or showing the server-supplied
                // title and body instead.
                if (FreeCoinActivity.freeCoinInfo.getFreeLuckyEnable()) {
                    activity.showWheelDialog(activity.wheelItems, false, null);
                    return;
                } else {
                    activity.showNoticeDialog(FreeCoinActivity.freeCoinInfo.getFreeLuckyMessage().getTitle(),
                            FreeCoinActivity.freeCoinInfo.getFreeLuckyMessage().getBody(), null,
                            activity.getString(R.string.understand), null,
                            new DialogActionListener(1), null, true);
                    return;
                }
            case 2:
                items = FreeCoinActivity.selectedItem;
                // A null invitations value leads to a re-login prompt. Otherwise the invitations
                // are serialized as FreeCoinInfo.Invitations JSON and passed to the invite screen
                // under the extra key "info".
                if (FreeCoinActivity.freeCoinInfo.getInvitations() != null) {
                    Intent intent = new Intent(activity, InviteActivity.class);
                    intent.putExtra("info", new JsonMapper().toJson(
                            FreeCoinActivity.freeCoinInfo.getInvitations(), FreeCoinInfo.Invitations.class));
                    activity.startActivity(intent);
                    return;
                } else {
                    // Confirming this notice runs the type 4 branch below, which opens login
                    // without closing the free-coin screen.
                    activity.showNoticeDialog(
                            "دریافت کد معرف !",
                            "جهت دریافت کد معرف خود می بایست مجدد وارد حساب کاربری خود در کافه روبیکا شوید.",
                            null,
                            "ورود مجدد به حساب",
                            activity.getString(R.string.close),
                            new FreeCoinClickListener(activity, 4),
                            null,
                            true
                    );
                    return;
                }
            case 3:
                items = FreeCoinActivity.selectedItem;
                // The message embeds coinAmount and selectedIndex, which FreeCoinInfoCallback
                // lowers and raises to the smallest and largest premium coin values. For example,
                // premium coins 10, 50 and 200 show the range 10 to 200 when the fields start
                // above 10 and below 200.
                activity.showNoticeDialog(
                        "شانست رو با گردونه (ویژه) امتحان کن!",
                        "با خرید گردونه ویژه شانست رو برای دریافت " + activity.coinAmount + " تا " + activity.selectedIndex +
                                " سکه امتحان کن.",
                        null,
                        " پرداخت ",
                        " انصراف ",
                        new FreeCoinClickListener(activity, 5),
                        null,
                        true
                );
                return;
            case 4:
                items = FreeCoinActivity.selectedItem;
                activity.startActivity(new Intent(activity, LoginActivity.class));
                return;
            default:
                items = FreeCoinActivity.selectedItem;
                // When isLoading is false, no purchase starts and only a toast is shown.
                if (activity.isLoading) {
                    androidx.emoji2.text.s_2 loader = activity.loader;
                    // The purchase is launched for the selected item's SKU, with the activity as
                    // host and activity.purchaseListener receiving the outcome.
                    String sku = FreeCoinActivity.selectedItem.getSku();
                    loader.a();
                    loader.b("launchPurchaseFlow");
                    ((BillingService) loader.c).launchPurchaseFlow((Context) loader.d, activity, sku,
                            activity.purchaseListener);
                } else {
                    activity.showToast("ارتباط با فروشگاه برقرار نشد!");
                }
        }
    }
}
