package app.ui.list;

import android.app.Dialog;
import android.view.View;


/**
 * Wraps a dialog button. Every mode cancels the dialog first and then passes the same clicked view
 * to the wrapped listener.
 */
public final class DialogButtonListener implements View.OnClickListener
{
    public final int mode;

    public final Dialog dialog;

    public final View.OnClickListener listener;

    public DialogButtonListener(Dialog dialog, View.OnClickListener listener, int mode)
    {
        this.mode = mode;

        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v)
    {
        View.OnClickListener listener = this.listener;
        Dialog dialog = this.dialog;

        switch (mode)
        {
            case 0:
            case 1:
                dialog.cancel();
                // The wrapped listener must not be null. The calls in AccountClickListener always
                // pass one.
                listener.onClick(v);
                break;
            case 2:
            case 3:
                dialog.cancel();
                listener.onClick(v);
                break;
            default:
                dialog.cancel();
                listener.onClick(v);
        }
    }
}
