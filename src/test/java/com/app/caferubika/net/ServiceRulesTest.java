package com.app.caferubika.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;

import actionmode.ApiSession;

import app.core.AccountDb;
import app.core.PrefsStore;
import app.net2.ApiKeys;
import app.net2.StringCallback;

import com.app.caferubika.Stubs;
import com.app.caferubika.models.Account;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import service.ServiceStub;

/**
 * The rules the service's requests rest on: the app's encryption round trip through the
 * stand-in, the reply codes, and the account store's upsert.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceRulesTest {
    private ServiceStub stub;
    private Activity activity;
    private final List<String> replies = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Stubs.start();
        stub = ServiceStub.current();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Sends one request as the app does and waits for the callback's answer. */
    private String send(String name, String param, String token) throws Exception {
        ApiSession session = new ApiSession(activity, name);
        session.putParam("value", param);
        replies.clear();
        session.requestApi(new StringCallback() {
            @Override
            public void onError(String error) {
                replies.add("error:" + error);
            }

            @Override
            public void onSuccess(String jsonString) {
                replies.add(jsonString);
            }
        }, token);
        long deadline = System.currentTimeMillis() + 20000;
        while (replies.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return replies.get(0);
    }

    @Test
    public void encryptedRequestAndReplyRoundTrip() throws Exception {
        int keyLength = Base64.decode(ApiKeys.apiKey, Base64.NO_WRAP).length;
        assertTrue("AES key length " + keyLength, keyLength == 16 || keyLength == 24 || keyLength == 32);
        ServiceStub.route("echo", call -> ServiceStub.ok(new JSONObject()
                .put("echo", call.param("value") + "|" + call.token + "|" + call.param("version_code"))));
        JSONObject reply = new JSONObject(send("echo", "سلام 42", "tok-1"));
        assertEquals("سلام 42|tok-1|13", reply.getString("echo"));
    }

    @Test
    public void replyCodesReachTheCallback() throws Exception {
        ServiceStub.route("needsLogin", call -> ServiceStub.ok(new JSONObject().put("id", call.account().id)));
        assertEquals("error:login_required", send("needsLogin", "", "unknown-token"));
        ServiceStub.route("refuse", call -> ServiceStub.error("کد نامعتبر"));
        assertEquals("error:کد نامعتبر", send("refuse", "", ""));
        stub.state.outage = true;
        assertEquals("error:server_connection", send("refuse", "", ""));
    }

    @Test
    public void upsertKeepsCoinsAndReplacesTokenAndAuth() {
        AccountDb db = AccountDb.getInstance();
        db.upsertAccount("p1", "nika", "", "auth-1", "token-1");
        new PrefsStore().setPublicKey("p1");
        Account coins = new Account();
        coins.setFollowCoin(7);
        coins.setPublicCoin(4);
        db.updateCoins(coins);
        db.upsertAccount("p1", "renamed", "", "auth-2", "token-2");
        db.upsertAccount("p2", "sara", "", "auth-3", "token-3");
        Account current = db.getCurrentAccount();
        assertEquals(2, db.getAllAccounts().size());
        assertEquals("nika|auth-2|token-2|7|4", current.getUsername() + "|" + current.getAuth() + "|"
                + current.getToken() + "|" + current.getFollowCoin() + "|" + current.getPublicCoin());
    }
}
