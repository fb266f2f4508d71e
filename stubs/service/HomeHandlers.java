package service;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The service stand-in's handlers of the home screen (HomeFragment): the support questions and
 * the gift codes, with their state (HomeHandlers.State, the area "home"). The notices are part
 * of the splash info (ServiceState.notices).
 */
public final class HomeHandlers {

    /**
     * One gift code: the coins of each kind it gives, and the accounts that have used it (each
     * may use it once).
     */
    public static final class GiftCode {
        public final int followCoin;
        public final int publicCoin;
        public final Set<String> usedBy = new HashSet<>();

        public GiftCode(int followCoin, int publicCoin) {
            this.followCoin = followCoin;
            this.publicCoin = publicCoin;
        }
    }

    /**
     * The support questions ({"title", "description"}) and the gift codes by code; made with the
     * demo data: three questions and two codes.
     */
    public static final class State {
        public JSONArray questions = new JSONArray();
        public final Map<String, GiftCode> giftCodes = new LinkedHashMap<>();

        State() {
            try {
                questions.put(new JSONObject().put("title", "چطور سکه بگیرم؟").put("description", "در صفحه های فالو، لایک و کامنت سفارش دیگران را انجام دهید."))
                        .put(new JSONObject().put("title", "سفارش من کی انجام می شود؟").put("description", "سفارش ها به ترتیب ثبت انجام می شوند."))
                        .put(new JSONObject().put("title", "سکه فالو و عمومی چه فرقی دارند؟").put("description", "سکه فالو فقط برای سفارش فالوور است و سکه عمومی برای لایک و کامنت."));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            giftCodes.put("GIFT50", new GiftCode(50, 0));
            giftCodes.put("WELCOME", new GiftCode(20, 30));
        }
    }

    public static void register() {
        ServiceStub.route("Z2V0UXVlc3Rpb25zLnBocA==", HomeHandlers::supportQuestions);
        ServiceStub.route("giftCode", HomeHandlers::redeemGiftCode);
    }

    public static State state(ServiceState state) {
        return state.area("home", State::new);
    }

    /**
     * The questions the support sheet lists.
     */
    public static JSONObject supportQuestions(ServiceStub.Call call) throws Exception {
        call.account();
        return ServiceStub.ok(new JSONObject().put("questions", state(call.state).questions));
    }

    /**
     * A gift code typed on the home screen: a known code not yet used by this account adds its
     * coins to the account and answers the new balances; any other code is refused with a message.
     */
    public static JSONObject redeemGiftCode(ServiceStub.Call call) throws Exception {
        ServiceState.Account account = call.account();
        GiftCode code = state(call.state).giftCodes.get(call.param("code"));
        if (code == null) {
            return ServiceStub.error("کد هدیه نامعتبر است");
        }
        if (!code.usedBy.add(account.id)) {
            return ServiceStub.error("این کد هدیه قبلا استفاده شده است");
        }
        account.followCoin += code.followCoin;
        account.publicCoin += code.publicCoin;
        return ServiceStub.ok(new JSONObject()
                .put("message", code.followCoin + " سکه فالو و " + code.publicCoin + " سکه عمومی به حساب شما اضافه شد")
                .put("user", new JSONObject().put("follow_coin", account.followCoin).put("public_coin", account.publicCoin)));
    }
}
