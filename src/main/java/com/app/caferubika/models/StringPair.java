/*
 * An immutable pair of strings, set once in the constructor.
 */
package com.app.caferubika.models;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String f, String s) {
        first = f;
        second = s;
    }
}
