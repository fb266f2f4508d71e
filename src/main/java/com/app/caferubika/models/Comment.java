/*
 * Holds one comment's id, its text and whether it may be edited. The id and the editable flag are
 * final; only the text can be reassigned.
 */
package com.app.caferubika.models;

/**
 * One comment text of a comment order. Default comments are not editable; the user's own ones
 * are, and only their text changes after creation. Id 2377 marks the row being typed.
 */
public final class Comment {
    public final int id;
    public String text;
    public final boolean editable;

    public Comment(int id, String text, boolean editable) {
        this.id = id;
        this.text = text;
        this.editable = editable;
    }
}
