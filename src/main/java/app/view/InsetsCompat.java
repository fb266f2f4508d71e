/*
 * An immutable value compared by all four sides; equals and hashCode use the same four fields, so
 * equal insets always hash alike.
 */
package app.view;

/**
 * Window insets on the four sides. impl.consume() gives the same insets used up (all zero).
 */
public final class InsetsCompat {
    public final int left, top, right, bottom;
    public final Impl impl = new Impl();

    public InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final int getLeft() {
        return left;
    }

    public final int getTop() {
        return top;
    }

    public final int getRight() {
        return right;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof InsetsCompat)) {
            return false;
        }
        InsetsCompat insets = (InsetsCompat) other;
        return insets.left == left && insets.top == top && insets.right == right && insets.bottom == bottom;
    }

    @Override
    public final int hashCode() {
        // Mixes the sides with 31 as the multiplier: (1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4 =
        // 31810.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    /**
     * The operations on the insets.
     */
    public final class Impl {

        public final InsetsCompat consume() {
            // Returns a new all-zero instance and leaves the outer insets unchanged.
            return new InsetsCompat(0, 0, 0, 0);
        }
    }
}
