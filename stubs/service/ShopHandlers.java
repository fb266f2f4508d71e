package service;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import store.StoreLedger;

/**
 * The service stand-in's shop and free-coin handlers: the shop's items (ShopFragment), the receipt
 * of a checked payment (ShopFragment.verifyPurchase), the free-coin info and the wheel prizes
 * (FreeCoinActivity) and the referral code (InviteActivity). A payment or a premium spin counts
 * only when the store stand-in's books (StoreLedger) hold it as paid, and once. The free wheel
 * turns once a day per account; a referral code counts once per account, never one's own, and
 * pays both sides the settings' invited_coin and inviter_coin public coins. State: area "shop".
 */
public final class ShopHandlers {

    /**
     * The shop's products, the wheels and who used what.
     */
    public static final class Shop {
        public JSONArray groups = new JSONArray();
        public JSONArray special = new JSONArray();
        public JSONObject lucky = new JSONObject();
        public JSONArray freeWheel = new JSONArray();
        public JSONArray premiumWheel = new JSONArray();
        public final Map<String, JSONObject> productsBySku = new HashMap<>();
        /** Order ids already credited, for payments and premium spins alike. */
        public final Set<String> usedOrders = new HashSet<>();
        /** Account id -> the day (ISO date) of its last free spin. */
        public final Map<String, String> freeSpinDay = new HashMap<>();
        public final Map<String, String> inviteCodes = new HashMap<>();
        public final Map<String, String> codeOwners = new HashMap<>();
        public final Map<String, Integer> inviteCounts = new HashMap<>();
        /** Accounts that entered a referral code. */
        public final Set<String> referred = new HashSet<>();

