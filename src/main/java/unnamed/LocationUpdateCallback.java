package unnamed;

/** Told each location update. */
public interface LocationUpdateCallback {
}
