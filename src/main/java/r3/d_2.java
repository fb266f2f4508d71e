/*
 * q() calls refreshDrawableState on the field i. i must be non-null, and since it is public it can
 * be swapped for another field.
 */
package r3;

import android.widget.EditText;

/**
 * The clear-text end icon of a text field (library code merged into the app): i is the field it
 * clears and q() redraws the field's icon state afterwards.
 */
public class d_2 {
    public EditText i;

    public d_2(EditText field) {
        this.i = field;
    }

    public final void q() {
        i.refreshDrawableState();
    }
}
