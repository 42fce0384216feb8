/*
 * Extends Android's binder `IInterface` with one method that returns a `ClientBinder`.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {
    ClientBinder getClient();
}
