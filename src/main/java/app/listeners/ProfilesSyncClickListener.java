package app.listeners;

import android.view.View;

import com.app.caferubika.activities.LoginActivity;

import actionmode.ApiSession;

import org.json.JSONArray;

/**
 * Retry button of the service login's connection error: sends the same profiles again for the same
 * phone and code. kind 1 is the only use.
 */
public final class ProfilesSyncClickListener implements View.OnClickListener {
    public final ApiSession session;
    public final JSONArray accounts;
    public final String phone;
    public final String code;
    public final int kind;

    public ProfilesSyncClickListener(ApiSession session, JSONArray accounts, String phone, String code, int kind) {
        this.session = session;
        this.accounts = accounts;
        this.phone = phone;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((LoginActivity) session.data).loginUser(accounts, phone, code);
    }
}
