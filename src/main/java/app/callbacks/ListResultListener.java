package app.callbacks;

import com.app.caferubika.models.Result;
import com.app.caferubika.models.RubikaUser;

/**
 * Receives the outcome of a request for one profile, with the profile (null on failure).
 * onResult is the form the reply parsers call; it hands the profile on to onUserResult.
 */
public interface ListResultListener {

    void onUserResult(Result result, RubikaUser user);

    default void onResult(Result result, Object user) {
        onUserResult(result, (RubikaUser) user);
    }
}
