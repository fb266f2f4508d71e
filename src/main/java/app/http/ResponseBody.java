/*
 * Holds the reply's bytes until the first call to string(), which decodes them as UTF-8 and drops
 * them.
 */
package app.http;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The bytes of a reply body. string() gives them once as UTF-8 text; a second call throws, as
 * the body is consumed by the first read.
 */
public final class ResponseBody {
    private byte[] bytes;

    public ResponseBody(byte[] bytes) {
        this.bytes = bytes;
    }

    public final String string() throws IOException {
        if (bytes == null) {
            throw new IOException("closed");
        }
        String text = new String(bytes, StandardCharsets.UTF_8);
        // Dropping the array frees it and also marks the body as read, which makes the next call
        // throw.
        bytes = null;
        return text;
    }
}
