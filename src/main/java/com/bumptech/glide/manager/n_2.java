/*
 * Implementations swipe the given view away and return true only if it actually moved.
 */
package com.bumptech.glide.manager;

import android.view.View;

/**
 * Swipes a view away; returns whether it was moved.
 */
public interface n_2 {

    boolean dismissSwipe(View view);
}
