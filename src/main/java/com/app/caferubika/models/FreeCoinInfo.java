/*
 * Maps the server's free-coin response: two lists of wheel entries under free_lucky_wheel and
 * premium_lucky_wheel, an enable flag, a title-and-body message and invitation details. Gson
 * decodes each nested object into the static classes below. The enable flag and the message can be
 * changed locally after decoding, through disableFreeLucky and setFreeLuckyMessage.
 */
package com.app.caferubika.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FreeCoinInfo {

    @SerializedName("free_lucky_wheel")
    private List<DailyLucky> freeLucky;
    @SerializedName(value = "free_lucky_enable")
    private boolean free_lucky_enable;
    @SerializedName("free_lucky_message")
    private FreeLuckyMessage free_lucky_message;
    @SerializedName("invitations")
    private Invitations invitations;
    @SerializedName("premium_lucky_wheel")
    private List<DailyLucky> premiumLucky;

    /**
     * One entry on either wheel list, with its coin amount, id and a type string.
     */
    public static class DailyLucky {

        @SerializedName(value = "coin")
        private int coin;
        @SerializedName(value = "id")
        private int id;
        @SerializedName("type")
        private String type;

        public final int getCoin() {
            return coin;
        }

        public final int getId() {
            return id;
        }

        public final String getType() {
            return type;
        }
    }

    public static class FreeLuckyMessage {

        @SerializedName("body")
        private String body;
        @SerializedName("title")
        private String title;

        public final String getBody() {
            return body;
        }

        public final String getTitle() {
            return title;
        }
    }

    public static class Invitations {

        @SerializedName("invite_code")
        private String invite_code;
        @SerializedName(value = "invite_count")
        private int invite_count;
        @SerializedName(value = "subdivided")
        private boolean subdivided;

        public final String getInviteCode() {
            return invite_code;
        }

        public final int getInviteCount() {
            return invite_count;
        }

        public final boolean getSubdivided() {
            return subdivided;
        }

        /**
         * Takes a boxed Boolean and unboxes it on assignment, so passing null throws
         * NullPointerException.
         */
        public final void setSubdivided(Boolean subdivided) {
            this.subdivided = subdivided;
        }
    }

    /**
     * Returns the raw List, so callers cast each element to DailyLucky; the result is null when
     * the JSON lacks the key.
     */
    public final List getFreeLucky() {
        return freeLucky;
    }

    public final FreeLuckyMessage getFreeLuckyMessage() {
        return free_lucky_message;
    }

    public final Invitations getInvitations() {
        return invitations;
    }

    public final List getPremiumLucky() {
        return premiumLucky;
    }

    public final boolean getFreeLuckyEnable() {
        return free_lucky_enable;
    }

    /**
     * Only clears the flag in this object; nothing here tells the server, and no method here sets
     * it back to true.
     */
    public final void disableFreeLucky() {
        this.free_lucky_enable = false;
    }

    public final void setFreeLuckyMessage(FreeLuckyMessage freeLuckyMessage) {
        free_lucky_message = freeLuckyMessage;
    }
}
