/*
 * Lists the accounts stored in AccountDb, one row per account, using the list read once in the
 * constructor. Binding loads each row's photo with Glide, shows its username, and shows the tick
 * only on the account whose key equals the session's public key. Each row's select layout gets an
 * AccountClickListener in mode 0 that carries this adapter and the row's position. That listener
 * reads the same accounts list, session and activity through this adapter.
 */
package app.ui.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;
import com.app.caferubika.models.Account;
import com.bumptech.glide.Glide;

import app.core.AccountDb;
import app.core.PrefsStore;

import java.util.ArrayList;

public final class AccountAdapter extends RecyclerView.Adapter
{
    /**
     * Not final: AccountClickListener reassigns it with a fresh AccountDb read after a deletion.
     */
    public ArrayList accounts;
    public final Activity activity;

    public final PrefsStore session = new PrefsStore();

    public AccountAdapter(FragmentActivity activity)
    {
        accounts = AccountDb.getInstance().getAllAccounts();
        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType)
    {
        return new AccountViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.accounts, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        AccountViewHolder holder = (AccountViewHolder) viewHolder;

        // A photo load starts only when the full URL is longer than 10 characters; otherwise a
        // reused row drops the photo it showed.
        if (((Account) accounts.get(position)).getFullPhotoUrl().length() > 10)
        {
            Glide.with(holder.profileImage).load(((Account) accounts.get(position)).getFullPhotoUrl()).into(holder.profileImage);
        }
        else
        {
            Glide.with(holder.profileImage).clear(holder.profileImage);
            holder.profileImage.setImageResource(R.drawable.empty_user);
        };
        holder.username.setText(((Account) accounts.get(position)).getUsername());
        // The else branch matters for recycled rows, which would otherwise keep a tick from the
        // account they showed before.
        if (((Account) accounts.get(position)).getPk().equals(session.getPublicKey()))
        {
            holder.tick.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.tick.setVisibility(View.GONE);
        };

        holder.selectLayout.setOnClickListener(new AccountClickListener(this, position, 0));
    }

    @Override
    public final int getItemCount()
    {
        return accounts.size();
    }
}
