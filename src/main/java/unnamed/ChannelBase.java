package unnamed;

/** A flow that keeps only its latest value, so it already behaves like a one-slot dropping buffer. */
public interface ChannelBase extends Channel {
}
