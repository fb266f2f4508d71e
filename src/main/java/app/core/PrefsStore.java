/*
 * Wraps the app's default SharedPreferences for the token, the current pk, the login flag and
 * cached settings; every instance reads the same preferences, so a new PrefsStore anywhere sees
 * the same values.
 */
package app.core;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.app.caferubika.base.Application;
import com.app.caferubika.models.Splash;

import app.json.JsonMapper;

public final class PrefsStore {

    public final SharedPreferences prefs;

    public PrefsStore() {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(Application.context);
    }

    public final void setToken(String token) {
        // apply writes to disk in the background, but reads in the same process see the new value
        // at once.
        prefs.edit().putString("Token", token).apply();
    }

    public final String getToken() {
        return prefs.getString("Token", "");
    }

    public final void setPublicKey(String pk) {
        prefs.edit().putString("Pk", pk).apply();
    }

    /**
     * Returns "" when no pk has been saved, and then AccountDb finds no current row.
     */
    public final String getPublicKey() {
        return prefs.getString("Pk", "");
    }

    public final void setLoggedIn(boolean loggedIn) {
        prefs.edit().putBoolean("Login", loggedIn).apply();
    }

    public final Splash.Setting getSettings() {
        // When no "Settings" string is stored, "{}" is parsed instead.
        return (Splash.Setting) new JsonMapper().fromJson(Splash.Setting.class, prefs.getString("Settings", "{}"));
    }
}
