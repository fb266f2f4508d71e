/*
 * Takes committed input content as a CallbackAdapter, with flags and an options bundle, and
 * answers whether it handled it.
 */
package app.input;

import android.os.Bundle;

import app.executor.CallbackAdapter;

/**
 * Receives content that an input method commits; returns true when it was handled.
 */
public interface CommitCallback {

    boolean commitInputContent(CallbackAdapter adapter, int flags, Bundle opts);
}
