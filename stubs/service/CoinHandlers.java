package service;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The service stand-in's handlers of the coin pages: the orders to do on the earn-coins pages
 * (GetCoinFragment2: load, report, done), the user's own orders (TrackOrdersActivity), and the
 * transfer and exchange of coins (TransferActivity). The orders are kept in Book (the area
 * "orders"), where placing an order puts them (place).
 */
public final class CoinHandlers {

    /**
     * One order: what is to be done (follow a profile, like or comment on a post), how many times,
     * by whom it was placed, and who has done or reported it. Its status runs Pending, InProgress
     * (after the first), Completed (when received reaches count); reports by reportLimit accounts
     * stop it: Canceled if nothing was received yet, else Partial.
     */
    public static final class Order {
        public final String id, ownerId, type, profileId, postId, username, imageUrl, value, createdAt;
        public final int count;
        public final boolean special;
        public int received;
        public String status = "Pending";
        public final Set<String> doneBy = new LinkedHashSet<>();
        public final Set<String> reportedBy = new LinkedHashSet<>();

        Order(String id, String ownerId, String type, int count, String profileId, String postId, String username,
              String imageUrl, String value, boolean special, String createdAt) {
            this.id = id;
            this.ownerId = ownerId;
            this.type = type;
            this.count = count;
            this.profileId = profileId;
            this.postId = postId;
            this.username = username;
            this.imageUrl = imageUrl;
            this.value = value;
            this.special = special;
            this.createdAt = createdAt;
        }

        /**
         * The order as the app's Orders model reads it.
         */
        public final JSONObject json() throws Exception {
            return new JSONObject().put("order_id", id).put("order_type", type).put("order_count", count)
                    .put("order_receive", received).put("start_count", 0).put("status", status)
                    .put("profile_id", profileId).put("post_id", postId).put("username", username)
                    .put("image_url", imageUrl).put("order_value", value).put("is_special", special)
                    .put("created_at", createdAt);
        }
    }

    /**
     * Every order, oldest first.
     */
    public static final class Book {
        public final List<Order> orders = new ArrayList<>();
        public int reportLimit = 3;
        private int lastId = 1000;

        /**
         * Places an order for the account; it goes to the others' earn-coins pages at once.
         */
        public final Order place(ServiceState.Account owner, String type, int count, String profileId, String postId,
                                 String username, String imageUrl, String value, boolean special) {
            String createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            Order order = new Order(String.valueOf(++lastId), owner.id, type, count, profileId, postId == null ? "" : postId,
                    username, imageUrl == null ? "" : imageUrl, value == null ? "" : value, special, createdAt);
            orders.add(order);
            return order;
        }

        public final Order get(String id) {
            for (Order order : orders) {
                if (order.id.equals(id)) {
                    return order;
                }
            }
            return null;
        }
    }

    public static void register() {
        ServiceStub.route("Z2V0T3JkZXJzLnBocA==", CoinHandlers::ordersToDo);
        ServiceStub.route("cmVwb3J0T3JkZXIucGhw", CoinHandlers::reportedOrder);
        ServiceStub.route("dXBkYXRlT3JkZXIucGhw", CoinHandlers::coinsForOrder);
        ServiceStub.route("Z2V0U2VsZk9yZGVycy5waHA=", CoinHandlers::ownOrders);
        ServiceStub.route("dHJhbnNmZXJDb2luLnBocA==", CoinHandlers::coinsTransferred);
        ServiceStub.route("Y2hhbmdlQ29pbi5waHA=", CoinHandlers::coinsChanged);
    }

    public static Book book(ServiceState state) {
        return state.area("orders", Book::new);
    }

    private static JSONObject user(ServiceState.Account account) throws Exception {
        return new JSONObject().put("follow_coin", account.followCoin).put("public_coin", account.publicCoin);
    }

    /**
     * The running orders of order_type that the account may do: not its own, not on its own
     * profile, not done or reported by it before; oldest first.
     */
    public static JSONObject ordersToDo(ServiceStub.Call call) throws Exception {
        ServiceState.Account account = call.account();
        JSONArray list = new JSONArray();
        for (Order order : book(call.state).orders) {
            if (order.type.equals(call.param("order_type")) && (order.status.equals("Pending") || order.status.equals("InProgress"))
                    && !order.ownerId.equals(account.id) && !order.profileId.equals(account.id)
                    && !order.doneBy.contains(account.id) && !order.reportedBy.contains(account.id)) {
                list.put(order.json());
            }
        }
        return ServiceStub.ok(new JSONObject().put("orders", list));
    }

