package app.listeners;

import app.api.ApiClient;
import app.callbacks.ResultCallback;
import app.json.JsonMapper;
import app.net.NetworkCrypto;
import app.net.ServerInfoRequest;
import com.app.caferubika.activities.LoginActivity;
import com.app.caferubika.models.MyProfiles;
import com.app.caferubika.models.Result;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResultCallback2 implements ResultCallback {
    public final LoginActivity activity;
    public final String phone;
    public final String code;

    @Override
    public void onResult(Result result) {
        // Any status other than "ok" shows error type 0, whose retry button runs
        // RetryLoginRunnable with mode 1.
        if (result.getStatus().equals("ok")) {
            ApiClient api = new ApiClient(NetworkCrypto.secret(phone));
            // On success, a server-info request of kind 1 runs next, and ProfileListCallback
            // continues the login from there.
            new ServerInfoRequest(new ProfileListCallback(activity, api, phone, code), 1).requestEndpoints();
        } else {
            activity.runOnUiThread(new ErrorDialogRunnable(activity, phone, code, 0));
        }
    }

    public LoginResultCallback2(LoginActivity activity, String phone, String code) {
        this.activity = activity;
        this.phone = phone;
        this.code = code;
    }

    public void onResultList(Result result, ArrayList resultList) {
        if (result.getStatus().equals("ok") && !resultList.isEmpty()) {
            // A single profile logs in directly, and more than one is shown in a dialog for the
            // user to choose.
            if (resultList.size() <= 1) {
                JSONArray rubika_accounts = new JSONArray();
                try {
                    // On JSONException the array is left without this profile and login still goes
                    // ahead.
                    rubika_accounts.put(new JSONObject(new JsonMapper().toJson(resultList.get(0), MyProfiles.class)));
                } catch (JSONException e) {
                }

                activity.loginUser(rubika_accounts, NetworkCrypto.secret(phone), code);
            } else {
                // show found profile list to user in a dialog
                activity.runOnUiThread(new AccountDialogRunnable(activity, resultList, phone, code));
            }
        } else {
            // Every failure, and a list with no profile, shows the retry dialog (type 2).
            activity.runOnUiThread(new ErrorDialogRunnable(activity, phone, code, 2));
        }
    }
}
