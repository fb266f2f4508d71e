package service;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The state of the service stand-in (ServiceStub): the app's accounts by token and by id with
 * both coin kinds, and what the splash info gives (settings, strings, notices, the daily gift,
 * the gift accounts, the version). Other areas keep their own state with area(name, maker).
 * Handlers run under the stand-in's lock on this object.
 */
public final class ServiceState {

    /**
     * One account of the service: a profile of the social network that logged in.
     */
    public static final class Account {
        public final String id;
        public String username;
        public String profilePic;
        public String token;
        public int followCoin;
        public int publicCoin;
        /**
         * The day (ISO date) the daily gift was last given, null if never.
         */
        public String lastGiftDay;

        Account(String id) {
            this.id = id;
        }
    }

    public final Map<String, Account> accountsByToken = new LinkedHashMap<>();
    public final Map<String, Account> accountsById = new LinkedHashMap<>();
    public final Map<String, Object> areas = new LinkedHashMap<>();

    public JSONObject settings = new JSONObject();
    public JSONObject strings = new JSONObject();
    public JSONArray notices = new JSONArray();
    public JSONArray giftAccounts = new JSONArray();
    /**
     * The latest app version: version (its code), is_force, description, app_url.
     */
    public JSONObject version = new JSONObject();
    public String rsaKey = "";
    /**
     * The daily gift of each kind, given once a day at the first splash of a logged-in account.
     */
    public int dailyFollowGift;
    public int dailyPublicGift;
    /**
     * While true the stand-in answers every request with HTTP 503, as an unreachable service.
     */
    public boolean outage;

    private final SecureRandom random = new SecureRandom();

    public final Account account(String token) {
        return token == null ? null : accountsByToken.get(token);
    }

    /**
     * The account with this id, made with no coins when it is new.
     */
    public final Account accountById(String id) {
        Account account = accountsById.get(id);
        if (account == null) {
            account = new Account(id);
            accountsById.put(id, account);
        }
        return account;
    }

    /**
     * Gives the account a new token, and forgets its old one.
     */
    public final String newToken(Account account) {
        if (account.token != null) {
            accountsByToken.remove(account.token);
        }
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            token.append("0123456789abcdef".charAt(random.nextInt(16)));
        }
        account.token = token.toString();
        accountsByToken.put(account.token, account);
        return account.token;
    }

    /**
     * An area's own state, made by maker the first time.
     */
    @SuppressWarnings("unchecked")
    public final <T> T area(String name, Supplier<T> maker) {
        Object value = areas.get(name);
        if (value == null) {
            value = maker.get();
            areas.put(name, value);
        }
        return (T) value;
    }

    public static String today() {
        return LocalDate.now().toString();
    }
}
