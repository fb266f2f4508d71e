package network;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the social network's data (part of the network stand-in, see NetworkStub): its
 * accounts by phone number with their auth, the login codes sent and checked, the profiles with
 * their posts, follows, likes and comments. Handlers read and change it while the stand-in holds
 * its lock; tests and the start may seed it.
 */
public final class NetworkState {

    /**
     * An account of the network: a phone number, the auth its last sign-in got, the key the app
     * sent then, and its profiles in the order they were made.
     */
    public static final class Account {
        public final String phone;
        public String auth;
        public String clientKey;
        public final List<String> profileIds = new ArrayList<>();

        Account(String phone) {
            this.phone = phone;
        }
    }

    /**
     * A login code sent to a phone; hash names it in signIn, used marks it spent.
     */
    public static final class Code {
        public final String phone, code, hash;
        public boolean used;

        Code(String phone, String code, String hash) {
            this.phone = phone;
            this.code = code;
            this.hash = hash;
        }
    }

    /**
     * A profile: followers and following hold profile ids, posts its post ids, oldest first.
     */
    public static final class Profile {
        public final String id, phone;
        public String username, name;
        public boolean isPublic, isDefault;
        public final List<String> postIds = new ArrayList<>();
        public final Set<String> followers = new LinkedHashSet<>();
        public final Set<String> following = new LinkedHashSet<>();

        Profile(String id, String phone, String username, boolean isPublic) {
            this.id = id;
            this.phone = phone;
            this.username = username;
            this.name = username;
            this.isPublic = isPublic;
        }
    }

    /**
     * A post: likes holds the ids of the profiles that liked it.
     */
    public static final class Post {
        public final String id, profileId;
        public final Set<String> likes = new LinkedHashSet<>();
        public final List<Comment> comments = new ArrayList<>();

        Post(String id, String profileId) {
            this.id = id;
            this.profileId = profileId;
        }
    }

    /**
     * A comment left on a post by a profile.
     */
    public static final class Comment {
        public final String profileId, content;

        Comment(String profileId, String content) {
            this.profileId = profileId;
            this.content = content;
        }
    }

    public final Map<String, Account> accountsByPhone = new LinkedHashMap<>();
    public final Map<String, Account> accountsByAuth = new HashMap<>();
    public final Map<String, Profile> profiles = new LinkedHashMap<>();
    public final Map<String, Post> posts = new LinkedHashMap<>();
    public final List<Code> sentCodes = new ArrayList<>();
    /**
     * Follows, likes and comments a profile may make before the network answers TOO_REQUESTS.
     */
    public int actionLimit = Integer.MAX_VALUE;
    public final Map<String, Integer> actionsByProfile = new HashMap<>();
    /**
     * The stand-in's own address, for the links and pictures it hands out.
     */
    public String baseUrl = "";

    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    public synchronized Account account(String phone) {
        Account account = accountsByPhone.get(phone);
        if (account == null) {
            account = new Account(phone);
            accountsByPhone.put(phone, account);
        }
        return account;
    }

    /**
     * Adds a profile with postCount posts to the account of phone; the account's first profile
     * is its default one.
     */
    public synchronized Profile addProfile(String phone, String username, boolean isPublic, int postCount) {
        Account account = account(phone);
        Profile profile = new Profile(newId("5f"), phone, username, isPublic);
        profile.isDefault = account.profileIds.isEmpty();
        account.profileIds.add(profile.id);
        profiles.put(profile.id, profile);
        for (int i = 0; i < postCount; i++) {
            addPost(profile.id);
        }
        return profile;
    }

    public synchronized Post addPost(String profileId) {
        Post post = new Post(newId("6a"), profileId);
        posts.put(post.id, post);
        profiles.get(profileId).postIds.add(post.id);
        return post;
    }

    public synchronized Profile profileByUsername(String username) {
        for (Profile profile : profiles.values()) {
            if (profile.username.equalsIgnoreCase(username)) {
                return profile;
            }
        }
        return null;
    }

    /**
     * The code most recently sent to phone, as its SMS would show it; null if none was sent.
     */
    public synchronized String lastCode(String phone) {
        for (int i = sentCodes.size() - 1; i >= 0; i--) {
            if (sentCodes.get(i).phone.equals(phone)) {
                return sentCodes.get(i).code;
            }
        }
        return null;
    }

    /**
     * Counts one action of profileId; false once it is past actionLimit.
     */
    public synchronized boolean countAction(String profileId) {
        int done = actionsByProfile.containsKey(profileId) ? actionsByProfile.get(profileId) : 0;
        if (done >= actionLimit) {
            return false;
        }
        actionsByProfile.put(profileId, done + 1);
        return true;
    }

    public synchronized String newSecret(int length) {
        String letters = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder secret = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            secret.append(letters.charAt(random.nextInt(letters.length())));
        }
        return secret.toString();
    }

    public synchronized String newDigits(int length) {
        StringBuilder digits = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            digits.append(random.nextInt(10));
        }
        return digits.toString();
    }

    public JSONObject profileJson(Profile profile) throws JSONException {
        // is_verified is always the string "false", is_mute false and is_message_allowed true
        // here, whatever the profile, where the network sends each profile's own values.
        return new JSONObject()
                .put("id", profile.id)
                .put("username", profile.username)
                .put("name", profile.name)
                .put("full_photo_url", baseUrl + "/media/profile_" + profile.id + ".png")
                .put("follower_count", profile.followers.size())
                .put("following_count", profile.following.size())
                .put("post_count", profile.postIds.size())
                .put("profile_status", profile.isPublic ? "Public" : "Private")
                .put("is_verified", "false")
                .put("is_mute", false)
                .put("is_message_allowed", true);
    }

    public JSONObject myProfileJson(Profile profile) throws JSONException {
        return new JSONObject()
                .put("id", profile.id)
                .put("username", profile.username)
                .put("full_photo_url", baseUrl + "/media/profile_" + profile.id + ".png")
                .put("full_thumbnail_url", baseUrl + "/media/profile_" + profile.id + ".png")
                .put("is_default", profile.isDefault);
    }

    public JSONObject postJson(Post post) throws JSONException {
        // Every post is a Picture here, with one generated file as both thumbnail and full file,
        // where the network's posts carry their own media.
        return new JSONObject()
                .put("id", post.id)
                .put("profile_id", post.profileId)
                .put("file_type", "Picture")
                .put("full_thumbnail_url", baseUrl + "/media/post_" + post.id + ".png")
                .put("full_file_url", baseUrl + "/media/post_" + post.id + ".png")
                .put("comment_count", post.comments.size())
                .put("likes_count", post.likes.size())
                .put("share_url", baseUrl + "/post/" + post.id)
                .put("allow_show_comment", true)
                .put("post_profile_username", profiles.get(post.profileId).username);
    }

    private String newId(String prefix) {
        return String.format("%s%022x", prefix, nextId++);
    }
}
