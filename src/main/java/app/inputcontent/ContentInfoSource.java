/*
 * Read access to committed input content: its URI, description, link and platform info object,
 * plus requestPermission for the read access the content may need.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content that an input method commits: its URI, description, optional link, the platform's own
 * info object, and the read permission it may need.
 */
public interface ContentInfoSource {

    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getInputInfo();

    void requestPermission();
}
