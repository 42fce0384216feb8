/*
 * Handles the outcome of an ad load for an OpenVPNBaseActivity. On failure it clears the shared
 * static activityTracker and schedules the activity's disconnectListener. On success it stores the
 * tracker and registers a callback with the tracker's remote service.
 */
package unnamed;

import android.os.RemoteException;

import net.alrolin.openvpn.OpenVPNBaseActivity;

public final class ActivityAdLoadCallback extends AdLoadCallback {
   public final OpenVPNBaseActivity activity;

   public ActivityAdLoadCallback(OpenVPNBaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLoadFailed(LoadError error) {
      OpenVPNBaseActivity.activityTracker = null;
      // Removing first drops any pending run from this handler, so repeated failures restart the
      // 5000 ms delay instead of stacking runs.
      this.activity.uiHandler.removeCallbacks(this.activity.disconnectListener);
      this.activity.uiHandler.postDelayed(this.activity.disconnectListener, 5000L);
   }

   @Override
   public final void onLoadSucceeded(Object adLoader) {
      ActivityTracker tracker = (ActivityTracker)adLoader;
      OpenVPNBaseActivity.activityTracker = tracker;
      // ServiceCallback is an interface: the local binder stands in as the callback here
      ServiceCallback callback = new CallbackBinder(this);
      try {
         RemoteAdService service = tracker.service;
         // With no service, the tracker is stored but no callback is registered.
         if (service != null) {
            service.setCallback(new CallbackBinder(callback));
         }
      } catch (RemoteException e) {
         Logger.remoteCallError("#007 Could not call remote method.", e);
      }
   }
}
