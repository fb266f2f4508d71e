/*
 * All three callbacks are empty, so attaching this listener leaves how an ExpandAnimation runs
 * unchanged.
 */
package app.ui.animation;

import android.view.animation.Animation;

/**
 * Listener of an ExpandAnimation. The expansion changes the view's height itself, so its start,
 * end and repeat ask for nothing more.
 */
public final class ExpandAnimationListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
