/*
 * One order as listed by the server, decoded by Gson and read through getters. getCreatedAt is the
 * only getter that transforms its field, rendering the server's timestamp through
 * ApiClient.formatDate; every other getter returns its field as stored.
 */
package com.app.caferubika.models;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.api.ApiClient;

public class Orders {

    @SerializedName("created_at")
    private String created_at;
    @SerializedName("image_url")
    private String image_url;
    @SerializedName(value = "is_special")
    private boolean is_special;
    @SerializedName(value = "order_count")
    private int order_count;
    @SerializedName("order_id")
    private String order_id;
    @SerializedName(value = "order_receive")
    private int order_receive;
    @SerializedName("order_type")
    private String order_type;
    @SerializedName("order_value")
    private String order_value;
    @SerializedName("post_id")
    private String post_id;
    @SerializedName("profile_id")
    private String profile_id;
    @SerializedName(value = "start_count")
    private int start_count;
    @SerializedName("status")
    private String status;
    @SerializedName("username")
    private String username;

    // Formats the date part of "yyyy-MM-dd <time>" and keeps the time part; falls back to the raw value.
    public final String getCreatedAt() {
        // Stays null unless parsing succeeds, and that is what selects the formatted branch in the
        // return.
        Date date = null;
        if (this.created_at != null) {
            // A new formatter on each call; SimpleDateFormat keeps internal state, so a local
            // instance is never shared between threads.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

            try {
                // Only the first space-separated token is parsed; parse accepts a leading match
                // and ignores trailing text in that token, while a token such as "pending" throws.
                date = format.parse(created_at.split(" ")[0]);
            } catch (ParseException e) {
                // A bad date is only logged, and the method still returns the raw value.
                e.printStackTrace();
            }
        }

        // Joins the formatted date with the second token as is; text after a second space is
        // dropped, and a null created_at comes back as null.
        return date != null ? ApiClient.formatDate(date) + ' ' + this.created_at.split(" ")[1] : this.created_at;
    }

    public final String getImageUrl() {
        return image_url;
    }

    public final int getOrderCount() {
        return order_count;
    }

    public final String getOrderId() {
        return order_id;
    }

    public final int getOrderReceive() {
        return order_receive;
    }

    public final String getOrderType() {
        return order_type;
    }

    public final String getOrderValue() {
        return order_value;
    }

    public final String getPostId() {
        return post_id;
    }

    public final String getProfileId() {
        return profile_id;
    }

    public final String getStatus() {
        return status;
    }

    public final String getUsername() {
        return username;
    }

    public final boolean getIsSpecial() {
        return is_special;
    }
}
