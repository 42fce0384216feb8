package unnamed;

/** Writes the reports a sync sends. */
public interface ReportWriter {
}
