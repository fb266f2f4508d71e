package app.ui.list;

import android.view.View;

import androidx.appcompat.widget.i1_2;
import androidx.recyclerview.widget.e1_2;

import com.app.caferubika.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Looks up the views of one account entry. account_bt is the tap target and tick_lyt the marker
 * layout.
 */
public final class LoginAccountViewHolder extends e1_2
{
    public final View accountButton, tickLayout;

    public final i1_2 usernameView;

    public final CircleImageView profileImage;

    public LoginAccountViewHolder(View itemView)
    {
        super(itemView);

        accountButton = itemView.findViewById(R.id.account_bt);
        tickLayout = itemView.findViewById(R.id.tick_lyt);

        profileImage = (CircleImageView) itemView.findViewById(R.id.profile_iv);
        usernameView = (i1_2) itemView.findViewById(R.id.username_iv);
    }
}
