package unnamed;

/** Marker of analytics connectors that events can be logged through. */
public interface AnalyticsBridge {
}
