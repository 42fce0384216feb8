package unnamed;

/** Listener of an ad's view events. */
public interface AdEventListener2 {
    /**
     * Called once per view event, with its type and visibility.
     */
    void onAdEvent(AdEvent event);
}
