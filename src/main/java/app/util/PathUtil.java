/*
 * Plain string concatenation with no separator added, so dir must end with one.
 */
package app.util;

/**
 * Joins file path pieces.
 */
public final class PathUtil {

    private PathUtil() {
    }

    /**
     * Appends name to dir as given, so "/system/bin/" and "su" give "/system/bin/su".
     */
    public static String concat(String dir, String name) {
        return dir + name;
    }
}
