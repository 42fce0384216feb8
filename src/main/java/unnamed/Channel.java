package unnamed;

/** A flow of values handed from a producer to its collector. */
public interface Channel {
}
