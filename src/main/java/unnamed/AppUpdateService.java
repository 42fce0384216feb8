/*
 * Calls the update service with a package name, a Bundle and a callback object; either call may
 * throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/** Binder interface of the Play app-update service. */
public interface AppUpdateService {
    void requestUpdateInfo(String packageName, Bundle bundle, UpdateInfoCallback callback) throws RemoteException;

    void completeUpdate(String packageName, Bundle bundle, InstallStatusCallback callback) throws RemoteException;
}
