/*
 * Forwards touches that land outside a dialog's content area to the dialog, so that its own
 * outside-touch handling sees them. onTouch rebuilds the content bounds on each event from the
 * content view's position and size, shifted by the stored rect offsets. Touches inside return
 * false and are left to normal dispatch. Touches outside are copied, rewritten as needed, and the
 * result of Dialog.onTouchEvent is returned.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchDismisser implements View.OnTouchListener {
    public final int left;
    public final int top;
    /**
     * Window touch slop scaled for the dialog's display, used to build a point that lies past the
     * window edge.
     */
    public final int touchSlop;

    public final Dialog dialog;

    public OutsideTouchDismisser(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent ev) {
        View dView = view.findViewById(android.R.id.content);
        // Example: content left 0, width 300 and offset 24 give a horizontal range of 24 to 324.
        int dLeft = dView.getLeft() + left;
        int dRight = dLeft + dView.getWidth();
        int dTop = dView.getTop() + top;
        int dBottom = dTop + dView.getHeight();

        if (!new RectF(dLeft, dTop, dRight, dBottom).contains(ev.getX(), ev.getY())) {
            MotionEvent obtain = MotionEvent.obtain(ev);
            // A lifted finger becomes ACTION_OUTSIDE, but below API 28 the branch below overwrites
            // this.
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                obtain.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            if (Build.VERSION.SDK_INT < 28) {
                obtain.setAction(MotionEvent.ACTION_DOWN);
                // Places the event one pixel beyond the slop to the top-left, for example (-17,
                // -17) for a slop of 16, so it lies past the slop margin around the window.
                obtain.setLocation(-touchSlop - 1, -touchSlop - 1);
            }
            view.performClick();
            return dialog.onTouchEvent(obtain);
        }

        return false;
    }
}
