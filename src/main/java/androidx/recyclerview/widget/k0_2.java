package androidx.recyclerview.widget;

/**
 * A view's relative padding: a start, b top, c end, d bottom.
 */
public final class k0_2 {
    public int a, b, c, d;
}
