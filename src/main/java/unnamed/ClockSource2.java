/*
 * A single shared Clock of kind 1 that reports wall-clock time, handed out both by clock() and, as
 * a provider, by get().
 */
package unnamed;

/** Provides the wall clock. */
public final class ClockSource2 extends Clock implements ObjectProvider {
    private static final ClockSource2 INSTANCE = new ClockSource2();

    private ClockSource2() {
        super(1);
    }

    public static Clock clock() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return INSTANCE;
    }
}
