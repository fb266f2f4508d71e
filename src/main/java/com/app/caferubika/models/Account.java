/*
 * Holds a user account as the server sends it in JSON, filled field by field by Gson through the
 * @SerializedName keys, and read or updated through its getters and setters. OrderResult and
 * PaymentResult each embed one under their "user" key. Several counters arrive as strings
 * (follower_count, following_count, post_count), while coins and the other counts are ints, so
 * callers must not assume one numeric type. Keys missing from the JSON leave the Java default:
 * null for strings, 0 for the ints and the long, and false for block.
 */
package com.app.caferubika.models;

import com.google.gson.annotations.SerializedName;

public class Account {

    /**
     * Gson matches each annotation's string to a JSON key case-sensitively; the value = form used
     * on some fields is the same annotation written with its element name, so both forms behave
     * alike.
     */
    @SerializedName("auth")
    private String auth;
    @SerializedName(value = "daily_follow_coin")
    private int daily_follow_coin;
    @SerializedName(value = "daily_general_coin")
    private int daily_general_coin;
    @SerializedName("do_orders")
    private String do_orders;
    @SerializedName(value = "follow_coin")
    private int follow_coin;
    @SerializedName(value = "follow_count")
    private int follow_count;
    @SerializedName("follower_count")
    private String follower_count;
    @SerializedName("following_count")
    private String following_count;
    @SerializedName("full_photo_url")
    private String full_photo_url;
    @SerializedName(value = "invited_count")
    private int invited_count;
    @SerializedName(value = "like_count")
    private int like_count;
    @SerializedName("phone")
    private String phone;
    @SerializedName("pk")
    private String pk;
    @SerializedName("post_count")
    private String post_count;
    /**
     * The JSON key is is_block while the field is named block; renaming the field does not affect
     * decoding, but changing the annotation text breaks the mapping.
     */
    @SerializedName(value = "is_block")
    private boolean block;
    @SerializedName("profile_status")
    private String profile_status;
    @SerializedName(value = "public_coin")
    private int public_coin;
    @SerializedName("token")
    private String  token;
    @SerializedName("username")
    private String username;
    @SerializedName(value = "comment_count")
    private int comment_count;
    /**
     * A long rather than an int, so a value past the int limit of about 2.1 billion decodes
     * without overflow.
     */
    @SerializedName(value = "unfollow_check")
    private long unfollow_check;

    public final String getAuth() {
        return auth;
    }

    public final int getFollowCoin() {
        return follow_coin;
    }

    public final String getFollowerCount() {
        return follower_count;
    }

    public final String getFollowingCount() {
        return following_count;
    }

    public final String getFullPhotoUrl() {
        return full_photo_url;
    }

    public final String getPk() {
        return pk;
    }

    public final String getPostCount() {
        return post_count;
    }

    public final String getProfileStatus() {
        return profile_status;
    }

    public final int getPublicCoin() {
        return public_coin;
    }

    public final String getToken() {
        return token;
    }

    public final String getUsername() {
        return username;
    }

    public final void setAuth(String auth) {
        this.auth = auth;
    }

    public final void setDoOrders(String doOrders) {
        do_orders = doOrders;
    }

    public final void setFollowCoin(int followCoin) {
        follow_coin = followCoin;
    }

    public final void setFollowerCount(String followerCount) {
        follower_count = followerCount;
    }

    public final void setFollowingCount(String followingCount) {
        following_count = followingCount;
    }

    public final void setFullPhotoUrl(String fullPhotoUrl) {
        full_photo_url = fullPhotoUrl;
    }

    public final void setPk(String pk) {
        this.pk = pk;
    }

    public final void setPostCount(String postCount) {
        post_count = postCount;
    }

    public final void setProfileStatus(String profileStatus) {
        profile_status = profileStatus;
    }

    public final void setPublicCoin(int publicCoin) {
        public_coin = publicCoin;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setUnfollowCheck(long unfollowCheck) {
        unfollow_check = unfollowCheck;
    }

    public final void setUsername(String username) {
        this.username = username;
    }
}
