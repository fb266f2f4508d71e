package service;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The service stand-in's core handlers: the splash info (SplashActivity) and the login that
 * LoginActivity sends after the network sign-in; and the demo data.
 */
public final class CoreHandlers {

    public static void register() {
        ServiceStub.route("Z2V0U3BsYXNoSW5mby5waHA=", CoreHandlers::splashInfo);
        ServiceStub.route("login", CoreHandlers::login);
    }

    /**
     * What the splash shows and stores: settings, strings, notices, the gift accounts, the latest
     * version and the store key. A logged-in splash (is_login "true") also gets its account's
     * balances, and on its first splash of the day the daily gift, added to them.
     */
    public static JSONObject splashInfo(ServiceStub.Call call) throws Exception {
        ServiceState state = call.state;
        JSONObject reply = new JSONObject()
                .put("settings", state.settings)
                .put("strings", state.strings)
                .put("notices", state.notices)
                .put("fAccounts", state.giftAccounts)
                .put("offers", new JSONArray())
                .put("version", state.version)
                .put("rsa_key", state.rsaKey);
        if (call.param("is_login").equals("true")) {
            ServiceState.Account account = call.account();
            int followGift = 0;
            int publicGift = 0;
            if (!ServiceState.today().equals(account.lastGiftDay)) {
                account.lastGiftDay = ServiceState.today();
                followGift = state.dailyFollowGift;
                publicGift = state.dailyPublicGift;
                account.followCoin += followGift;
                account.publicCoin += publicGift;
            }
            reply.put("user", new JSONObject()
                    .put("follow_coin", account.followCoin)
                    .put("public_coin", account.publicCoin)
                    .put("daily_follow_coin", followGift)
                    .put("daily_public_coin", publicGift));
        }
        return ServiceStub.ok(reply);
    }

    /**
     * Stores the profiles the user chose (rubika_accounts: the network's profile objects) as
     * accounts, each with a new token; answers them with the one to use marked default: the
     * profile the network marks default, else the first.
     */
    public static JSONObject login(ServiceStub.Call call) throws Exception {
        ServiceState state = call.state;
        JSONArray profiles = new JSONArray(call.param("rubika_accounts"));
        if (profiles.length() == 0) {
            return ServiceStub.error("no account");
        }
        int chosen = 0;
        for (int i = 0; i < profiles.length(); i++) {
            if (profiles.getJSONObject(i).optBoolean("is_default", false)) {
                chosen = i;
                break;
            }
        }
        JSONArray accounts = new JSONArray();
        for (int i = 0; i < profiles.length(); i++) {
            JSONObject profile = profiles.getJSONObject(i);
            ServiceState.Account account = state.accountById(profile.getString("id"));
            account.username = profile.optString("username", "");
            account.profilePic = profile.optString("full_photo_url", "");
            state.newToken(account);
            accounts.put(new JSONObject()
                    .put("id", account.id)
                    .put("username", account.username)
                    .put("profile_pic", account.profilePic)
                    .put("token", account.token)
                    .put("is_default", i == chosen));
        }
        return ServiceStub.ok(new JSONObject().put("accounts", accounts));
    }

    /**
     * The demo data: settings, strings, two notices, two gift accounts (profiles of the
     * network stand-in's demo data), the app's own version (13, so no update) and a daily gift
     * of 5 follow and 3 public coins.
     */
    public static void seed(ServiceState state) throws JSONException {
        state.settings = new JSONObject()
                .put("add_follow_coin", 1).put("add_public_coin", 1)
                .put("app_instagram_link", "https://instagram.com/coin_app_channel")
                .put("app_rubino_link", "https://rubika.ir/coin_app_channel")
                .put("app_telegram_link", "https://t.me/coin_app_channel")
                .put("change_tax_percent", 10).put("email_support", "support@service.example")
                .put("invited_coin", 20).put("inviter_coin", 30).put("join_channel", "coin_app_channel")
                .put("limit_account", 5).put("max_change", 1000).put("max_follow", 5000).put("max_public", 5000)
                .put("max_transfer", 1000).put("min_change", 10).put("min_follow", 10).put("min_public", 10)
                .put("min_transfer", 10).put("rate_enable", false).put("force_profile", false)
                .put("support", "coin_app_support").put("special_order_percent", 20).put("transfer_tax_percent", 5)
                .put("channel_type", "rubika").put("telegram_id", "coin_app_channel").put("instagram_id", "coin_app_channel")
                .put("rubika_id", "coin_app_channel").put("follow_rate", 2).put("public_rate", 1);
        state.strings = new JSONObject()
                .put("join_channel_bt", "عضویت در کانال")
                .put("login_help_bt", "راهنمای ورود")
                .put("privacy", "حریم خصوصی: شماره و حساب شما فقط برای ورود به کار می رود و به کسی داده نمی شود.")
                .put("referral_page_info", "با معرفی دوستان خود سکه رایگان بگیرید.")
                .put("referral_pic", "")
                .put("invite_message", "هر دوستی که با کد شما وارد شود، به هر دوی شما سکه هدیه می دهد.");
        state.notices = new JSONArray()
                .put(new JSONObject().put("title", "خوش آمدید").put("description", "سفارش های جدید هر روز اضافه می شوند.")
                        .put("btn_text", "باشه").put("click_type", "none").put("click_value", "").put("image_url", "")
                        .put("show_place", "main").put("closeable", true))
                .put(new JSONObject().put("title", "کانال ما").put("description", "از اخبار برنامه در کانال ما باخبر شوید.")
                        .put("btn_text", "مشاهده").put("click_type", "link").put("click_value", "https://rubika.ir/coin_app_channel")
                        .put("image_url", "").put("show_place", "main").put("closeable", true));
        state.giftAccounts = new JSONArray()
                .put(new JSONObject().put("username", "nika_shop"))
                .put(new JSONObject().put("username", "sara_art"));
        state.version = new JSONObject().put("version", 13).put("is_force", false)
                .put("description", "").put("app_url", "https://service.example/download/app.apk");
        state.rsaKey = store.StoreLedger.get().publicKey();
        state.dailyFollowGift = 5;
        state.dailyPublicGift = 3;
    }
}
