/*
 * Routes replies from two kinds of network client to the screen or request that asked for them.
 * The StringCallback side, onSuccess and onError, serves the service's kinds 25 and 26, and every
 * kind other than 25 falls to the HomeFragment branch. The ResponseCallback side, handleResponse
 * and notifyConnectionError, serves kinds 27, 28 and 29 and turns each reply into a Result for the
 * caller's ResultCallback. Only kind and target decide which casts are made, so an adapter built
 * with a kind and a target that don't match throws ClassCastException on its first callback.
 */
package app.executor;

import android.content.ClipData;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.caferubika.R;
import com.app.caferubika.activities.TrackOrdersActivity;
import com.app.caferubika.base.Application;
import com.app.caferubika.models.Orders;
import com.app.caferubika.models.Question;
import com.app.caferubika.models.Result;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import app.callbacks.ResultCallback;
import app.coin.HomeFragment;
import app.coin.TrackOrderFragment;
import app.content.ClipPayloadBuilder;
import app.handler.ActivityHolder;
import app.http.Response;
import app.http.ResponseCallback;
import app.json.JsonMapper;
import app.listeners.TrackOrdersClickListener;
import app.net.AuthRequestTask;
import app.net.ServerInfoRequest;
import app.net.UserActionRequest;
import app.net2.StringCallback;
import app.ui.click.SwitchClickListener;

/**
 * One callback class for several callers; kind picks the branch and target is what that branch
 * casts it to.
 * 2: builds the committed content of a clip (delegate is the ClipPayloadBuilder).
 * 16: wraps an input content info (delegate is the ContentInfoSource).
 * 25: the service's reply with the user's own orders for TrackOrdersActivity.
 * 26: the service's reply with the support questions for HomeFragment.
 * 27, 28, 29: the social network's replies to a comment (AuthRequestTask), the data-centre list
 * (ServerInfoRequest) and a follow (UserActionRequest).
 */
