package unnamed;

import android.os.Handler;

/** Dispatches a media period's events to a listener on its handler. */
public final class DispatchHost {
    /** A listener and the handler its events are posted on. */
    public static final class Binding {
        public final Object listener;
        public final Handler handler;

        public Binding(Object listener, Handler handler) {
            // Events for listener are posted on handler's thread.
            this.listener = listener;
            this.handler = handler;
        }
    }

    public final Binding binding;

    /**
     * Keeps the binding as given.
     */
    public DispatchHost(Binding binding) {
        this.binding = binding;
    }
}
