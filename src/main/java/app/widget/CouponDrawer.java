/*
 * Holds the styling and geometry for drawing a coupon view. It reads sizes, ratios, dash lengths
 * and colors from styled attributes, then builds a fill paint, an accent paint and two dashed
 * stroke paints from them. Callers set size and call computeHolePosition before asking for the
 * hole's start and end x.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import app.ui.click.StyleableIds;

import com.app.caferubika.components.CouponView;

public final class CouponDrawer
{

 public final Context context;
 public final CouponView view;
    public Paint accentPaint;
    public Paint fillPaint;
    public Paint dashPaintTop;
    public Paint dashPaintBottom;
    public int accentColor;
    public int dashColor;
    public int fillColor;
    public float holeRatio;
    public float circleRadius;
    public float sideMargin;
    public float innerPadding;
    public float strokeOffset;
    public float dashOn;
    public float dashOff;
    public int dividerOffset;
    public int holeCenter;
    public int size;
    public Path path;

    public CouponDrawer(CouponView view, Context context, AttributeSet attrs)
    {

        // The attribute reads below overwrite these starting values, so when an attribute is
        // absent only the defaults given to those reads take effect.
        holeRatio = 0.3F;
        innerPadding = 15F;
        sideMargin = 15F;
        circleRadius = 15F;
        accentColor = 0xff0000ff;
        dashColor = 0xffffff00;
        strokeOffset = 10F;
        this.context = context;
        this.view = view;
        TypedArray typedarray = context.obtainStyledAttributes(attrs, StyleableIds.couponView, 0, 0);
        // Pixel sizes fall back to 15dp rounded to pixels, while the ratio, offset and dash
        // lengths are read as plain floats.
        innerPadding = typedarray.getDimensionPixelSize(10, getDefaultDimension());
        circleRadius = typedarray.getDimensionPixelSize(8, getDefaultDimension());
        sideMargin = typedarray.getDimensionPixelSize(5, getDefaultDimension());
        holeRatio = typedarray.getFloat(4, 0.3F);
        strokeOffset = typedarray.getFloat(6, 10F);
        
        dashOn = typedarray.getFloat(3, 5F);
        dashOff = typedarray.getFloat(1, 5F);
        fillColor = typedarray.getColor(9, 0xffff0000);
        accentColor = typedarray.getColor(7, 0xff0000ff);
        dashColor = typedarray.getColor(2, 0xffffff00);
        // The array is recycled only after every read, because a recycled TypedArray must not be
        // read.
        typedarray.recycle();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        fillPaint = new Paint(1);
        fillPaint.setDither(true);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(android.graphics.Paint.Style.FILL);
        accentPaint = new Paint(1);
        accentPaint.setDither(true);
        accentPaint.setColor(accentColor);
        accentPaint.setStyle(android.graphics.Paint.Style.FILL);
        dashPaintTop = new Paint(1);
        dashPaintTop.setStyle(android.graphics.Paint.Style.STROKE);
        dashPaintTop.setStrokeWidth(1.0F);
        dashPaintTop.setDither(true);
        dashPaintTop.setColor(dashColor);
        // Dashes alternate dashOn drawn and dashOff blank, starting at phase 0.
        dashPaintTop.setPathEffect(new DashPathEffect(new float[] {
            dashOn, dashOff
        }, 0.0F));
        dashPaintBottom = new Paint(1);
        dashPaintBottom.setStyle(android.graphics.Paint.Style.STROKE);
        dashPaintBottom.setStrokeWidth(1.0F);
        dashPaintBottom.setDither(true);
        dashPaintBottom.setColor(dashColor);
        dashPaintBottom.setPathEffect(new DashPathEffect(new float[] {
            dashOn, dashOff
        }, 0.0F));
        path = new Path();
    }

    public final void computeHolePosition()
    {
        // Truncates toward zero, so size 200 with ratio 0.3 puts the hole centre at 60.
        holeCenter = (int)((float)size * holeRatio);
    }

    public final int getDefaultDimension()
    {
        // Converts 15dp to pixels: density 2 gives 30.5, which the int cast truncates to 30.
        return (int)(15F * (context.getResources().getDisplayMetrics()).density + 0.5F);
    }
    
    public final float getHoleStartX()
    {
        // This is the half-width where a circle of radius circleRadius + strokeOffset crosses a
        // line strokeOffset from its centre. Radius 15 and offset 10 give sqrt(625 - 100) ≈ 22.9,
        // so with holeCenter 60 the hole starts near 37.1.
        double d = Math.sqrt(Math.pow(circleRadius + strokeOffset, 2D) - Math.pow(strokeOffset, 2D));
        return (float)((double)holeCenter - d);
    }

    public final float getHoleEndX()
    {
        // Adds the same half-width instead, giving about 82.9 for the example above.
        double d = Math.sqrt(Math.pow(circleRadius + strokeOffset, 2D) - Math.pow(strokeOffset, 2D));
        return (float)((double)holeCenter + d);
    }

}
