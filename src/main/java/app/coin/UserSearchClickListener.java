/*
 * Handles clicks on OrderFragment by action code. Code 0 loads another page of posts by updating
 * the fragment's paging fields, code 1 searches a profile by username, and any other code opens
 * SetOrderActivity to place a follow order for owner.currentUser.
 */
package app.coin;

import android.content.Intent;
import android.view.View;

import app.net.ProfileRequest;

import com.app.caferubika.activities.SetOrderActivity;
import com.app.caferubika.base.Application;
import com.app.caferubika.models.RubikaUser;

import app.json.JsonMapper;

public final class UserSearchClickListener implements View.OnClickListener {
    public final OrderFragment owner;
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                owner.getAllCard.setVisibility(View.GONE);
                owner.loadingBar.setVisibility(View.VISIBLE);

                // pageSize grows by 24 only while more than 24 posts lie beyond it. For example,
                // with postCount 60 and pageSize 24, 36 is more than 24, so pageSize becomes 48
                // and hasMore is true; on the next click 12 is not, so hasMore becomes false.
                // loadPosts runs in both cases, continuing from lastPostId.
                if (owner.postCount - owner.pageSize > 24) {
                    owner.pageSize += 24;
                    owner.hasMore = true;
                } else {
                    owner.hasMore = false;
                }
                owner.loadPosts(owner.sessionId, owner.lastPostId);
                break;
            case 1:
                // Names shorter than 3 characters get a toast instead of a request. The search
                // result goes to OrderLoadCallback with code 0 on the owner.
                if (owner.searchInput.getText().toString().length() >= 3) {
                    owner.noPostView.setVisibility(View.GONE);
                    owner.showProgress();
                    new ProfileRequest(Application.baseUrl, owner.searchInput.getText().toString(), owner.prefs.getPublicKey(), new OrderLoadCallback(owner, 0), 2).send();
                } else {
                    owner.showToast("لطفا نام کاربری را به صورت درست وارد نمایید");
                }
                break;
            default:
                // The order type is fixed to follow, and the user selected in the fragment travels
                // to the new activity as JSON of RubikaUser.
                Intent intent = new Intent(owner.requireActivity(), SetOrderActivity.class);
                intent.putExtra("order_type", "follow");
                intent.putExtra("user", new JsonMapper().toJson(owner.currentUser, RubikaUser.class));
                owner.startActivity(intent);
                break;
        }
    }

    public UserSearchClickListener(OrderFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
