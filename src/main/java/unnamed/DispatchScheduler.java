package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the nodes registered per priority, newest first, and the dispatch under way: its task,
 * priority (0 when idle) and node. Events sent go straight to their listener.
 */
public final class DispatchScheduler {

    /** Delivers listener events and keeps each with the key it was sent for. */
    public static final class Events {
        public final List<Object[]> sent = new ArrayList<>();

        /**
         * The event is recorded and delivered while the lock is held. A slow listener blocks other
         * senders, and a listener that sends again on another thread would wait.
         */
        public final synchronized void send(Object key, ListenerEvent event) {
            sent.add(new Object[] {key, event});
            event.listener.onDispatched(event);
        }
    }

    public final List<DispatchNode> overlayNodes = new ArrayList<>();
    public final List<DispatchNode> defaultNodes = new ArrayList<>();
    public final Events events = new Events();
    public int currentPriority;
    public DispatchTask currentTask;
    public DispatchNode currentNode;

    public final void register(RequestDispatcher dispatcher, DispatchNode node, int priority) {
        (priority == 1 ? overlayNodes : defaultNodes).add(0, node);
    }

    public final DispatchTask taskFor(int priority) {
        // Always makes a new task; currentTask is left unchanged.
        return new DispatchTask(priority);
    }
}
