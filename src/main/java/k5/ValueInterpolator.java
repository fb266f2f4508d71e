/*
 * Subclasses define interpolate. The base TimeInterpolator is stored once at construction, and it
 * may be null.
 */
package k5;

import android.animation.TimeInterpolator;

/**
 * Maps an animation's fraction to a value; base, when given, first eases the fraction.
 */
public abstract class ValueInterpolator {
    public final TimeInterpolator base;

    public ValueInterpolator(TimeInterpolator base) {
        this.base = base;
    }

    public abstract float interpolate(float fraction, float value);
}
