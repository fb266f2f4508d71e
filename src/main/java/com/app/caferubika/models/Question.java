/*
 * A title and description pair decoded by Gson; the fields are package-private but are read
 * through getters.
 */
package com.app.caferubika.models;

import com.google.gson.annotations.SerializedName;

public class Question {

    @SerializedName("description")
    String description;
    @SerializedName("title")
    String title;

    public final String getDescription() {
        return description;
    }

    public final String getTitle() {
        return title;
    }
}
