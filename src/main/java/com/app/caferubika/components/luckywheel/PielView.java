/*
 * Draws one pie slice per LabeledCounts item. Each slice is filled with its secondCount colour and
 * shows its label at 70% of the radius and, when firstCount is non-zero, the drawable with that id
 * at 42%. rotateTo animates the view's own rotation so the chosen slice's middle ends at the top,
 * under LuckyWheelView's pointer. The rotating flag refuses overlapping spins, and when the
 * animation ends it calls targetListener with the requested index. Slice angles depend on the item
 * count, so setData between spins changes where each index sits.
 */
package com.app.caferubika.components.luckywheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.app.caferubika.models.LabeledCounts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * The wheel's disc: one slice per item in the item's colour (secondCount), with its coin icon
 * (firstCount, a drawable id) and its label. rotateTo turns the disc until the picked slice stands
 * under the pointer at the top, then tells the target listener which slice that is.
 */
public class PielView extends View {
    /**
     * Length of one spin in milliseconds.
     */
    public static final long SPIN_DURATION = 4000L;
    /**
     * Full turns added before the final partial turn, so every spin travels at least 1440°.
     */
    public static final int SPIN_ROUNDS = 4;

    public final List<LabeledCounts> items = new ArrayList<>();
    public final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public IntConsumer targetListener;
    /**
     * Set when a spin starts and cleared in onAnimationEnd. While it is true, rotateTo returns at
     * once.
     */
    public boolean rotating;

    public PielView(Context context) {
        this(context, null);
    }

    public PielView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public final void setData(List<LabeledCounts> data) {
        items.clear();
        items.addAll(data);
        invalidate();
    }

    public final int getLuckyItemListSize() {
        return items.size();
    }

    /**
     * Turns the disc a few rounds and stops with slice index under the pointer. direction 1 turns
     * anticlockwise, any other value clockwise; startSlow eases in as well as out. Ignored while
     * the disc is still turning.
     */
    public final void rotateTo(final int index, int direction, boolean startSlow) {
        if (rotating || items.isEmpty()) {
            return;
        }
        rotating = true;
        // The angle each slice covers. For example, 8 items give 45°.
        float sweep = 360f / items.size();
        // Slice i is drawn from i * sweep clockwise from three o'clock; the pointer is at 270.
        float stop = ((270f - (index * sweep + sweep / 2f)) % 360f + 360f) % 360f;
        // Java's % keeps the sign of its left operand, so adding 360 and taking % again maps −30
        // to 330. The result always falls in [0, 360).
        float current = ((getRotation() % 360f) + 360f) % 360f;
        // Restarts from the equivalent small angle, so the stored rotation does not grow without
        // bound over repeated spins.
        setRotation(current);
        float target;
        if (direction == 1) {
            // Anticlockwise: four full turns back plus the backward distance to stop. With current
            // 10 and stop 157.5 the distance is (10 − 157.5 + 360) % 360 = 212.5, giving a target
            // of −1642.5, which equals 157.5 modulo 360.
            target = current - SPIN_ROUNDS * 360f - ((current - stop + 360f) % 360f);
        } else {
            // Clockwise: four full turns plus the forward distance to stop. With current 10 and
            // stop 157.5 the target is 10 + 1440 + 147.5 = 1597.5, which also equals 157.5 modulo
            // 360.
            target = current + SPIN_ROUNDS * 360f + ((stop - current + 360f) % 360f);
        }
        animate().rotation(target)
                .setDuration(SPIN_DURATION)
                .setInterpolator(startSlow ? new AccelerateDecelerateInterpolator() : new DecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        rotating = false;
                        // Folds the final angle back into [0, 360) so the next spin's arithmetic
                        // starts from a small value.
                        setRotation(((getRotation() % 360f) + 360f) % 360f);
                        if (targetListener != null) {
                            // Reports the requested index as given; it is not recomputed from the
                            // final angle.
                            targetListener.accept(index);
                        }
                    }
                })
                .start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // Shrinks the view to a square using the smaller of the two measured sides.
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        // The left padding is used as the inset from the disc's edge; the other paddings are not
        // read.
        float radius = size / 2f - getPaddingLeft();
        float centre = size / 2f;
        bounds.set(centre - radius, centre - radius, centre + radius, centre + radius);
        float sweep = 360f / items.size();
        // Text and icon scale with the radius. A radius of 350 gives 50 px text and 87 px icons.
        textPaint.setTextSize(radius / 7f);
        int iconSize = (int) (radius / 4f);
        for (int i = 0; i < items.size(); i++) {
            LabeledCounts item = items.get(i);
            // Canvas arcs measure angles clockwise from three o'clock, so slice 0 starts at the
            // right and the following slices run downward.
            float start = i * sweep;
            slicePaint.setColor(item.secondCount);
            // Passing true for useCenter closes the arc through the centre, which draws a pie
            // wedge.
            canvas.drawArc(bounds, start, sweep, true, slicePaint);
            double middle = Math.toRadians(start + sweep / 2f);
            float labelX = centre + (float) (Math.cos(middle) * radius * 0.7f);
            float labelY = centre + (float) (Math.sin(middle) * radius * 0.7f);
            // Lowering the baseline by a third of the text size makes the label look vertically
            // centred on its point.
            canvas.drawText(item.label, labelX, labelY + textPaint.getTextSize() / 3f, textPaint);
            // A firstCount of 0 means the slice has no icon. Any other value is treated as a
            // drawable resource id.
            if (item.firstCount != 0) {
                Drawable icon = getContext().getDrawable(item.firstCount);
                if (icon != null) {
                    int iconX = (int) (centre + Math.cos(middle) * radius * 0.42f);
                    int iconY = (int) (centre + Math.sin(middle) * radius * 0.42f);
                    icon.setBounds(iconX - iconSize / 2, iconY - iconSize / 2, iconX + iconSize / 2, iconY + iconSize / 2);
                    icon.draw(canvas);
                }
            }
        }
    }
}
