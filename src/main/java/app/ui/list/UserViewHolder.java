/*
 * Holds a searched user's row: photo, username, status badge and label, and the view that takes
 * the select tap.
 */
package app.ui.list;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserViewHolder extends RecyclerView.ViewHolder {
    public final View selectView;
    /**
     * MultiViewAdapter tints this view's background drawable green or red, so the layout must give
     * it a background.
     */
    public final View statusLayout;
    public final CircleImageView profileImage;
    public final AppCompatTextView usernameText;
    public final AppCompatTextView statusText;

    public UserViewHolder(final View view) {
        super(view);
        this.selectView = view.findViewById(R.id.select_user);
        this.statusLayout = view.findViewById(R.id.status_layout);
        this.profileImage = view.findViewById(R.id.profile_iv);
        this.usernameText = view.findViewById(R.id.username_iv);
        this.statusText = view.findViewById(R.id.profile_status);
    }
}
