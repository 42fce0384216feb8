package unnamed;

/** A media period that another period wraps. */
public interface WrappedMediaPeriod extends MediaPeriod {
}
