package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * A call to the app-update service. Kind 1 (owner the UpdateService, arg the package name) asks
 * the bound service to complete the update; kind 2 (owner the connection, arg a task) runs the
 * task on the connection's thread. A failure fails the task source.
 */
public final class UpdateServiceTask implements Runnable {
    public final Object owner;
    public final ReportSender source;
    public final ReportSender resultSource;
    public final Object arg;
    public final int kind;

    public UpdateServiceTask(Object owner, ReportSender source, ReportSender resultSource, Object arg,
            int kind) {
        this.owner = owner;
        this.source = source;
        this.resultSource = resultSource;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // Any kind other than 1 runs arg as a Runnable.
            if (kind == 1) {
                UpdateService service = (UpdateService) owner;
                synchronized (service.pending) {
                    // Added before the call, so a callback that comes back at once finds it
                    // pending to remove.
                    service.pending.add(resultSource);
                }
                // A null connection throws a NullPointerException here, which the catch turns into
                // a failed source.
                service.connection.binder.completeUpdate((String) arg, new Bundle(),
                        new InstallStatusCallback(service, UpdateService.logger, resultSource));
            } else {
                ((Runnable) arg).run();
            }
        } catch (RemoteException | RuntimeException e) {
            UpdateService.logger.info("completeUpdate(%s) failed: %s", arg, e);
            // The failure goes to source; resultSource is left as it is.
            source.setException(e);
        }
    }
}
