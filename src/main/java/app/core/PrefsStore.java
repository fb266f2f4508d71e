package app.core;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.app.caferubika.base.Application;
import com.app.caferubika.models.Splash;

import app.json.JsonMapper;

/**
 * Key-value access to the app's default shared preferences. Setters use apply, so writes are
 * queued and not yet on disk when the setter returns.
 */
public final class PrefsStore {

    public final SharedPreferences prefs;

    public PrefsStore() {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(Application.context);
    }

    public final void setToken(String token) {
        prefs.edit().putString("Token", token).apply();
    }

    public final String getToken() {
        return prefs.getString("Token", "");
    }

    public final void setPublicKey(String pk) {
        prefs.edit().putString("Pk", pk).apply();
    }

    public final String getPublicKey() {
        // AccountDb uses this value to choose the current account row.
        return prefs.getString("Pk", "");
    }

    /**
     * The user the session belongs to, by public key: the same "Pk" value that AccountDb picks the
     * current account by. null clears it on logout.
     */
    public final void setUser(String pk) {
        prefs.edit().putString("Pk", pk).apply();
    }

    /**
     * The social-network profile id of the current account: the same "Pk" value, which is the
     * profile's id. The order screen pages and searches as this profile.
     */
    public final String getSessionId() {
        return prefs.getString("Pk", "");
    }

    /**
     * The service token of the session, the same "Token" value as setToken; null clears it.
     */
    public final void setAuthToken(String token) {
        prefs.edit().putString("Token", token).apply();
    }

    /**
     * The current account's id, the same "Pk" value as setPublicKey; null clears it.
     */
    public final void setAccountId(String pk) {
        prefs.edit().putString("Pk", pk).apply();
    }

    public final void setLoggedIn(boolean loggedIn) {
        prefs.edit().putBoolean("Login", loggedIn).apply();
    }

    public final Splash.Setting getSettings() {
        // Falls back to an empty JSON object when no settings are stored.
        return (Splash.Setting) new JsonMapper().fromJson(Splash.Setting.class, prefs.getString("Settings", "{}"));
    }
}
