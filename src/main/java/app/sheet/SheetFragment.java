/*
 * Sets the sheet up in two phases: onCreateDialog makes a titleless dialog pinned to the bottom,
 * and onStart, once the view is attached, widens the window and passes the view on.
 */
package app.sheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment shown as a sheet along the bottom of the screen, as wide as the screen.
 * Subclasses make its view in onCreateView(inflater, container); once that view sits in the
 * dialog, clearDialogBackground gets it so the sheet can clear what is drawn behind it.
 */
public abstract class SheetFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        // The title feature has to be dropped before content is set on the dialog, which is why it
        // happens right after construction.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onStart() {
        super.onStart();
        // Match-parent width with wrap-content height gives a full-width sheet only as tall as its
        // content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // getView() is null when the subclass returned no view, so implementations must accept
        // null.
        clearDialogBackground(getView());
    }

    public abstract void clearDialogBackground(View view);
}
