package actionmode;

import android.content.Context;
import android.view.MenuInflater;

/**
 * Inflates an action mode's menu resources with the context it is made with.
 */
public final class ActionMenuInflater extends MenuInflater {
    public ActionMenuInflater(Context context) {
        super(context);
    }
}
