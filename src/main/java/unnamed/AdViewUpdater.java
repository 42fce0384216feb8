package unnamed;

/** Updates a native ad's asset view. */
public interface AdViewUpdater {
    /**
     * Applies this ad's assets to the given native asset view.
     */
    void update(NativeAdAssetView view);
}
