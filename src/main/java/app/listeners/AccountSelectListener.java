package app.listeners;

import android.view.View;

import com.app.caferubika.R;
import com.app.caferubika.activities.LoginActivity;
import com.app.caferubika.models.MyProfiles;

import app.json.JsonMapper;
import app.ui.list.MultiViewAdapter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The add_accounts button of the profile choice dialog: logs in with the profiles ticked in the
 * adapter (its extra list), in the order they were ticked. kind 0 is the only use.
 */
public final class AccountSelectListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final MultiViewAdapter adapter;
    public final String phone;
    public final String code;
    public final int kind;

    public AccountSelectListener(LoginActivity activity, MultiViewAdapter adapter, String phone, String code, int kind) {
        this.activity = activity;
        this.adapter = adapter;
        this.phone = phone;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        JSONArray rubika_accounts = new JSONArray();
        for (Object item : (List) adapter.extra) {
            try {
                rubika_accounts.put(new JSONObject(new JsonMapper().toJson(item, MyProfiles.class)));
            } catch (JSONException e) {
            }
        }
        // With nothing ticked the dialog stays open and asks for a choice.
        if (rubika_accounts.length() == 0) {
            activity.showToast(activity.getString(R.string.login_choose_account));
            return;
        }
        activity.loginUser(rubika_accounts, phone, code);
    }
}
