package actionmode;

import android.view.MenuItem;

import menu.MenuModel;

/**
 * The calls an action mode makes to the code that started it: creating and preparing its menu,
 * a click on one of the menu's items, and the end of the mode.
 */
public interface ActionModeCallback2 {
    boolean onCreateActionMode2(ActionModeBase actionMode, MenuModel menu);

    boolean onPrepareActionMode2(ActionModeBase actionMode, MenuModel menu);

    boolean onActionItemClicked2(ActionModeBase actionMode, MenuItem item);

    void onDestroyActionMode2(ActionModeBase actionMode);
}
