/*
 * Makes offer and poll of the base list mutually exclusive by running each inside a block
 * synchronized on one lock object.
 */
package app.sync;

import app.queue.BaseSyncedList;

public final class SyncedQueue extends BaseSyncedList {

    /**
     * Public so that callers can hold it themselves to make several calls act as one step.
     */
    public final Object lock = new Object();

    public SyncedQueue(int capacity) {
        super(capacity, 1);
    }

    @Override
    public final boolean offer(Object value) {
        synchronized (lock) {
            return super.offer(value);
        }
    }

    @Override
    public final Object poll() {
        synchronized (lock) {
            return super.poll();
        }
    }

}
