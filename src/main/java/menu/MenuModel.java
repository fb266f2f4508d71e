/*
 * Forwards the MenuBuilder's callback events to the replaceable callback field.
 */
package menu;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A menu (AppCompat's MenuBuilder) that reports its item clicks and its mode changes to the
 * MenuCallback set in callback.
 */
public final class MenuModel extends MenuBuilder {
    public MenuCallback callback;

    public MenuModel(Context context) {
        super(context);
        // The inner callback reads the field at event time, so callback can be assigned or
        // replaced after construction.
        setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                // With no callback set, a selection returns false, so the item is not treated as
                // handled.
                return callback != null && callback.onMenuItemClick(MenuModel.this, item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
                if (callback != null) {
                    callback.onMenuUpdate(MenuModel.this);
                }
            }
        });
    }
}
