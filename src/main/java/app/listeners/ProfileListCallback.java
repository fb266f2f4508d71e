package app.listeners;

import actionmode.ApiSession;
import app.api.ApiClient;
import app.callbacks.ResultCallback;
import app.net.ApiRequest;
import app.net.ApiResponseHandler;
import com.app.caferubika.activities.LoginActivity;
import com.app.caferubika.base.Application;
import com.app.caferubika.models.Result;
import com.app.caferubika.models.StringPair;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second login step: once server info succeeds, it asks for up to 10 profiles sorted FromMax and
 * routes the reply through a new LoginResultCallback2.
 */
public final class ProfileListCallback implements ResultCallback {
    public final LoginActivity activity;
    public final ApiClient api;
    public final String phone;
    public final String code;

    @Override
    public void onResult(Result result) {
        if (result.getStatus().equals("ok")) {
            ApiSession session = new ApiSession(Application.sessionKey, new LoginResultCallback2(activity, phone, code));
            try {
                ArrayList params = new ArrayList<>();
                params.add(new StringPair("api_version", "0"));
                params.add(new StringPair("auth", ApiClient.auth));
                // If building the payload throws, data is not set here but the request below is
                // still sent.
                session.cache = String.valueOf(ApiClient.buildRequest(params, null,
                        new JSONObject().put("equal", false).put("limit", 10).put("sort", "FromMax"), "getProfileList"));
            } catch (JSONException e) {
            }
            new ApiRequest((String) session.primary, (String) session.cache, new ApiResponseHandler(3, session)).send();
        } else {
            // A failed server-info step shows error type 1, whose retry runs RetryLoginRunnable
            // with mode 2.
            activity.runOnUiThread(new ErrorDialogRunnable(activity, phone, code, 1));
        }
    }

    public ProfileListCallback(LoginActivity activity, ApiClient api, String phone, String code) {
        this.activity = activity;
        this.api = api;
        this.phone = phone;
        this.code = code;
    }
}
