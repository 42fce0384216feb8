package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state of a background component: its worker, context, factory and handler; it keeps
 * the last location it was given and the work it was asked to schedule.
 */
public final class RetryState {
    public Object worker;
    public Object contextRef;
    public Object context;
    public Object factory;
    public Object handler;
    /**
     * volatile, so a location written on one thread is seen on others.
     */
    public volatile Object lastLocation;
    public final List<Object> scheduled = new ArrayList<>();

    public void onLocation(LocationResult snapshot) {
        lastLocation = snapshot;
    }

    /**
     * Both callbacks overwrite the same field, so whichever call came last wins.
     */
    public void onLocationResult(LocationResult result) {
        lastLocation = result;
    }

    /**
     * synchronized because ArrayList is not thread-safe; anyone reading scheduled must also lock
     * on this object.
     */
    public synchronized void schedule(Object work) {
        scheduled.add(work);
    }
}
