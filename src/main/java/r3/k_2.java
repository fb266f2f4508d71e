/*
 * Toggles an AutoCompleteTextView's suggestion list.
 */
package r3;

import android.widget.AutoCompleteTextView;

/**
 * The drop-down end icon of a text field (library code merged into the app): u() opens the field's
 * drop-down list, or closes it when it is open.
 */
public class k_2 {
    public final AutoCompleteTextView field;

    public k_2(AutoCompleteTextView field) {
        this.field = field;
    }

    public final void u() {
        // The popup's current state picks the action, so repeated calls alternate between opening
        // and closing the list.
        if (field.isPopupShowing()) {
            field.dismissDropDown();
        } else {
            field.showDropDown();
        }
    }
}
