package unnamed;

/** Told why an ad failed, as the error's config data. */
public interface AdFailureObserver extends DataCallback {
}
