package unnamed;

/** Forwards a stream's start and each of its values. */
public abstract class ForwarderBase {
    public final int kind;

    /**
     * The kind is fixed for the forwarder's life.
     */
    protected ForwarderBase(int kind) {
        this.kind = kind;
    }

    public abstract void forwardInit(EventPayload payload);

    public abstract void forwardValue(Object value);
}
