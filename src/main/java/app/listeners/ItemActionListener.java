package app.listeners;

import android.view.View;

import com.app.caferubika.models.MyProfiles;

import app.ui.list.LoginAccountViewHolder;
import app.ui.list.MultiViewAdapter;

/**
 * A row of the profile choice list. kind 2 (the only use) ticks or unticks the row's profile and
 * shows or hides its tick.
 */
public final class ItemActionListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final MultiViewAdapter adapter;
    public final LoginAccountViewHolder holder;

    public ItemActionListener(int position, int kind, MultiViewAdapter adapter, LoginAccountViewHolder holder) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MyProfiles profile = (MyProfiles) adapter.items.get(position);
        profile.setSelected(!profile.isSelected());
        holder.tickLayout.setVisibility(profile.isSelected() ? View.VISIBLE : View.GONE);
    }
}
