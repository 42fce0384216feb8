package unnamed;

import java.util.UUID;

/** A crash report as it is stored, under a fresh id. */
public final class StoredCrashReport {
    /**
     * A new random UUID per instance, so storing one report twice gives two ids.
     */
    public final String id = UUID.randomUUID().toString();
    public final CrashReport report;

    public StoredCrashReport(CrashReport report) {
        this.report = report;
    }
}
