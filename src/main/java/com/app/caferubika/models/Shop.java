package com.app.caferubika.models;

import java.util.List;

public class Shop {

    /**
     * The lucky entry and the special list reuse Products.Items, so a change to Items affects all
     * three places.
     */
    @w3.b_2("lucky")
    private Products.Items lucky;
    @w3.b_2("market_rsa")
    private String market_rsa;
    @w3.b_2("products")
    private List<Products> products;
    @w3.b_2("special")
    private List<Products.Items> special;

    public static class Products {

        @w3.b_2("items")
        List<Items> items;
        @w3.b_2("title")
        String title;

        public static class Items {

            /**
             * expire_time is kept as a string and has no getter.
             */
            @w3.b_2(value = "expire_time")
            private String expire_time;
            @w3.b_2(value = "get_coin")
            private int get_coin;
            @w3.b_2("id")
            private String id;
            @w3.b_2(value = "price")
            private int price;
            @w3.b_2(value = "real_coin")
            private int real_coin;
            @w3.b_2("sku")
            private String sku;
            @w3.b_2("title")
            private String title;
            @w3.b_2("type")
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
         * Returns a raw List of Items, so callers cast each element.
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
     * Each Products entry carries its own title and item list, so items are reached in two levels.
     */
    public final List getProducts() {
        return products;
    }

    public final List getSpecial() {
        return special;
    }
}
