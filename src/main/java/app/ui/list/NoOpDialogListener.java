/*
 * Empty dialog button listener; an AlertDialog button still closes the dialog after it runs.
 */
package app.ui.list;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {}
}
