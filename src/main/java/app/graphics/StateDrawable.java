/*
 * The paint is rebuilt lazily: colour and style are copied from the VectorState only while dirty
 * is set, and alpha is applied on every draw. setAlpha writes into the state object itself, so
 * every drawable holding the same state draws at the new alpha.
 */
package app.graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A drawable made from a VectorState: fills its bounds with the state's solid colour, at the
 * state's alpha and paint style. dirty asks for the paint to be set up again before drawing.
 */
public final class StateDrawable extends Drawable {
    public final VectorState state;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts false, so the paint keeps its default colour and style until something sets this
     * flag.
     */
    public boolean dirty;

    public StateDrawable(VectorState state) {
        this.state = state;
    }

    @Override
    public final void draw(Canvas canvas) {
        if (dirty) {
            // Takes the colour for the drawable's current state set, falling back to the list's
            // default colour. With no colour list the colour is 0, which is fully transparent.
            paint.setColor(state.solidColor != null ? state.solidColor.getColorForState(getState(), state.solidColor.getDefaultColor()) : 0);
            paint.setStyle(state.style);
            dirty = false;
        }
        // Alpha is set after the colour because Paint.setColor also overwrites the paint's alpha
        // with the colour's own.
        paint.setAlpha(state.alpha);
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public final void setAlpha(int alpha) {
        state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        // Always reports TRANSLUCENT, whatever the colour or alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
