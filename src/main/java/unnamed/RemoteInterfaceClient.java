/*
 * Binder proxy typed as the remote ad-loader builder interface; service, descriptor and code go to
 * ServiceProxy.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteInterfaceClient extends ServiceProxy implements RemoteAdLoaderBuilderInterface {
   public RemoteInterfaceClient(IBinder service, String descriptor, int code) {
      super(service, descriptor, code);
   }
}
