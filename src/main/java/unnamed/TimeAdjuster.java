/*
 * Maps one long time value to another through a single method.
 */
package unnamed;

public interface TimeAdjuster {
    long adjustTime(long time);
}
