package pool;

/**
 * One slot of a session's table of 32 slots; the table is made empty.
 */
public final class SyncSlot {
}
