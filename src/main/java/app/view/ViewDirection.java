/*
 * Static pass-throughs to View, where start and end padding follow the view's layout direction
 * rather than fixed left and right.
 */
package app.view;

import android.view.View;

/**
 * Layout direction and relative padding of a view.
 */
public final class ViewDirection {

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }

    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }
}
