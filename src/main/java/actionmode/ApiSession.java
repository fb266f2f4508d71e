/*
 * Serves several unrelated roles, each picked by its constructor, which decides what the untyped
 * slots primary, secondary, data and cache hold. Each method casts the slots to the types its own
 * constructor stored, so calling it on an instance built another way throws a ClassCastException
 * or NullPointerException. Built with a Context and an ActionMode.Callback, it adapts
 * ActionModeBase and MenuModel to framework ActionMode and Menu objects and caches the wrappers.
 * Built with an Activity and a path, it collects parameters and sends a request; a login answer
 * becomes stored accounts and navigation, or an error dialog. Other constructors hold a dependency
 * graph, a codepoint table or a view transition.
 */
package actionmode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.emoji2.text.q_2;
import androidx.emoji2.text.w_2;

import app.handler.ActivityHolder;
import app.net2.ListenerPair;
import app.net2.HeaderedRequest;
import app.net2.StringCallback;

import app.buffer.BinaryReader;
import buffer.TableView;

import app.ui.click.SwitchClickListener;

import com.app.caferubika.R;
import com.app.caferubika.activities.LoginActivity;
import com.app.caferubika.activities.SplashActivity;
import com.app.caferubika.models.Login;

import app.core.AccountDb;
import app.core.BaseActivity;
import app.core.PrefsStore;

import app.json.JsonMapper;

import app.listeners.LoginResultCallback2;
import app.listeners.ProfilesSyncClickListener;

import lists.ListUtils;

import maps.Cache;
import maps.Registry;
import maps.SimpleMap;

import menu.MenuItemWrapper;
import menu.MenuModel;
import menu.MenuWrapper;

import androidx.core.internal.view.SupportMenuItem;

import messaging.MessageCallback;

import policy.TimeoutPolicy;

import app.queue.BaseSyncedList;
import pool.SyncSlot;

