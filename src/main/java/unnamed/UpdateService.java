package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The Play app-update service as the update client sees it: its connection (null while none is
 * bound) and the calls still awaiting their callback.
 */
public final class UpdateService implements InstallService {
    public static final CallbackLogger logger = new CallbackLogger("AppUpdateService");

    /**
     * Volatile, so other threads see a connection being bound or cleared without locking.
     */
    public volatile UpdateConnection connection;
    public final Set<ReportSender> pending = new HashSet<>();

    @Override
    public void onCallFinished(ReportSender task) {
        // pending is a plain HashSet, so every access locks on it, as UpdateServiceTask does when
        // adding.
        synchronized (pending) {
            pending.remove(task);
        }
    }
}
