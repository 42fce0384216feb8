package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * An unbounded channel: sends queue their elements until it closes. Its close-handler slot holds
 * the registered handle, or HandlerStates.UNREGISTERED / INVOKED once it has closed.
 */
public final class CompletionState {
    /**
     * The updater swaps closeHandler atomically, so a handler registered while the channel closes
     * either is seen by closeOrCancel or finds the slot already marked closed.
     */
    public static final AtomicReferenceFieldUpdater<CompletionState, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(CompletionState.class, Object.class, "closeHandler");

    public volatile Object closeHandler;
    public final ArrayDeque<Object> elements = new ArrayDeque<>();
    private boolean closed;
    private Throwable cause;

    public synchronized Throwable closeCause() {
        return cause;
    }

    /** Closes the channel (a cancel also drops what is queued); false when it was already closed. */
    public boolean closeOrCancel(Throwable cause, boolean cancel) {
        // closed, cause and the queue change together under the lock; the handler is invoked only
        // after the lock is released.
        synchronized (this) {
            if (closed) {
                return false;
            }
            closed = true;
            this.cause = cause;
            if (cancel) {
                elements.clear();
            }
        }
        // An empty slot becomes UNREGISTERED and a registered one becomes INVOKED; only the first
        // close gets here, so the handle runs at most once.
        Object handler = stateUpdater.getAndUpdate(this, h -> h == null ? HandlerStates.UNREGISTERED : HandlerStates.INVOKED);
        if (handler instanceof RegistrationHandle) {
            ((RegistrationHandle) handler).invoke(cause);
        }
        return true;
    }

    /** Queues the element; the channel has no bound, so a send never suspends. */
    public Object sendValue(Continuation continuation, Object element) {
        synchronized (this) {
            if (closed) {
                throw new IllegalStateException("Channel was closed", cause);
            }
            elements.add(element);
        }
        return Unit.INSTANCE;
    }

    /**
     * Unlike sendValue, a closed channel gives FALSE here instead of throwing.
     */
    public synchronized Object trySendValue(Object element) {
        if (closed) {
            return Boolean.FALSE;
        }
        elements.add(element);
        return Boolean.TRUE;
    }
}
