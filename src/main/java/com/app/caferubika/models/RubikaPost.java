/*
 * A single post decoded by Gson: ids, file and thumbnail URLs, comment and like counts, a share
 * link and the poster's username, read through getters only.
 */
package com.app.caferubika.models;

import com.google.gson.annotations.SerializedName;

public class RubikaPost {

    @SerializedName("id")
    private String id;
    @SerializedName("profile_id")
    private String profile_id;
    @SerializedName("file_type")
    private String file_type;
    @SerializedName("full_thumbnail_url")
    private String full_thumbnail_url;
    @SerializedName("full_file_url")
    private String full_file_url;
    /**
     * An int, so a missing key reads as 0 comments rather than as unknown.
     */
    @SerializedName(value = "comment_count")
    private int comment_count;
    /**
     * The JSON key is likes_count, while Account maps like_count; this field must keep the plural
     * key the server sends for posts.
     */
    @SerializedName(value = "likes_count")
    private int like_count;
    @SerializedName("share_url")
    private String share_url;
    @SerializedName(value = "allow_show_comment")
    private boolean allow_show_comment;
    @SerializedName("post_profile_username")
    private String post_profile_username;

    public final int getCommentCount() {
        return comment_count;
    }

    public final String getFullThumbnailUrl() {
        return full_thumbnail_url;
    }

    public final String getId() {
        return id;
    }

    public final int getLikeCount() {
        return like_count;
    }

    public final String getPostProfileUsername() {
        return post_profile_username;
    }

    public final String getProfileId() {
        return profile_id;
    }
}
