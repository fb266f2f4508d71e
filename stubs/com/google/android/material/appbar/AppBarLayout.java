/*
 * A plain vertical LinearLayout, without the material AppBarLayout's scroll offsets and
 * lift-on-scroll.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.view.InsetsCompat;

/**
 * Stand-in for com.google.android.material.appbar.AppBarLayout (the material library is not
 * used here): a vertical LinearLayout holding its last window insets (l) and its status-bar
 * foreground (A).
 */
public class AppBarLayout extends LinearLayout {
    public InsetsCompat l;
    public Drawable A;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final int getTopInset() {
        return l != null ? l.getTop() : 0;
    }
}
