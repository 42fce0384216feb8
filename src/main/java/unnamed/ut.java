package unnamed;

import kotlinx.coroutines.channels.SendChannel;

// Completion action; kind 2 (the only one) ends an actor: it reports the cause to the callback
// and closes the actor's message queue (thirdRef of its ResourceHolder)
public final class ut {
    public final int kind;
    private final mz callback;
    private final ResourceHolder actor;

    public ut(int kind, mz callback, ResourceHolder actor) {
        this.kind = kind;
        this.callback = callback;
        this.actor = actor;
    }

    public void a(Throwable cause) {
        // The callback hears the cause before the queue closes; a null cause closes the queue
        // normally.
        callback.a(cause);
        ((SendChannel<?>) actor.thirdRef).close(cause);
    }
}
