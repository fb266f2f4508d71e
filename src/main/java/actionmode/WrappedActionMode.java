package actionmode;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import menu.MenuWrapper;

/**
 * An ActionModeBase seen as a framework ActionMode; every call goes to the wrapped mode, and its
 * menu is handed out wrapped as a framework Menu.
 */
public final class WrappedActionMode extends ActionMode {
    public final Context context;
    public final ActionModeBase actionMode;

    public WrappedActionMode(Context context, ActionModeBase actionMode) {
        this.context = context;
        this.actionMode = actionMode;
    }

    @Override
    public final void setTitle(CharSequence title) {
        actionMode.setTitle(title);
    }

    @Override
    public final void setTitle(int resId) {
        actionMode.setTitle(resId);
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        actionMode.setSubtitle(subtitle);
    }

    @Override
    public final void setSubtitle(int resId) {
        actionMode.setSubtitle(resId);
    }

    @Override
    public final void setCustomView(View view) {
        actionMode.setCustomView(view);
    }

    @Override
    public final void invalidate() {
        actionMode.invalidate();
    }

    @Override
    public final void finish() {
        actionMode.finish();
    }

    @Override
    public final Menu getMenu() {
        return new MenuWrapper(context, actionMode.getMenu());
    }

    @Override
    public final CharSequence getTitle() {
        return actionMode.getTitle();
    }

    @Override
    public final CharSequence getSubtitle() {
        return actionMode.getSubtitle();
    }

    @Override
    public final View getCustomView() {
        return actionMode.getCustomView();
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return actionMode.getMenuInflater();
    }
}
