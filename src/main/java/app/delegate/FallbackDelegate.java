/*
 * A Delegate that only keeps the source object it is given, for callers to read back.
 */
package app.delegate;

import app.loader.Delegate;

/**
 * The Delegate used when no other one applies; it loads through its source.
 */
public final class FallbackDelegate implements Delegate {
    public final Object source;

    public FallbackDelegate(Object source) {
        this.source = source;
    }
}
