/*
 * Does nothing on any call, filling both the ResultCallback and Listener roles without acting on
 * what it receives.
 */
package app.listeners;

import app.callbacks.ResultCallback;
import app.common.Listener;

import com.app.caferubika.models.Result;

/**
 * onResult ignores the result.
 */
public final class SplashResultLogger
        implements ResultCallback, Listener {

    @Override
    public void onResult(Result result) {
    }
}
