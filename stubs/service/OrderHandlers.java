package service;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The service stand-in's handler of placing an order (SetOrderActivity): it checks the count
 * against the settings' limits for the type, a comment order's comments (at least 3, joined by
 * "-") and the balance of the coin kind the type is paid in, takes the price (count times the
 * settings' add coin for the type) and puts the order in CoinHandlers' book, where the earn-coins
 * pages find it. The price of each order is kept by its id (the area "order_prices").
 */
public final class OrderHandlers {

    public static void register() {
        ServiceStub.route("submitOrder", OrderHandlers::orderPlaced);
    }

    public static Map<String, Integer> prices(ServiceState state) {
        return state.area("order_prices", LinkedHashMap::new);
    }

    /**
     * A new order: order_type ("follow", "like" or "comment"), order_count (with the bonus the app
     * added, up to the settings' special_order_percent over the maximum), profile_id, post_id,
     * username, image_url and, for comments, order_value. Answers the message and the account's
     * coins after the price is taken.
     */
    public static JSONObject orderPlaced(ServiceStub.Call call) throws Exception {
        ServiceState.Account account = call.account();
        JSONObject settings = call.state.settings;
        String type = call.param("order_type");
        boolean follow = type.equals("follow");
        if (!follow && !type.equals("like") && !type.equals("comment")) {
            return ServiceStub.error("نوع سفارش نامعتبر است");
        }
        int count = Integer.parseInt(call.param("order_count"));
        int bonus = settings.optInt("special_order_percent", 0);
        int min = settings.optInt(follow ? "min_follow" : "min_public");
        int max = settings.optInt(follow ? "max_follow" : "max_public");
        if (count < min || count > max + max * bonus / 100) {
            return ServiceStub.error("تعداد سفارش باید بین " + min + " و " + max + " باشد");
        }
        if (type.equals("comment") && call.param("order_value").split("-").length < 3) {
            return ServiceStub.error("لطفا حداقل 3 کامنت را انتخاب نمایید");
        }
        int price = count * settings.optInt(follow ? "add_follow_coin" : "add_public_coin", 1);
        if ((follow ? account.followCoin : account.publicCoin) < price) {
            return ServiceStub.error("موجودی سکه شما کافی نیست");
        }
        if (follow) {
            account.followCoin -= price;
        } else {
            account.publicCoin -= price;
        }
        CoinHandlers.Order order = CoinHandlers.book(call.state).place(account, type, count, call.param("profile_id"),
                call.param("post_id"), call.param("username"), call.param("image_url"), call.param("order_value"), bonus > 0);
        prices(call.state).put(order.id, price);
        return ServiceStub.ok(new JSONObject().put("message", "سفارش " + count + " تایی شما با " + price + " سکه ثبت شد")
                .put("user", new JSONObject().put("follow_coin", account.followCoin).put("public_coin", account.publicCoin)));
    }
}
