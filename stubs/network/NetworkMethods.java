package network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the social network's core methods (part of the network stand-in, see
 * NetworkStub), each named after what the app does with its answer: the data-centre list, the
 * base info, the login (send a code, sign in, list the account's profiles), profile info, user
 * search, posts by page, and the follow, like and comment the earn-coins pages do. An action by a
 * profile that is not the caller's is refused (INVALID_AUTH), a second like or follow is refused
 * (INVALID_INPUT, which the app reads as "liked before"), and past the state's action limit the
 * network answers TOO_REQUESTS ("limit").
 */
public final class NetworkMethods {

    public static void register(NetworkStub stub) {
        stub.register("getDCs", NetworkMethods::dataCentres);
        stub.register("getBaseInfo", NetworkMethods::baseInfo);
        stub.register("sendCode", NetworkMethods::sendCode);
        stub.register("signIn", NetworkMethods::signIn);
        stub.register("getProfileList", NetworkMethods::profileList);
        stub.register("getMyProfileInfo", NetworkMethods::ownProfileInfo);
        stub.register("getProfileInfo", NetworkMethods::profileInfo);
        stub.register("searchProfile", NetworkMethods::searchProfile);
        stub.register("getProfilePosts", NetworkMethods::profilePosts);
        stub.register("requestFollow", NetworkMethods::follow);
        stub.register("likePostAction", NetworkMethods::like);
        stub.register("addComment", NetworkMethods::comment);
    }

    /**
     * Demo data: one account with two profiles (the login's choice dialog), one with a single
     * profile, and a private profile; each has posts, more than one page for the first.
     */
    public static void seed(NetworkState state) {
        NetworkState.Profile shop = state.addProfile("989121111111", "nika_shop", true, 30);
        NetworkState.Profile photos = state.addProfile("989121111111", "nika_photos", true, 3);
        NetworkState.Profile art = state.addProfile("989122222222", "sara_art", true, 5);
        NetworkState.Profile reza = state.addProfile("989123333333", "reza_private", false, 4);
        follow(state, art, shop);
        follow(state, reza, shop);
        follow(state, shop, art);
        follow(state, photos, art);
    }

    private static void follow(NetworkState state, NetworkState.Profile follower, NetworkState.Profile followee) {
        follower.following.add(followee.id);
        followee.followers.add(follower.id);
    }

    /**
     * The data-centre list: the app sends every later request to its first API address, a
     * network address like the ones the app names, which the app's setting points at this stand-in.
     */
    public static JSONObject dataCentres(NetworkStub.Call call) throws JSONException {
        NetworkState state = call.state;
        // The list is fixed here, one API address and no socket address, whatever the request
        // holds, where the network answers with its own current list.
        return NetworkStub.ok(new JSONObject()
                .put("default_api_urls", new JSONArray().put("https://messenger1.iranlms.ir/api"))
                .put("default_socket_urls", new JSONArray()));
    }

    /**
     * The base info: the app keeps the suggested link.
     */
    public static JSONObject baseInfo(NetworkStub.Call call) throws JSONException {
        NetworkState state = call.state;
        return NetworkStub.ok(new JSONObject().put("suggested_urls", new JSONObject().put("suggested_rubino", "https://rubino1.iranlms.ir/")));
    }

    /**
     * Sends a login code to the phone (kept in state.sentCodes, as its SMS); the answer carries
     * the hash signIn names it by.
     */
    public static JSONObject sendCode(NetworkStub.Call call) throws JSONException {
        NetworkState state = call.state;
        String phone = call.input.getString("phone_number");
        state.account(phone);
        // The code is only stored in sentCodes, where the network sends it to the phone by SMS; it
        // is read back with NetworkState.lastCode.
        NetworkState.Code code = new NetworkState.Code(phone, state.newDigits(5), state.newSecret(24));
        state.sentCodes.add(code);
        return NetworkStub.ok(new JSONObject().put("status", "OK").put("phone_code_hash", code.hash).put("code_digits_count", 5));
    }

    /**
     * Signs in with a code sent before: a wrong code answers CodeIsInvalid, an unknown or spent
     * hash CodeIsExpired; the right one gives the account a new auth and keeps the app's key.
     */
    public static JSONObject signIn(NetworkStub.Call call) throws JSONException {
        NetworkState state = call.state;
        String phone = call.input.getString("phone_number");
        NetworkState.Code sent = null;
        for (NetworkState.Code code : state.sentCodes) {
            if (code.hash.equals(call.input.getString("phone_code_hash")) && code.phone.equals(phone) && !code.used) {
                sent = code;
            }
        }
        if (sent == null) {
            return NetworkStub.ok(new JSONObject().put("status", "CodeIsExpired"));
        }
        if (!sent.code.equals(call.input.getString("phone_code"))) {
            return NetworkStub.ok(new JSONObject().put("status", "CodeIsInvalid"));
        }
        sent.used = true;
        NetworkState.Account account = state.account(phone);
        if (account.auth != null) {
            state.accountsByAuth.remove(account.auth);
        }
        account.auth = state.newSecret(32);
        account.clientKey = call.input.optString("public_key", null);
        state.accountsByAuth.put(account.auth, account);
        String username = account.profileIds.isEmpty() ? "" : state.profiles.get(account.profileIds.get(0)).username;
        return NetworkStub.ok(new JSONObject().put("status", "OK").put("auth", account.auth)
                .put("user", new JSONObject().put("phone", phone).put("username", username)));
    }

    /**
     * The signed-in account's profiles, at most input.limit of them.
     */
    public static JSONObject profileList(NetworkStub.Call call) throws JSONException {
        if (call.account == null) {
            return NetworkStub.error("ERROR_ACTION", "INVALID_AUTH");
        }
        NetworkState state = call.state;
        int limit = call.input.optInt("limit", 10);
        JSONArray profiles = new JSONArray();
        for (String id : call.account.profileIds) {
            if (profiles.length() < limit) {
                profiles.put(state.myProfileJson(state.profiles.get(id)));
            }
        }
        return NetworkStub.ok(new JSONObject().put("profiles", profiles));
    }

    /**
     * One of the caller's own profiles; any other answers INVALID_INPUT (the app logs out).
     */
    public static JSONObject ownProfileInfo(NetworkStub.Call call) throws JSONException {
        NetworkState state = call.state;
        String id = call.input.optString("profile_id", "");
        if (call.account == null || !call.account.profileIds.contains(id)) {
            return NetworkStub.error("ERROR_GENERIC", "INVALID_INPUT");
        }
        return NetworkStub.ok(new JSONObject().put("profile", state.profileJson(state.profiles.get(id))));
    }

    /**
     * Any profile by its id.
     */
    public static JSONObject profileInfo(NetworkStub.Call call) throws JSONException {
        NetworkState state = call.state;
        NetworkState.Profile profile = state.profiles.get(call.input.optString("target_profile_id", ""));
        if (call.account == null) {
            return NetworkStub.error("ERROR_ACTION", "INVALID_AUTH");
        }
        if (profile == null) {
            return NetworkStub.error("ERROR_GENERIC", "INVALID_INPUT");
        }
        return NetworkStub.ok(new JSONObject().put("profile", state.profileJson(profile)));
    }

    /**
     * The profiles whose username is the one asked (case and a leading "@" aside) or starts with
     * it.
     */
    public static JSONObject searchProfile(NetworkStub.Call call) throws JSONException {
        NetworkState state = call.state;
        if (call.account == null) {
            return NetworkStub.error("ERROR_ACTION", "INVALID_AUTH");
        }
        String asked = call.input.getString("username").trim().toLowerCase();
        if (asked.startsWith("@")) {
            asked = asked.substring(1);
        }
        JSONArray found = new JSONArray();
        for (NetworkState.Profile profile : state.profiles.values()) {
            if (!asked.isEmpty() && profile.username.toLowerCase().startsWith(asked)) {
                found.put(state.profileJson(profile));
            }
        }
        return NetworkStub.ok(new JSONObject().put("profiles", found));
    }

    /**
     * A page of a profile's posts, newest first, input.limit long, after input.max_id when
     * given. A private profile shows its posts only to itself and its followers.
     */
    public static JSONObject profilePosts(NetworkStub.Call call) throws JSONException {
        NetworkState state = call.state;
        if (call.account == null) {
            return NetworkStub.error("ERROR_ACTION", "INVALID_AUTH");
        }
        String viewer = call.input.optString("profile_id", "");
        String targetId = call.input.has("target_profile_id") ? call.input.getString("target_profile_id") : viewer;
        NetworkState.Profile target = state.profiles.get(targetId);
        if (target == null) {
            return NetworkStub.error("ERROR_GENERIC", "INVALID_INPUT");
        }
        JSONArray page = new JSONArray();
        if (target.isPublic || target.id.equals(viewer) || target.followers.contains(viewer)) {
            List<String> newestFirst = new ArrayList<>(target.postIds);
            Collections.reverse(newestFirst);
            int start = 0;
            if (call.input.has("max_id")) {
                start = newestFirst.indexOf(call.input.getString("max_id")) + 1;
            }
            int limit = call.input.optInt("limit", 24);
            for (int i = start; i < newestFirst.size() && page.length() < limit; i++) {
                page.put(state.postJson(state.posts.get(newestFirst.get(i))));
            }
        }
        return NetworkStub.ok(new JSONObject().put("posts", page));
    }

    /**
     * The caller's profile follows another one.
     */
    public static JSONObject follow(NetworkStub.Call call) throws JSONException {
        NetworkState state = call.state;
        NetworkState.Profile follower = ownProfile(call, state);
        NetworkState.Profile followee = state.profiles.get(call.input.optString("followee_id", ""));
        if (follower == null) {
            return NetworkStub.error("ERROR_ACTION", "INVALID_AUTH");
        }
        if (followee == null || followee == follower || follower.following.contains(followee.id)) {
            return NetworkStub.error("ERROR_GENERIC", "INVALID_INPUT");
        }
        if (!state.countAction(follower.id)) {
            return NetworkStub.error("ERROR_GENERIC", "TOO_REQUESTS");
        }
        follow(state, follower, followee);
        return NetworkStub.ok(new JSONObject().put("status", "OK"));
    }

    /**
     * The caller's profile likes a post; a second like of the same post is refused.
     */
    public static JSONObject like(NetworkStub.Call call) throws JSONException {
        NetworkState state = call.state;
        NetworkState.Profile liker = ownProfile(call, state);
        NetworkState.Post post = state.posts.get(call.input.optString("post_id", ""));
        if (liker == null) {
            return NetworkStub.error("ERROR_ACTION", "INVALID_AUTH");
        }
        if (post == null || post.likes.contains(liker.id)) {
            return NetworkStub.error("ERROR_GENERIC", "INVALID_INPUT");
        }
        if (!state.countAction(liker.id)) {
            return NetworkStub.error("ERROR_GENERIC", "TOO_REQUESTS");
        }
        post.likes.add(liker.id);
        return NetworkStub.ok(new JSONObject().put("post", state.postJson(post)));
    }

    /**
     * The caller's profile comments on a post.
     */
    public static JSONObject comment(NetworkStub.Call call) throws JSONException {
        NetworkState state = call.state;
        NetworkState.Profile author = ownProfile(call, state);
        NetworkState.Post post = state.posts.get(call.input.optString("post_id", ""));
        String content = call.input.optString("content", "");
        if (author == null) {
            return NetworkStub.error("ERROR_ACTION", "INVALID_AUTH");
        }
        if (post == null || content.trim().isEmpty()) {
            return NetworkStub.error("ERROR_GENERIC", "INVALID_INPUT");
        }
        if (!state.countAction(author.id)) {
            return NetworkStub.error("ERROR_GENERIC", "TOO_REQUESTS");
        }
        post.comments.add(new NetworkState.Comment(author.id, content));
        return NetworkStub.ok(new JSONObject().put("post", state.postJson(post)));
    }

    /**
     * input.profile_id when it is one of the caller's profiles, else null.
     */
    private static NetworkState.Profile ownProfile(NetworkStub.Call call, NetworkState state) {
        String id = call.input.optString("profile_id", "");
        if (call.account == null || !call.account.profileIds.contains(id)) {
            return null;
        }
        return state.profiles.get(id);
    }
}
