package app.listeners;

import app.callbacks.ResultCallback;
import app.common.Listener;

import com.app.caferubika.activities.SplashActivity;
import com.app.caferubika.models.Result;

/**
 * onResult only reads a static flag. Results are otherwise ignored.
 */
public final class SplashResultLogger
        implements ResultCallback, Listener {

    @Override
    public void onResult(Result result) {
    }
}
