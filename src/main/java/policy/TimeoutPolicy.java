/*
 * Sets a Volley request's initial timeout while keeping DefaultRetryPolicy's standard retry count
 * and backoff multiplier.
 */
package policy;

import com.android.volley.DefaultRetryPolicy;

/**
 * Volley's retry policy with the given timeout in milliseconds and Volley's default retries.
 */
public final class TimeoutPolicy extends DefaultRetryPolicy {
    public TimeoutPolicy(int timeoutMs) {
        super(timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }
}
