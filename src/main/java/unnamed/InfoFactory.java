package unnamed;

/** Gives the message info (schema description) of the message types it supports. */
public interface InfoFactory {
    boolean isSupported(Class<?> type);

    /**
     * Call only for types that isSupported accepts.
     */
    Object messageInfoFor(Class<?> type);
}
