package unnamed;

/** Told an ad's full-screen events. */
public interface AdCallback {
    void onAdOpened();

    void onAdClosed();

    void onAdClicked();
}
