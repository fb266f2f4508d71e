/*
 * Groups two unrelated static helpers, y for reading a colour list from styled attributes and s
 * for decrypting service replies, with a base corner type. The corner's A draws nothing and is
 * meant to be overridden. The static helpers and the instance part share no state, and kind is
 * fixed at construction.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.Base64;

import app.graphics.PathBuilder;
import app.net2.ApiKeys;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Helpers for reading styled attributes (y) and opening the app's service replies (s). An
 * instance is one corner of a drawn shape, drawn by A; subclasses such as PathArcDrawer draw their
 * own corner.
 */
public class d_2 {

    /**
     * The colour list at index of the attributes read in context.
     */
    public static ColorStateList y(Context context, TypedArray attributes, int index) {
        // TypedArray returns null when the attribute at index is not defined. The context
        // parameter is not read.
        return attributes.getColorStateList(index);
    }

    /**
     * The kind of corner this draws (0: a rounded corner).
     */
    public final int kind;

    public d_2(int kind) {
        // Stored once and never changed.
        this.kind = kind;
    }

    /**
     * Draws this corner into path, at size scaled by scale; the base corner draws nothing.
     */
    public void A(float scale, float size, PathBuilder path) {
    }

    /**
     * Opens a reply of the app's service: the Base64 text of the reply encrypted with AES/CBC
     * (zero IV, PKCS5 padding) under the key that ApiKeys.apiKey holds in Base64, as the request
     * body was (EncryptedJsonRequest). Text that does not open throws.
     */
    public static String s(String text) throws Exception {
        // The Base64-decoded bytes become the AES key. AES accepts only 16, 24 or 32 bytes, so a
        // key of any other length makes init throw.
        SecretKeySpec secretKeySpec = new SecretKeySpec(Base64.decode(ApiKeys.apiKey, Base64.NO_WRAP), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // CBC needs a 16-byte IV, and it must match the one used when the text was encrypted, or
        // the first block decrypts wrongly.
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(new byte[16]));
        // Trimming first removes surrounding whitespace, such as a trailing newline, before Base64
        // decoding. Bad Base64, a wrong key or broken padding each surface as the thrown
        // exception. The plaintext bytes are read as UTF-8.
        return new String(cipher.doFinal(Base64.decode(text.trim(), Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
