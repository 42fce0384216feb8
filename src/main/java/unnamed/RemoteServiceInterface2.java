/*
 * Empty interface extending IInterface; it adds no methods beyond asBinder.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteServiceInterface2 extends IInterface {
}
