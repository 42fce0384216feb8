package unnamed;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao;

/**
 * Holds a setter, config and the work spec DAO taken from the work database; it has no behavior of its
 * own.
 */
public final class WorkForegroundUpdater {
    public final AttributeSetter attributeSetter;
    public final ConfigSource config;
    public final WorkSpecDao workSpecDao;

    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public WorkForegroundUpdater(final WorkDatabase database, final AttributeSetter attributeSetter, final ConfigHolder config) {
        this.attributeSetter = attributeSetter;
        this.config = config;
        this.workSpecDao = database.workSpecDao();
    }
}
