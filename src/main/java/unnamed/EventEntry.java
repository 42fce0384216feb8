package unnamed;

/** A listener entry of an EventHub: the state it applies to the hub's view. */
public final class EventEntry {
    public final EventHub owner;
    /**
     * This field is not final, so the state can change after the entry is registered with its hub.
     */
    public int state;

    public EventEntry(EventHub owner, int state) {
        this.owner = owner;
        this.state = state;
    }
}
