package unnamed;

/** Told the result of a location request. */
public interface LocationResultCallback {
}
