package unnamed;

/** Takes a forwarded stream: its key when it starts, then each value with the tag it was sent under. */
public interface ForwardTarget {
    void acceptInit(Object key);

    void acceptValue(EventValue value, String tag);

    static Object extractKey(EventPayload payload) {
        // Only pulls out the key. The payload must not be null.
        return payload.getKey();
    }
}
