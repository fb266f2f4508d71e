package app.ui.list;

import android.view.View;

import androidx.appcompat.widget.i1_2;
import androidx.recyclerview.widget.e1_2;

import com.app.caferubika.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of one search_user_item row, used by MultiViewAdapter's default type. statusLayout is
 * tinted by profile status, and selectView takes the click.
 */
public final class UserViewHolder extends e1_2 {
    public final View selectView;
    public final View statusLayout;
    public final CircleImageView profileImage;
    public final i1_2 usernameText;
    public final i1_2 statusText;

    public UserViewHolder(final View view) {
        super(view);
        this.selectView = view.findViewById(R.id.select_user);
        this.statusLayout = view.findViewById(R.id.status_layout);
        this.profileImage = (CircleImageView)view.findViewById(R.id.profile_iv);
        this.usernameText = (i1_2)view.findViewById(R.id.username_iv);
        this.statusText = (i1_2)view.findViewById(R.id.profile_status);
    }
}
