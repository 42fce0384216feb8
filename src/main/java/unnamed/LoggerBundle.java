package unnamed;

/** A logger with the executor and value it logs with. */
public record LoggerBundle(FlagsSource flags, WrappedValue value, Logger2 logger, int kind) {
}
