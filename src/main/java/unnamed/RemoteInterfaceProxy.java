/*
 * Binder proxy exposed as an IInterface; service, descriptor and code go to ServiceProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteInterfaceProxy extends ServiceProxy implements IInterface {
   public RemoteInterfaceProxy(IBinder service, String descriptor, int code) {
      super(service, descriptor, code);
   }
}
