package unnamed;

/** Told whether the thing named by key is available. */
public interface AvailabilityListener {
    /**
     * available is the answer for this key only.
     */
    void onResult(String key, boolean available);
}
