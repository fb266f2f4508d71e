package com.app.caferubika.models;

public class Result {

    @w3.b_2("code")
    private int code;
    @w3.b_2("message")
    private String message;
    @w3.b_2("status")
    private String status;

    /**
     * Parameter order is status, message, code, unlike the field order, so swapping the two
     * strings still compiles.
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
