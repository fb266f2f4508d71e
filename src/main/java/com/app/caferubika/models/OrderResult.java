package com.app.caferubika.models;

public class OrderResult {

    @w3.b_2("message")
    private String message;
    @w3.b_2("user")
    private Account user;

    public final String getMessage() {
        return message;
    }

    /**
     * The user is a full Account, with its string-typed counts.
     */
    public final Account getUser() {
        return user;
    }
}
