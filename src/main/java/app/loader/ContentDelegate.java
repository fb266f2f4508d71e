package app.loader;

/**
 * A Delegate of the given kind that loads through its source.
 */
public final class ContentDelegate implements Delegate {
    public final int kind;
    public final Object source;

    public ContentDelegate(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
