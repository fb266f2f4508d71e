/*
 * Groups static helpers used by requests and views: random session ids, theme attribute lookup,
 * null checks, the expand state and duration of question rows, and AES encryption that reports
 * failure as a null result.
 */
package app.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import java.nio.charset.StandardCharsets;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Helpers of the network requests and of styled views.
 */
public final class SessionUtils {
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyz";

    /**
     * A new temporary session: 32 random lower-case letters.
     */
    public static String newSession() {
        // Each letter is drawn uniformly from 26, giving 26^32 possible sessions.
        SecureRandom random = new SecureRandom();
        StringBuilder session = new StringBuilder(32);
        for (int i = 0; i < 32; i++) {
            session.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
        }
        return session.toString();
    }

    /**
     * The theme's value for attr; throws when the theme has none, naming the view that needs it.
     */
    public static TypedValue resolveAttribute(Context context, int attr, String viewName) {
        TypedValue value = new TypedValue();
        // With resolveRefs set to true, attribute references are followed, so the value holds the
        // final resource and not a reference to another attribute.
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            // The message gives the attribute's resource name, looked up from its id.
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme.", viewName, context.getResources().getResourceName(attr)));
        }
        return value;
    }

    /**
     * Throws NullPointerException, naming the parameter, when value is null.
     */
    public static void checkParam(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * How long (ms) a question row takes to open.
     */
    public static long animationDuration = 300L;

    /**
     * Marks view as expanded or not (its activated state).
     */
    public static void setExpandState(View view, boolean expanded) {
        view.setActivated(expanded);
    }

    /**
     * value encrypted for the service: AES/CBC with a zero IV and PKCS5 padding, keyed by the
     * bytes of key (16, 24 or 32 characters); null when it cannot be encrypted.
     */
    public static byte[] encryptValue(String value, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key's UTF-8 bytes must number 16, 24 or 32; non-ASCII characters take more than
            // one byte each, and a wrong length throws, which the catch turns into null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(new byte[16]));
            // PKCS5 padding rounds the output up to a whole 16-byte block: a 5-byte value gives 16
            // bytes, and a 16-byte value gives 32.
            return cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] encrypt(String value, String key) {
        // Gives the same result as encryptValue, including null on failure.
        return encryptValue(value, key);
    }
}
