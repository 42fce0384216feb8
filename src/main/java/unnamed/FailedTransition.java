/*
 * Forwards plus, minusKey, get and fold unchanged to the wrapped chain, so the stored error never
 * alters a lookup or combination result, and no method here reads it.
 */
package unnamed;

/**
 * Delegates every call to another {@link ContextChain} and keeps the error it was created with.
 */
public final class FailedTransition implements ContextChain {
    public final ContextChain delegate;
    public final Throwable error;

    public FailedTransition(ContextChain previous, Throwable e) {
        delegate = previous;
        error = e;
    }

    @Override
    public final ContextChain plus(ContextChain continuation) {
        return delegate.plus(continuation);
    }

    @Override
    public final ContextChain minusKey(ContextKey key) {
        return delegate.minusKey(key);
    }

    @Override
    public final ContextEntry get(ContextKey key) {
        return delegate.get(key);
    }

    @Override
    public final Object fold(Object arg, Combiner combiner) {
        return delegate.fold(arg, combiner);
    }
}
