/*
 * Relays each ValueAnimator frame to an AnimationTarget, pairing the current animated value with
 * the constant base fixed at construction.
 */
package app.animation;

import android.animation.ValueAnimator;

public final class AnimatorValueUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationTarget target;
    public final float base;

    public AnimatorValueUpdater(AnimationTarget animationTarget, float f) {
        this.target = animationTarget;
        this.base = f;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast expects a float-valued animator; any other value type throws
        // ClassCastException.
        this.target.applyAnimatedValue(((Float) valueAnimator.getAnimatedValue()).floatValue(), this.base);
    }
}
