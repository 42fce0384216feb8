package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Two roles under one name: the metadata of a protobuf map entry (key and value field types), and an ads
 * diagnostic event whose parameters are put one by one and handed to its sender on send or log.
 */
public final class EventBuilder {
    public final Object keyType;
    public final Object valueType;
    public final int wireTypes;
    public final boolean ordered;
    public final Map<String, String> params = new LinkedHashMap<>();
    private final Consumer<Map<String, String>> sender;

    public EventBuilder(Object keyType, Object valueType, int wireTypes, boolean ordered) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.wireTypes = wireTypes;
        this.ordered = ordered;
        // Map-entry metadata has no sender, so send and log do nothing.
        this.sender = null;
    }

    public EventBuilder(Consumer<Map<String, String>> sender) {
        this.keyType = null;
        this.valueType = null;
        this.wireTypes = 0;
        this.ordered = false;
        this.sender = sender;
    }

    public EventBuilder put(String key, String value) {
        // A repeated key replaces its value but keeps its first position.
        params.put(key, value);
        return this;
    }

    public void send() {
        if (sender != null) {
            // A copy is sent, so later puts do not change what the sender got.
            sender.accept(new LinkedHashMap<>(params));
        }
    }

    public void log() {
        // Same as send.
        send();
    }
}
