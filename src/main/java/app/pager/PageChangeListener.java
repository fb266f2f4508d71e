/*
 * Lets tab code take scroll events with the offset first: ViewPager calls the overriding default
 * method, which passes the same three values on to the reordered abstract method.
 */
package app.pager;

import androidx.viewpager.widget.ViewPager;

/**
 * Page events in the order the tab code takes them: offset first, then position and pixels.
 * A ViewPager reports through the bridge below, which only swaps the first two arguments.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {

    void onPageScrolled(float positionOffset, int position, int positionOffsetPixels);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onPageScrolled(positionOffset, position, positionOffsetPixels);
    }
}
