/*
 * Decodes the startup payload in one Gson pass into its own static nested classes: display
 * strings, a list of usernames, notices, offers, an RSA key string, app settings, the user's coin
 * balances and version details. Callers read it through the top-level getters and then the nested
 * getters; each getter returns its field as decoded, with no checks or conversion. List getters
 * return raw Lists, so callers cast elements to FAccounts or Notices. Any key the server omits
 * leaves its field null, 0 or false, including whole nested objects, and then chained calls such
 * as getSetting().getMaxFollow() throw NullPointerException.
 */
package com.app.caferubika.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Splash {

    /**
     * The JSON key is strings while the field and class are named appStrings; Gson goes by the
     * annotation, so only the key text matters for decoding.
     */
    @SerializedName("strings")
    private AppStrings appStrings;
    /**
     * The key fAccounts is camelCase, unlike the others; Gson keys are case-sensitive, so it must
     * match the server exactly.
     */
    @SerializedName("fAccounts")
    private List<FAccounts> fAccounts;
    @SerializedName("notices")
    private List<Notices> notices;
    /**
     * Declared as List<Object>, so Gson decodes each element into generic maps, lists, strings,
     * doubles or booleans rather than into a model class.
     */
    @SerializedName("offers")
    private List<Object> offers;
    @SerializedName("rsa_key")
    private String rsa_key;
    @SerializedName("settings")
    private Setting setting;
    @SerializedName("user")
    private User user;
    @SerializedName("version")
    private Version version;

    /**
     * Text values for the app, each decoded as a plain string and returned unchanged.
     */
    public static class AppStrings {
        @SerializedName("join_channel_bt")
        private String join_channel_bt;
        @SerializedName("login_help_bt")
        private String login_help_bt;
        @SerializedName("privacy")
        private String privacy;
        @SerializedName("referral_page_info")
        private String referral_page_info;
        @SerializedName("referral_pic")
        private String referral_pic;
        @SerializedName("invite_message")
        private String invite_message;

        public final String getInviteMessage() {
            return invite_message;
        }

        public final String getJoinChannelBt() {
            return join_channel_bt;
        }

        public final String getPrivacy() {
            return privacy;
        }

        public final String getReferralPageInfo() {
            return referral_page_info;
        }

        public final String getReferralPic() {
            return referral_pic;
        }
    }

    /**
     * Wraps one username per element of the fAccounts array; Gson ignores any other keys on those
     * elements.
     */
    public static class FAccounts {

        @SerializedName("username")
        private String username;

        public final String getUsername() {
            return username;
        }
    }

    /**
     * A notice with button text, a click type and value pair, a show place and a closeable flag;
     * what click_type and show_place mean is up to the callers.
     */
    public static class Notices {
        @SerializedName("btn_text")
        private String btn_text;
        @SerializedName("click_type")
        private String click_type;
        @SerializedName("click_value")
        private String click_value;
        /**
         * Plain annotation form; a missing closeable key reads as false.
         */
        @SerializedName("closeable")
        private boolean closeable;
        @SerializedName("description")
        private String description;
        @SerializedName("image_url")
        private String image_url;
        @SerializedName("show_place")
        private String show_place;
        @SerializedName("title")
        private String title;

        public final String getBtnText() {
            return btn_text;
        }

        public final String getClickType() {
            return click_type;
        }

        public final String getClickValue() {
            return click_value;
        }

        public final String getDescription() {
            return description;
        }

        public final String getImageUrl() {
            return image_url;
        }

        public final String getShowPlace() {
            return show_place;
        }

        public final String getTitle() {
            return title;
        }

        public final boolean getCloseable() {
            return closeable;
        }
    }

    /**
     * Decoded from the settings key: limits, rates, percentages, ids and links, with every numeric
     * value held as an int.
     */
    public static class Setting {
        @SerializedName(value = "add_follow_coin")
        private int add_follow_coin;
        @SerializedName(value = "add_public_coin")
        private int add_public_coin;
        @SerializedName("app_instagram_link")
        private String app_instagram_link;
        @SerializedName("app_rubino_link")
        private String app_rubino_link;
        @SerializedName("app_telegram_link")
        private String app_telegram_link;
        /**
         * As an int, this accepts only whole numbers: 10 decodes, while 10.5 in the JSON makes
         * Gson fail the whole parse.
         */
        @SerializedName(value = "change_tax_percent")
        private int change_tax_percent;
        @SerializedName("email_support")
        private String email_support;
        @SerializedName(value = "invited_coin")
        private int invited_coin;
        @SerializedName(value = "inviter_coin")
        private int inviter_coin;
        @SerializedName("join_channel")
        private String join_channel;
        /**
         * Each min_ and max_ pair is decoded independently; nothing in this class relates the two
         * values.
         */
        @SerializedName(value = "limit_account")
        private int limit_account;
        @SerializedName(value = "max_change")
        private int max_change;
        @SerializedName(value = "max_follow")
        private int max_follow;
        @SerializedName(value = "max_public")
        private int max_public;
        @SerializedName(value = "max_transfer")
        private int max_transfer;
        @SerializedName(value = "min_change")
        private int min_change;
        @SerializedName(value = "min_follow")
        private int min_follow;
        @SerializedName(value = "min_public")
        private int min_public;
        @SerializedName(value = "min_transfer")
        private int min_transfer;
        /**
         * A missing rate_enable or force_profile key reads as false.
         */
        @SerializedName(value = "rate_enable")
        private boolean rate_enable;
        @SerializedName("force_profile")
        private boolean force_profile;
        @SerializedName("support")
        private String support;
        @SerializedName(value = "special_order_percent")
        private int special_order_percent;
        @SerializedName(value = "transfer_tax_percent")
        private int transfer_tax_percent;
        /**
         * The channel the home screen's channel button opens: its type ("telegram", "instagram"
         * or "rubika") and its id on each of them.
         */
        @SerializedName("channel_type")
        private String channel_type;
        @SerializedName("telegram_id")
        private String telegram_id;
        @SerializedName("instagram_id")
        private String instagram_id;
        @SerializedName("rubika_id")
        private String rubika_id;
        /**
         * Coins that one follower and one public action cost; the shop's labels divide by them.
         */
        @SerializedName(value = "follow_rate")
        private int follow_rate;
        /**
         * An absent key leaves it 0, the same as follow_rate.
         */
        @SerializedName(value = "public_rate")
        private int public_rate;

        /**
         * The getters below return each setting as decoded; none applies a fallback for a missing
         * key.
         */
        public final int getFollowRate() {
            return follow_rate;
        }

        public final int getPublicRate() {
            return public_rate;
        }

        public final int getAddFollowCoin() {
            return add_follow_coin;
        }

        public final int getAddPublicCoin() {
            return add_public_coin;
        }

        public final String getAppInstagramLink() {
            return app_instagram_link;
        }

        public final String getAppRubinoLink() {
            return app_rubino_link;
        }

        public final String getAppTelegramLink() {
            return app_telegram_link;
        }

        public final int getChangeTaxPercent() {
            return change_tax_percent;
        }

        public final int getInvitedCoin() {
            return invited_coin;
        }

        public final int getInviterCoin() {
            return inviter_coin;
        }

        public final String getJoinChannel() {
            return join_channel;
        }

        public final int getLimitAccount() {
            return limit_account;
        }

        public final int getMaxChange() {
            return max_change;
        }

        public final int getMaxFollow() {
            return max_follow;
        }

        public final int getMaxPublic() {
            return max_public;
        }

        public final int getMaxTransfer() {
            return max_transfer;
        }

        public final int getMinChange() {
            return min_change;
        }

        public final int getMinFollow() {
            return min_follow;
        }

        public final int getMinPublic() {
            return min_public;
        }

        public final int getMinTransfer() {
            return min_transfer;
        }

        public final int getSpecialOrderPercent() {
            return special_order_percent;
        }

        public final int getTransferTaxPercent() {
            return transfer_tax_percent;
        }

        public final String getChannelType() {
            return channel_type;
        }

        public final String getTelegramId() {
            return telegram_id;
        }

        public final String getInstagramId() {
            return instagram_id;
        }

        public final String getRubikaId() {
            return rubika_id;
        }
    }

    /**
     * Coin balances sent with the startup payload, separate from Account, which carries its own
     * follow_coin and public_coin.
     */
    public static class User {

        @SerializedName(value = "daily_follow_coin")
        private int daily_follow_coin;
        @SerializedName(value = "daily_public_coin")
        private int daily_public_coin;
        @SerializedName(value = "follow_coin")
        private int follow_coin;
        @SerializedName(value = "public_coin")
        private int public_coin;

        /**
         * Each getter returns the decoded int directly; absent keys read as 0.
         */
        public final int getDailyFollowCoin() {
            return daily_follow_coin;
        }

        public final int getDailyPublicCoin() {
            return daily_public_coin;
        }

        public final int getFollowCoin() {
            return follow_coin;
        }

        public final int getPublicCoin() {
            return public_coin;
        }
    }

    /**
     * Version details: an int version number, a description, an app URL and a force flag.
     */
    public static class Version {
        @SerializedName("app_url")
        private String app_url;
        @SerializedName("description")
        private String description;
        /**
         * Package-private unlike its neighbours, yet Gson fills it the same way because it
         * reflects over every non-static, non-transient field.
         */
        @SerializedName("is_force")
        boolean is_force;
        /**
         * An int, so only a whole-number version in the JSON decodes here.
         */
        @SerializedName("version")
        private int version;

        public final String getAppUrl() {
            return app_url;
        }

        public final String getDescription() {
            return description;
        }

        public final int getVersion() {
            return version;
        }

        public final boolean getIsForce() {
            return is_force;
        }

    }

    public final AppStrings getAppStrings() {
        return appStrings;
    }

    /**
     * Raw List whose elements are Notices and need a cast.
     */
    public final List getNotices() {
        return notices;
    }

    /**
     * Returned as the raw decoded string; nothing here parses it or checks that it is a key.
     */
    public final String getRsaKey() {
        return rsa_key;
    }

    public final Setting getSetting() {
        return setting;
    }

    public final User getUser() {
        return user;
    }

    public final Version getVersion() {
        return version;
    }

    /**
     * Raw List of FAccounts elements, null when the fAccounts key is absent.
     */
    public final List getFAccounts() {
        return fAccounts;
    }
}
