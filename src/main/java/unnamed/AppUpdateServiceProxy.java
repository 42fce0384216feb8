/*
 * Sends requests to a remote app-update service over Binder. Both methods lay out the Parcel the
 * same way: the interface token, the package name, a presence flag of 1, the bundle's contents and
 * the callback binder. They then send it one-way, so results can only come back through the
 * callback. The Parcel is recycled in a finally block even when transact throws.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy implements AppUpdateService, IInterface {
   public final IBinder remote;

   public AppUpdateServiceProxy(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public final void requestUpdateInfo(String packageName, Bundle bundle, UpdateInfoCallback callback) throws RemoteException {
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
      parcel.writeString(packageName);
      int defaultValue = Constants.DEFAULT_VALUE;
      // The 1 marks the bundle as present ahead of its contents, so a null bundle makes
      // writeToParcel throw before anything is sent.
      parcel.writeInt(1);
      bundle.writeToParcel(parcel, 0);
      parcel.writeStrongBinder(callback);

      try {
         // Flag 1 is IBinder.FLAG_ONEWAY, which is why the reply is null and the call returns
         // without waiting for the service.
         this.remote.transact(2, parcel, null, 1);
      } finally {
         parcel.recycle();
      }
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   @Override
   public final void completeUpdate(String packageName, Bundle bundle, InstallStatusCallback callback) throws RemoteException {
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
      parcel.writeString(packageName);
      int defaultValue = Constants.DEFAULT_VALUE;
      parcel.writeInt(1);
      bundle.writeToParcel(parcel, 0);
      parcel.writeStrongBinder(callback);

      try {
         // Only the transaction code 3 tells this call apart from requestUpdateInfo.
         this.remote.transact(3, parcel, null, 1);
      } finally {
         parcel.recycle();
      }
   }
}
