/*
 * Holds two floats and two ints; copyFrom overwrites every field of the first argument with the
 * values of the second.
 */
package geometry;

public final class Metrics {
    public float alpha;
    public int index;
    public int count;
    public float weight;

    public static void copyFrom(Metrics metrics, Metrics other) {
        metrics.alpha = other.alpha;
        metrics.index = other.index;
        metrics.count = other.count;
        metrics.weight = other.weight;
    }
}
