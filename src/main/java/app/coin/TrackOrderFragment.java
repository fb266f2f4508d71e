/*
 * Lists the orders passed to the constructor with OrderAdapter, or hides the list and shows the
 * empty text when there are none.
 */
package app.coin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;

import app.core.BaseFragment;
import app.ui.list.OrderAdapter;

import java.util.ArrayList;
import java.util.List;

public final class TrackOrderFragment extends BaseFragment {
    public final List orders;
    public AppCompatTextView noPostView;
    public RecyclerView postsList;

    public TrackOrderFragment(ArrayList orders) {
        // The list is stored by reference, so changes the caller makes before onCreateView appear
        // in the page.
        this.orders = orders;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.track_order_page, container, false);
        noPostView = view.findViewById(R.id.no_post_tv);
        postsList = view.findViewById(R.id.recyclerView);
        List orders = this.orders;
        // An empty list shows no_post_tv in place of the list.
        if (orders.size() > 0) {
            postsList.setAdapter(new OrderAdapter(orders));
        } else {
            postsList.setVisibility(View.GONE);
            noPostView.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
