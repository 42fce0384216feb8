package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

/** A future completed from outside: whoever holds it sets its value, its failure, or cancels it. */
public final class ValueHolder extends AbstractResolvableFuture<Object> {
    /**
     * Public here so outsiders can complete the future; true only for the first completion.
     */
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }
}
