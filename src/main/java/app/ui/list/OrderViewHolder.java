package app.ui.list;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.i1_2;
import androidx.recyclerview.widget.e1_2;

import com.app.caferubika.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Looks up the views of one order_item row once, so OrderAdapter's binding does not repeat
 * findViewById.
 */
public final class OrderViewHolder extends e1_2 {
    public final View statusBackView;
    public final View toolbarView;
    public final CircularProgressBar progressBar;
    public final i1_2 statusText;
    public final AppCompatImageView specialImage;
    public final CircleImageView profileImage;
    public final i1_2 usernameText;
    public final i1_2 orderNumberText;
    public final i1_2 receiveNumberText;
    public final i1_2 dateText;

    public OrderViewHolder(final View view) {
        super(view);
        this.statusBackView = view.findViewById(R.id.back_order_status);
        this.toolbarView = view.findViewById(R.id.tollbar_order_item);
        // Each cast must match the widget type in order_item, or holder creation throws
        // ClassCastException.
        this.progressBar = (CircularProgressBar)view.findViewById(R.id.circle_progressBar);
        this.specialImage = (AppCompatImageView)view.findViewById(R.id.special_iv);
        this.profileImage = (CircleImageView)view.findViewById(R.id.image_iv);
        this.statusText = (i1_2)view.findViewById(R.id.status_tv);
        this.dateText = (i1_2)view.findViewById(R.id.date_tv);
        this.usernameText = (i1_2)view.findViewById(R.id.username_tv);
        this.orderNumberText = (i1_2)view.findViewById(R.id.order_number_tv);
        this.receiveNumberText = (i1_2)view.findViewById(R.id.number_receive_tv);
    }
}
