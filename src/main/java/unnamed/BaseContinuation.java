package unnamed;

/** Marks a suspend function compiled as its own continuation, so it can be invoked directly. */
public interface BaseContinuation {
}
