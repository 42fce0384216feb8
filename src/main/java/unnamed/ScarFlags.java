/*
 * Holds one boolean config flag, read by its key and off by default.
 */
package unnamed;

public abstract class ScarFlags {
    public static final ConfigFlag limitScarServiceThread;

    static {
        limitScarServiceThread = ConfigFlag.booleanFlag("gads:limit_scar_service_thread_ph:enabled", false);
    }
}
