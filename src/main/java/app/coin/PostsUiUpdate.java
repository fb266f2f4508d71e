/*
 * Handles a posts reply for OrderFragment on the main thread. Kind 0 appends a page and rebinds
 * the list the same way OrderUiUpdate step 0 does, or shows the empty state on failure. Any other
 * kind opens the reply in a BottomSheetContent kept in postsDialog, which
 * OrderFragment.onUserResult later dismisses; a failed lookup shows a toast instead.
 */
package app.coin;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.caferubika.models.Result;
import com.app.caferubika.models.RubikaPost;

import app.ui.list.MultiViewAdapter;
import app.widget.BottomSheetContent;

import java.util.ArrayList;
import java.util.List;

public final class PostsUiUpdate implements Runnable {
    public final int kind;
    public final OrderFragment fragment;
    public final Result result;
    public final List posts;

    public PostsUiUpdate(OrderFragment fragment, Result result, ArrayList posts, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.result = result;
        this.posts = posts;
    }

    @Override
    public final void run() {
        int i = kind;
        List posts = this.posts;
        Result result = this.result;
        OrderFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // Here posts holds only the new page. It is appended to fragment.posts and the
                // whole list is rebound. The last element is read, so an ok page must not be
                // empty.
                if (result.getStatus().equals("ok")) {
                    ArrayList postList = fragment.posts;
                    postList.addAll(posts);
                    fragment.lastPostId = ((RubikaPost) posts.get(posts.size() - 1)).getId();
                    fragment.postsList.setAdapter(new MultiViewAdapter(postList, fragment, 1));
                    if (fragment.postsList.getVisibility() == View.GONE) {
                        fragment.postsList.setVisibility(View.VISIBLE);
                    }

                    if (fragment.hasMore) {
                        if (fragment.getAllCard.getVisibility() == View.GONE) {
                            fragment.getAllCard.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (fragment.getAllCard.getVisibility() == View.VISIBLE) {
                            fragment.getAllCard.setVisibility(View.GONE);
                        }
                    }

                    fragment.loadingBar.setVisibility(View.GONE);
                } else {
                    fragment.loadingBar.setVisibility(View.GONE);
                    fragment.postsList.setVisibility(View.GONE);
                    fragment.noPostView.setVisibility(View.VISIBLE);
                    fragment.dismissProgress();
                }
                break;

            default:
                if (result.getStatus().equals("ok")) {
                    fragment.requireActivity();
                    // The sheet uses MultiViewAdapter mode 2, while the page list uses mode 1.
                    MultiViewAdapter adapter = new MultiViewAdapter(posts, fragment, 2);
                    LinearLayoutManager c = new LinearLayoutManager(fragment.requireActivity());
                    BottomSheetContent content = new BottomSheetContent(adapter, c);
                    fragment.postsDialog = content;
                    // The fragment and, if it exists yet, its Dialog are made cancelable. Before
                    // the transaction commits, getDialog() is normally null, so the first call is
                    // the one that takes effect.
                    content.setCancelable(true);
                    Dialog dialog = content.getDialog();
                    if (dialog != null) {
                        dialog.setCancelable(true);
                    }
                    DialogFragment sheet = fragment.postsDialog;
                    FragmentManager fm = fragment.requireActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    // Adding the sheet through a transaction with an empty tag displays it.
                    // postsDialog keeps the reference so onUserResult can dismiss it.
                    transaction.add(sheet, "");
                    transaction.commit();
                } else {
                    // Only status "fail" with message "user not found" gets the not-found toast;
                    // every other failure gets the generic try-again toast.
                    if (result.getStatus().equals("fail") && result.getMessage().equals("user not found")) {
                        fragment.showToast("حساب کاربری با این عنوان یافت نشد");
                    } else {
                        fragment.showToast("خطای نامشخص لطفا مجدد تلاش نمایید");
                    }
                }
                // The progress closes in both outcomes, after the sheet or the toast.
                fragment.dismissProgress();
                break;
        }
    }
}
