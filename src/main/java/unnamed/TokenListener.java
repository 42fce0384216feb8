package unnamed;

/** Notes whether the app is in the background, so token refreshes can pause there. */
public final class TokenListener {
    /**
     * Volatile, so token refresh code on other threads sees the latest state.
     */
    public volatile boolean background;

    public final void onBackgroundStateChanged(boolean background) {
        this.background = background;
    }
}
