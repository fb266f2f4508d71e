/*
 * Wraps a MenuModel so code expecting the framework Menu can use it; all behaviour comes from
 * MenuWrapperICS.
 */
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuWrapperICS;

/**
 * A MenuModel seen as a framework Menu (AppCompat's MenuWrapperICS).
 */
public final class MenuWrapper extends MenuWrapperICS {
    public MenuWrapper(Context context, MenuModel menu) {
        super(context, menu);
    }
}
