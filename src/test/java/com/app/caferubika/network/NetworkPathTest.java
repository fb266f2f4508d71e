package com.app.caferubika.network;

import network.NetworkState;
import network.NetworkStub;
import service.ServiceStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.net.TargetProfileRequest;

import com.app.caferubika.base.Application;
import com.app.caferubika.models.Result;
import app.net.NetworkCrypto;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiClient;
import app.callbacks.ResultCallback;
import app.net.ApiRequest;
import app.net.AuthRequestTask;
import app.net.ServerInfoRequest;
import app.net.UserActionRequest;

import com.app.caferubika.Stubs;

/**
 * The rules the social-network path rests on, through the app's own request classes and the
 * network stand-in: the address setting, the encrypted temporary-session round trip of the
 * login, and the network's refusals of a second like and of too many actions.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkPathTest {
    private static final String PHONE = "989121111111";
    private NetworkStub stub;
    private final BlockingQueue<Result> results = new LinkedBlockingQueue<>();
    private final ResultCallback callback = results::add;

    @Before
    public void startStandIn() throws Exception {
        Stubs.start();
        stub = NetworkStub.current();
    }

    @After
    public void stopStandIn() {
        Stubs.stop();
    }

    private Result next() throws InterruptedException {
        Result result = results.poll(10, TimeUnit.SECONDS);
        assertNotNull("no answer from the network", result);
        return result;
    }

    @Test
    public void fixedAddressesGoToTheStandInOnlyWithTheSetting() {
        assertEquals(stub.url + "/getdcmess3.iranlms.ir/", ApiRequest.resolve("https://getdcmess3.iranlms.ir"));
        assertEquals("https://example.org/a", ApiRequest.resolve("https://example.org/a"));
        stub.stop();
        ServiceStub.current().stop();
        assertEquals("https://getdcmess3.iranlms.ir", ApiRequest.resolve("https://getdcmess3.iranlms.ir"));
    }

    @Test
    public void dataCentreListPointsTheAppAtTheStandIn() throws Exception {
        new ServerInfoRequest(callback, 0).requestEndpoints();
        assertEquals("ok", next().getStatus());
        assertEquals("https://messenger1.iranlms.ir/api", Application.apiUrl);
    }

    @Test
    public void loginCodeIsSentCheckedAndGivesTheAuth() throws Exception {
        new UserActionRequest("https://getdcmess1.iranlms.ir", PHONE, null, callback, 1).sendRequest();
        Result sent = next();
        assertEquals("ok", sent.getStatus());
        String hash = sent.getMessage();
        String code = stub.state.lastCode(PHONE);

        String wrongCode = code.equals("00000") ? "11111" : "00000";
        new AuthRequestTask("https://getdcmess1.iranlms.ir", PHONE, hash, wrongCode, ApiClient.key, callback, 1).send();
        Result wrong = next();
        assertEquals("fail", wrong.getStatus());
        assertEquals("CodeIsInvalid", wrong.getMessage());

        new AuthRequestTask("https://getdcmess1.iranlms.ir", PHONE, hash, code, ApiClient.key, callback, 1).send();
        assertEquals("ok", next().getStatus());
        // The auth the network gave is the one the app keeps for the phone number.
        assertEquals(stub.state.accountsByPhone.get(PHONE).auth, NetworkCrypto.secret(PHONE));
    }

    @Test
    public void secondLikeIsRefusedAndTooManyActionsAreLimited() throws Exception {
        NetworkState.Account account = stub.state.account(PHONE);
        account.auth = "test-auth";
        stub.state.accountsByAuth.put(account.auth, account);
        new ApiClient(account.auth);
        String me = account.profileIds.get(0);
        NetworkState.Profile other = stub.state.profileByUsername("sara_art");
        String post = other.postIds.get(0);

        new TargetProfileRequest("https://getdcmess1.iranlms.ir", me, other.id, post, callback, 0).send();
        assertEquals("ok", next().getStatus());
        assertTrue(stub.state.posts.get(post).likes.contains(me));

        new TargetProfileRequest("https://getdcmess1.iranlms.ir", me, other.id, post, callback, 0).send();
        Result again = next();
        assertEquals("fail", again.getStatus());
        assertEquals("liked before", again.getMessage());

        stub.state.actionLimit = 1;
        new TargetProfileRequest("https://getdcmess1.iranlms.ir", me, other.id, other.postIds.get(1), callback, 0).send();
        assertEquals("limit", next().getMessage());
        assertEquals(1, stub.state.posts.get(post).likes.size());
    }
}
