/*
 * Service task with two variants chosen by kind: kind 0 reports task id 4 and sends binder
 * transaction code 15, and any other kind reports id 5 and sends code 5. Both variants reach the
 * same ServerStub through the binder's ServerRepository target. A RemoteException from the call is
 * logged rather than thrown.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class BinderCallTask implements ServiceTask {
    public final TaskBinder binder;
    public final int kind;

    /**
     * Both switch branches null-check and store the binder, so a null binder fails here whatever
     * the kind.
     */
    public BinderCallTask(TaskBinder binder, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                Objects.requireNonNull(binder);
                this.binder = binder;
                return;
            default:
                Objects.requireNonNull(binder);
                this.binder = binder;
                return;
        }
    }

    @Override
    public final int getTaskId() {
        switch (this.kind) {
            case 0:
                return 4;
            default:
                return 5;
        }
    }

    @Override
    public final void runTask() {
        int i = this.kind;
        TaskBinder binder = this.binder;
        // The binder target must be a ServerRepository whose service is a ServerStub; otherwise
        // the casts throw ClassCastException before any transaction is sent.
        switch (i) {
            case 0:
                ServerRepository getServicesData = (ServerRepository) binder.target;
                try {
                    // Keeps the catch below valid whether or not transact declares RemoteException
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ServerStub serverStub = (ServerStub) getServicesData.service;
                    serverStub.transact(serverStub.obtainParcel(), 15);
                } catch (RemoteException e) {
                    Logger.log(e);
                }
                return;
            default:
                ServerRepository getServicesData2 = (ServerRepository) binder.target;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ServerStub serverStub2 = (ServerStub) getServicesData2.service;
                    serverStub2.transact(serverStub2.obtainParcel(), 5);
                } catch (RemoteException e2) {
                    Logger.log(e2);
                }
                return;
        }
    }
}
