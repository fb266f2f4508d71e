/*
 * Draws a fixed open arc in one colour; the real SpinKitView draws animated styles from its
 * attributes.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for com.github.ybq.android.spinkit.SpinKitView (the SpinKit library is not served):
 * the loading spinner of the layouts, an indeterminate ProgressBar that draws itself as a plain
 * open ring in the accent colour.
 */
public class SpinKitView extends ProgressBar {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        ring.setColor(0xFFFF9800);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float inset = ring.getStrokeWidth();
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90, 270, false, ring);
    }
}
