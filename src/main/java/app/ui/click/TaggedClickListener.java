/*
 * Runs one of seven click behaviours chosen by action, with target and payload cast to the pair of
 * types that branch expects. The branches open a notice link, pass an order response, product or
 * order callback to the screen that handles it, rerun SplashActivity.onCreate, or post a typed
 * comment into the comment list. Unlike SwitchClickListener, the constructor takes target first
 * and action second.
 */
package app.ui.click;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.app.caferubika.MainActivity;
import com.app.caferubika.R;
import com.app.caferubika.activities.SetOrderActivity;
import com.app.caferubika.activities.SplashActivity;
import com.app.caferubika.models.Shop;
import com.app.caferubika.models.Splash;

import app.ui.list.CommentAdapter;
import app.ui.list.CommentViewHolder;
import app.ui.list.ProductAdapter;

import billing.core.OrderCallback;

import java.util.List;

import app.coin.ShopFragment;
import app.coin.PaymentCallback;
import app.handler.ActivityHolder;

public final class TaggedClickListener implements View.OnClickListener {

    /**
     * Every value outside 0 to 5 goes to the default branch, which forwards an order callback.
     */
    public final int action;
    public final Object target;
    public final Object payload;

    public TaggedClickListener(Object target, int action, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                final MainActivity mainActivity = (MainActivity) target;   // MainActivity
                final Splash.Notices notices = (Splash.Notices) payload;   // Splash.Notices
                // Only a click type of exactly "link" does anything. The click value is parsed as
                // a URI and opened with a VIEW intent, and any exception, such as no app to handle
                // it, is swallowed.
                if (notices.getClickType().equals("link")) {
                    try {
                        mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(notices.getClickValue())));
                    } catch (Exception e) {}
                }
                break;

            case 1:
                final SetOrderActivity setOrderActivity = (SetOrderActivity) target;   // SetOrderActivity
                final String orderPayload = (String) payload;
                // The dialog is closed before the response is handled; code 2 handles the same
                // kind of payload with no dialog step.
                setOrderActivity.closeDialog();
                setOrderActivity.handleOrderResponse(orderPayload);
                break;

            case 2:
                final ActivityHolder activityHolder = (ActivityHolder) target;    // 持有 SetOrderActivity
                final String orderString = (String) payload;
                final SetOrderActivity orderActivity2 = (SetOrderActivity) activityHolder.owner;
                orderActivity2.handleOrderResponse(orderString);
                break;

            case 3:
                final SplashActivity splashActivity = (SplashActivity) target;  // SplashActivity
                final Bundle bundle = (Bundle) payload;                           // savedInstanceState
                // Calls onCreate directly with the payload bundle, so the splash setup runs again
                // on the same activity instance.
                splashActivity.onCreate(bundle);
                break;

            case 4:
                final CommentAdapter commentAdapter = (CommentAdapter) target; // CommentAdapter
                final CommentViewHolder holder = (CommentViewHolder) payload; // 持有者
                // The trimmed text must have at least two characters: "  a  " trims to "a", which
                // has length 1, so it gets the toast instead.
                if (holder.textField.getText().toString().trim().length() > 1) {
                    final EditText input = holder.textField;
                    // The comment is made from the trimmed text, taken before the list changes.
                    commentAdapter.addComment(input.getText().toString().trim());
                    final List comments = commentAdapter.items;
                    // Replace the last entry with the newly written comment, the same object that
                    // updateComment changes.
                    comments.remove(comments.size() - 1);
                    comments.add(commentAdapter.addedComments.get(commentAdapter.addedComments.size() - 1));
                    commentAdapter.notifyDataSetChanged();
                    final SetOrderActivity commentActivity = (SetOrderActivity) commentAdapter.activity;
                    final String[] defaultComments = commentActivity.getResources().getStringArray(R.array.default_comment);
                    // Scrolls to the position given by the count of default comments; with three
                    // defaults the list moves to position 3.
                    commentActivity.recyclerView.scrollToPosition(defaultComments.length);
                } else {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(holder.itemView.getContext(),
                            "\u0645\u062a\u0646 \u06a9\u0627\u0645\u0646\u062a \u06a9\u0648\u062a\u0627\u0647 \u0627\u0633\u062a!",
                            0).show();
                }
                break;

            case 5:
                final ProductAdapter productAdapter = (ProductAdapter) target;    // ProductAdapter
                final Shop.Products.Items product = (Shop.Products.Items) payload; // 与之关联的产品对象
                // The adapter's listener must be a ShopFragment, which starts the purchase for the
                // clicked product.
                final ShopFragment shopFragment = (ShopFragment) productAdapter.listener;
                shopFragment.launchPurchase(product);
                break;

            default:
                final PaymentCallback paymentCallback = (PaymentCallback) target;  // PaymentCallback
                final OrderCallback orderCallback = (OrderCallback) payload;
                // Passes the fragment held by the callback, together with the order callback, to
                // the static handler.
                ShopFragment.handleOrderCallback(paymentCallback.fragment, orderCallback);
                break;
        }
    }
}
