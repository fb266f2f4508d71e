/*
 * Holds the shared state for StateDrawable: the shape, its owner, the fill, stroke, ripple and
 * tint colors, and the tint mode, padding, scale, alpha, translation, rotation, insets, mirroring
 * and paint style. A state is built either fresh for an owner or as a copy of another state.
 * newDrawable hands the state to a new StateDrawable.
 */
package app.graphics;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import i3.ShapeState;

public class VectorState extends Drawable.ConstantState {
    public ShapeState shape;
    public ShapeModel owner;
    public ColorStateList solidColor;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public ColorStateList backgroundTint;
    public float elevation;

    public PorterDuff.Mode tintMode;
    public Rect padding;


    public float scaleX;
    public float scaleY;
    public int alpha;
    public float translateX;
    public float translateY;
    public float rotation;
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    public boolean autoMirrored;

    public Paint.Style style;

    /**
     * Every field first takes its default and is then overwritten from the source state, so the
     * copy matches the source in every field. The color lists, shape and owner are the same
     * objects in both states.
     */
    public VectorState(VectorState state) {
        this.solidColor = null;
        this.strokeColor = null;
        this.rippleColor = null;
        this.backgroundTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        this.rotation = 0.0f;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.autoMirrored = false;
        this.style = Paint.Style.FILL_AND_STROKE;
        this.owner = state.owner;
        this.shape = state.shape;
        this.elevation = state.elevation;
        this.solidColor = state.solidColor;
        this.strokeColor = state.strokeColor;
        this.tintMode = state.tintMode;
        this.backgroundTint = state.backgroundTint;
        this.alpha = state.alpha;
        this.scaleX = state.scaleX;
        this.insetRight = state.insetRight;
        this.insetLeft = state.insetLeft;
        this.autoMirrored = state.autoMirrored;
        this.scaleY = state.scaleY;
        this.translateX = state.translateX;
        this.translateY = state.translateY;
        this.rotation = state.rotation;
        this.insetTop = state.insetTop;
        this.insetBottom = state.insetBottom;
        this.rippleColor = state.rippleColor;
        this.style = state.style;
        // Only padding gets a new Rect, so changing the copy's padding never changes the source's
        // padding. A null padding stays null.
        if (state.padding != null) {
            this.padding = new Rect(state.padding);
        }
    }

    /**
     * Each call wraps this state, not a copy, in a new StateDrawable, so all drawables made here
     * share one state, and each one is flagged dirty before it is returned.
     */
    @Override
    public Drawable newDrawable() {
        StateDrawable drawable = new StateDrawable(this);
        drawable.dirty = true;
        return drawable;
    }

    /**
     * Returning 0 reports that no configuration change affects this state.
     */
    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    /**
     * A fresh state has only its owner set: shape and all colors are null, alpha is 255, scale is
     * 1, the tint mode is SRC_IN and the style is FILL_AND_STROKE.
     */
    public VectorState(ShapeModel accountOwner) {
        this.solidColor = null;
        this.strokeColor = null;
        this.rippleColor = null;
        this.backgroundTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        this.rotation = 0.0f;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.autoMirrored = false;
        this.style = Paint.Style.FILL_AND_STROKE;
        this.owner = accountOwner;
        this.shape = null;
    }
}