public final class CallbackAdapter implements StringCallback, ResponseCallback {
    /**
     * Picks the branch in every callback, and any value not named in a method's cases goes to that
     * method's default branch.
     */
    public final int kind;
    public final Object target;
    /**
     * Is the same object as target when built with a kind; only the clip constructor gives it its
     * own ClipPayloadBuilder.
     */
    public final Object delegate;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.delegate = target;
    }

    /**
     * Kind 2 keeps the clip as target and builds the payload builder at once, so the clip and its
     * source are fixed from the start.
     */
    public CallbackAdapter(ClipData clipData, int source) {
        this.kind = 2;
        this.target = clipData;
        this.delegate = new ClipPayloadBuilder(clipData, source);
    }

    @Override
    public final void onSuccess(String jsonString) {
        switch (kind) {
            case 25:
                TrackOrdersActivity activity = (TrackOrdersActivity) target;
                // The progress is dismissed before parsing, so it goes away even when the reply
                // can't be read.
                activity.dismissProgress();
                // All three lists are cleared before they are filled, so a second reply, for
                // example after a retry, doesn't add the same orders twice.
                activity.allOrders.clear();
                activity.pendingOrders.clear();
                activity.deliveredOrders.clear();
                try {
                    JSONArray orders = new JSONObject(jsonString).getJSONArray("orders");
                    for (int i = 0; i < orders.length(); i++) {
                        // Each array element is turned back into text and mapped by JsonMapper
                        // into an Orders object. All orders go to allOrders, whatever their
                        // status.
                        Orders order = new JsonMapper().fromJson(Orders.class, String.valueOf(orders.get(i)));
                        activity.allOrders.add(order);
                        // Orders still running go to the second tab, finished ones to the third;
                        // canceled ones are only in the first.
                        if (order.getStatus().equals("Pending") || order.getStatus().equals("InProgress")) {
                            activity.pendingOrders.add(order);
                        } else if (order.getStatus().equals("Completed") || order.getStatus().equals("Partial")) {
                            activity.deliveredOrders.add(order);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed reply shows a toast and returns before the pager is built. Any
                    // orders parsed before the failure stay in the lists, but no tabs are set up.
                    activity.showToast(activity.getString(R.string.server_error));
                    return;
                }
                // New fragments are made on every successful reply, one for each of the three
                // lists.
                activity.activeTab = new TrackOrderFragment(activity.allOrders);
                activity.pendingTab = new TrackOrderFragment(activity.pendingOrders);
                activity.deliveredTab = new TrackOrderFragment(activity.deliveredOrders);
                // pages and titles share their indices: 0 is all orders, 1 is pending and 2 is
                // done. getCount reports 3, so getItem and getPageTitle are only asked for
                // positions 0 to 2.
                final Fragment[] pages = {activity.activeTab, activity.pendingTab, activity.deliveredTab};
                final String[] titles = {activity.getString(R.string.track_all_orders), activity.getString(R.string.track_pending_orders), activity.getString(R.string.track_done_orders)};
                // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, and the
                // other pages stay started.
                activity.viewPager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    @Override
                    public Fragment getItem(int position) {
                        return pages[position];
                    }

                    @Override
                    public int getCount() {
                        return pages.length;
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return titles[position];
                    }
                });
                activity.tabLayout.setViewPager(activity.viewPager);
                return;
            // Every kind except 25 lands here, and target is cast to HomeFragment.
            default:
                HomeFragment fragment = (HomeFragment) target;
                // The list is cleared first, so it holds only this reply's questions. If parsing
                // fails partway, the questions read before the failure stay in it.
                fragment.accounts.clear();
                // Without a readable list the questions stay empty and the support button asks the
                // user to write to support instead.
                try {
                    JSONArray questions = new JSONObject(jsonString).getJSONArray("questions");
                    for (int i = 0; i < questions.length(); i++) {
                        fragment.accounts.add(new JsonMapper().fromJson(Question.class, String.valueOf(questions.get(i))));
                    }
                } catch (JSONException ignored) {
                }
                return;
        }
    }

    @Override
    public final void onError(String error) {
        switch (kind) {
            case 25:
                TrackOrdersActivity activity = (TrackOrdersActivity) target;
                activity.dismissProgress();
                // There are three outcomes. "login_required" offers a re-login through
                // TrackOrdersClickListener 0. "server_connection" shows the generic server error
                // with retry through listener 1. Any other text is shown as it came, also with
                // retry through listener 1.
                if (error.equals("login_required")) {
                    activity.showNoticeDialog(activity.getString(R.string.error), activity.getString(R.string.login_required), null, activity.getString(R.string.re_login), null,
                            new TrackOrdersClickListener(this, 0), null, false);
                } else if (error.equals("server_connection")) {
                    activity.showNoticeDialog(activity.getString(R.string.error), activity.getString(R.string.server_error), null, activity.getString(R.string.retry), null,
                            new TrackOrdersClickListener(this, 1), null, false);
                } else {
                    activity.showNoticeDialog(activity.getString(R.string.error), error, null, activity.getString(R.string.retry), null,
                            new TrackOrdersClickListener(this, 1), null, false);
                }
                return;
            default:
                HomeFragment fragment = (HomeFragment) target;
                // Only an expired login needs the user; the questions are otherwise left empty.
                if (error.equals("login_required")) {
                    // The button's SwitchClickListener 9 gets an ActivityHolder of kind 26, which
                    // only holds the fragment and the error text.
                    fragment.showNoticeDialog(fragment.getResources().getString(R.string.error), fragment.getResources().getString(R.string.login_required), null, fragment.getResources().getString(R.string.re_login), null,
                            new SwitchClickListener(9, new ActivityHolder(fragment, error, 26)), null, false);
                }
                return;
        }
    }

    @Override
    public final void handleResponse(Response response) throws IOException {
        // The body is read once, up front, because ResponseBody throws on a second read. Every
        // branch works from this string.
        String body = response.body.string();
        switch (kind) {
            case 28:
                ServerInfoRequest serverInfoRequest = (ServerInfoRequest) target;
                try {
                    JSONObject reply = new JSONObject(body);
                    // Both status and status_det must be "OK". For example, status "OK" with
                    // status_det "ERR" reports "dc not found" with code 503.
                    if (reply.getString("status").equals("OK") && reply.getString("status_det").equals("OK")) {
                        // The first API address of the list is the one every later request uses.
                        String api = reply.getJSONObject("data").getJSONArray("default_api_urls").getString(0);
                        // The same first address goes into all four Application fields, the
                        // session key included.
                        Application.apiUrl = api;
                        Application.apiBase = api;
                        Application.baseUrl = api;
                        Application.sessionKey = api;
                        // The Result codes are always 200 for success and 503 for any failure
                        // here, whatever the HTTP code of the reply was.
                        serverInfoRequest.callback.onResult(new Result("ok", "", 200));
                        return;
                    }
                    serverInfoRequest.callback.onResult(new Result("fail", "dc not found", 503));
                } catch (JSONException e) {
                    // A missing key or a body that isn't JSON passes the parser's message on as
                    // the failure text.
                    serverInfoRequest.callback.onResult(new Result("fail", e.getMessage(), 503));
                }
                return;
            default:
                // 27 and 29: the network's answer to a comment or a follow, read as for a like.
                ResultCallback callback = kind == 27 ? (ResultCallback) ((AuthRequestTask) target).paint : ((UserActionRequest) target).callback;
                try {
                    JSONObject reply = new JSONObject(body);
                    String status = reply.getString("status");
                    String statusDet = reply.getString("status_det");
                    if (status.equals("OK") && statusDet.equals("OK")) {
                        callback.onResult(new Result("ok", "", 200));
                    } else if (status.equals("ERROR_GENERIC") && statusDet.equals("TOO_REQUESTS")) {
                        callback.onResult(new Result("fail", "limit", 503));
                    } else {
                        // Any other pair of status values, for example "ERROR_GENERIC" with some
                        // other detail, fails with an empty message.
                        callback.onResult(new Result("fail", "", 503));
                    }
                } catch (JSONException e) {
                    callback.onResult(new Result("fail", e.getMessage(), 503));
                }
                return;
        }
    }

    @Override
    public final void notifyConnectionError() {
        // All kinds send the same failure Result; only the place where the callback is found
        // differs. Every kind other than 27 and 28 is treated as a UserActionRequest.
        switch (kind) {
            case 27:
                ((ResultCallback) ((AuthRequestTask) target).paint).onResult(new Result("fail", "server connection error", 503));
                return;
            case 28:
                ((ServerInfoRequest) target).callback.onResult(new Result("fail", "server connection error", 503));
                return;
            default:
                ((UserActionRequest) target).callback.onResult(new Result("fail", "server connection error", 503));
                return;
        }
    }
}
