package app.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.caferubika.base.Application;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The social network's encryption and the app's store of network keys.
 * encrypt(text, key) encrypts text with a key made from the key string (AES-256 of its SHA-256, a
 * random IV written before the cipher text, Base64); decrypt(data, key) reverses it, giving "" for
 * data that does not decrypt with that key. secret(name) is the secret kept under name: the auth
 * stored for a phone number at sign-in, or the app's own key (made once, at random, on first use);
 * put(name, value) keeps one.
 */
public final class NetworkCrypto {
    private static final String STORE = "network_keys";

    public static String encrypt(String text, String key) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String data, String key) {
        try {
            byte[] in = Base64.getDecoder().decode(data);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    public static String secret(String name) {
        SharedPreferences store = Application.context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        String value = store.getString(name, null);
        if (value == null) {
            value = UUID.randomUUID().toString().replace("-", "");
            store.edit().putString(name, value).commit();
        }
        return value;
    }

    public static void put(String name, String value) {
        Application.context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().putString(name, value).commit();
    }

    private static SecretKeySpec secretKey(String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }

}
