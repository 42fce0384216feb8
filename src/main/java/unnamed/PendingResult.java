package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** A result still to come: a future that runs listeners when it completes. */
public interface PendingResult extends AdResult, ListenableFuture<Object> {
}
