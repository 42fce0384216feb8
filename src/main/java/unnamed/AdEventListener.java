package unnamed;

/** Listener of an ad's lifecycle events; every event is ignored unless a listener overrides it. */
public interface AdEventListener {
    default void onAdClosed() {
    }

    /**
     * Each failure overload is separate: overriding one does not receive calls made to the other
     * two.
     */
    default void onAdFailedToLoad(int errorCode) {
    }

    default void onAdFailedToLoad(LoadError error) {
    }

    default void onAdFailedToLoadWithError(ConfigData error) {
    }

    default void onAdLoaded() {
    }

    default void onAdOpened() {
    }

    default void onAdClicked() {
    }

    default void onAdImpression() {
    }

    default void onAdSwipeGestureClicked() {
    }
}
