/*
 * The container is made with the dialog's own context, and the behaviour starts with default
 * settings; insetsCallback stays null until it is assigned.
 */
package app.sheet;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A dialog that holds a bottom sheet: the sheet container, its behaviour (getSheet()) and the
 * insets callback registered on that behaviour.
 */
public class ProgressDialog extends Dialog {
    public final BottomSheetBehavior behavior = new BottomSheetBehavior();
    public final FrameLayout sheet;
    public BottomSheetCallback insetsCallback;

    public ProgressDialog(Context context) {
        super(context);
        sheet = new FrameLayout(context);
    }

    /**
     * Returns the same behaviour object on every call, so settings made through it persist.
     */
    public final BottomSheetBehavior getSheet() {
        return behavior;
    }
}
