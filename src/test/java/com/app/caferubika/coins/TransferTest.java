/*
 * Robolectric tests of the exchange screen opened from home. One pair of fields sends follow coins
 * to another username; another changes public coins into follow coins. Each test reads the
 * CoinDevice accounts to see what was charged and credited, and the screen's labels for the taxed
 * cost shown while typing. The cost label is the amount plus tax, with the fraction dropped.
 */
package com.app.caferubika.coins;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.app.caferubika.MainActivity;
import com.app.caferubika.R;
import com.app.caferubika.Stubs;
import com.app.caferubika.activities.TransferActivity;
import com.app.caferubika.support.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sending coins to another account and changing one kind into the other, from the home
 * screen; and the tax and limit rules (settings: transfer tax 5%, change tax 10%, both 10 to 1000).
 */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    private CoinDevice d;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        d = new CoinDevice();
    }

    @After
    public void tearDown() {
        Stubs.stop();
    }

    /**
     * Starts at the main screen and follows the exchange button to the TransferActivity it
     * launches.
     */
    private TransferActivity open() {
        main = d.host.startToMain();
        d.host.click(main.findViewById(R.id.exchange_bt));
        return (TransferActivity) d.host.follow();
    }

    private void type(TransferActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void transferAndExchangeChangeTheBalances() throws Exception {
        TransferActivity activity = open();
        // The name has spaces around it, and the transfer still reaches nika_photos.
        type(activity, R.id.username_et, " nika_photos ");
        type(activity, R.id.coin_et, "100");
        // 100 plus the 5% tax costs 105.
        assertEquals("( 105 )", Host.text(activity.coinTv));
        d.host.click(R.id.transfer_bt);
        // The sender pays 105 of 120, leaving 15. The receiver gets the untaxed 100, going from 7
        // to 107.
        assertEquals(15, d.shopAccount.followCoin);
        assertEquals(107, d.photosAccount.followCoin);
        assertEquals("15", Host.text(activity.followCoinTv));
        d.host.click(R.id.noticeSubmit);

        // Public coins into follow coins.
        d.host.click(R.id.general_to_follow_rb);
        type(activity, R.id.exchange_coin_et, "20");
        // 20 plus the 10% change tax costs 22 public coins.
        assertEquals("( 22 )", Host.text(activity.exchangeCoinTv));
        d.host.click(R.id.change_bt);
        // Follow coins rise by the untaxed 20, from 15 to 35, and public coins drop by 22 to 18.
        assertEquals(35, d.shopAccount.followCoin);
        assertEquals(18, d.shopAccount.publicCoin);
        assertEquals("18", Host.text(activity.publicCoinTv));
        d.host.click(R.id.noticeSubmit);

        // The service refuses an unknown username; nothing moves.
        type(activity, R.id.username_et, "nobody_here");
        type(activity, R.id.coin_et, "10");
        d.host.click(R.id.transfer_bt);
        assertEquals("کاربری با این نام کاربری پیدا نشد", Host.toast());
        assertEquals(35, d.shopAccount.followCoin);

        d.host.click(R.id.back_iv);
        // A fresh MainActivity shows 35 and 18, so the balances were stored and not only drawn on
        // this screen.
        d.host.launch(MainActivity.class, null);
        assertEquals("35", Host.text(d.host.current.findViewById(R.id.follow_coin)));
        assertEquals("18", Host.text(d.host.current.findViewById(R.id.public_coin)));
    }

    @Test
    public void taxNotesAndAmountsWithTax() throws Exception {
        TransferActivity activity = open();
        assertEquals(View.VISIBLE, activity.descriptionTv.getVisibility());
        type(activity, R.id.coin_et, "15");
        // 15 × 1.05 = 15.75 is cut to 15, and 250 × 1.05 = 262.5 is cut to 262.
        assertEquals("( 15 )", Host.text(activity.coinTv));
        type(activity, R.id.coin_et, "250");
        assertEquals("( 262 )", Host.text(activity.coinTv));
        type(activity, R.id.exchange_coin_et, "");
        // An empty field counts as 0 rather than failing.
        assertEquals("( 0 )", Host.text(activity.exchangeCoinTv));
        type(activity, R.id.exchange_coin_et, "999");
        // 999 × 1.1 = 1098.9, cut to 1098.
        assertEquals("( 1098 )", Host.text(activity.exchangeCoinTv));
    }

    @Test
    public void amountsOutsideTheLimitsAreRefusedOnTheScreen() throws Exception {
        TransferActivity activity = open();
        type(activity, R.id.username_et, "nika_photos");
        // 9 is under the minimum of 10 and 1001 is over the maximum of 1000. Both are refused with
        // a toast before any coins move.
        type(activity, R.id.coin_et, "9");
        d.host.click(R.id.transfer_bt);
        assertEquals(activity.getString(R.string.transfer_min, 10), Host.toast());
        type(activity, R.id.coin_et, "1001");
        d.host.click(R.id.transfer_bt);
        assertEquals(activity.getString(R.string.transfer_max, 1000), Host.toast());
        type(activity, R.id.exchange_coin_et, "5");
        d.host.click(R.id.change_bt);
        assertEquals(activity.getString(R.string.change_min, 10), Host.toast());
        // All three refusals leave both balances untouched.
        assertEquals(120, d.shopAccount.followCoin);
        assertEquals(7, d.photosAccount.followCoin);
    }
}
