package com.app.caferubika.activities;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.pm.PackageManager;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.app.caferubika.R;
import com.app.caferubika.base.Application;
import com.app.caferubika.models.Account;
import com.app.caferubika.models.Splash;

import actionmode.ApiSession;

import app.api.ApiClient;

import app.core.AccountDb;
import app.core.BaseActivity;

import app.json.JsonMapper;

import app.listeners.SplashCallback;
import app.listeners.SplashClickListener;
import app.listeners.SplashDialogRunnable;
import app.listeners.SplashResultCallback;

import app.net.ServerInfoRequest;

import app.ui.click.TaggedClickListener;

import app.util.PathUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity {
    public Splash splash;
    public String message;

    /**
     * Applies the splash response. It needs activity.splash already set. It stores the settings
     * and coin balances, then shows the daily-gift notice, or goes straight to the gift items when
     * both gift counts are zero.
     */
    public static void showDailyGift(SplashActivity activity) {
        boolean bazaarInstalled = false;
        // A missing package throws NameNotFoundException. The flag then stays false and
        // Application.storeConfig keeps its current value.
        try {
            activity.getPackageManager().getPackageInfo("com.farsitel.bazaar", 0);
            bazaarInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (bazaarInstalled) {
            Application.storeConfig = activity.splash.getRsaKey();
        }
        Splash.Setting settings = activity.splash.getSetting();
        // Settings are stored as JSON under the "Settings" key. apply() writes in the background,
        // so an immediate read may come from memory.
        activity.prefs.prefs.edit().putString("Settings", new JsonMapper().toJson(settings)).apply();
        // Only the two coin fields are set on this fresh Account before it is passed to
        // updateCoins.
        Account account = new Account();
        account.setFollowCoin(activity.splash.getUser().getFollowCoin());
        account.setPublicCoin(activity.splash.getUser().getPublicCoin());
        AccountDb.getInstance().updateCoins(account);
        SplashClickListener splashClickListener = new SplashClickListener(activity, 0);
        String string2;
        // The message depends on which gift counts are nonzero: both, follow only, or public only.
        // Each count goes before its fixed text, so gifts of 5 and 3 give one line that holds both
        // numbers.
        if (activity.splash.getUser().getDailyFollowCoin() != 0 && activity.splash.getUser().getDailyPublicCoin() != 0) {
            string2 = activity.splash.getUser().getDailyFollowCoin()
                    + " \u0633\u06a9\u0647 \u0641\u0627\u0644\u0648\u0648\u0631 \u0648 "
                    + activity.splash.getUser().getDailyPublicCoin()
                    + " \u0633\u06a9\u0647 \u0639\u0645\u0648\u0645\u06cc \u0647\u062f\u06cc\u0647 \u0631\u0648\u0632\u0627\u0646\u0647 \u0628\u0647 \u062d\u0633\u0627\u0628 \u0634\u0645\u0627 \u0627\u0641\u0632\u0648\u062f\u0647 \u0634\u062f";
        } else if (activity.splash.getUser().getDailyFollowCoin() != 0) {
            string2 = activity.splash.getUser().getDailyFollowCoin()
                    + " \u0633\u06a9\u0647 \u0641\u0627\u0644\u0648\u0648\u0631 \u0647\u062f\u06cc\u0647 \u0631\u0648\u0632\u0627\u0646\u0647 \u0628\u0647 \u062d\u0633\u0627\u0628 \u0634\u0645\u0627 \u0627\u0641\u0632\u0648\u062f\u0647 \u0634\u062f";
        } else if (activity.splash.getUser().getDailyPublicCoin() != 0) {
            string2 = activity.splash.getUser().getDailyPublicCoin()
                    + " \u0633\u06a9\u0647 \u0639\u0645\u0648\u0645\u06cc \u0647\u062f\u06cc\u0647 \u0631\u0648\u0632\u0627\u0646\u0647 \u0628\u0647 \u062d\u0633\u0627\u0628 \u0634\u0645\u0627 \u0627\u0641\u0632\u0648\u062f\u0647 \u0634\u062f";
        } else {
            // No daily gift today: continue straight to the gift items
            activity.showGiftItems(activity.splash.getFAccounts());
            return;
        }
        activity.showNoticeDialog(activity.getString(R.string.daily_gift_coin), string2, null, activity.getString(R.string.understand), null, splashClickListener, null, false);
    }

    /**
     * The login flag is sent as "true" or "false". It is false when the key was never stored.
     */
    public final void loadSplashInfo() {
        ApiSession apiSession = new ApiSession(this, ApiClient.buildUrl("Z2V0U3BsYXNoSW5mby5waHA="));
        apiSession.putParam("is_login", String.valueOf(this.prefs.prefs.getBoolean("Login", false)));
        apiSession.requestApi(new SplashCallback(this), this.prefs.getToken());
    }

    public final void showGiftItems(List list) {
        new ServerInfoRequest(new SplashResultCallback(this, list), 1).requestEndpoints();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.login_logo_anim);
        findViewById(R.id.logo).startAnimation(loadAnimation);
        // These delays are posted before the checks below, so all three runnables fire at 300, 500
        // and 900 ms even when the error dialog ends onCreate early.
        new Handler().postDelayed(new SplashDialogRunnable(this, 0), 300L);
        new Handler().postDelayed(new SplashDialogRunnable(this, 1), 500L);
        new Handler().postDelayed(new SplashDialogRunnable(this, 2), 900L);
        // A reachable "frida" abstract socket means a Frida server is running
        boolean fridaRunning = false;
        // Any IOException from connect leaves the flag false; the socket is closed either way.
        try (LocalSocket localSocket = new LocalSocket()) {
            localSocket.connect(new LocalSocketAddress("localabstract:frida"));
            fridaRunning = true;
        } catch (IOException e) {
        }
        // The root and process checks run only when one of these three signals is present.
        boolean suspicious = fridaRunning || Debug.isDebuggerConnected() || Debug.waitingForDebugger();
        if (suspicious) {
            boolean rooted = false;
            // The device counts as rooted if any path built from an entry and "su" exists. The
            // loop stops at the first hit.
            for (String path : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/system/bin/failsafe/",
                    "/data/local/xbin/", "/data/local/bin/", "/data/local/", "/system/app/Superuser.apk",
                    "/system/app/SuperSU.apk", "/system/app/MagiskManager.apk"}) {
                if (new File(PathUtil.concat(path, "su")).exists()) {
                    rooted = true;
                    break;
                }
            }
            if (rooted) {
                ActivityManager activityManager = (ActivityManager) getSystemService("activity");
                String[] toolProcesses = {"com.termux", "io.frida.server"};
                boolean toolRunning = false;
                // The labelled break leaves both loops on the first match. Matching is by
                // substring, so any process name that contains a listed name counts.
                processes:
                for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
                    String processName = info.processName;
                    for (String toolProcess : toolProcesses) {
                        if (processName.contains(toolProcess)) {
                            toolRunning = true;
                            break processes;
                        }
                    }
                }
                // The error dialog replaces loading only when a debug signal, an su file and a
                // listed process are all found. The listener gets the saved bundle.
                if (toolRunning) {
                    showNoticeDialog(getString(R.string.error), getString(R.string.server_error), null, getString(R.string.retry),
                            null, new TaggedClickListener(this, 3, bundle), null, false);
                    return;
                }
            }
        }
        // In every other case the splash info request goes ahead.
        loadSplashInfo();
    }
}
