/*
 * Parses the free-coin info response into the static FreeCoinActivity.freeCoinInfo and rebuilds
 * the activity's two wheel lists from it: free entries go to wheelItems and premium entries go to
 * rewardItems. Each wheel entry carries its coin count as text, a follow or public coin icon, and
 * a random opaque colour. While scanning premium entries, it also moves coinAmount and
 * selectedIndex toward the lowest and highest premium coin values, which the purchase prompt
 * shows. On error it hides progress, maps two error codes to dialogs and shows any other message
 * as a toast.
 */
package app.listeners;

import android.graphics.Color;

import app.json.JsonMapper;
import app.net2.StringCallback;

import com.app.caferubika.R;
import com.app.caferubika.activities.FreeCoinActivity;
import com.app.caferubika.models.FreeCoinInfo;
import com.app.caferubika.models.LabeledCounts;

import java.util.Random;

public final class FreeCoinInfoCallback implements StringCallback {
    public final FreeCoinActivity activity;

    public FreeCoinInfoCallback(FreeCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // The parsed info replaces the static copy that FreeCoinClickListener and
        // FreeCoinPurchaseListener read.
        FreeCoinActivity.freeCoinInfo = (FreeCoinInfo) new JsonMapper().fromJson(FreeCoinInfo.class, result);
        // Both lists are cleared first, so a second successful response does not append to the
        // entries left by the first.
        activity.wheelItems.clear();
        activity.rewardItems.clear();
        for (int i = 0; i < FreeCoinActivity.freeCoinInfo.getFreeLucky().size(); i++) {
            LabeledCounts labeledCounts = new LabeledCounts();
            labeledCounts.label = String.valueOf(((FreeCoinInfo.DailyLucky) FreeCoinActivity.freeCoinInfo.getFreeLucky().get(i)).getCoin());
            // Only the exact string "follow" gets the follow icon; any other type, including a
            // different letter case, gets the public icon, and a null type throws
            // NullPointerException.
            if (((FreeCoinInfo.DailyLucky) FreeCoinActivity.freeCoinInfo.getFreeLucky().get(i)).getType().equals("follow")) {
                labeledCounts.firstCount = R.drawable.ic_follow_coin;
            } else {
                labeledCounts.firstCount = R.drawable.ic_public_coin;
            }
            Random rnd = new Random();

            int delta = 255;
            // nextInt(256) gives 0 to 255 for each channel, and alpha 255 makes the colour fully
            // opaque; for example, 12, 200 and 87 give 0xFF0CC857.
            int _0 = rnd.nextInt(delta + 1);
            int _1 = rnd.nextInt(delta + 1);
            int _2 = rnd.nextInt(delta + 1);

            labeledCounts.secondCount = Color.argb(255, _0, _1, _2);
            activity.wheelItems.add(labeledCounts);
        }
        for (int j = 0; j < FreeCoinActivity.freeCoinInfo.getPremiumLucky().size(); j++) {
            // coinAmount only decreases and selectedIndex only increases, and neither is reset in
            // this method, so earlier values take part. For example, starting at 100 and 0 with
            // premium coins 20, 500 and 80 leaves 20 and 500.
            if (((FreeCoinInfo.DailyLucky) FreeCoinActivity.freeCoinInfo.getPremiumLucky().get(j)).getCoin() < activity.coinAmount) {
                activity.coinAmount = ((FreeCoinInfo.DailyLucky) FreeCoinActivity.freeCoinInfo.getPremiumLucky().get(j)).getCoin();
            }
            if (((FreeCoinInfo.DailyLucky) FreeCoinActivity.freeCoinInfo.getPremiumLucky().get(j)).getCoin() > activity.selectedIndex) {
                activity.selectedIndex = ((FreeCoinInfo.DailyLucky) FreeCoinActivity.freeCoinInfo.getPremiumLucky().get(j)).getCoin();
            }
            LabeledCounts labeledCounts = new LabeledCounts();
            labeledCounts.label = String.valueOf(((FreeCoinInfo.DailyLucky) FreeCoinActivity.freeCoinInfo.getPremiumLucky().get(j)).getCoin());
            if (((FreeCoinInfo.DailyLucky) FreeCoinActivity.freeCoinInfo.getPremiumLucky().get(j)).getType().equals("follow")) {
                labeledCounts.firstCount = R.drawable.ic_follow_coin;
            } else {
                labeledCounts.firstCount = R.drawable.ic_public_coin;
            }
            Random rnd = new Random();

            int delta = 255;
            int _0 = rnd.nextInt(delta + 1);
            int _1 = rnd.nextInt(delta + 1);
            int _2 = rnd.nextInt(delta + 1);

            labeledCounts.secondCount = Color.argb(255, _0, _1, _2);
            activity.rewardItems.add(labeledCounts);
        }
        // Progress is hidden only after both lists are fully built.
        activity.hideProgress();
    }

    @Override
    public void onError(String s) {
        activity.hideProgress();
        // For "login_required", the first button signs out through FreeCoinDialogClickListener
        // type 0, and the second gets DialogActionListener type 2, which matches no case there.
        if (s.equals("login_required")) {
            activity.showNoticeDialog(
                    activity.getString(R.string.error),
                    activity.getString(R.string.login_required),
                    null,
                    activity.getString(R.string.re_login),
                    activity.getString(R.string.close),
                    new FreeCoinDialogClickListener(this, 0),
                    new DialogActionListener(2),
                    false
            );
        } else if (s.equals("server_connection")) {
            // A server connection error offers retry (type 1 reloads the info) or close (type 2
            // finishes the screen).
            activity.showNoticeDialog(
                    activity.getString(R.string.error),
                    activity.getString(R.string.server_error),
                    null,
                    activity.getString(R.string.retry),
                    activity.getString(R.string.close),
                    new FreeCoinDialogClickListener(this, 1),
                    new FreeCoinDialogClickListener(this, 2),
                    true
            );
        } else {
            activity.showToast(s);
        }
    }
}
