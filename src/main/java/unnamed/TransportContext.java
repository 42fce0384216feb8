/*
 * Describes an upload destination; withPriority returns a new context with the same backend and
 * extras and leaves this one unchanged.
 */
package unnamed;

/** Identifies an upload destination: backend name, extras and priority. */
public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public TransportContext withPriority(Priority priority) {
        // Both contexts share the same extras array.
        return new TransportContext(backendName, extras, priority);
    }
}