        Shop() {
            try {
                seed(this);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void register() {
        ServiceStub.route("Z2V0UHJvZHVjdEl0ZW1zLnBocA==", ShopHandlers::shopItems);
        ServiceStub.route("c2V0UGF5bWVudC5waHA=", ShopHandlers::paymentReceipt);
        ServiceStub.route("freeCoinInfo", ShopHandlers::freeCoinInfo);
        ServiceStub.route("luckyWheel", ShopHandlers::wheelPrize);
        ServiceStub.route("c2V0SW52aXRhdGlvbi5waHA=", ShopHandlers::referral);
    }

    public static Shop shop(ServiceState state) {
        return state.area("shop", Shop::new);
    }

    /**
     * The shop: product groups, special items, the lucky item (a premium spin) and the store's
     * public key that purchases are signed with.
     */
    public static JSONObject shopItems(ServiceStub.Call call) throws Exception {
        call.account();
        Shop shop = shop(call.state);
        return ServiceStub.ok(new JSONObject()
                .put("products", shop.groups)
                .put("special", shop.special)
                .put("lucky", shop.lucky)
                .put("market_rsa", StoreLedger.get().publicKey()));
    }

    /**
     * Checks a purchase with the store's books and credits its coins once; answers the receipt
     * and the new balances.
     */
    public static JSONObject paymentReceipt(ServiceStub.Call call) throws Exception {
        ServiceState.Account account = call.account();
        Shop shop = shop(call.state);
        String orderId = call.param("order_id");
        JSONObject product = shop.productsBySku.get(call.param("product_id"));
        if (product == null || !StoreLedger.get().isPaid(orderId, call.param("product_id"), call.param("token"))) {
            return ServiceStub.error("پرداخت تایید نشد");
        }
        if (!shop.usedOrders.add(orderId)) {
            return ServiceStub.error("این پرداخت قبلا ثبت شده است");
        }
        credit(account, product.getString("type"), product.getInt("get_coin"));
        JSONObject payment = new JSONObject()
                .put("coin", product.getInt("get_coin"))
                .put("create_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()))
                .put("market_type", 1)
                .put("order_id", orderId)
                .put("price", product.getInt("price"))
                .put("sku", product.getString("sku"))
                .put("type", product.getString("type"));
        return ServiceStub.ok(new JSONObject().put("payment", payment).put("user", user(account)));
    }

    /**
     * Both wheels, whether the free one may turn today (else the message saying why), and the
     * account's invitations: its code, how many joined with it, whether it entered a code.
     */
    public static JSONObject freeCoinInfo(ServiceStub.Call call) throws Exception {
        ServiceState.Account account = call.account();
        Shop shop = shop(call.state);
        boolean free = !ServiceState.today().equals(shop.freeSpinDay.get(account.id));
        Integer count = shop.inviteCounts.get(account.id);
        return ServiceStub.ok(new JSONObject()
                .put("free_lucky_wheel", shop.freeWheel)
                .put("premium_lucky_wheel", shop.premiumWheel)
                .put("free_lucky_enable", free)
                .put("free_lucky_message", spunMessage())
                .put("invitations", new JSONObject()
                        .put("invite_code", inviteCode(shop, account))
                        .put("invite_count", count == null ? 0 : count)
                        .put("subdivided", shop.referred.contains(account.id))));
    }

    /**
     * Credits the slice the wheel stopped at (lucky_id): on the free wheel once a day, on the
     * premium wheel once per paid purchase of the lucky item. The free wheel's answer carries the
     * message it shows from then on.
     */
    public static JSONObject wheelPrize(ServiceStub.Call call) throws Exception {
        ServiceState.Account account = call.account();
        Shop shop = shop(call.state);
        String orderId = call.param("order_id");
        boolean premium = !orderId.isEmpty();
        JSONObject slice = slice(premium ? shop.premiumWheel : shop.freeWheel, call.param("lucky_id"));
        if (slice == null) {
            return ServiceStub.error("گزینه گردونه نامعتبر است");
        }
        if (premium) {
            if (!call.param("product_id").equals(shop.lucky.getString("sku"))
                    || !StoreLedger.get().isPaid(orderId, call.param("product_id"), call.param("token"))) {
                return ServiceStub.error("پرداخت تایید نشد");
            }
            if (!shop.usedOrders.add(orderId)) {
                return ServiceStub.error("این پرداخت قبلا ثبت شده است");
            }
        } else {
            if (ServiceState.today().equals(shop.freeSpinDay.get(account.id))) {
                return ServiceStub.error(spunMessage().getString("body"));
            }
            shop.freeSpinDay.put(account.id, ServiceState.today());
        }
        credit(account, slice.getString("type"), slice.getInt("coin"));
        JSONObject reply = premium ? new JSONObject() : spunMessage();
        return ServiceStub.ok(reply.put("user", user(account)));
    }

    /**
     * Takes a referral code (sent encrypted) once per account: not one's own, and only a code
     * some account holds; pays both sides.
     */
    public static JSONObject referral(ServiceStub.Call call) throws Exception {
        ServiceState.Account account = call.account();
        Shop shop = shop(call.state);
        String code = call.openParam("referral_code");
        if (shop.referred.contains(account.id)) {
            return ServiceStub.error("شما قبلا کد معرف ثبت کرده اید");
        }
        String owner = shop.codeOwners.get(code);
        if (owner == null) {
            return ServiceStub.error("کد معرف نامعتبر است");
        }
        if (owner.equals(account.id)) {
            return ServiceStub.error("شما نمی توانید خود را به عنوان معرف ثبت نمایید");
        }
        shop.referred.add(account.id);
        Integer count = shop.inviteCounts.get(owner);
        shop.inviteCounts.put(owner, count == null ? 1 : count + 1);
        credit(account, "public", call.state.settings.optInt("invited_coin"));
        credit(call.state.accountById(owner), "public", call.state.settings.optInt("inviter_coin"));
        return ServiceStub.ok(new JSONObject().put("user", user(account)));
    }

    /**
     * The account's invite code, made the first time it is asked for.
     */
    public static String inviteCode(Shop shop, ServiceState.Account account) {
        String code = shop.inviteCodes.get(account.id);
        if (code == null) {
            Random random = new Random();
            do {
                StringBuilder made = new StringBuilder("CR");
                for (int i = 0; i < 5; i++) {
                    made.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
                }
                code = made.toString();
            } while (shop.codeOwners.containsKey(code));
            shop.inviteCodes.put(account.id, code);
            shop.codeOwners.put(code, account.id);
        }
        return code;
    }

    private static JSONObject spunMessage() throws JSONException {
        return new JSONObject()
                .put("title", "گردونه رایگان")
                .put("body", "شما امروز گردونه رایگان را چرخانده اید. فردا دوباره امتحان کنید.");
    }

    private static JSONObject slice(JSONArray wheel, String id) throws JSONException {
        for (int i = 0; i < wheel.length(); i++) {
            if (String.valueOf(wheel.getJSONObject(i).getInt("id")).equals(id)) {
                return wheel.getJSONObject(i);
            }
        }
        return null;
    }

    private static void credit(ServiceState.Account account, String type, int coins) {
        if (type.equals("follow")) {
            account.followCoin += coins;
        } else {
            account.publicCoin += coins;
        }
    }

    private static JSONObject user(ServiceState.Account account) throws JSONException {
        return new JSONObject().put("pk", account.id).put("username", account.username)
                .put("follow_coin", account.followCoin).put("public_coin", account.publicCoin);
    }

    private static JSONObject product(Shop shop, String id, String sku, String type, String title, int getCoin, int realCoin, int price) throws JSONException {
        JSONObject product = new JSONObject().put("id", id).put("sku", sku).put("type", type).put("title", title)
                .put("get_coin", getCoin).put("real_coin", realCoin).put("price", price).put("expire_time", "");
        shop.productsBySku.put(sku, product);
        return product;
    }

    private static JSONObject wheelSlice(int id, int coin, String type) throws JSONException {
        return new JSONObject().put("id", id).put("coin", coin).put("type", type);
    }

    /**
     * The demo shop: two groups of two products, one special item, the lucky item, a free wheel
     * of six slices and a premium wheel of four.
     */
    public static void seed(Shop shop) throws JSONException {
        shop.groups = new JSONArray()
                .put(new JSONObject().put("title", "سکه فالوور").put("items", new JSONArray()
                        .put(product(shop, "1", "follow_500", "follow", "", 500, 500, 25000))
                        .put(product(shop, "2", "follow_1200", "follow", "", 1200, 1000, 50000))))
                .put(new JSONObject().put("title", "سکه عمومی").put("items", new JSONArray()
                        .put(product(shop, "3", "public_300", "public", "", 300, 300, 15000))
                        .put(product(shop, "4", "public_1000", "public", "بسته عمومی بزرگ", 1000, 800, 40000))));
        shop.special = new JSONArray()
                .put(product(shop, "5", "special_follow_3000", "follow", "پیشنهاد ویژه", 3000, 2000, 90000));
        shop.lucky = product(shop, "6", "lucky_wheel", "public", "گردونه ویژه", 0, 0, 20000);
        shop.freeWheel = new JSONArray()
                .put(wheelSlice(1, 5, "follow")).put(wheelSlice(2, 10, "public")).put(wheelSlice(3, 15, "follow"))
                .put(wheelSlice(4, 20, "public")).put(wheelSlice(5, 25, "follow")).put(wheelSlice(6, 50, "public"));
        shop.premiumWheel = new JSONArray()
                .put(wheelSlice(11, 100, "follow")).put(wheelSlice(12, 200, "public"))
                .put(wheelSlice(13, 300, "follow")).put(wheelSlice(14, 500, "public"));
    }
}
