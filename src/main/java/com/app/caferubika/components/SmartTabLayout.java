/*
 * Shows a ViewPager's pages as a row of equal-width text tabs inside a horizontal scroll view.
 * setViewPager rebuilds the tabs from the pager's adapter and registers a TabPageListener that is
 * handed this layout. A tap on a tab sets the pager's current item. scrollToTab brings a tab,
 * shifted by a fraction of its width, to the middle of the visible strip. The pager must already
 * have its adapter when setViewPager runs, because getCount is called on it straight away.
 */
package com.app.caferubika.components;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.pager.PageChangeListener;
import app.widget.TabPageListener;
import app.widget.TabStripView;

/**
 * Tabs over a ViewPager: one title per page in a TabStripView, a tap on a tab turns the pager to
 * it, and a TabPageListener moves the selection bar as the pager turns.
 */
public class SmartTabLayout extends HorizontalScrollView {
    public final TabStripView tabStrip;
    public PageChangeListener pageChangeListener;
    public ViewPager viewPager;

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to at least this view's width, so a few weight-1 tabs fill the whole
        // row instead of bunching at the left.
        setFillViewport(true);
        tabStrip = new TabStripView(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Makes one tab per page of the pager's adapter, titled by getPageTitle, and follows the pager
     * from now on.
     */
    public void setViewPager(ViewPager pager) {
        // Drops the tabs of any earlier pager, so calling this again rebuilds the row instead of
        // appending to it.
        tabStrip.removeAllViews();
        viewPager = pager;
        pager.addOnPageChangeListener(new TabPageListener(this));
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Converts 12dp to pixels. At density 2 this gives 24 px of padding on every side.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, padding, padding, padding);
            // The click listener captures this final copy, because the loop counter changes on
            // every pass.
            final int position = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Only the pager's current page starts out selected.
            tab.setSelected(i == pager.getCurrentItem());
            // A width of 0 with weight 1 splits the strip's width equally among all tabs.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    /**
     * Scrolls so that the tab at position, moved by offset towards the next one, is in view.
     */
    public void scrollToTab(int position, float offset) {
        // A position with no tab, for example before setViewPager has built any, is ignored.
        if (position < 0 || position >= tabStrip.getChildCount()) {
            return;
        }
        View tab = tabStrip.getChildAt(position);
        // Moves part of the way toward the next tab. A tab at left 200 with width 100 and offset
        // 0.5 gives x = 250.
        int x = tab.getLeft() + (int) (offset * tab.getWidth());
        // Subtracting half the free space centres that point. With a view 400 wide, 250 − (400 −
        // 100) / 2 = 100. HorizontalScrollView clamps the result to the child's scroll range.
        scrollTo(x - (getWidth() - tab.getWidth()) / 2, 0);
    }
}
