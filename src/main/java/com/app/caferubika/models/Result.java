/*
 * A status, message and numeric code, built either by Gson from a server reply or directly through
 * the constructor.
 */
package com.app.caferubika.models;

import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;

    /**
     * Takes status first and code last, the reverse of the field order, so arguments must follow
     * this signature.
     */
    public Result(String status, String message, int code) {
        this.code = code;
        this.message = message;
        this.status = status;
    }

    public final int getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }

    public final String getStatus() {
        return status;
    }
}
