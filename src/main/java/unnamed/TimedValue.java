/*
 * Immutable pair of a long timestamp and the StoredValue it belongs to.
 */
package unnamed;

public final class TimedValue {
    public final long timestamp;
    public final StoredValue value;

    public TimedValue(long j, StoredValue storedValue) {
        this.timestamp = j;
        this.value = storedValue;
    }
}
