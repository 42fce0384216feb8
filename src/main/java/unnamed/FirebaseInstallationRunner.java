/*
 * Runs one step of installation handling for an InstallationManager, with the step chosen by mode.
 * Modes 0 and 1 only call refreshInstallation. Any other mode reads the stored entry, registers it
 * or fetches a token, writes the result back and reports the outcome. Each store read and write
 * happens inside the static InstallationManager.LOCK together with a file lock from
 * ServerSelectCallback.acquire, while the network calls run outside both locks.
 */
package unnamed;

import android.text.TextUtils;

import com.google.firebase.installations.FirebaseInstallationsException;

import java.io.IOException;
import java.util.Iterator;

public final class FirebaseInstallationRunner implements Runnable {
    public final InstallationManager owner;
    public final int mode;

    public FirebaseInstallationRunner(InstallationManager owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        InstallationEntry entry;
        InstallationEntry updated;
        InstallationManager manager;
        switch(this.mode) {
            case 0: {
                this.owner.refreshInstallation();
                return;
            }
            case 1: {
                this.owner.refreshInstallation();
                return;
            }
        }

        // The file lock may be null, and then only the in-process lock guards the read;
        // ensureActive runs before either lock is used.
        Object lock = InstallationManager.LOCK;
        synchronized(lock) {
            ComponentRegistry registry = this.owner.registry;
            registry.ensureActive();
            ServerSelectCallback fileLock = ServerSelectCallback.acquire(registry.context);
            try {
                entry = this.owner.store.readEntry();
            }
            finally {
                if(fileLock != null) {
                    fileLock.release();
                }
            }
        }

        try {
            // Status 5 or 3 sends the entry to registerEntry. Any other status fetches a token
            // only when the validator asks for a refresh; otherwise the run ends with nothing
            // written or delivered.
            if(entry.status != 5 && entry.status != 3) {
                if(this.owner.validator.shouldRefresh(entry)) {
                    updated = this.owner.fetchToken(entry);
                }
                else {
                    return;
                }
            }
            else {
                updated = this.owner.registerEntry(entry);
            }
        }
        catch(FirebaseInstallationsException e) {
            // A failed registration or fetch is delivered as an error, and nothing is written back
            // to the store.
            this.owner.deliverError(e);
            return;
        }

        synchronized(lock) {
            ComponentRegistry registry = this.owner.registry;
            registry.ensureActive();
            ServerSelectCallback fileLock = ServerSelectCallback.acquire(registry.context);
            try {
                this.owner.store.writeEntry(updated);
            }
            finally {
                if(fileLock != null) {
                    fileLock.release();
                }
            }
        }

        synchronized(this.owner) {
            if(this.owner.listeners.size() != 0) {
                if(!TextUtils.equals(entry.id, updated.id)) {
                    Iterator iterator = this.owner.listeners.iterator();
                    if(iterator.hasNext()) {
                        iterator.next();
                        throw new ClassCastException();
                    }
                }
            }
        }

        // Status 4 caches the new entry's id as authToken, under the manager's monitor.
        if(updated.status == 4) {
            String id = updated.id;
            synchronized(this.owner) {
                this.owner.authToken = id;
            }
        }

        // Status 5 reports a new FirebaseInstallationsException, and status 1 or 2 reports an
        // IOException asking for a retry. Every other status, 4 included, delivers the updated
        // entry.
        if(updated.status == 5) {
            manager = this.owner;
            FirebaseInstallationsException error = new FirebaseInstallationsException();
            manager.deliverError(error);
        }
        else if(updated.status != 2 && updated.status != 1) {
            InstallationManager target = this.owner;
            target.deliverResult(updated);
        }
        else {
            manager = this.owner;
            IOException error = new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.");
            manager.deliverError(error);
        }
    }
}
