package unnamed;

/** The payload a stream starts with; its key names the stream. */
public interface EventPayload {
    /**
     * Identifies which stream this payload starts.
     */
    Object getKey();
}
