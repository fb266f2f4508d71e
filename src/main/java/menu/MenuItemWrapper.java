/*
 * Adapts a SupportMenuItem to the framework MenuItem interface. The context and item go straight
 * to MenuWrapperICS's item counterpart, and nothing is added.
 */
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.core.internal.view.SupportMenuItem;

/**
 * A support menu item seen as a framework MenuItem (AppCompat's MenuItemWrapperICS).
 */
public final class MenuItemWrapper extends MenuItemWrapperICS {
    public MenuItemWrapper(Context context, SupportMenuItem item) {
        super(context, item);
    }
}
