package unnamed;

import kotlin.coroutines.Continuation;

/** The sending side of a channel. */
public interface ElementSink {
    /** Sends an element, suspending through the continuation while there is no room. */
    Object handleResult(Continuation continuation, Object element);

    /** Offers an element without suspending; tells whether it was taken. */
    Object resumeWith(Object element);
}
