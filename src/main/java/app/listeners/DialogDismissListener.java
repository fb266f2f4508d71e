package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.app.caferubika.R;

/**
 * Every type cancels the dialog except 4, which forwards the click to the dialog's enter_code_bt
 * button.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                dialog.cancel();
                break;

            case 1:
                dialog.cancel();
                break;

            case 2:
                dialog.cancel();
                break;

            case 3:
                dialog.cancel();
                break;

            case 4:
                // performClick runs that button's own listener, so its handling is reused instead
                // of repeated here.
                dialog.findViewById(R.id.enter_code_bt).performClick();
                break;

            default:
                dialog.cancel();
                break;
        }
    }
}
