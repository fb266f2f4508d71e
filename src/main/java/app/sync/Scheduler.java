package app.sync;

/**
 * Marks the scheduler a factory hands its work to.
 */
public interface Scheduler {
}
