/*
 * Records an event id as a request for CrashIdChecker, with the id stored in a map under
 * CrashIdChecker.idKey, wrapped in ObjectHolder and set with no delay and no interval. With a
 * ConfigHolder present, the request gets a token, is inserted into the AnalyticsClient event store
 * and is then submitted. Without one, nothing is recorded, and any Throwable along the way is
 * dropped.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class EventTracker extends TrackerBase {
    public EventTracker(Context appContext) {
        super(appContext);
    }

    public final void trackEvent(String eventId) {
        HashMap data = new HashMap();
        data.put(CrashIdChecker.idKey, eventId);
        ObjectHolder objectData = new ObjectHolder(17, data);
        TrackingRequest request = new TrackingRequest(CrashIdChecker.class);
        request.initialDelay = 0;
        request.interval = 0L;
        request.inputData = objectData;
        ConfigHolder holder = (ConfigHolder) AppRegistry.from((Context) contextRef.get()).config;
        if (holder != null) {
            try {
                Context tokenContext = (Context) ((WeakReference) holder.contextRef).get();
                request.token = ((TokenProvider) holder.tokenProvider).getToken();
                AnalyticsClient.getInstance(tokenContext).getEventStore().insert(request);
                holder.submit(request);
            } catch (Throwable th) {
            }
        }
    }
}
