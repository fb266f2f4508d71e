/*
 * Shows each order as a card with the username, ordered and received counts, creation date,
 * profile photo, special-order marker, a circular progress of received over ordered, and a colored
 * status. The photo, marker and progress are set for both outcomes on each bind, so a recycled
 * card does not keep the previous order's values for them. Status is mapped in two steps: the
 * server string becomes a small code, and the code then chooses the text and colors.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;
import com.app.caferubika.models.Orders;
import com.bumptech.glide.Glide;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.List;

public final class OrderAdapter extends RecyclerView.Adapter {
    /**
     * Backing list of Orders, read by index; the adapter never changes it.
     */
    public final List orders;

    public OrderAdapter(final List orders) {
        super();
        this.orders = orders;
    }

    @Override
    public final int getItemCount() {
        return this.orders.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int viewType) {
        // Every row uses the order_item layout regardless of viewType, so the cast in
        // onBindViewHolder always holds.
        return new OrderViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.order_item, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        final OrderViewHolder orderViewHolder = (OrderViewHolder)viewHolder;
        final Orders order = (Orders)this.orders.get(index);
        orderViewHolder.usernameText.setText(order.getUsername());
        final AppCompatTextView orderNumberText = orderViewHolder.orderNumberText;
        String s = String.valueOf(order.getOrderCount());
        orderNumberText.setText(s);
        final AppCompatTextView receiveNumberText = orderViewHolder.receiveNumberText;
        s = String.valueOf(order.getOrderReceive());
        receiveNumberText.setText(s);
        orderViewHolder.dateText.setText(order.getCreatedAt());
        // Image URLs of 10 characters or fewer are not loaded, and a reused row drops the image it
        // showed.
        if (order.getImageUrl().length() > 10) {
            Glide.with(orderViewHolder.usernameText.getContext()).load(order.getImageUrl()).into(orderViewHolder.profileImage);
        } else {
            Glide.with(orderViewHolder.usernameText.getContext()).clear(orderViewHolder.profileImage);
            orderViewHolder.profileImage.setImageResource(R.drawable.empty_user);
        }
        if (order.getIsSpecial()) {
            orderViewHolder.specialImage.setVisibility(View.VISIBLE);
        } else {
            orderViewHolder.specialImage.setVisibility(View.GONE);
        }
        // Received over ordered, computed in double and rounded to a whole percent: 37 received of
        // 120 gives 30.83, shown as 31.
        final int progress = (int)Math.round((double)order.getOrderReceive() / (double)order.getOrderCount() * 100.0);
        final CircularProgressBar progressBar = orderViewHolder.progressBar;
        float n;
        // Over-delivery is capped for the bar: 150 received of 100 gives 150, drawn as 100.
        if (progress > 100) {
            n = 100;
        } else {
            n = progress;
        }
        progressBar.setProgress(n);
        int i;
        // Status strings must match exactly, letter case included; anything else maps to -1.
        switch(order.getStatus()) {
            case "Canceled":
                i = 0;
                break;

            case "Completed":
                i = 1;
                break;

            case "InProgress":
                i = 2;
                break;

            case "Partial":
                i = 3;
                break;

            case "Pending":
                i = 4;
                break;
            default:
                i = -1;
        }
        // Each case sets the label, text color, top bar color and a lighter tint for the status
        // background. Canceled and Partial share the red scheme and differ only in label.
        switch (i) {
            case 1:
                orderViewHolder.statusText.setText(orderViewHolder.statusText.getContext().getString(R.string.complete));
                orderViewHolder.statusText.setTextColor(orderViewHolder.statusText.getContext().getResources().getColor(R.color.green2));
                orderViewHolder.toolbarView.setBackgroundColor(orderViewHolder.toolbarView.getContext().getResources().getColor(R.color.green2));
                orderViewHolder.statusBackView.getBackground().setTint(orderViewHolder.statusBackView.getContext().getResources().getColor(R.color.back_green));
                break;

            case 2:
                orderViewHolder.statusText.setText(orderViewHolder.statusText.getContext().getString(R.string.inprogress));
                orderViewHolder.statusText.setTextColor(orderViewHolder.statusText.getContext().getResources().getColor(R.color.blue));
                orderViewHolder.toolbarView.setBackgroundColor(orderViewHolder.toolbarView.getContext().getResources().getColor(R.color.blue));
                orderViewHolder.statusBackView.getBackground().setTint(orderViewHolder.statusBackView.getContext().getResources().getColor(R.color.back_blue));
                break;

            case 3:
                orderViewHolder.statusText.setText(orderViewHolder.statusText.getContext().getString(R.string.partial));
                orderViewHolder.statusText.setTextColor(orderViewHolder.statusText.getContext().getResources().getColor(R.color.red2));
                orderViewHolder.toolbarView.setBackgroundColor(orderViewHolder.toolbarView.getContext().getResources().getColor(R.color.red2));
                orderViewHolder.statusBackView.getBackground().setTint(orderViewHolder.statusBackView.getContext().getResources().getColor(R.color.back_red));
                break;

            case 4:
                orderViewHolder.statusText.setText(orderViewHolder.statusText.getContext().getString(R.string.pending));
                orderViewHolder.statusText.setTextColor(orderViewHolder.statusText.getContext().getResources().getColor(R.color.yellow2));
                orderViewHolder.toolbarView.setBackgroundColor(orderViewHolder.toolbarView.getContext().getResources().getColor(R.color.yellow2));
                orderViewHolder.statusBackView.getBackground().setTint(orderViewHolder.statusBackView.getContext().getResources().getColor(R.color.back_yellow));
                break;

            case 0:
                orderViewHolder.statusText.setText(orderViewHolder.statusText.getContext().getString(R.string.cancel));
                orderViewHolder.statusText.setTextColor(orderViewHolder.statusText.getContext().getResources().getColor(R.color.red2));
                orderViewHolder.toolbarView.setBackgroundColor(orderViewHolder.toolbarView.getContext().getResources().getColor(R.color.red2));
                orderViewHolder.statusBackView.getBackground().setTint(orderViewHolder.statusBackView.getContext().getResources().getColor(R.color.back_red));
                break;

            default:
                break;
        }
    }
}
