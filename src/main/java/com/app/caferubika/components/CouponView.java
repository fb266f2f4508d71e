/*
 * Keeps a CouponDrawer, built once in the constructor from this view, its context and its XML
 * attributes, so the drawer can read the view's styled values.
 */
package com.app.caferubika.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.widget.CouponDrawer;

/**
 * A coupon-shaped container; its drawer holds the paints and sizes read from its attributes.
 */
public class CouponView extends FrameLayout {
    public final CouponDrawer drawer;

    public CouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.drawer = new CouponDrawer(this, context, attrs);
    }
}
