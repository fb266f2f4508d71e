/*
 * Carries a finished result into UI work. run casts target and value according to kind and then
 * changes views, writes to the account database or calls a listener, so it belongs on the main
 * thread, where Android views may be changed. Kinds 4 to 6 end in screen changes. Every other kind
 * falls to the default branch, which reads a service reply's status.
 */
package app.executor;

import android.content.ContentValues;
import android.content.Intent;

import com.app.caferubika.MainActivity;
import com.app.caferubika.activities.SplashActivity;
import com.app.caferubika.base.Application;
import com.app.caferubika.R;
import com.app.caferubika.models.Result;
import com.app.caferubika.models.Splash;
import com.app.caferubika.models.RubikaUser;
import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.coin.GetCoinFragment2;
import app.coin.OrderFragment;
import app.core.AccountDb;
import app.json.JsonMapper;
import app.listeners.ItemClickListener;
import app.net2.StringCallback;

/**
 * Work posted to the UI thread once a reply is in; kind picks the branch, target and value are
 * what that branch casts them to.
 * 4: the own profile's info at splash (SplashActivity, RubikaUser): stores its figures in the
 * current account and opens MainActivity with the notices.
 * 5: the social network's answer to a follow, like or comment (GetCoinFragment2, Result): reports
 * the order to the service, with the refusal as the error.
 * 6: a looked-up profile (OrderFragment, RubikaUser): shows it in the order screen's header.
 * 7: a decrypted service reply (JSONObject, StringCallback): status "ok" hands the whole reply to
 * onSuccess; anything else hands its message to onError.
 */
public final class DispatchTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public DispatchTask(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                SplashActivity activity = (SplashActivity) target;
                RubikaUser user = (RubikaUser) value;
                // All six figures are stored as strings, the counts converted with String.valueOf.
                ContentValues values = new ContentValues();
                values.put("username", user.getUsername());
                values.put("full_photo_url", user.getFullPhotoUrl());
                values.put("post_count", String.valueOf(user.getPostCount()));
                values.put("follower_count", String.valueOf(user.getFollowerCount()));
                values.put("following_count", String.valueOf(user.getFollowingCount()));
                values.put("profile_status", user.getProfileStatus());
                // The row is chosen by pk matching the saved public key. If no row matches, update
                // changes nothing and the flow still goes on.
                AccountDb.getInstance().getWritableDatabase().update("accounts", values, "pk = ?", new String[]{activity.prefs.getPublicKey()});
                // The splash's own notices are stepped through first, the first on top: each
                // button goes on (ItemClickListener 0 opens a link notice's link, 1 only closes),
                // and the last notice's opens MainActivity.
                List<Splash.Notices> notices = new ArrayList<>();
                // A null notices list counts as none. Only notices whose show place is exactly
                // "splash" are kept for this step.
                if (activity.splash.getNotices() != null) {
                    for (Object notice : activity.splash.getNotices()) {
                        if ("splash".equals(((Splash.Notices) notice).getShowPlace())) {
                            notices.add((Splash.Notices) notice);
                        }
                    }
                }
                if (notices.size() > 0) {
                    // The dialogs are opened from the last notice to the first. With notices A, B
                    // and C, they open as C, B, A, so A is the one left on top.
                    for (int i = notices.size() - 1; i >= 0; i--) {
                        Splash.Notices notice = notices.get(i);
                        activity.showNoticeDialog(notice.getTitle(), notice.getDescription(),
                                notice.getImageUrl() != null && notice.getImageUrl().length() > 10 ? notice.getImageUrl() : null, notice.getBtnText(),
                                notice.getCloseable() ? activity.getString(R.string.close) : null, new ItemClickListener(activity, notices, i),
                                notice.getCloseable() ? new ItemClickListener(i, 1, activity, notices) : null, false);
                    }
                    // MainActivity is not opened on this path; run ends here and the dialogs'
                    // listeners take over.
                    return;
                }
                // With no splash notices, MainActivity opens at once. It receives every notice, of
                // any show place, serialized to JSON under "notices". finish takes the splash
                // screen off the back stack.
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("notices", new JsonMapper().toJson(activity.splash.getNotices()));
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            case 5: {
                GetCoinFragment2 fragment = (GetCoinFragment2) target;
                Result result = (Result) value;
                // Done orders earn the coins; a refusal ("liked before", "limit", ...) is reported
                // as the error so the service can pass over the order.
                if (result.getStatus().equals("ok")) {
                    // A success reports "1" with an empty message, and any other status reports
                    // "0" with the Result's message.
                    fragment.updateOrder("1", "");
                } else {
                    fragment.updateOrder("0", result.getMessage());
                }
                return;
            }
            case 6: {
                OrderFragment fragment = (OrderFragment) target;
                RubikaUser user = (RubikaUser) value;
                fragment.usernameView.setText(user.getUsername());
                fragment.followerCountView.setText(String.valueOf(user.getFollowerCount()));
                fragment.followingCountView.setText(String.valueOf(user.getFollowingCount()));
                fragment.postCountView.setText(String.valueOf(user.getPostCount()));
                // Short or empty photo addresses keep the picture the layout shows.
                if (user.getFullPhotoUrl().length() > 10) {
                    // Glide is given the application context, so the load isn't tied to the
                    // fragment's lifecycle.
                    Glide.with(Application.self).load(user.getFullPhotoUrl()).into(fragment.profileImage);
                }
                return;
            }
            default: {
                // Here target is the reply and value is the listener, the other way round from the
                // kinds above.
                JSONObject response = (JSONObject) target;
                StringCallback listener = (StringCallback) value;
                try {
                    // The check is case-sensitive and wants lowercase "ok", unlike the network's
                    // "OK" that the other classes test.
                    if (response.getString("status").equals("ok")) {
                        // The whole reply is serialized again, and the listener parses it itself,
                        // for example reading "orders" or "questions" from it.
                        listener.onSuccess(String.valueOf(response));
                    } else {
                        listener.onError(response.getString("message"));
                    }
                } catch (JSONException e) {
                    // A reply without its status can't be read: treated as a failed connection.
                    listener.onError("server_connection");
                }
                return;
            }
        }
    }
}
