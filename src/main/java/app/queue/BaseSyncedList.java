/*
 * Works as a stack over a fixed array: size counts the filled slots from index 0, so offer writes
 * at index size and poll reads at size - 1.
 */
package app.queue;

/**
 * A pool of reusable objects holding at most capacity of them: offer puts one back (false when
 * the pool is full), poll takes the one put back last (null when empty).
 * kind tells the pool's use and does not change how it works.
 */
public class BaseSyncedList {
    public final Object[] items;
    public final int kind;
    public int size;

    public BaseSyncedList(int capacity, int kind) {
        this.items = new Object[capacity];
        this.kind = kind;
    }

    public boolean offer(Object value) {
        if (size < items.length) {
            items[size] = value;
            size++;
            return true;
        }
        return false;
    }

    public Object poll() {
        if (size > 0) {
            int last = size - 1;
            Object value = items[last];
            // Clears the slot so the pool keeps no reference to an object it has handed out.
            items[last] = null;
            size--;
            return value;
        }
        return null;
    }
}
