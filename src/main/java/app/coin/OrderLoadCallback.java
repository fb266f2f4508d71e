/*
 * Turns network replies for OrderFragment into state changes and UI work. The kind given at
 * construction decides which handler processes a posts page in onPostsResult. onUserResult makes a
 * looked-up profile the current one and decides whether to fetch its posts. Field updates happen
 * on the calling thread, while view changes are posted with runOnUiThread.
 */
package app.coin;

import com.app.caferubika.models.Result;
import com.app.caferubika.models.RubikaPost;
import com.app.caferubika.models.RubikaUser;

import app.executor.DispatchTask;

import java.util.ArrayList;

import app.callbacks.ListResultListener;
import app.callbacks.ResultListener;
import app.callbacks.UserListCallback;

public final class OrderLoadCallback implements UserListCallback, ResultListener, ListResultListener {
    public final int kind;
    public final OrderFragment fragment;

    public OrderLoadCallback(OrderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onUserResult(Result result, RubikaUser user) {
        OrderFragment fragment = this.fragment;
        // On success this user becomes the shown profile and usePrivateApi is cleared. The
        // following loadPosts therefore uses the target request keyed by user.getId().
        if (result.getStatus().equals("ok")) {
            fragment.currentUser = user;
            fragment.sessionId = user.getId();
            fragment.postCount = user.getPostCount();
            fragment.usePrivateApi = false;
            fragment.posts.clear();
            fragment.requireActivity().runOnUiThread(new DispatchTask(fragment, 6, user));
            // Posts load only when the status is exactly "Public". Examples: Public with 10 posts
            // means one request and hasMore false; Public with 40 posts means paging; a private
            // profile or 0 posts closes the progress and shows the empty view through
            // OrderUiUpdate step 2.
            if (user.getPostCount() > 0 && user.getPostCount() <= 24 && user.getProfileStatus().equals("Public")) {
                fragment.hasMore = false;
                fragment.loadPosts(user.getId(), null);
            } else {
                if (user.getPostCount() > 0 && user.getProfileStatus().equals("Public")) {
                    fragment.pageSize = 24;
                    fragment.hasMore = true;
                    fragment.loadPosts(user.getId(), null);
                } else {
                    fragment.dismissProgress();
                    fragment.requireActivity().runOnUiThread(new OrderUiUpdate(fragment, 2));
                }
            }
        } else if (result.getMessage().equals("server connection error")) {
            fragment.requireActivity().runOnUiThread(new OrderUiUpdate(fragment, 3));
        }
    }

    @Override
    public final void onPostsResult(Result result, ArrayList posts) {
        int i = kind;
        OrderFragment fragment = this.fragment;
        // Kinds 0 and 1 hand all work, including the status check, to PostsUiUpdate, with the
        // numbers swapped: kind 0 goes to its sheet branch and kind 1 to its list branch.
        switch (i) {
            case 0:
                fragment.requireActivity().runOnUiThread(new PostsUiUpdate(fragment, result, posts, 1));
                return;
            case 1:
                fragment.requireActivity().runOnUiThread(new PostsUiUpdate(fragment, result, posts, 0));
                return;
            default:
                // Kinds 2 and 3 append the page here and take lastPostId from its last element, so
                // an ok reply must carry at least one post. OrderUiUpdate step 0 then rebinds the
                // list.
                if (result.getStatus().equals("ok")) {
                    fragment.posts.addAll(posts);
                    fragment.lastPostId = ((RubikaPost) posts.get(posts.size() - 1)).getId();
                    fragment.dismissProgress();
                    fragment.requireActivity().runOnUiThread(new OrderUiUpdate(fragment, 0));
                    return;
                }
                fragment.requireActivity().runOnUiThread(new OrderUiUpdate(fragment, 1));
                return;
        }
    }
}
