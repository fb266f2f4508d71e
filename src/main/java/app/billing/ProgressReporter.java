package app.billing;

/**
 * Records which asynchronous billing operation is running.
 */
public interface ProgressReporter {

    void report(String operation);
}
