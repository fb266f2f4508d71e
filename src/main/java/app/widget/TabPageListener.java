/*
 * Keeps a SmartTabLayout's tab strip in step with page events, then forwards each event to the
 * layout's own listener when one is set. Scroll events move the indicator and scroll the tab row.
 * Selection marks the matching tab as selected, but snaps the indicator only when the last scroll
 * state was 0.
 */
package app.widget;

import com.app.caferubika.components.SmartTabLayout;

import app.pager.PageChangeListener;

public final class TabPageListener implements PageChangeListener
{

    public int scrollState;
    public final SmartTabLayout tabLayout;

    public TabPageListener(SmartTabLayout smartTabLayout)
    {
        tabLayout = smartTabLayout;
    }

    @Override
    public final void onPageScrolled(float f, int i, int j)
    {
        SmartTabLayout smarttablayout = tabLayout;
        int k = smarttablayout.tabStrip.getChildCount();
        // An empty strip or a position outside its children is ignored entirely, including the
        // forward to the outer listener.
        if(k != 0 && i >= 0 && i < k)
        {
            TabStripView tabstripview = smarttablayout.tabStrip;
            tabstripview.selectedPosition = i;
            tabstripview.selectionOffset = f;
            // lastPosition moves only once the offset reaches 0, which means the page has settled
            // on position i.
            if(f == 0.0F && tabstripview.lastPosition != i)
            {
                tabstripview.lastPosition = i;
            }
            tabstripview.invalidate();
            smarttablayout.scrollToTab(i, f);
            PageChangeListener pagechangelistener = smarttablayout.pageChangeListener;
            if(pagechangelistener != null)
            {
                pagechangelistener.onPageScrolled(f, i, j);
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i)
    {
        scrollState = i;
        PageChangeListener pagechangelistener = tabLayout.pageChangeListener;
        if(pagechangelistener != null)
        {
            pagechangelistener.onPageScrollStateChanged(i);
        }
    }

    @Override
    public final void onPageSelected(int i)
    {
        // In any other state the indicator is left to onPageScrolled; only state 0 snaps it to i
        // with offset 0.
        if(scrollState == 0)
        {
            TabStripView tabstripview = tabLayout.tabStrip;
            tabstripview.selectedPosition = i;
            tabstripview.selectionOffset = 0.0F;
            if(tabstripview.lastPosition != i)
            {
                tabstripview.lastPosition = i;
            }
            tabstripview.invalidate();
            tabLayout.scrollToTab(i, 0.0F);
        }
        int j = tabLayout.tabStrip.getChildCount();
        for(int k = 0; k < j; k++)
        {
            // Only the child at index i ends up selected, and an i outside the range deselects
            // them all.
            tabLayout.tabStrip.getChildAt(k).setSelected(i == k);
        }

        PageChangeListener pagechangelistener = tabLayout.pageChangeListener;
        if(pagechangelistener != null)
        {
            pagechangelistener.onPageSelected(i);
        }
    }
}
