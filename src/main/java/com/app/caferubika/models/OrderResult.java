/*
 * A server reply to an order action: a message string plus the updated Account under the "user"
 * key, either of which is null when absent.
 */
package com.app.caferubika.models;

import com.google.gson.annotations.SerializedName;

public class OrderResult {

    @SerializedName("message")
    private String message;
    @SerializedName("user")
    private Account user;

    public final String getMessage() {
        return message;
    }

    public final Account getUser() {
        return user;
    }
}
