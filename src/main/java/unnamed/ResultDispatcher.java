/*
 * A deferred notification. When run, it unpacks an (Integer index, PeriodKey) pair and calls the
 * PeriodEventListener it finds at host.binding.listener, passing the index, key, callback and
 * session. Mode 0 calls notifyPrimary and any other mode calls notifySecondary. The listener is
 * looked up when run executes, not when the object is built, so it uses whatever binding the host
 * has at that time.
 */
package unnamed;

import android.util.Pair;

public final class ResultDispatcher
implements Runnable {
    public final int mode;
    public final DispatchHost host;
    public final Pair args;
    public final EventInfo callback;
    public final EventData session;
    public ResultDispatcher(DispatchHost host, Pair args, EventInfo callback, EventData session, int value) {
        this.mode = value;
        this.host = host;
        this.args = args;
        this.callback = callback;
        this.session = session;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        EventData session = this.session;
        EventInfo callback = this.callback;
        DispatchHost host = this.host;
        Pair pair = this.args;
        switch (mode) {
            case 0: {
                // The pair must hold an Integer first and a PeriodKey second. A null first element
                // fails with a NullPointerException when it is unboxed, and any other types fail
                // with a ClassCastException.
                int index = (Integer)pair.first;
                PeriodKey periodKey = (PeriodKey)pair.second;
                PeriodEventListener listener = (PeriodEventListener)host.binding.listener;
                listener.notifyPrimary(index, periodKey, callback, session);
                return;
            }
            // Every mode other than 0 ends up here.
            default: {
                int index = (Integer)pair.first;
                PeriodKey periodKey = (PeriodKey)pair.second;
                PeriodEventListener listener = (PeriodEventListener)host.binding.listener;
                listener.notifySecondary(index, periodKey, callback, session);
                return;
            }
        }
    }
}
