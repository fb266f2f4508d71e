package androidx.fragment.app;

/**
 * Told that a fragment view's leaving effect has finished.
 */
public interface g_2 {
    void b();
}
