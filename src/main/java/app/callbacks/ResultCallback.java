package app.callbacks;

import com.app.caferubika.models.Result;

/**
 * Receives the outcome of a request that returns no data.
 */
public interface ResultCallback {

    void onResult(Result result);
}
