package app.coin;

import com.app.caferubika.R;

import app.ui.list.MultiViewAdapter;

/**
 * step 0 shows the loaded posts, 1 a load failure and 2 no public posts. Any other value, such as
 * 3 for a connection error, shows the error toast.
 */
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
                // The adapter is rebuilt over the whole accumulated list. Visibility 8 is GONE and
                // 0 is VISIBLE.
                fragment.postsList.setAdapter(new MultiViewAdapter(fragment.posts, fragment, 1));
                if (fragment.postsList.getVisibility() == 8) {
                    fragment.postsList.setVisibility(0);
                }

                // The get-all card is visible only while hasMore is true.
                if (fragment.hasMore) {
                    if (fragment.getAllCard.getVisibility() == 8) {
                        fragment.getAllCard.setVisibility(0);
                    }
                } else {
                    if (fragment.getAllCard.getVisibility() == 0) {
                        fragment.getAllCard.setVisibility(8);
                    }
                }

                fragment.loadingBar.setVisibility(8);
                break;

            case 1:
                fragment.loadingBar.setVisibility(8);
                fragment.postsList.setVisibility(8);
                fragment.noPostView.setVisibility(0);
                fragment.dismissProgress();
                break;

            case 2:
                fragment.postsList.setVisibility(8);
                fragment.getAllCard.setVisibility(8);
                fragment.noPostView.setVisibility(0);
                break;

            default:
                fragment.showToast(fragment.getResources().getString(R.string.rubika_error));
                break;
        }
    }
}
