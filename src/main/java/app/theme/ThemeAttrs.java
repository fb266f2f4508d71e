/*
 * Holds a fixed array of two attribute ids, made once when the class loads.
 */
package app.theme;

public abstract class ThemeAttrs {
    public static final int[] themeAttrs;
    static {
        themeAttrs = new int[]{2130968579, 2130968580};
    }
}
