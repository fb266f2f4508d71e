/*
 * Listener that MenuModel invokes on mode changes and on item selection; the boolean reports
 * whether the click was handled.
 */
package menu;

import android.view.MenuItem;

/**
 * Told when a MenuModel changes and when one of its items is clicked.
 */
public interface MenuCallback {
    void onMenuUpdate(MenuModel menu);

    boolean onMenuItemClick(MenuModel menu, MenuItem item);
}
