package unnamed;

/** Listener of ad impressions. */
public interface ImpressionListener {
}
