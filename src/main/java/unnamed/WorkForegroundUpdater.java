package unnamed;

import androidx.work.impl.WorkDatabase;

/**
 * Holds a setter, config and a component taken from the work database; it has no behavior of its
 * own.
 */
public final class WorkForegroundUpdater {
    public final AttributeSetter attributeSetter;
    public final ConfigSource config;
    public final ConsentComponent consent;

    static {
        WorkLogger.tagFor("WMFgUpdater");
    }

    public WorkForegroundUpdater(final WorkDatabase database, final AttributeSetter attributeSetter, final ConfigHolder config) {
        this.attributeSetter = attributeSetter;
        this.config = config;
        this.consent = database.n();
    }
}
