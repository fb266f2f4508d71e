package com.app.caferubika.models;

import java.util.List;

/**
 * Every getter returns the held object itself, so callers that change a returned list change this
 * Splash too.
 */
public class Splash {

    @w3.b_2("strings")
    private AppStrings appStrings;
    /**
     * The key "fAccounts" is camelCase, unlike the snake_case keys beside it; keep the exact
     * spelling.
     */
    @w3.b_2("fAccounts")
    private List<FAccounts> fAccounts;
    @w3.b_2("notices")
    private List<Notices> notices;
    /**
     * Offers have no element type and no getter.
     */
    @w3.b_2("offers")
    private List<Object> offers;
    @w3.b_2("rsa_key")
    private String rsa_key;
    @w3.b_2("settings")
    private Setting setting;
    @w3.b_2("user")
    private User user;
    @w3.b_2("version")
    private Version version;

    public static class AppStrings {
        @w3.b_2("join_channel_bt")
        private String join_channel_bt;
        /**
         * login_help_bt has no getter, unlike join_channel_bt.
         */
        @w3.b_2("login_help_bt")
        private String login_help_bt;
        @w3.b_2("privacy")
        private String privacy;
        @w3.b_2("referral_page_info")
        private String referral_page_info;
        @w3.b_2("referral_pic")
        private String referral_pic;
        @w3.b_2("invite_message")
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

    public static class FAccounts {

        @w3.b_2("username")
        private String username;

        public final String getUsername() {
            return username;
        }
    }

    public static class Notices {
        @w3.b_2("btn_text")
        private String btn_text;
        @w3.b_2("click_type")
        private String click_type;
        @w3.b_2("click_value")
        private String click_value;
        /**
         * This is a primitive boolean, so it stays false unless set.
         */
        @w3.b_2("closeable")
        private boolean closeable;
        @w3.b_2("description")
        private String description;
        @w3.b_2("image_url")
        private String image_url;
        @w3.b_2("show_place")
        private String show_place;
        @w3.b_2("title")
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
     * Limits come in min and max pairs for change, follow, public and transfer. Nothing here
     * checks that a min is not above its max.
     */
    public static class Setting {
        @w3.b_2(value = "add_follow_coin")
        private int add_follow_coin;
        @w3.b_2(value = "add_public_coin")
        private int add_public_coin;
        @w3.b_2("app_instagram_link")
        private String app_instagram_link;
        @w3.b_2("app_rubino_link")
        private String app_rubino_link;
        @w3.b_2("app_telegram_link")
        private String app_telegram_link;
        /**
         * Percent values are ints, so only whole percents can be held.
         */
        @w3.b_2(value = "change_tax_percent")
        private int change_tax_percent;
        @w3.b_2("email_support")
        private String email_support;
        @w3.b_2(value = "invited_coin")
        private int invited_coin;
        @w3.b_2(value = "inviter_coin")
        private int inviter_coin;
        @w3.b_2("join_channel")
        private String join_channel;
        @w3.b_2(value = "limit_account")
        private int limit_account;
        @w3.b_2(value = "max_change")
        private int max_change;
        @w3.b_2(value = "max_follow")
        private int max_follow;
        @w3.b_2(value = "max_public")
        private int max_public;
        @w3.b_2(value = "max_transfer")
        private int max_transfer;
        @w3.b_2(value = "min_change")
        private int min_change;
        @w3.b_2(value = "min_follow")
        private int min_follow;
        @w3.b_2(value = "min_public")
        private int min_public;
        @w3.b_2(value = "min_transfer")
        private int min_transfer;
        @w3.b_2(value = "rate_enable")
        private boolean rate_enable;
        /**
         * force_profile and rate_enable have no getters.
         */
        @w3.b_2("force_profile")
        private boolean force_profile;
        @w3.b_2("support")
        private String support;
        @w3.b_2(value = "special_order_percent")
        private int special_order_percent;
        @w3.b_2(value = "transfer_tax_percent")
        private int transfer_tax_percent;
        /**
         * The channel the home screen's channel button opens: its type ("telegram", "instagram"
         * or "rubika") and its id on each of them.
         */
        @w3.b_2("channel_type")
        private String channel_type;
        @w3.b_2("telegram_id")
        private String telegram_id;
        @w3.b_2("instagram_id")
        private String instagram_id;
        @w3.b_2("rubika_id")
        private String rubika_id;
        /**
         * Coins that one follower and one public action cost; the shop's labels divide by them.
         */
        @w3.b_2(value = "follow_rate")
        private int follow_rate;
        @w3.b_2(value = "public_rate")
        private int public_rate;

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

    public static class User {

        /**
         * The keys differ from Account, which reads daily_general_coin where this reads
         * daily_public_coin.
         */
        @w3.b_2(value = "daily_follow_coin")
        private int daily_follow_coin;
        @w3.b_2(value = "daily_public_coin")
        private int daily_public_coin;
        @w3.b_2(value = "follow_coin")
        private int follow_coin;
        @w3.b_2(value = "public_coin")
        private int public_coin;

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

    public static class Version {
        @w3.b_2("app_url")
        private String app_url;
        @w3.b_2("description")
        private String description;
        /**
         * is_force is package-private, unlike its neighbours; getIsForce reads the same field.
         */
        @w3.b_2("is_force")
        boolean is_force;
        /**
         * The version is an int, so comparisons are numeric: 10 is above 9.
         */
        @w3.b_2("version")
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
     * Returns a raw List of Notices.
     */
    public final List getNotices() {
        return notices;
    }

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
     * Returns a raw List of FAccounts.
     */
    public final List getFAccounts() {
        return fAccounts;
    }
}
