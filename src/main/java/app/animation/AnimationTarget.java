package app.animation;

/**
 * Takes each value an animator produces, together with the base value it was started from.
 */
public interface AnimationTarget {
    void applyAnimatedValue(float value, float base);
}
