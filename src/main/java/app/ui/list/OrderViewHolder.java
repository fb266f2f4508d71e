/*
 * Holds the views of one order card, found by id once per holder so OrderAdapter's binds only set
 * values on them.
 */
package app.ui.list;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class OrderViewHolder extends RecyclerView.ViewHolder {
    /**
     * OrderAdapter tints this view's background drawable with a light status color, so the layout
     * must give it a background.
     */
    public final View statusBackView;
    public final View toolbarView;
    /**
     * Takes progress from 0 to 100, set by OrderAdapter after capping.
     */
    public final CircularProgressBar progressBar;
    public final AppCompatTextView statusText;
    public final AppCompatImageView specialImage;
    /**
     * Round profile photo, or the empty_user drawable when the order's image URL is too short.
     */
    public final CircleImageView profileImage;
    public final AppCompatTextView usernameText;
    public final AppCompatTextView orderNumberText;
    public final AppCompatTextView receiveNumberText;
    public final AppCompatTextView dateText;

    public OrderViewHolder(final View view) {
        super(view);
        this.statusBackView = view.findViewById(R.id.back_order_status);
        this.toolbarView = view.findViewById(R.id.tollbar_order_item);
        this.progressBar = view.findViewById(R.id.circle_progressBar);
        this.specialImage = view.findViewById(R.id.special_iv);
        this.profileImage = view.findViewById(R.id.image_iv);
        this.statusText = view.findViewById(R.id.status_tv);
        this.dateText = view.findViewById(R.id.date_tv);
        this.usernameText = view.findViewById(R.id.username_tv);
        this.orderNumberText = view.findViewById(R.id.order_number_tv);
        this.receiveNumberText = view.findViewById(R.id.number_receive_tv);
    }
}
