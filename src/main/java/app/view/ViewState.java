/*
 * Passes straight through to View.isLaidOut.
 */
package app.view;

import android.view.View;

/**
 * Layout state of a view.
 */
public final class ViewState {

    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }
}
