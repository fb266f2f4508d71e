/*
 * Shows the signed-in account's profile header and its posts, and can switch the list to another
 * profile. onCreateView fills the header from the stored Account, resets the shared fields and
 * calls loadPosts. loadPosts picks the request type from usePrivateApi and passes the reply to an
 * OrderLoadCallback tagged with a kind number. The callbacks write posts, lastPostId, hasMore and
 * the current profile back into this fragment's public fields, then post view changes to the main
 * thread. onUserResult takes a chosen user while postsDialog is open, closes the sheet and fetches
 * that profile with kind 3.
 */
package app.coin;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;
import com.app.caferubika.base.Application;
import com.app.caferubika.models.Account;
import com.app.caferubika.models.Result;
import com.app.caferubika.models.RubikaUser;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import app.sheet.ProgressDialog;
import app.core.AccountDb;
import app.core.BaseFragment;
import app.net.ProfileRequest;
import app.net.TargetProfileRequest;
import app.widget.BottomSheetContent;
import app.callbacks.ListResultListener;
import app.callbacks.ProfileCallbacks;

import java.util.ArrayList;

public class OrderFragment extends BaseFragment implements ProfileCallbacks, ListResultListener {
    public static final int START_PAGE = 0;
    public TextInputEditText searchInput;
    public Account account;
    /**
     * Id of the last post received, set by the callbacks after each successful page. loadPosts
     * accepts it as its second argument, but the shown calls pass null, which starts from the
     * first page.
     */
    public String lastPostId;
    public CircleImageView profileImage;
    public AppCompatTextView usernameView, followerCountView, followingCountView, postCountView, noPostView;
    public CardView getAllCard;
    public RecyclerView postsList;
    public ProgressBar loadingBar;
    /**
     * postCount comes from the profile being shown and chooses between one request, paged loading
     * and the empty view. pageSize is set to 24 only on the paged path.
     */
    public int pageSize, postCount;
    public BottomSheetContent postsDialog;
    public RubikaUser currentUser;
    /**
     * Id of the profile whose posts are listed: the own public key at first, or the looked-up
     * user's id after a search.
     */
    public String sessionId;
    /**
     * hasMore is true only when the profile has more than 24 posts, and it decides whether
     * getAllCard shows after a page. usePrivateApi is true for the own account; OrderLoadCallback
     * clears it once a looked-up profile loads.
     */
    public boolean hasMore, usePrivateApi;
    /**
     * Posts of the profile being shown. The list is cleared before each new profile and appended
     * to by the callbacks.
     */
    public final ArrayList posts = new ArrayList();

    /**
     * When usePrivateApi is set, the sessionId argument is ignored and the own public key is sent;
     * otherwise the target id is sent. Kind 1 sends the reply to PostsUiUpdate's list branch, and
     * kind 2 to the inline branch in OrderLoadCallback.onPostsResult.
     */
    public final void loadPosts(String sessionId, String lastPostId) {
        if (usePrivateApi) {
            new ProfileRequest(Application.apiBase, prefs.getPublicKey(), lastPostId, new OrderLoadCallback(this, 1), 1).send();
        } else {
            new TargetProfileRequest(Application.apiBase, prefs.getPublicKey(), sessionId, lastPostId, new OrderLoadCallback(this, 2), 2).send();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);

        account = AccountDb.getInstance().getCurrentAccount();

        usernameView = view.findViewById(R.id.username_tv);
        followerCountView = view.findViewById(R.id.follower_count_tv);
        followingCountView = view.findViewById(R.id.following_count_tv);
        postCountView = view.findViewById(R.id.post_count_tv);

        noPostView = view.findViewById(R.id.no_post_tv);

        profileImage = view.findViewById(R.id.profile_iv);
        postsList = view.findViewById(R.id.recyclerView);
        loadingBar = view.findViewById(R.id.progressBar);
        getAllCard = view.findViewById(R.id.get_all_bt);
        searchInput = view.findViewById(R.id.search_edt);

        if (account.getFullPhotoUrl().length() > 10) {
            Glide.with(Application.self).load(account.getFullPhotoUrl()).into(profileImage);
        }

        usernameView.setText(account.getUsername());
        // Integer.parseInt throws NumberFormatException if the stored count is not a plain
        // integer; the follower counts below have the same requirement.
        postCount = Integer.parseInt(account.getPostCount());
        followerCountView.setText(account.getFollowerCount());
        followingCountView.setText(account.getFollowingCount());
        postCountView.setText(account.getPostCount());

        // Copies the stored Account into a RubikaUser, so currentUser has the same shape as a
        // looked-up profile.
        currentUser = new RubikaUser();
        currentUser.setId(prefs.getPublicKey());
        currentUser.setUsername(account.getUsername());
        currentUser.setFullPhotoUrl(account.getFullPhotoUrl());
        currentUser.setProfileStatus(account.getProfileStatus());
        currentUser.setFollowerCount(Integer.parseInt(account.getFollowerCount()));
        currentUser.setFollowingCount(Integer.parseInt(account.getFollowingCount()));

        // Resets to the own account, so recreating the view drops any profile looked up earlier.
        sessionId = prefs.getPublicKey();
        usePrivateApi = true;

        posts.clear();

        if (getAllCard.getVisibility() == View.VISIBLE) {
            getAllCard.setVisibility(View.GONE);
        }

        if (noPostView.getVisibility() == View.VISIBLE) {
            noPostView.setVisibility(View.GONE);
        }

        loadingBar.setVisibility(View.VISIBLE);

        // Examples: 10 posts gives one request with hasMore false; 0 posts shows the empty view
        // and sends no request; 30 posts sets pageSize 24 and hasMore true, then requests the
        // first page.
        if (postCount > 0 && postCount <= 24) {
            hasMore = false;
            loadPosts(prefs.getPublicKey(), null);
        } else {
            if (postCount <= 0) {
                loadingBar.setVisibility(View.GONE);
                postsList.setVisibility(View.GONE);
                noPostView.setVisibility(View.VISIBLE);
            } else {
                pageSize = 24;
                hasMore = true;
                loadPosts(prefs.getPublicKey(), null);
            }
        }

        // Three buttons share UserSearchClickListener and are told apart by the numbers 0, 1 and
        // 2.
        getAllCard.setOnClickListener(new UserSearchClickListener(this, 0));
        view.findViewById(R.id.search_bt).setOnClickListener(new UserSearchClickListener(this, 1));
        view.findViewById(R.id.request_follow_bt).setOnClickListener(new UserSearchClickListener(this, 2));
        return view;
    }

    @Override
    public final void onUserResult(Result result, RubikaUser user) {
        androidx.fragment.app.DialogFragment sheet = postsDialog;
        Dialog dialog = sheet.getDialog();
        if (dialog instanceof ProgressDialog) {
            boolean loading = ((ProgressDialog) dialog).getSheet().isLoading;
        }
        // The sheet is closed before the progress indicator appears. Kind 3 routes the reply to
        // OrderLoadCallback.onUserResult, which switches the fragment to this user.
        sheet.dismiss();
        showProgress();
        new ProfileRequest(Application.apiBase, prefs.getPublicKey(), user.getId(), new OrderLoadCallback(this, 3), 3).send();
    }
}
