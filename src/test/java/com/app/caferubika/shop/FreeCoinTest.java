/*
 * Drives the free-coin and invite screens from the home page of a MainActivity started at the
 * splash. Each result is checked twice: once on the service stub's account record, whose coin
 * fields the asserts read directly, and once on the app's current account in AccountDb. Each test
 * signs in before opening a screen, and openInvite goes through openFreeCoins.
 */
package com.app.caferubika.shop;

import static com.app.caferubika.Stubs.signIn;
import static com.app.caferubika.shop.ShopTest.NO_STORE;
import static com.app.caferubika.support.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import app.core.AccountDb;

import com.app.caferubika.MainActivity;
import com.app.caferubika.R;
import com.app.caferubika.Stubs;
import com.app.caferubika.activities.FreeCoinActivity;
import com.app.caferubika.activities.InviteActivity;
import com.app.caferubika.models.Account;
import com.app.caferubika.support.Host;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import service.ServiceState;
import service.ServiceStub;
import service.ShopHandlers;

/**
 * Free coins and invite from the home screen against the stand-ins, with the
 * rules they rest on: one free spin, a referral once, a short or one's own code refused.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeCoinTest {
    final Host host = new Host();

    @Before
    public void start() throws Exception {
        Stubs.start();
        Stubs.straightToMain();
    }

    @After
    public void stop() {
        Stubs.stop();
    }

    /** From the home page's free-coin button to the loaded free-coin screen. */
    FreeCoinActivity openFreeCoins() {
        MainActivity main = host.startToMain();
        host.click(main.homeFragment.getView().findViewById(R.id.free_coin_bt));
        return (FreeCoinActivity) host.follow();
    }

    @Test
    public void freeWheelTurnsOnceAndThePremiumOneNeedsTheStore() throws Exception {
        ServiceState.Account account = signIn("989121111111").get(0);
        FreeCoinActivity free = openFreeCoins();
        host.click(R.id.free_lucky_bt);
        host.click(R.id.spin_bt);
        host.settle();
        // The test does not choose the slice, so the prize is taken as the service's sum of both
        // coin kinds and then matched against the dialog's amount and the local account.
        int won = account.followCoin + account.publicCoin;
        assertTrue(won > 0);
        List<String> texts = host.screenTexts();
        // The second text must start with the amount and a space, e.g. "40 " for a prize of 40.
        assertTrue(texts.toString(), texts.get(0).equals("عملیات موفق") && texts.get(1).startsWith(won + " سکه "));
        assertEquals(won, AccountDb.getInstance().getCurrentAccount().getFollowCoin() + AccountDb.getInstance().getCurrentAccount().getPublicCoin());
        host.click(R.id.noticeSubmit);

        // A second tap shows the refusal notice without a wheel, and the service total stays at
        // won.
        host.click(R.id.free_lucky_bt);
        assertEquals(List.of("گردونه رایگان", "شما امروز گردونه رایگان را چرخانده اید. فردا دوباره امتحان کنید.", "OK"), host.screenTexts());
        assertEquals(won, account.followCoin + account.publicCoin);
        host.click(R.id.noticeSubmit);
        // The service refuses a second free spin even when asked.
        free.sendLuckyRequest(null, "6", 50, "public");
        // Asked directly, the service refuses with a toast carrying the notice's text and adds
        // nothing.
        host.settle();
        assertEquals("شما امروز گردونه رایگان را چرخانده اید. فردا دوباره امتحان کنید.", toast());
        assertEquals(won, account.followCoin + account.publicCoin);

        // Confirming the premium notice goes on to the store, which no test here installs, hence
        // ShopTest's store-unreachable toast.
        host.click(R.id.premium_lucky_bt);
        assertTrue(host.screenTexts().get(1).contains("100 تا 500"));
        host.click(R.id.noticeSubmit);
        assertEquals(NO_STORE, toast());
    }

    @Test
    public void aWheelOfOneSliceStopsAtIt() throws Exception {
        ServiceState.Account account = signIn("989121111111").get(0);
        // One public slice of 40 coins, so wherever the spin stops the account ends at exactly 40
        // public coins.
        ShopHandlers.shop(ServiceStub.state()).freeWheel = new JSONArray().put(new JSONObject().put("id", 1).put("coin", 40).put("type", "public"));
        openFreeCoins();
        host.click(R.id.free_lucky_bt);
        host.click(R.id.spin_bt);
        host.settle();
        assertEquals(40, account.publicCoin);
    }

    @Test
    public void reLoginAfterAnExpiredSessionDropsTheStoredAccount() throws Exception {
        // Two stored accounts; after the session expires one is dropped and only the other
        // remains.
        signIn("989121111111", "nika_shop", "nika_photos");
        // On the invite screen, sending a referral code.
        InviteActivity invite = openInvite();
        // With the token map empty the service knows no session, so the next request is answered
        // as expired.
        ServiceStub.state().accountsByToken.clear();
        send(invite, "ABCDE");
        host.click(R.id.noticeSubmit);
        assertEquals("[nika_photos]", usernames());
        // On the free-coin screen, as it loads.
        signIn("989121111111", "nika_photos");
        MainActivity main = host.startToMain();
        ServiceStub.state().accountsByToken.clear();
        host.click(main.homeFragment.getView().findViewById(R.id.free_coin_bt));
        host.follow();
        host.click(R.id.noticeSubmit);
        assertEquals("[]", usernames());
    }

    /**
     * Names of all stored accounts, e.g. "[a, b]", or "[]" when none remain.
     */
    static String usernames() {
        List<String> names = new ArrayList<>();
        for (Object account : AccountDb.getInstance().getAllAccounts()) {
            names.add(((Account) account).getUsername());
        }
        return names.toString();
    }

    InviteActivity openInvite() {
        openFreeCoins();
        host.click(R.id.invite_bt);
        return (InviteActivity) host.follow();
    }

    void send(InviteActivity invite, String code) {
        ((EditText) invite.findViewById(R.id.code_edt)).setText(code);
        host.click(R.id.submit_bt);
    }

    @Test
    public void aReferralCodePaysBothSidesOnce() throws Exception {
        ServiceState.Account inviter = signIn("989122222222").get(0);
        String code = texts(openInvite(), R.id.invite_code_tv);
        // Longer than three characters, so the three-character prefix sent below is a shortened
        // code the app must refuse.
        assertTrue(code.length() > 3);

        ServiceState.Account invited = signIn("989121111111").get(0);
        InviteActivity invite = openInvite();
        String own = texts(invite, R.id.invite_code_tv);
        send(invite, code.substring(0, 3));
        assertEquals("کد معرف را به صورت صحیح وارد نمایید", toast());
        // Its own code is refused too, and neither refusal pays any coins.
        send(invite, own);
        assertEquals("شما نمی توانید خود را به عنوان معرف ثبت نمایید", toast());
        assertEquals(0, invited.publicCoin);

        send(invite, code);
        assertEquals("عملیات موفق", host.screenTexts().get(0));
        // A valid code pays 20 to the invited account and 30 to the inviter, and the local account
        // shows the same 20.
        assertEquals(20, invited.publicCoin);
        assertEquals(30, inviter.publicCoin);
        assertEquals(20, AccountDb.getInstance().getCurrentAccount().getPublicCoin());
        assertEquals(View.GONE, invite.referralCardLayout.getVisibility());
        assertEquals(View.VISIBLE, invite.beforeInviteLayout.getVisibility());

        // Once only: the service marks the account, and the page opens without the card.
        host.click(R.id.noticeSubmit);
        // A new InviteActivity, so the hidden card comes from what the service recorded, not from
        // state left on the previous screen.
        invite = openInvite();
        assertEquals(View.GONE, invite.referralCardLayout.getVisibility());
        assertEquals(View.VISIBLE, invite.beforeInviteLayout.getVisibility());
    }

    static String texts(InviteActivity invite, int id) {
        return Host.texts(invite.findViewById(id)).get(0);
    }
}