    /**
     * A report of an order (order_id) by the account; enough reports stop the order.
     */
    public static JSONObject reportedOrder(ServiceStub.Call call) throws Exception {
        ServiceState.Account account = call.account();
        Book book = book(call.state);
        Order order = book.get(call.param("order_id"));
        if (order == null) {
            return ServiceStub.error("سفارش پیدا نشد");
        }
        order.reportedBy.add(account.id);
        if (order.reportedBy.size() >= book.reportLimit && !order.status.equals("Completed")) {
            order.status = order.received == 0 ? "Canceled" : "Partial";
        }
        return ServiceStub.ok(new JSONObject().put("message", "گزارش شما ثبت شد"));
    }

    /**
     * An order the account did (get_coin "1") or that the network refused it (get_coin "0", the
     * refusal in error), its id encrypted as the app sends it. Each account counts once per order:
     * a done order adds one to what it received and the settings' reward (add_follow_coin for a
     * follow, add_public_coin for a like or comment) to the account; a refused one only leaves the
     * account's list.
     */
    public static JSONObject coinsForOrder(ServiceStub.Call call) throws Exception {
        ServiceState.Account account = call.account();
        Order order = book(call.state).get(call.openParam("order_id"));
        if (order == null) {
            return ServiceStub.error("سفارش پیدا نشد");
        }
        if (!order.doneBy.add(account.id)) {
            return ServiceStub.error("این سفارش قبلا انجام شده است");
        }
        if (!call.param("get_coin").equals("1")) {
            return ServiceStub.ok(new JSONObject().put("message", "سفارش انجام نشد و سکه ای داده نشد").put("user", user(account)));
        }
        order.received++;
        order.status = order.received >= order.count ? "Completed" : "InProgress";
        int reward;
        if (order.type.equals("follow")) {
            reward = call.state.settings.optInt("add_follow_coin", 1);
            account.followCoin += reward;
        } else {
            reward = call.state.settings.optInt("add_public_coin", 1);
            account.publicCoin += reward;
        }
        return ServiceStub.ok(new JSONObject().put("message", reward + " سکه به حساب شما اضافه شد").put("user", user(account)));
    }

    /**
     * The account's own orders with their progress, newest first.
     */
    public static JSONObject ownOrders(ServiceStub.Call call) throws Exception {
        ServiceState.Account account = call.account();
        JSONArray list = new JSONArray();
        List<Order> orders = book(call.state).orders;
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).ownerId.equals(account.id)) {
                list.put(orders.get(i).json());
            }
        }
        return ServiceStub.ok(new JSONObject().put("orders", list));
    }

    /**
     * The amount with the tax (a whole percent, rounded down) that goes with it.
     */
    public static int withTax(int amount, int taxPercent) {
        return amount + amount * taxPercent / 100;
    }

    /**
     * Sends coin coins of transfer_type ("follow" or "public") to the account named
     * target_username; the sender pays them plus the transfer tax. An unknown username, the
     * sender's own, or a balance below the total is refused.
     */
    public static JSONObject coinsTransferred(ServiceStub.Call call) throws Exception {
        ServiceState.Account account = call.account();
        int coin = Integer.parseInt(call.param("coin"));
        ServiceState.Account target = null;
        for (ServiceState.Account other : call.state.accountsById.values()) {
            if (other.username != null && other.username.equalsIgnoreCase(call.param("target_username"))) {
                target = other;
            }
        }
        if (target == null) {
            return ServiceStub.error("کاربری با این نام کاربری پیدا نشد");
        }
        if (target == account) {
            return ServiceStub.error("انتقال سکه به حساب خودتان ممکن نیست");
        }
        boolean follow = call.param("transfer_type").equals("follow");
        int total = withTax(coin, call.state.settings.optInt("transfer_tax_percent", 0));
        if ((follow ? account.followCoin : account.publicCoin) < total) {
            return ServiceStub.error("موجودی سکه شما کافی نیست");
        }
        if (follow) {
            account.followCoin -= total;
            target.followCoin += coin;
        } else {
            account.publicCoin -= total;
            target.publicCoin += coin;
        }
        return ServiceStub.ok(new JSONObject().put("message", coin + " سکه به " + target.username + " منتقل شد").put("user", user(account)));
    }

    /**
     * Changes coin coins of one kind into the other (change_type "follow_to_public" or
     * "public_to_follow"); the source pays them plus the change tax. A balance below the total is
     * refused.
     */
    public static JSONObject coinsChanged(ServiceStub.Call call) throws Exception {
        ServiceState.Account account = call.account();
        int coin = Integer.parseInt(call.param("coin"));
        boolean fromFollow = call.param("change_type").equals("follow_to_public");
        int total = withTax(coin, call.state.settings.optInt("change_tax_percent", 0));
        if ((fromFollow ? account.followCoin : account.publicCoin) < total) {
            return ServiceStub.error("موجودی سکه شما کافی نیست");
        }
        if (fromFollow) {
            account.followCoin -= total;
            account.publicCoin += coin;
        } else {
            account.publicCoin -= total;
            account.followCoin += coin;
        }
        return ServiceStub.ok(new JSONObject().put("message", "تبدیل " + coin + " سکه انجام شد").put("user", user(account)));
    }
}
