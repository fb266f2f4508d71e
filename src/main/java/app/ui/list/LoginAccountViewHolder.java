/*
 * Holds an account row's button, tick layout, photo and username views, each looked up once by id
 * from the inflated row so the code binding the row can reach them directly.
 */
package app.ui.list;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LoginAccountViewHolder extends RecyclerView.ViewHolder
{
    public final View accountButton, tickLayout;

    public final AppCompatTextView usernameView;

    public final CircleImageView profileImage;

    public LoginAccountViewHolder(View itemView)
    {
        super(itemView);

        accountButton = itemView.findViewById(R.id.account_bt);
        tickLayout = itemView.findViewById(R.id.tick_lyt);

        profileImage = itemView.findViewById(R.id.profile_iv);
        usernameView = itemView.findViewById(R.id.username_iv);
    }
}
