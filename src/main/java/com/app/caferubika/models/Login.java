package com.app.caferubika.models;

/**
 * There are no setters, so every field keeps whatever value it was populated with.
 */
public class Login {

    @w3.b_2("id")
    private String id;
    @w3.b_2("profile_pic")
    private String profile_pic;
    @w3.b_2("token")
    private String token;
    @w3.b_2("username")
    private String username;
    @w3.b_2(value = "is_default")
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
