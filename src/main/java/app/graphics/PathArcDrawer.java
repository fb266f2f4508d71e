/*
 * Resets the path with size times scale and the two fixed angles, then draws a line to the point
 * that size and scale give.
 */
package app.graphics;

import com.bumptech.glide.d_2;

public final class PathArcDrawer extends d_2 {
    public PathArcDrawer() {
        super(0);
    }

    @Override
    public final void A(float scale, float size, PathBuilder path) {
        path.reset(size * scale, 180.0f, 90.0f);
        // Since sin of 90 degrees is 1 and sin of 0 is 0, the point is (size·scale, 0); for
        // example, size 4 and scale 2 give (8, 0).
        path.lineTo((float) (Math.sin(Math.toRadians(90.0f)) * size * scale), (float) (Math.sin(Math.toRadians(0.0f)) * size * scale));

    }
}
