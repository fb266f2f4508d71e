/*
 * A ValueInterpolator whose interpolate ignores its second argument and rescales the first
 * linearly.
 */
package app.animation;

import android.view.animation.LinearInterpolator;

import k5.ValueInterpolator;

public final class ScalingInterpolator extends ValueInterpolator {
    public ScalingInterpolator() {
        super(null);
    }

    // Maps the input from [0, 1] onto [0.4, 1.0].
    @Override
    public final float interpolate(float f, float f2) {
        LinearInterpolator linear = u2.Interpolators.LINEAR;
        // For example, 0.5 gives 0.6 × 0.5 + 0.4 = 0.7.
        return (0.6f * f) + 0.4f;
    }
}
