/*
 * Applies view changes for OrderFragment on the main thread, chosen by step. Step 0 shows the
 * accumulated posts, step 1 shows the empty state after a failed page, step 2 shows it for a
 * profile without public posts, and any other step shows an error toast.
 */
package app.coin;

import android.view.View;

import com.app.caferubika.R;

import app.ui.list.MultiViewAdapter;

public final class OrderUiUpdate implements Runnable {
    public final int step;
    public final OrderFragment fragment;

    public OrderUiUpdate(OrderFragment fragment, int step) {
        this.step = step;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int i = step;
        OrderFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // The adapter is rebuilt over the whole accumulated list.
                fragment.postsList.setAdapter(new MultiViewAdapter(fragment.posts, fragment, 1));
                if (fragment.postsList.getVisibility() == View.GONE) {
                    fragment.postsList.setVisibility(View.VISIBLE);
                }

                // getAllCard stays visible only while hasMore is true, which is set only for
                // profiles with more than 24 posts.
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
                break;

            case 1:
                fragment.loadingBar.setVisibility(View.GONE);
                fragment.postsList.setVisibility(View.GONE);
                fragment.noPostView.setVisibility(View.VISIBLE);
                // Step 1 closes the search progress itself. Step 2 relies on its caller, which
                // calls dismissProgress before posting it.
                fragment.dismissProgress();
                break;

            case 2:
                fragment.postsList.setVisibility(View.GONE);
                // Unlike step 1, getAllCard is hidden here too, since paging from the previous
                // profile no longer applies.
                fragment.getAllCard.setVisibility(View.GONE);
                fragment.noPostView.setVisibility(View.VISIBLE);
                break;

            default:
                fragment.showToast(fragment.getResources().getString(R.string.rubika_error));
                break;
        }
    }
}
