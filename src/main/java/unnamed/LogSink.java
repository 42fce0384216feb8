package unnamed;

/** Receives an ad request's log lines. */
public interface LogSink {
}
