/*
 * One profile entry decoded by Gson from JSON and read through getters; it cannot be changed after
 * decoding.
 */
package com.app.caferubika.models;

import com.google.gson.annotations.SerializedName;

public class MyProfiles {

    @SerializedName("full_photo_url")
    private String full_photo_url;
    @SerializedName("full_thumbnail_url")
    private String full_thumbnail_url;
    @SerializedName("id")
    private String id;
    @SerializedName("username")
    private String username;
    /**
     * Defaults to false when the key is absent, so a profile counts as default only when the
     * server says so.
     */
    @SerializedName(value = "is_default")
    private boolean is_default;

    public final String getFullPhotoUrl() {
        return full_photo_url;
    }

    public final String getUsername() {
        return username;
    }

    public final boolean getIsDefault() {
        return is_default;
    }
}
