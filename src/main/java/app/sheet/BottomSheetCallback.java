/*
 * The sheet and insets are fixed at construction; window is the only field that changes, and it
 * stays null until setWindow is called, so readers must allow for null.
 */
package app.sheet;

import android.view.View;
import android.view.Window;

import app.view.InsetsCompat;

/**
 * Registered on a sheet's behaviour with the insets it was made for; setWindow gives it the
 * dialog window whose bars it follows.
 */
public final class BottomSheetCallback {
    public final View sheet;
    public final InsetsCompat insets;
    public Window window;

    public BottomSheetCallback(View sheet, InsetsCompat insets) {
        this.sheet = sheet;
        this.insets = insets;
    }

    public final void setWindow(Window window) {
        this.window = window;
    }
}
