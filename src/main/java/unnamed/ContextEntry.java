package unnamed;

/** An element of a coroutine context, found by its key. */
public interface ContextEntry extends ContextChain {
}
