/*
 * Binder-facing contract for an ad service. Callers fetch, store and attach ClientBinder wrappers,
 * register or unregister callbacks, set flags and a listener, dispatch events and disconnect.
 */
package unnamed;

import android.os.IInterface;

public interface IAdBinderService extends IInterface {
    void disconnect();

    ClientBinder fetchWrapper(String str);

    void setFlags(ClientBinder clientBinder, int i);

    void attachWrapper(ClientBinder clientBinder);

    void unregisterCallback(ClientBinder clientBinder);

    void registerCallback(ClientBinder clientBinder);

    void setListener(RemoteServiceInterface remoteServiceInterface);

    void dispatchEvent(ClientBinder clientBinder);

    void storeWrapper(ClientBinder clientBinder, String str);
}
