/*
 * Runs on the UI thread after the endpoints result arrives. Status "ok" opens FirstActivity and
 * finishes the splash. Any other status shows a retry dialog whose SplashClickListener2 is kind 7
 * for runnable kind 0 and kind 8 otherwise.
 */
package app.listeners;

import android.content.Intent;

import com.app.caferubika.R;
import com.app.caferubika.activities.FirstActivity;
import com.app.caferubika.models.Result;

public final class ResultRunnable implements Runnable {

    public final int kind;
    public final SplashCallback owner;
    public final Result result;

    public ResultRunnable(SplashCallback owner, Result str,int kind) {
        this.kind = kind;
        this.owner = owner;
        this.result = str;
    }

    @Override
    public final void run() {
        // The two branches differ only in the retry listener kind, and both of those listener
        // kinds reload the splash info, so the user sees the same behaviour.
        switch (kind){
            case 0:
                if (result.getStatus().equals("ok")) {
                    owner.activity.startActivity(new Intent(owner.activity, FirstActivity.class));
                    owner.activity.finish();
                } else
                    owner.activity.showNoticeDialog(owner.activity.getString(R.string.internet), owner.activity.getString(R.string.rubika_error), null, owner.activity.getString(R.string.retry), null, new SplashClickListener2(owner, 7), null, false);
                break;
            default:
                if (result.getStatus().equals("ok")) {
                    owner.activity.startActivity(new Intent(owner.activity, FirstActivity.class));
                    owner.activity.finish();
                } else
                    owner.activity.showNoticeDialog(owner.activity.getString(R.string.internet), owner.activity.getString(R.string.rubika_error), null, owner.activity.getString(R.string.retry), null, new SplashClickListener2(owner, 8), null, false);
                break;
        }

    }
}
