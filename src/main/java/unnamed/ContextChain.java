package unnamed;

/** A coroutine context: a set of elements indexed by key. */
public interface ContextChain {
    ContextChain plus(ContextChain other);

    ContextChain minusKey(ContextKey key);

    ContextEntry get(ContextKey key);

    /**
     * Combines the elements into an accumulator, starting from initial.
     */
    Object fold(Object initial, Combiner combiner);
}
