/*
 * Future whose pending description reads its owner through the completer's ownerRef.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * Internal future implementation that keeps a weak reference to the completer.
 */
public final class WeakCompleterFuture extends AbstractResolvableFuture<Object> {
    public final ListenableFutureWrapper completer;

    public WeakCompleterFuture(ListenableFutureWrapper completer) {
        this.completer = completer;
    }

    @Override
    public final String pendingToString() {
        // A null referent gives the garbage-collected message; otherwise the owner's tag is shown.
        ConnectionOwner completerStrongRef = (ConnectionOwner) completer.ownerRef.get();
        return (completerStrongRef == null)
                ? "Completer object has been garbage collected, future will fail soon"
                : "tag=[" + completerStrongRef.tag + "]";
    }
}
