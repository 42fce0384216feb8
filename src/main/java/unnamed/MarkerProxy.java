package unnamed;

import android.os.IBinder;

/** The calling end of a remote map marker. */
public final class MarkerProxy extends BaseProxy implements MarkerHandle {
    public MarkerProxy(IBinder remote) {
        // Uses the marker descriptor so its interface tokens match MarkerBinder's lookup.
        super(remote, MarkerBinder.DESCRIPTOR);
    }
}
