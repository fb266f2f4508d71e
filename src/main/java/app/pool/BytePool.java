/*
 * Both methods synchronize on the pool, so one deque can be shared across threads; get removes the
 * array it returns from the deque.
 */
package app.pool;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Keeps byte arrays for reuse. get() hands out a kept array at least as large as asked, or a new
 * one; put() gives an array back.
 */
public final class BytePool {
    private final ArrayDeque<byte[]> arrays = new ArrayDeque<>();

    /**
     * First fit from the front of the deque, where put pushes: with 64 then 128 kept from the
     * front, asking for 100 skips 64 and returns the 128 array.
     */
    public synchronized Object get(int size, Class type) {
        Iterator<byte[]> iterator = arrays.iterator();
        while (iterator.hasNext()) {
            byte[] array = iterator.next();
            if (array.length >= size) {
                iterator.remove();
                return array;
            }
        }
        return new byte[size];
    }

    public synchronized void put(byte[] array) {
        arrays.push(array);
    }
}
