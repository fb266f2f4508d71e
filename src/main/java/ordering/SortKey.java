/*
 * Abstract raw-Comparable base holding shared long and int constants; subclasses must implement
 * compareTo.
 */
package ordering;

public abstract class SortKey implements Comparable{
    public final static int ZERO = 0;

    public final static long MAX_KEY = Long.MAX_VALUE;

    /**
     * Equals Long.MIN_VALUE plus three.
     */
    public final static long SENTINEL_KEY = -9223372036854775805L;


    //compareTo is implemented by subclasses

}
