/*
 * Handles list item clicks for two kinds of list, chosen by kind. Kinds 0 and 1 step through
 * splash notices. Kind 0 first opens a notice whose click type is "link" as a view intent. For
 * both kinds, a click on the last notice starts the main activity with all notices serialized to
 * JSON and finishes the splash. Any other kind toggles a non-default profile in the adapter's
 * extra selection list and shows or hides its tick.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.caferubika.MainActivity;
import com.app.caferubika.activities.SplashActivity;
import com.app.caferubika.models.MyProfiles;
import com.app.caferubika.models.Splash;

import app.ui.list.LoginAccountViewHolder;
import app.ui.list.MultiViewAdapter;

import app.json.JsonMapper;

import java.util.List;

public final class ItemClickListener implements View.OnClickListener {


    public final Object target;
    public final Object data;
    public final int position;
    public final int kind;

    /**
     * Target and data are cast in onClick by kind: kinds 0 and 1 need a SplashActivity and a
     * notice list, and other kinds need a MultiViewAdapter and a LoginAccountViewHolder.
     */
    public ItemClickListener(int position, int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.data = data;
    }


    @Override
    public final void onClick(final View view) {

        switch (kind) {
            case 0:

                SplashActivity splashActivity = (SplashActivity) target;
                List<Splash.Notices> notices = (List<Splash.Notices>) data;
                int position = this.position;

                if (notices.get(position).getClickType().equals("link")) {
                    // Any failure to parse or launch the link, such as no app able to open it, is
                    // ignored and the notice sequence still continues.
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(notices.get(position).getClickValue()));
                        splashActivity.startActivity(i);
                    } catch (Exception ignored) {
                    }
                }
                // Positions are zero-based, so with three notices a click at position 2 becomes 3,
                // equals the size, and leaves the splash; earlier positions do nothing more here.
                position++;
                if (position == notices.size()) {
                    Intent intent = new Intent(splashActivity, MainActivity.class);
                    intent.putExtra("notices", new JsonMapper().toJson(splashActivity.splash.getNotices()));
                    splashActivity.startActivity(intent);
                    splashActivity.finish();
                }
                break;
            case 1:

                splashActivity = (SplashActivity) target;
                notices = (List<Splash.Notices>) data;
                position = this.position;
                position++;
                if (position == notices.size()) {
                    Intent intent = new Intent(splashActivity, MainActivity.class);
                    intent.putExtra("notices", new JsonMapper().toJson(splashActivity.splash.getNotices()));
                    splashActivity.startActivity(intent);
                    splashActivity.finish();
                }
                break;
            default:
                MultiViewAdapter multiViewAdapter = (MultiViewAdapter) target;
                LoginAccountViewHolder viewHolder = (LoginAccountViewHolder) data;
                List items = multiViewAdapter.items;
                // Default profiles cannot be toggled; for the others, contains and remove on the
                // selection list rely on the profile objects' equality.
                if (!((MyProfiles) items.get(this.position)).getIsDefault()) {
                    List itemsList = (List) multiViewAdapter.extra;
                    if (!itemsList.contains(items.get(this.position)))
                    {
                        itemsList.add((MyProfiles) items.get(this.position));
                        viewHolder.tickLayout.setVisibility(View.VISIBLE);
                    }
                    else {
                        itemsList.remove(items.get(this.position));
                        viewHolder.tickLayout.setVisibility(View.GONE);
                    }
                }
                break;
        }



    }

    /**
     * A shortcut for kind 0, the notice click that may follow a link.
     */
    public ItemClickListener(SplashActivity target, List data, int position) {
        this.kind = 0;
        this.target = target;
        this.data = data;
        this.position = position;
    }
}
