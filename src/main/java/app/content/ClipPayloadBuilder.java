/*
 * Wraps the platform ContentInfo.Builder. The clip and its source are fixed when the object is
 * built, the link and extras can be added afterwards, and build produces the ContentInfo. Each
 * setter only forwards to the builder.
 */
package app.content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Builds the content that an input method commits: the clip, where it came from, its link and
 * the extras.
 */
public final class ClipPayloadBuilder {
    /**
     * Public, so anything set on it directly also ends up in the result of build.
     */
    public final ContentInfo.Builder builder;

    public ClipPayloadBuilder(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }

    public final void setLinkUri(Uri uri) {
        builder.setLinkUri(uri);
    }

    public final void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    public final ContentInfo build() {
        return builder.build();
    }
}
