package unnamed;

/** Callback of a report-service ad load. */
public interface ReportCallback {
}
