/*
 * The shop listing decoded by Gson: a single lucky item, a market_rsa string, product groups each
 * with a title and a list of items, and a list of special items. Items is shared by the lucky
 * entry, the groups and the special list, so one shape covers every purchasable entry.
 */
package com.app.caferubika.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Shop {

    @SerializedName("lucky")
    private Products.Items lucky;
    @SerializedName("market_rsa")
    private String market_rsa;
    @SerializedName("products")
    private List<Products> products;
    /**
     * Elements use the same Items class as the groups' lists, not a Products wrapper.
     */
    @SerializedName("special")
    private List<Products.Items> special;

    public static class Products {

        @SerializedName("items")
        List<Items> items;
        @SerializedName("title")
        String title;

        public static class Items {

            @SerializedName(value = "expire_time")
            private String expire_time;
            @SerializedName(value = "get_coin")
            private int get_coin;
            @SerializedName("id")
            private String id;
            @SerializedName(value = "price")
            private int price;
            @SerializedName(value = "real_coin")
            private int real_coin;
            @SerializedName("sku")
            private String sku;
            @SerializedName("title")
            private String title;
            @SerializedName("type")
            private String type;

            public final int getGetCoin() {
                return get_coin;
            }

            public final int getPrice() {
                return price;
            }

            public final int getRealCoin() {
                return real_coin;
            }

            public final String getSku() {
                return sku;
            }

            public final String getTitle() {
                return title;
            }

            public final String getType() {
                return type;
            }
        }

        /**
         * Returns the raw List; callers cast its elements to Items. The result is null if the
         * group had no items key.
         */
        public final List getItems() {
            return items;
        }

        public final String getTitle() {
            return title;
        }
    }

    public final Products.Items getLucky() {
        return lucky;
    }

    public final String getMarketRsa() {
        return market_rsa;
    }

    /**
     * Raw List of Products groups, null when the key is missing.
     */
    public final List getProducts() {
        return products;
    }

    public final List getSpecial() {
        return special;
    }
}
