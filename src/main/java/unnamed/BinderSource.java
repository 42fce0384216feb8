package unnamed;

import android.os.RemoteException;

import java.util.ArrayList;

/** A remote source of callback binders, registered before they are read. */
public interface BinderSource {
    /**
     * Call before getBinders, which reads what registering produced.
     */
    void register() throws RemoteException;

    ArrayList getBinders() throws RemoteException;
}
