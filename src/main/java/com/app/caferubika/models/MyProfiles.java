package com.app.caferubika.models;

/**
 * Only the photo URL, username and default flag have getters; id and full_thumbnail_url are held
 * but not exposed.
 */
public class MyProfiles {

    @w3.b_2("full_photo_url")
    private String full_photo_url;
    @w3.b_2("full_thumbnail_url")
    private String full_thumbnail_url;
    @w3.b_2("id")
    private String id;
    @w3.b_2("username")
    private String username;
    @w3.b_2(value = "is_default")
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
