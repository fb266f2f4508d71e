/*
 * A user profile decoded by Gson. Getters read it, and setters let callers fill or change the id,
 * username, photo, status and the two follow counts directly. Its counts are ints, while Account
 * carries follower and following counts as strings, so values moved between the two need
 * converting.
 */
package com.app.caferubika.models;

import com.google.gson.annotations.SerializedName;

public class RubikaUser {
    /**
     * Gson fills every field by its key; keys absent from the JSON leave strings null, counts 0
     * and the two flags false.
     */
    @SerializedName("email")
    private String email;
    @SerializedName(value = "follower_count")
    private int follower_count;
    @SerializedName(value = "following_count")
    private int following_count;
    @SerializedName("full_photo_url")
    private String full_photo_url;
    @SerializedName("id")
    private String id;
    @SerializedName(value = "is_message_allowed")
    private boolean is_message_allowed;
    @SerializedName(value = "is_mute")
    private boolean is_mute;
    /**
     * Decoded as a string even though the key reads like a flag, so a JSON boolean here reaches
     * Gson's string adapter and is kept as its text.
     */
    @SerializedName("is_verified")
    private String is_verified;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    /**
     * Uses the plain annotation form, which Gson treats the same as the value = form.
     */
    @SerializedName("post_count")
    private int post_count;
    @SerializedName("profile_status")
    private String profile_status;
    @SerializedName("username")
    private String username;
    @SerializedName("website")
    private String website;

    public final int getFollowerCount() {
        return follower_count;
    }

    public final int getFollowingCount() {
        return following_count;
    }

    public final String getFullPhotoUrl() {
        return full_photo_url;
    }

    public final String getId() {
        return id;
    }

    public final int getPostCount() {
        return post_count;
    }

    public final String getProfileStatus() {
        return profile_status;
    }

    public final String getUsername() {
        return username;
    }

    public final void setFollowerCount(int followerCount) {
        follower_count = followerCount;
    }

    public final void setFollowingCount(int followingCount) {
        following_count = followingCount;
    }

    public final void setFullPhotoUrl(String fullPhotoUrl) {
        full_photo_url = fullPhotoUrl;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setProfileStatus(String profileStatus) {
        profile_status = profileStatus;
    }

    public final void setUsername(String username) {
        this.username = username;
    }
}
