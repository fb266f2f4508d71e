/*
 * Single-method callback; implementations finish up in finishTransition.
 */
package transition;

/**
 * Told when a view's leaving transition has ended.
 */
public interface TransitionCallback {
    void finishTransition();
}
