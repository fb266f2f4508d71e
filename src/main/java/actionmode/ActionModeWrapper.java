/*
 * Adapts an ActionBarContextView into an action mode: title, subtitle, custom view and the
 * title-optional flag go to and come from that view, while menu events and lifecycle steps go to
 * an ActionModeCallback2. The constructor builds a MenuModel on the view's context and registers
 * itself as that menu's callback, so a menu update re-runs the prepare callback and item clicks
 * reach onActionItemClicked2. finish reports destruction once; later calls do nothing.
 */
package actionmode;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

import menu.MenuCallback;
import menu.MenuModel;

public final class ActionModeWrapper extends ActionModeBase implements MenuCallback {
    public final Context context;
    /**
     * Holds the custom view weakly, so the wrapper does not keep the view alive; null when no view
     * is set.
     */
    public WeakReference customViewRef;
    public final ActionModeCallback2 callback;
    /**
     * Set by finish so that onDestroyActionMode2 runs at most once per wrapper.
     */
    public boolean finished;
    public final ActionBarContextView contextView;
    public final MenuModel menu;

    public ActionModeWrapper(Context context, ActionBarContextView contextView, ActionModeCallback2 callback) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;
        MenuModel menuBuilder = new MenuModel(contextView.getContext());
        menuBuilder.setDefaultShowAsAction(1);
        this.menu = menuBuilder;
        // Routes the menu's update and click events back to onMenuUpdate and onMenuItemClick.
        menuBuilder.callback = this;
    }

    @Override
    public final void onMenuUpdate(MenuModel menuModel) {
        // The prepare callback runs first, so it can change items before the overflow menu is
        // shown.
        invalidate();
        this.contextView.showOverflowMenu();
    }

    @Override
    public final void setTitleOptional(boolean isTitleOptional) {
        // Stores the flag in the inherited field and on the view; isTitleOptional reads the view,
        // not this field.
        titleOptional = isTitleOptional;
        this.contextView.setTitleOptional(isTitleOptional);
    }

    @Override
    public final void finish() {
        if (finished) {
            return;
        }
        this.finished = true;
        callback.onDestroyActionMode2(this);
    }

    @Override
    public final boolean onMenuItemClick(MenuModel menuModel, MenuItem menuItem) {
        return callback.onActionItemClicked2(this, menuItem);
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            // Can return null even after a view was set, once that view has been
            // garbage-collected.
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final MenuModel getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // Builds a new inflater on the view's context on every call.
        return new ActionMenuInflater(this.contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        MenuModel menuBuilder = this.menu;
        callback.onPrepareActionMode2(this, menuBuilder);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.contextView.isTitleOptional();
    }

    @Override
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // Passing null clears the reference, so getCustomView then returns null.
        this.customViewRef = view != null ? new WeakReference(view) : null;
    }

    @Override
    public final void setSubtitle(int resId) {
        // The string resolves through the context given to the constructor, not the view's
        // context.
        setSubtitle(this.context.getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(int resId) {
        setTitle(this.context.getString(resId));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }
}
