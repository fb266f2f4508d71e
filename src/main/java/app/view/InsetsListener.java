/*
 * Two ways of applying window insets to a view; applyPadding also receives the k0_2 padding that
 * the insets are added to.
 */
package app.view;

import android.view.View;

import androidx.recyclerview.widget.k0_2;

/**
 * Applies window insets to a view: to its layout, or added to its relative padding.
 */
public interface InsetsListener {

    InsetsCompat applyInsetsToLayout(View view, InsetsCompat insetsCompat);

    InsetsCompat applyPadding(View view, InsetsCompat insetsCompat, k0_2 padding);
}
