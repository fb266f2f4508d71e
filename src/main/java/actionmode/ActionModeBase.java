package actionmode;

import android.view.MenuInflater;
import android.view.View;

import menu.MenuModel;

/**
 * An action mode: a temporary bar with a title, a subtitle or a custom view, and a menu.
 */
public abstract class ActionModeBase {
    /**
     * Whether the title may be left out when there is little room.
     */
    public boolean titleOptional;

    public void setTitleOptional(boolean titleOptional) {
        this.titleOptional = titleOptional;
    }

    public boolean isTitleOptional() {
        return titleOptional;
    }

    public abstract void finish();

    public abstract View getCustomView();

    public abstract MenuModel getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitle(int resId);

    public abstract void setTitle(CharSequence title);
}
