/*
 * Binder interface that sends a request together with a client binder and a result callback.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteRequestService extends IInterface {
    void sendRequest(ClientBinder binder, ParcelableData request, ResultCallback3 callback);
}
