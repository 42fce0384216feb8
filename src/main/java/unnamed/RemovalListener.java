package unnamed;

/** Told that an entry is about to be removed from the map it walks. */
public interface RemovalListener {
    /**
     * Called before the entry leaves the map, so it can still be reached.
     */
    void onEntryRemoved(LinkedEntry entry);
}
