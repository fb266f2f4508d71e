package com.app.caferubika.models;

/**
 * Counts here are ints, unlike the string counts in Account, and only six fields have getters.
 */
public class RubikaPost {

    @w3.b_2("id")
    private String id;
    @w3.b_2("profile_id")
    private String profile_id;
    @w3.b_2("file_type")
    private String file_type;
    @w3.b_2("full_thumbnail_url")
    private String full_thumbnail_url;
    @w3.b_2("full_file_url")
    private String full_file_url;
    @w3.b_2(value = "comment_count")
    private int comment_count;
    /**
     * The annotation key is the plural "likes_count", unlike the field and getter names; keep the
     * key when renaming.
     */
    @w3.b_2(value = "likes_count")
    private int like_count;
    @w3.b_2("share_url")
    private String share_url;
    @w3.b_2(value = "allow_show_comment")
    private boolean allow_show_comment;
    @w3.b_2("post_profile_username")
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