import transition.TransitionCallback;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiSession implements ActionModeCallback2, TransitionCallback, StringCallback {
    public static ApiSession instance;
    public final Object primary;
    public final Object secondary;
    public Object data;
    public Object cache;

    /**
     * The int picks which structures fill the slots; any value other than 2, 5 or 9 creates pools,
     * and for 9 data and cache stay null.
     */
    public ApiSession(int i) {
        if (i != 2) {
            if (i != 5) {
                if (i != 9) {
                    primary = new BaseSyncedList(256, 0);
                    secondary = new BaseSyncedList(256, 0);
                    cache = new BaseSyncedList(256, 0);
                    data = new SyncSlot[32];
                    return;
                }
                primary = new Object();
                // The handler delivers its messages to a MessageCallback on the main thread.
                secondary = new Handler(Looper.getMainLooper(), new MessageCallback(1, this));
                return;
            }
            primary = new Registry();
            secondary = new SparseArray();
            cache = new Cache();
            data = new Registry();
            return;
        }
        // visit needs this branch, because it reads data as a SimpleMap of dependency lists.
        primary = new BaseSyncedList(10, 1);
        data = new SimpleMap();
        cache = new ArrayList();
        secondary = new HashSet();
    }

    // Depth-first visit that appends every dependency before the node itself.
    public final void visit(Object obj, ArrayList arrayList, HashSet hashSet) {
        // A node already in the output is skipped, so a shared dependency appears only once.
        if (arrayList.contains(obj)) {
            return;
        }
        // A node still on the current path means a cycle, e.g. A needs B and B needs A.
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        // data maps each node to the list of nodes it depends on; a node without an entry is a
        // leaf.
        ArrayList arrayList2 = (ArrayList) ((SimpleMap) this.data).getOrDefault(obj, null);
        if (arrayList2 != null) {
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                visit(arrayList2.get(i), arrayList, hashSet);
            }
        }
        // The node leaves the path before it is appended; for A needing B and B needing C, the
        // output becomes [C, B, A].
        hashSet.remove(obj);
        arrayList.add(obj);
    }

    public final Menu wrapMenu(MenuModel menuModel) {
        // Returns the same Menu for the same MenuModel, so the framework callback sees one stable
        // object across create, prepare and later calls.
        Menu wrapper = (Menu) ((SimpleMap) this.data).getOrDefault(menuModel, null);
        if (wrapper == null) {
            wrapper = new MenuWrapper((Context) this.secondary, menuModel);
            ((SimpleMap) this.data).put(menuModel, wrapper);
        }
        return wrapper;
    }

    public final void clearCache() {
        // The cache is cleared while holding the lock object kept in primary.
        synchronized (this.primary) {
            ListUtils.clear(this.cache);
        }
    }

    public final void requestApi(StringCallback stringCallback, String str) {
        // The URL in secondary and the parameters in data are the ones the Activity constructor
        // set; the same callback is wrapped twice with this session in ListenerPair objects.
        HeaderedRequest thread = new HeaderedRequest(this, (String) this.secondary, (JSONObject) this.data, new ListenerPair(this, stringCallback), new ListenerPair(this, stringCallback), str);
        thread.setRetryPolicy(new TimeoutPolicy(60000));
        // The shared holder is created once under the class lock; later calls reuse it and their
        // own application context is ignored.
        Context applicationContext = ((Activity) this.cache).getApplicationContext();
        ActivityHolder holder;
        synchronized (ActivityHolder.class) {
            if (ActivityHolder.instance == null) {
                ActivityHolder.instance = new ActivityHolder(0, applicationContext);
            }
            holder = ActivityHolder.instance;
        }
        holder.enqueue(thread);
    }

    public ApiSession(Activity activity, String str) {
        // primary keeps the base URL, and secondary appends the given path to it.
        this.primary = "https://service.example/api/v1/";
        PrefsStore prefsStore = new PrefsStore();
        this.cache = activity;
        this.secondary = "https://service.example/api/v1/".concat(str);
        this.data = new JSONObject();
        putParam("app_language", "fa");
        putParam("version_name", "1.3");
        putParam("version_code", String.valueOf(13));
        putParam("market_type", String.valueOf(1));
        // The token saved in PrefsStore is among the parameters sent by requestApi.
        putParam("u_token", prefsStore.getToken());
    }

    public ApiSession(Context context, ActionMode.Callback callback) {
        this.secondary = context;
        this.primary = callback;
        this.cache = new ArrayList();
        this.data = new SimpleMap();
    }

    // Builds the codepoint table and the lookup tree from the metadata list.
    public ApiSession(Typeface typeface, TableView tableVar) {
        this.data = typeface;
        this.primary = tableVar;
        this.cache = new w_2(1024);
        // Field 6 holds a vector; a zero offset means the field is absent and gives a count of
        // zero, otherwise the stored relative offset resolves to the vector, whose first int is
        // its length.
        int iOffset = tableVar.offset(6);
        int i = iOffset != 0 ? tableVar.buffer.getInt(iOffset + tableVar.position) + iOffset + tableVar.position : 0;
        // Two chars per entry leave room for a surrogate pair; e.g. 3 entries give an array of 6
        // chars.
        this.secondary = new char[(iOffset != 0 ? tableVar.buffer.getInt(i) : 0) * 2];
        int iOffset2 = tableVar.offset(6);
        int i2 = iOffset2 != 0 ? tableVar.buffer.getInt(iOffset2 + tableVar.position) + iOffset2 + tableVar.position : 0;
        int i3 = iOffset2 != 0 ? tableVar.buffer.getInt(i2) : 0;
        for (int i4 = 0; i4 < i3; i4++) {
            q_2 metadata = new q_2(this, i4);
            BinaryReader item = metadata.c();
            int iOffset3 = item.getShort(4);
            // Writes the entry's codepoint from slot i4 * 2 onward; an absent field writes
            // codepoint 0.
            Character.toChars(iOffset3 != 0 ? item.buffer.getInt(iOffset3 + item.index) : 0, (char[]) this.secondary, i4 * 2);
            // A b() value of zero or less throws an IllegalArgumentException and stops the build.
            androidx.core.util.Preconditions.checkArgument(metadata.b() > 0, "invalid metadata codepoint length");
            ((w_2) this.cache).a(metadata, 0, metadata.b() - 1);
        }
    }

    /**
     * Stores the four objects as given; finishTransition expects a View in primary, a ViewGroup in
     * secondary and, in cache, the object whose b it calls after ending the transition.
     */
    public ApiSession(Object obj, Object obj2, Object obj3, Object obj4) {
        this.data = obj;
        this.primary = obj2;
        this.secondary = obj3;
        this.cache = obj4;
    }

    /**
     * primary is the string stored with each account and given to the retry listener;
     * parseAccounts and showError cast data to LoginActivity.
     */
    public ApiSession(String str, LoginResultCallback2 loginResultCallback2) {
        this.primary = str;
        this.secondary = "";
        this.data = loginResultCallback2;
    }

    @Override
    public final boolean onPrepareActionMode2(ActionModeBase actionModeBase, MenuModel menuModel) {
        // Both arguments are wrapped before they go to the framework callback held in primary.
        return ((ActionMode.Callback) this.primary).onPrepareActionMode(wrapActionMode(actionModeBase), wrapMenu(menuModel));
    }

    @Override
    public final void onDestroyActionMode2(ActionModeBase actionModeBase) {
        ((ActionMode.Callback) this.primary).onDestroyActionMode(wrapActionMode(actionModeBase));
    }

    @Override
    public final boolean onCreateActionMode2(ActionModeBase actionModeBase, MenuModel menuModel) {
        return ((ActionMode.Callback) this.primary).onCreateActionMode(wrapActionMode(actionModeBase), wrapMenu(menuModel));
    }

    @Override
    public final boolean onActionItemClicked2(ActionModeBase actionModeBase, MenuItem menuItem) {
        // A new MenuItemWrapper is built per click; the item must be a SupportMenuItem or the cast
        // throws.
        return ((ActionMode.Callback) this.primary).onActionItemClicked(wrapActionMode(actionModeBase), new MenuItemWrapper((Context) this.secondary, (SupportMenuItem) menuItem));
    }

    /**
     * The service's answer to the login: the accounts it gives are stored (parseAccounts).
     */
    @Override
    public final void onSuccess(String jsonString) {
        parseAccounts(jsonString);
    }

    @Override
    public final void onError(String error) {
        // The error string decides in showError between a dialog and a toast.
        showError(error);
    }

    public final void putParam(String key, String value) {
        // A failed put is only printed, so that parameter is missing from the request.
        try {
            ((JSONObject) this.data).put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void parseAccounts(String str) {
        // A JSONException stops the loop. Accounts already stored stay stored, no navigation
        // happens, and the server error dialog offers a retry.
        try {
            // A missing accounts key throws here before anything is stored; an empty array stores
            // nothing but still navigates on.
            JSONArray jSONArray = new JSONObject(str).getJSONArray("accounts");
            for (int i = 0; i < jSONArray.length(); i++) {
                Login login = (Login) new JsonMapper().fromJson(Login.class, String.valueOf(jSONArray.get(i)));
                // A profile picture of 10 characters or fewer is stored as an empty string.
                String profilePic = login.getProfilePic().length() > 10 ? login.getProfilePic() : "";
                AccountDb.getInstance().upsertAccount(login.getId(), login.getUsername(), profilePic, (String) this.primary, login.getToken());
                // If several accounts are marked default, the id and token of the last one stay in
                // the prefs.
                if (login.getIsDefault()) {
                    ((LoginActivity) this.data).prefs.setPublicKey(login.getId());
                    ((LoginActivity) this.data).prefs.setToken(login.getToken());
                    ((LoginActivity) this.data).prefs.setLoggedIn(true);
                }
            }
            ((LoginActivity) this.data).dismissProgress();
            Intent intent = new Intent((LoginActivity) this.data, SplashActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the back stack, so going back from the
            // splash screen cannot return to the login screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ((LoginActivity) this.data).startActivity(intent);
            ((LoginActivity) this.data).finish();
        } catch (JSONException e) {
            showError("server_connection");
        }
    }

    public final WrappedActionMode wrapActionMode(ActionModeBase actionModeBase) {
        // Finds a wrapper by identity and skips null entries; a miss creates a new wrapper and
        // appends it, and this method never removes one.
        int size = ((ArrayList) this.cache).size();
        for (int i = 0; i < size; i++) {
            WrappedActionMode wrappedActionMode = (WrappedActionMode) ((ArrayList) this.cache).get(i);
            if (wrappedActionMode != null && wrappedActionMode.actionMode == actionModeBase) {
                return wrappedActionMode;
            }
        }
        WrappedActionMode wrappedActionMode2 = new WrappedActionMode((Context) this.secondary, actionModeBase);
        ((ArrayList) this.cache).add(wrappedActionMode2);
        return wrappedActionMode2;
    }

    @Override
    public final void finishTransition() {
        View view = (View) this.primary;
        view.clearAnimation();
        ((ViewGroup) this.secondary).endViewTransition(view);
        ((androidx.fragment.app.g_2) this.cache).b();
    }

    public final void showError(String str) {
        BaseActivity activity;
        String string;
        String string2;
        String string3;
        String string4;
        View.OnClickListener listener;
        boolean z;
        // Only login_required and server_connection open a notice dialog; any other string is
        // shown as a toast as it stands.
        if (str.equals("login_required")) {
            activity = (LoginActivity) this.data;
            string = activity.getString(R.string.error);
            string2 = ((LoginActivity) this.data).getString(R.string.login_required);
            string3 = ((LoginActivity) this.data).getString(R.string.re_login);
            string4 = ((LoginActivity) this.data).getString(R.string.close);
            // The re-login dialog uses a SwitchClickListener on this session and passes false as
            // the last dialog argument, where the retry dialog passes true.
            listener = new SwitchClickListener(3, this);
            z = false;
        } else {
            if (!str.equals("server_connection")) {
                ((LoginActivity) this.data).showToast(str);
                return;
            }
            activity = (LoginActivity) this.data;
            string = activity.getString(R.string.error);
            string2 = ((LoginActivity) this.data).getString(R.string.server_error);
            string3 = ((LoginActivity) this.data).getString(R.string.retry);
            string4 = ((LoginActivity) this.data).getString(R.string.close);
            // The retry listener expects secondary to be a JSONArray, and primary and cache to be
            // strings.
            listener = new ProfilesSyncClickListener(this, (JSONArray) this.secondary, (String) this.primary, (String) this.cache, 1);
            z = true;
        }
        activity.showNoticeDialog(string, string2, null, string3, string4, listener, null, z);
    }
}
