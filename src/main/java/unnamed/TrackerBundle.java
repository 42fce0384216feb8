package unnamed;

/** An ad tracker's parts: its executor, value, inner logger bundle and logger. */
public record TrackerBundle(FlagsSource flags, WrappedValue value, LoggerBundle bundle, Logger2 logger) {
}
