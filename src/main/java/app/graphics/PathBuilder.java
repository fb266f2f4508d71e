/*
 * Holds one Path together with the start and sweep angles that go with it. reset has to come
 * before the lineTo calls, because it clears the path, moves to (0, startY) and stores the angles.
 * Each lineTo then adds a straight segment from the last point.
 */
package app.graphics;

import android.graphics.Path;

/**
 * Builds the outline of one corner of a shape: reset starts it at (0, startY) with the arc's start
 * angle and sweep, lineTo extends it.
 */
public final class PathBuilder {
    public final Path path = new Path();
    public float startAngle;
    public float sweepAngle;

    public final void reset(float startY, float startAngle, float sweepAngle) {
        path.reset();
        path.moveTo(0.0f, startY);
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    public final void lineTo(float x, float y) {
        path.lineTo(x, y);
    }
}
