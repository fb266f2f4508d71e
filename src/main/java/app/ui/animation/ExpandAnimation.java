/*
 * Drives the height on every frame: applyTransformation scales the stored height by the
 * animation's progress and asks for a new layout.
 */
package app.ui.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Opens a collapsed view by growing its height from 0 to the height it was measured at before the
 * animation was made; at the end the height goes back to wrap_content. kind 0 is the expansion
 * that QuestionAdapter starts.
 */
public final class ExpandAnimation extends Animation {
    public final View view;
    public final int kind;
    public final int targetHeight;

    public ExpandAnimation(View view, int kind) {
        this.view = view;
        this.kind = kind;
        // Read once here, so the view must be measured before the animation is constructed.
        this.targetHeight = view.getMeasuredHeight();
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        // With 200 px measured, progress 0.5 gives 100 px; at exactly 1 the height returns to
        // wrap_content so later content changes can resize the view.
        view.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
