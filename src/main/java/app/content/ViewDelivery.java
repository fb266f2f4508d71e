/*
 * Static helpers that forward to View. deliver passes committed content to the view's
 * receive-content handling and returns what it refused, and setTranslationX shifts the view
 * sideways.
 */
package app.content;

import android.view.ContentInfo;
import android.view.View;

import java.util.WeakHashMap;

/**
 * View helpers: hands committed content to a view, moves a view sideways, and keeps per-view tags.
 */
public final class ViewDelivery {
    /**
     * Weak keys let an entry go once its key is no longer reachable from anywhere else.
     */
    public static final WeakHashMap tags = new WeakHashMap();

    /**
     * Returns the part of the content that the view did not take, or null when it took all.
     */
    public static ContentInfo deliver(View view, ContentInfo payload) {
        return view.performReceiveContent(payload);
    }

    public static void setTranslationX(View view, float translationX) {
        view.setTranslationX(translationX);
    }
}
