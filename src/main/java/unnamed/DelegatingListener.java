/*
 * Forwards each event to whatever listener the atomic reference holds at that moment, and does
 * nothing when it is empty. Remote-call and null-pointer failures during delivery are logged and
 * never propagate to the caller.
 */
package unnamed;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingListener implements EventCallback {
    /**
     * Other code may replace this at any time; onEvent reads it exactly once, so the event goes to
     * the listener seen at that read.
     */
    public final AtomicReference listenerRef = new AtomicReference();

    @Override
    public final void onEvent(EventInfo event) {
        Object listener = this.listenerRef.get();
        if (listener != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((RemoteEventListener) listener).deliver(event);
            } catch (RemoteException e) {
                Logger.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                Logger.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }
}
