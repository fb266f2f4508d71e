/*
 * A payment reply from the server: a Payment record and the updated Account, both decoded by Gson.
 * Payment.getCreateAt renders its create_at timestamp the same way Orders.getCreatedAt does. It
 * parses the first space-separated token as yyyy-MM-dd, formats it through ApiClient.formatDate
 * and appends the second token. It returns the raw string when the value is null or fails to
 * parse.
 */
package com.app.caferubika.models;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.api.ApiClient;

public class PaymentResult {

    @SerializedName("payment")
    private PaymentResult.Payment payment;
    @SerializedName("user")
    private Account user;

    public final Payment getPayment() {
        return payment;
    }

    public final Account getUser() {
        return user;
    }

    public class Payment {

        @SerializedName("coin")
        private int coin;
        /**
         * The JSON key is create_at, not created_at as in Orders; each must match the server's
         * spelling exactly.
         */
        @SerializedName("create_at")
        private String create_at;
        @SerializedName("market_type")
        private int market_type;
        @SerializedName("order_id")
        private String order_id;
        @SerializedName("price")
        private int price;
        @SerializedName("sku")
        private String sku;
        @SerializedName("type")
        private String type;

        public final int getCoin() {
            return coin;
        }

        public final String getCreateAt() {
            // Stays null on a null or unparsable create_at, which selects the raw-value branch in
            // the return.
            Date date = null;
            if (this.create_at != null) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                try {
                    date = format.parse(create_at.split(" ")[0]);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            return date != null ? ApiClient.formatDate(date) + ' ' + this.create_at.split(" ")[1] : this.create_at;
        }

        public final int getMarketType() {
            return market_type;
        }

        public final String getOrderId() {
            return order_id;
        }

        public final int getPrice() {
            return price;
        }

        public final String getType() {
            return type;
        }
    }
}
