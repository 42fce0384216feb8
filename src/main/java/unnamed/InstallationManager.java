package unnamed;

import com.google.firebase.installations.FirebaseInstallationsException;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's installation id registered and fresh. Registering and fetching a token are the
 * network calls a concrete manager makes; results and errors are kept for the caller.
 */
public abstract class InstallationManager {
    /**
     * Static, so one lock is shared by every manager in the process.
     */
    public static final Object LOCK = new Object();

    /** Reads and writes the persisted installation entry. */
    public interface EntryStore {
        InstallationEntry readEntry();

        void writeEntry(InstallationEntry entry);
    }

    /** Decides whether an entry's auth token is due for a refresh. */
    public interface Validator {
        boolean shouldRefresh(InstallationEntry entry);
    }

    public final ComponentRegistry registry;
    public final EntryStore store;
    public final Validator validator;
    public final List listeners = new ArrayList();
    public String authToken;
    public InstallationEntry result;
    public Exception error;

    public InstallationManager(ComponentRegistry registry, EntryStore store, Validator validator) {
        this.registry = registry;
        this.store = store;
        this.validator = validator;
    }

    /**
     * Subclasses return the updated entry; failures arrive as FirebaseInstallationsException.
     */
    public abstract InstallationEntry registerEntry(InstallationEntry entry) throws FirebaseInstallationsException;

    public abstract InstallationEntry fetchToken(InstallationEntry entry) throws FirebaseInstallationsException;

    /** Registers or refreshes the installation now, on the calling thread. */
    public void refreshInstallation() {
        // Runs on the calling thread and blocks while the network calls are made, so keep it off
        // the main thread.
        new FirebaseInstallationRunner(this, 2).run();
    }

    public synchronized void deliverResult(InstallationEntry entry) {
        this.result = entry;
        // Clears any earlier error, so a later success supersedes a failure.
        this.error = null;
    }

    public synchronized void deliverError(Exception e) {
        // The last result is kept, so after a failure both result and error may be set.
        this.error = e;
    }
}
