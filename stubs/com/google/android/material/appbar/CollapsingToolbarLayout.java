/*
 * Plain FrameLayout: no collapsing, title or scrim, unlike material's.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.view.InsetsCompat;

/**
 * Stand-in for com.google.android.material.appbar.CollapsingToolbarLayout (the material library
 * is not used here): a FrameLayout holding its last window insets (F).
 */
public class CollapsingToolbarLayout extends FrameLayout {
    public InsetsCompat F;

    public CollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
