/*
 * selectedPosition and selectionOffset are set from outside, and onDraw reads them to place a bar
 * indicatorHeight tall along the strip's bottom edge, between the selected tab and the next one.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import com.app.caferubika.R;

/**
 * The row of tabs inside SmartTabLayout. It draws the selection bar under the tab at
 * selectedPosition, moved selectionOffset of the way towards the next tab while the pager scrolls.
 */
public final class TabStripView extends LinearLayout {
    public int selectedPosition;
    public float selectionOffset;
    public int lastPosition;
    public final Paint indicatorPaint = new Paint();
    public final int indicatorHeight;

    public TabStripView(Context context) {
        super(context);
        // LinearLayout skips onDraw by default; without this the bar is never drawn.
        setWillNotDraw(false);
        // 3 dp converted to pixels and truncated: at density 2.0 the bar is 6 px tall.
        indicatorHeight = (int) (3 * context.getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(context.getResources().getColor(R.color.colorAccent));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing when no tabs have been added yet or the position is past the last tab.
        if (getChildCount() == 0 || selectedPosition >= getChildCount()) {
            return;
        }
        View selected = getChildAt(selectedPosition);
        float left = selected.getLeft();
        float right = selected.getRight();
        // Between two tabs the bar is drawn part-way, so it follows the finger.
        if (selectionOffset > 0f && selectedPosition < getChildCount() - 1) {
            View next = getChildAt(selectedPosition + 1);
            // A linear blend of the two tabs' edges: tab 0 at 0–100, tab 1 at 100–220 and offset
            // 0.25 give a bar from 25 to 130.
            left = selectionOffset * next.getLeft() + (1f - selectionOffset) * left;
            right = selectionOffset * next.getRight() + (1f - selectionOffset) * right;
        }
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
