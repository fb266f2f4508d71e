package com.app.caferubika.models;

/**
 * The fields are package-private, so other classes in this package can set them directly.
 */
public class Question {

    @w3.b_2("description")
    String description;
    @w3.b_2("title")
    String title;

    public final String getDescription() {
        return description;
    }

    public final String getTitle() {
        return title;
    }
}
