/*
 * One LinearInterpolator, created when the class loads and reused by all callers.
 */
package u2;

import android.view.animation.LinearInterpolator;

/**
 * Shared interpolator instances.
 */
public final class Interpolators {
    public static final LinearInterpolator LINEAR = new LinearInterpolator();
}
