package unnamed;

/** Told what a loaded ad carries: its response info and metadata. */
public interface AdLoadedObserver {
    void onAdResponseReceived(AdResponseInfo info);

    /**
     * Gets the loaded ad's metadata each time it changes.
     */
    void onAdMetadataChanged(AdMetadata metadata);
}
