/*
 * Handles taps on list rows by reading the adapter and row position it was built with and choosing
 * an action by type. Post taps open an order dialog or a notice through the order fragment stored
 * in the adapter. Question taps move the shared expanded position in QuestionAdapter, and user
 * taps report the chosen user to the adapter's listener. Any other type hands the tapped product
 * to the shop fragment. The row's item is read from the adapter's list at click time, not when the
 * listener is built.
 */
package app.ui.list;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;
import com.app.caferubika.activities.SetOrderActivity;
import com.app.caferubika.models.Result;
import com.app.caferubika.models.RubikaPost;
import com.app.caferubika.models.RubikaUser;
import com.app.caferubika.models.Shop;
import com.bumptech.glide.Glide;

import app.callbacks.ListResultListener;
import app.callbacks.ProfileCallbacks;
import app.coin.OrderFragment;
import app.coin.OrderTypeClickListener;
import app.coin.ShopFragment;
import app.listeners.DialogActionListener;
import app.json.JsonMapper;

public final class ItemClickListener implements View.OnClickListener {
    // 0: post, 1: question toggle, 2: searched user, otherwise: shop item
    public final int type;
    public final RecyclerView.Adapter adapter;
    /**
     * Captured at bind time and used to index the adapter's list when the click happens, so it
     * assumes the list has not shrunk or shifted since the row was bound.
     */
    public final int position;

    public ItemClickListener(final RecyclerView.Adapter adapter, final int position, final int subType) {
        super();
        this.type = subType;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0: {
                MultiViewAdapter multiViewAdapter = (MultiViewAdapter)this.adapter;
                // The adapter's extra must be the order fragment here, which only the
                // MultiViewAdapter constructor taking an OrderFragment sets up.
                ProfileCallbacks callbacks = (ProfileCallbacks)multiViewAdapter.extra;
                RubikaPost post = (RubikaPost)multiViewAdapter.items.get(this.position);
                OrderFragment orderFragment = (OrderFragment)callbacks;

                // Only an exact "Public" profile status allows the order dialog; any other value,
                // including a different letter case, falls through to the notice below.
                if (orderFragment.currentUser.getProfileStatus().equals("Public")) {
                    Dialog dialog = new Dialog(orderFragment.requireActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.post_type_dialog);
                    dialog.setCancelable(true);
                    // Window size and background are set after setContentView so the dialog spans
                    // the screen width, wraps its content height and draws no window background
                    // around the layout.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    Glide.with(orderFragment.getContext()).load(post.getFullThumbnailUrl()).into((AppCompatImageView)dialog.findViewById(R.id.post_iv));
                    ((AppCompatTextView) dialog.findViewById(R.id.like_count_tv)).setText(String.valueOf(post.getLikeCount()));
                    ((AppCompatTextView) dialog.findViewById(R.id.comment_count_tv)).setText(String.valueOf(post.getCommentCount()));
                    Intent intent = new Intent(orderFragment.getContext(), SetOrderActivity.class);
                    // One intent carrying the post as JSON under "post" is shared by both buttons;
                    // the like button passes 0 and the comment button passes 1 to
                    // OrderTypeClickListener, together with the dialog.
                    intent.putExtra("post", new JsonMapper().toJson(post));
                    dialog.findViewById(R.id.like_bt).setOnClickListener(new OrderTypeClickListener(orderFragment, intent, dialog, 0));
                    dialog.findViewById(R.id.comment_bt).setOnClickListener(new OrderTypeClickListener(orderFragment, intent, dialog, 1));
                    dialog.show();
                    break;
                }
                // Shown for a non-public account, with a fixed title and message and the
                // understand string as its only button text.
                orderFragment.showNoticeDialog("\u0627\u0637\u0644\u0627\u0639\u06cc\u0647!",
                        "\u0633\u0641\u0627\u0631\u0634 \u0644\u0627\u06cc\u06a9 \u0648 \u06a9\u0627\u0645\u0646\u062a \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0627\u0645\u06a9\u0627\u0646 \u067e\u0630\u06cc\u0631 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f. \u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0631\u0627 \u0628\u0647 \u062d\u0627\u0644\u062a \u0639\u0645\u0648\u0645\u06cc \u062a\u063a\u06cc\u06cc\u0631 \u062f\u0627\u062f\u0647 \u0633\u067e\u0633 \u0645\u062c\u062f\u062f \u062a\u0644\u0627\u0634 \u0646\u0645\u0627\u06cc\u06cc\u062f",
                        null, orderFragment.getResources().getString(R.string.understand), null, new DialogActionListener(16), null, true);
                break;
            }

            case 1: {
                // Starting from -1 means a click on the row already open closes it: with row 3
                // open, tapping 3 stores -1, while tapping 5 stores 5.
                int expandedPosition = -1;
                QuestionAdapter questionAdapter = (QuestionAdapter)this.adapter;
                int current = QuestionAdapter.expandedPosition;
                int clicked = this.position;
                if (current != clicked) {
                    expandedPosition = clicked;
                }
                // The static field is shared by every QuestionAdapter, and notifyDataSetChanged
                // rebinds all rows so the previously open row collapses in the same pass.
                QuestionAdapter.expandedPosition = expandedPosition;
                questionAdapter.notifyDataSetChanged();
                break;
            }

            case 2: {
                MultiViewAdapter multiViewAdapter = (MultiViewAdapter)this.adapter;
                ((ListResultListener)multiViewAdapter.extra).onResult(new Result("ok", "", 200), (RubikaUser)multiViewAdapter.items.get(this.position));
                break;
            }

            default: {
                DiscountProductAdapter productAdapter = (DiscountProductAdapter)this.adapter;
                // Products come from DiscountProductAdapter's list, and its listener must be a
                // ShopFragment or the cast fails.
                Shop.Products.Items items = (Shop.Products.Items)productAdapter.products.get(this.position);
                ((ShopFragment)productAdapter.listener).onProductSelected(items);
                break;
            }
        }
    }
}
