/*
 * TimedBase subclass that adds one mutable long timestampMillis field.
 */
package unnamed;

public final class Timestamp extends TimedBase {
    public long timestampMillis;
}
