/*
 * q() calls refreshDrawableState on the field f. f must be non-null, and since it is public it can
 * be replaced.
 */
package r3;

import android.widget.EditText;

/**
 * The password-toggle end icon of a text field (library code merged into the app): f is the field
 * whose masking it toggles and q() redraws the field's icon state afterwards.
 */
public class u_2 {
    public EditText f;

    public u_2(EditText field) {
        this.f = field;
    }

    public final void q() {
        f.refreshDrawableState();
    }
}
