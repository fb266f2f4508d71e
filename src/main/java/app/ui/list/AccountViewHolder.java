/*
 * Holds the four views of an accounts row, looked up once per inflated view so AccountAdapter can
 * rebind recycled rows without further findViewById calls.
 */
package app.ui.list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AccountViewHolder extends RecyclerView.ViewHolder
{
    public final CircleImageView profileImage;

    public final AppCompatTextView username;

    public final LinearLayout selectLayout;

    /**
     * A CardView whose visibility alone marks the session's account.
     */
    public final CardView tick;

    public AccountViewHolder(View itemView)
    {
        super(itemView);

        profileImage = itemView.findViewById(R.id.profile_iv);
        username = itemView.findViewById(R.id.username_tv);
        selectLayout = itemView.findViewById(R.id.select_layout);
        tick = itemView.findViewById(R.id.tick);
    }
}
