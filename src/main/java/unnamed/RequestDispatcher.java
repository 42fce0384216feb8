/*
 * Queues dispatch nodes with a scheduler, using an insertion-ordered set so that each node is
 * registered at most once.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class RequestDispatcher {
    public final DispatcherHost host;

    public final DispatchScheduler scheduler;

    public final LinkedHashSet pendingHigh;
    public final LinkedHashSet pending;

    public RequestDispatcher(DispatcherHost host) {
        this.host = host;
        this.scheduler = new DispatchScheduler();
        new LinkedHashSet<>();
        this.pendingHigh = new LinkedHashSet<>();
        this.pending = new LinkedHashSet<>();
    }

    public final void enqueue(DispatchNode node) {
        // add returns false for a node already present, so repeats never reach the scheduler;
        // plain enqueue registers with priority -1.
        if (this.pending.add(node)) {
            DispatchScheduler scheduler = this.scheduler;
            scheduler.register(this, node, -1);
        }
    }

    public final void enqueueWithPriority(PriorityNode node, int priority) {
        // Only priorities 0 and 1 are accepted; any other value, say 2, goes to Assertions.fail
        // with the value in the message.
        if (priority == 1 || priority == 0) {
            if (this.pending.add(node)) {
                this.scheduler.register(this, node, priority);
            }
        } else {
            Assertions.fail(PrefsUtil.concat(priority, "Unsupported priority value: "));
        }
    }

    public final void dispatch(DispatchNode node, DispatchListener listener) {
        DispatchScheduler scheduler = this.scheduler;
        // Switches the scheduler to the -1 task and this node only while its current priority is
        // 0; otherwise the call does nothing and no listener event is sent.
        if (scheduler.currentPriority == 0) {
            DispatchTask task = scheduler.taskFor(-1);
            scheduler.currentTask = task;
            scheduler.currentPriority = -1;
            scheduler.currentNode = node;
            if (listener != null) {
                scheduler.events.send(null, new ListenerEvent(listener));
            }
        }
    }

}
