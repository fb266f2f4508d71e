/*
 * Handles no touches; not a CoordinatorLayout behavior.
 */
package com.google.android.material.behavior;

import android.view.View;

/**
 * Stand-in for com.google.android.material.behavior.SwipeDismissBehavior (the material library
 * is not used here): d is the swipe direction (0 start to end, 1 end to start, 2 either way) and
 * s(view) tells whether a view may be swiped away, which any view may.
 */
public class SwipeDismissBehavior {
    public int d = 2;

    public boolean s(View view) {
        return true;
    }
}
