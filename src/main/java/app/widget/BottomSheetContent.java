package app.widget;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sheet.SheetFragment;

/**
 * A sheet that shows a RecyclerView with the layout manager and adapter supplied at construction.
 */
public final class BottomSheetContent extends SheetFragment
{

    public final RecyclerView.LayoutManager layoutManager;
    public final RecyclerView.Adapter adapter;
    /** The list that holds layoutManager now. */
    public RecyclerView list;

    public BottomSheetContent(RecyclerView.Adapter recyclerAdapter, LinearLayoutManager linearLayoutManager)
    {
        adapter = recyclerAdapter;
        layoutManager = linearLayoutManager;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup)
    {
        View view = layoutinflater.inflate(com.app.caferubika.R.layout.bottom_recycler_dialog, viewgroup, false);
        RecyclerView recyclerview = view.findViewById(com.app.caferubika.R.id.bottomDialog_rec);
        // The same layout manager instance goes to every inflated view. A RecyclerView rejects a
        // layout manager that is still attached to another one, so the old list lets it go.
        if (list != null) {
            list.setLayoutManager(null);
        }
        list = recyclerview;
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        return view;
    }

    @Override
    public final void clearDialogBackground(View view)
    {
        // The background is cleared on the parent, so view must already be attached.
        View view2 = (View)view.getParent();
        // Tint mode and tint list exist only from API 21. The plain background colour is cleared
        // on every level.
        if(Build.VERSION.SDK_INT >= 21)
        {
            view2.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
            view2.setBackgroundTintList(ColorStateList.valueOf(0));
        }
        view2.setBackgroundColor(0);
    }
}
