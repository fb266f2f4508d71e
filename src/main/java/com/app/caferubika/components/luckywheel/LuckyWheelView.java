/*
 * Draws a lucky wheel as a square frame holding a PielView, inset 16dp on every side, with a red
 * downward triangle painted over the top edge as the pointer. setData and setTargetListener pass
 * straight through to the disc. The disc's rotateTo hands the listener the slice index once the
 * spin stops. The pointer is drawn in dispatchDraw after the children, so it stays on top of the
 * turning disc.
 */
package com.app.caferubika.components.luckywheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.app.caferubika.models.LabeledCounts;

import java.util.List;
import java.util.function.IntConsumer;

/**
 * A lucky wheel: the turning disc (pielView) under a fixed pointer drawn at the top.
 */
public class LuckyWheelView extends FrameLayout {
    public final PielView pielView;
    public final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path pointer = new Path();

    public LuckyWheelView(Context context) {
        this(context, null);
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        pointerPaint.setColor(Color.parseColor("#C62828"));
        pielView = new PielView(context);
        // Converts 16dp to pixels for the gap between the frame and the disc, so the pointer tip
        // overlaps the disc's rim.
        int margin = (int) (16 * context.getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        params.setMargins(margin, margin, margin, margin);
        addView(pielView, params);
    }

    public final void setData(List<LabeledCounts> items) {
        pielView.setData(items);
    }

    /**
     * Told the index of the slice under the pointer once the wheel stops.
     */
    public final void setTargetListener(IntConsumer listener) {
        pielView.targetListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The square's side is the smaller measured side. When that side is 0, for example a
        // measured size of 1080 by 0, the larger one (1080) is used instead.
        int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (side == 0) {
            side = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        // Measures a second time with exact square specs, so the children are laid out inside the
        // square rather than the first measure's rectangle.
        super.onMeasure(MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The base is a tenth of the width, centred at the top edge, and the height is 2.5 times
        // the half-base. For width 400 the base runs from 180 to 220 and the tip sits at y = 50.
        float centre = getWidth() / 2f;
        float half = getWidth() / 20f;
        pointer.reset();
        pointer.moveTo(centre - half, 0);
        pointer.lineTo(centre + half, 0);
        pointer.lineTo(centre, half * 2.5f);
        pointer.close();
        canvas.drawPath(pointer, pointerPaint);
    }
}
