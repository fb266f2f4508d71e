/*
 * Binds one of three row kinds, chosen once per adapter rather than per item: the user's own
 * accounts, post thumbnails with like and comment counts, or searched users with a public or
 * private badge. The extra field changes meaning with the kind. For accounts it is a list of
 * ticked accounts filled during binding. For the other kinds it is the order fragment that
 * ItemClickListener casts to reach its callbacks. Taps on posts and users go to ItemClickListener
 * with types 0 and 2, while taps on accounts go to a separate listener class in app.listeners.
 */
package app.ui.list;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;
import com.app.caferubika.models.MyProfiles;
import com.app.caferubika.models.RubikaPost;
import com.app.caferubika.models.RubikaUser;
import com.bumptech.glide.Glide;

import app.coin.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public final class MultiViewAdapter extends RecyclerView.Adapter {
    // 0: own accounts, 1: posts, otherwise: searched users
    public final int viewType;
    /**
     * Elements must match the row kind (MyProfiles, RubikaPost or RubikaUser), because binding
     * casts each one without checking.
     */
    public final List items;
    public final Object extra;

    /**
     * Account mode: extra starts as an empty list that collects ticked accounts. Account rows cast
     * extra to a List, so that mode needs this constructor.
     */
    public MultiViewAdapter(List items) {
        super();
        this.viewType = 0;
        this.extra = new ArrayList();
        this.items = items;
    }

    /**
     * Post and user mode. Extra holds the fragment that click handling casts back to OrderFragment
     * or to a result listener.
     */
    public MultiViewAdapter(final List items, final OrderFragment orderFragment, int i) {
        super();
        this.viewType = i;
        this.items = items;
        this.extra = orderFragment;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        switch (this.viewType) {
            case 0: {
                final LoginAccountViewHolder accountViewHolder = (LoginAccountViewHolder)viewHolder;
                // A default account is put in extra the first time its row is bound.
                if (((MyProfiles)this.items.get(index)).getIsDefault() && !((List)this.extra).contains(this.items.get(index))) {
                    ((List)this.extra).add((MyProfiles)this.items.get(index));
                }
                // URLs of 10 characters or fewer count as no photo. Clearing the Glide target
                // first stops an earlier load from landing on this recycled row after the
                // placeholder is set.
                if (((MyProfiles)this.items.get(index)).getFullPhotoUrl().length() > 10) {
                    Glide.with(accountViewHolder.profileImage.getContext()).load(((MyProfiles)this.items.get(index)).getFullPhotoUrl()).into(accountViewHolder.profileImage);
                } else {
                    Glide.with(accountViewHolder.profileImage.getContext()).clear(accountViewHolder.profileImage);
                    accountViewHolder.profileImage.setImageResource(R.drawable.empty_user);
                }
                accountViewHolder.usernameView.setText(((MyProfiles)this.items.get(index)).getUsername());
                // The tick shows for any account held in extra; once added by the check above, an
                // account stays ticked on every later bind.
                accountViewHolder.tickLayout.setVisibility(((List)this.extra).contains(this.items.get(index)) ? View.VISIBLE : View.GONE);
                // Account taps use the app.listeners ItemClickListener, given the index, code 2,
                // this adapter and the holder, not the same-package class.
                accountViewHolder.accountButton.setOnClickListener(new app.listeners.ItemClickListener(index, 2, this, accountViewHolder));
                break;
            }
            case 1: {
                final PostViewHolder postViewHolder = (PostViewHolder)viewHolder;
                String strConcat;
                Glide.with(postViewHolder.postImage.getContext()).load(((RubikaPost)this.items.get(index)).getFullThumbnailUrl()).into(postViewHolder.postImage);
                AppCompatTextView likeCountText = postViewHolder.likeCountText;
                // Counts above 1000 are shown as the count divided by 1000 followed by K, so a
                // count of exactly 1000 is still written in full.
                if (((RubikaPost)this.items.get(index)).getLikeCount() > 1000) {
                    strConcat = String.valueOf(((RubikaPost)this.items.get(index)).getLikeCount() / 1000) + "K";
                } else {
                    strConcat = String.valueOf(((RubikaPost)this.items.get(index)).getLikeCount());
                }
                likeCountText.setText(strConcat);
                AppCompatTextView commentCountText = postViewHolder.commentCountText;
                if (((RubikaPost)this.items.get(index)).getCommentCount() > 1000) {
                    strConcat = String.valueOf(((RubikaPost)this.items.get(index)).getCommentCount() / 1000) + "K";
                } else {
                    strConcat = String.valueOf(((RubikaPost)this.items.get(index)).getCommentCount());
                }
                commentCountText.setText(strConcat);
                postViewHolder.postCard.setOnClickListener(new ItemClickListener(this, index, 0));
                break;
            }
            default: {
                final UserViewHolder userViewHolder = (UserViewHolder)viewHolder;
                if (((RubikaUser)this.items.get(index)).getFullPhotoUrl().length() > 10) {
                    Glide.with(userViewHolder.profileImage).load(((RubikaUser)this.items.get(index)).getFullPhotoUrl()).into(userViewHolder.profileImage);
                } else {
                    Glide.with(userViewHolder.profileImage).clear(userViewHolder.profileImage);
                    userViewHolder.profileImage.setImageResource(R.drawable.empty_user);
                }
                userViewHolder.usernameText.setText(((RubikaUser)this.items.get(index)).getUsername());
                // Only an exact "Public" status gets the green badge and the first fixed label;
                // every other status gets red and the second label.
                if (((RubikaUser)this.items.get(index)).getProfileStatus().equals("Public")) {
                    // Drawable.setTint exists from API 21, so older devices keep the badge's
                    // default color while the label text still changes.
                    if (Build.VERSION.SDK_INT >= 21) {
                        userViewHolder.statusLayout.getBackground().setTint(userViewHolder.statusLayout.getResources().getColor(R.color.green2));
                    }
                    userViewHolder.statusText.setText("\u0639\u0645\u0648\u0645\u06cc");
                } else {
                    if (Build.VERSION.SDK_INT >= 21) {
                        userViewHolder.statusLayout.getBackground().setTint(userViewHolder.statusLayout.getResources().getColor(R.color.red2));
                    }
                    userViewHolder.statusText.setText("\u062e\u0635\u0648\u0635\u06cc");
                }
                userViewHolder.selectView.setOnClickListener(new ItemClickListener(this, index, 2));
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int itemType) {
        // The itemType that RecyclerView passes in is ignored and the adapter-wide viewType picks
        // the holder, so one adapter never mixes row kinds and bind's casts match.
        switch (this.viewType) {
            case 0:
                return new LoginAccountViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.login_account_item, recyclerView, false));
            case 1:
                return new PostViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.post_item, recyclerView, false));
            default:
                return new UserViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.search_user_item, recyclerView, false));
        }
    }
}
