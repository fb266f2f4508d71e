/*
 * One login entry decoded by Gson: id, profile picture, token, username and an is_default flag,
 * all read-only once built because the class has only getters.
 */
package com.app.caferubika.models;

import com.google.gson.annotations.SerializedName;

public class Login {

    @SerializedName("id")
    private String id;
    @SerializedName("profile_pic")
    private String profile_pic;
    @SerializedName("token")
    private String token;
    @SerializedName("username")
    private String username;
    /**
     * False when the JSON omits is_default.
     */
    @SerializedName(value = "is_default")
    private boolean is_default;

    public final String getId() {
        return id;
    }

    public final String getProfilePic() {
        return profile_pic;
    }

    public final String getToken() {
        return token;
    }

    public final String getUsername() {
        return username;
    }

    public final boolean getIsDefault() {
        return is_default;
    }


}
