/*
 * Wraps a MessageDigest supplied by the caller and creates none itself.
 */
package app.util;

import java.security.MessageDigest;

/**
 * Holds one SHA-256 digest for a caller's use.
 */
public final class Sha256Hasher {
    public final MessageDigest digest;

    public Sha256Hasher(MessageDigest digest) {
        this.digest = digest;
    }
}
