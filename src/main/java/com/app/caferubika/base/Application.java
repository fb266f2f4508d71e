package com.app.caferubika.base;

import android.content.Context;

/**
 * The app. The network addresses are those the data-centre list gave (apiUrl, apiBase, baseUrl
 * and sessionKey all name the API address), and rubinoLink the link the base info gave.
 */
public class Application extends android.app.Application {
    public static Application self;
    /**
     * The running app, the same object as self; its resources hold the key pieces (R.array.keys).
     */
    public static Application instance;
    public static Context context;
    /**
     * The network's API address a start uses until a data-centre list names another: a logged-in
     * start never asks for the list, so it needs one from the start.
     */
    public static final String DEFAULT_API = "https://api.iranlms.ir/";
    public static String apiUrl = DEFAULT_API, apiBase = DEFAULT_API, baseUrl = DEFAULT_API, sessionKey = DEFAULT_API;
    public static String rubinoLink;
    /**
     * The strings of the last splash reply (privacy text, invite message ...).
     */
    public static com.app.caferubika.models.Splash.AppStrings appStrings;
    /**
     * The store's key from the splash reply, kept only when the store app is installed.
     */
    public static String storeConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        self = this;
        instance = this;
        context = getApplicationContext();
    }
}
