package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

/** A flow re-emitted through a buffer of the given capacity and overflow policy, produced in the given context. */
public final class BufferedChannel implements Channel {
    public final Channel source;
    public final UndeliveredHandler context;
    public final int capacity;
    /**
     * Decides what happens to emissions once the buffer already holds capacity values.
     */
    public final BufferOverflow policy;
    public final int kind;

    /**
     * Only stores the settings; no buffer is made here.
     */
    public BufferedChannel(Channel source, UndeliveredHandler context, int capacity, BufferOverflow policy, int kind) {
        this.source = source;
        this.context = context;
        this.capacity = capacity;
        this.policy = policy;
        this.kind = kind;
    }
}
