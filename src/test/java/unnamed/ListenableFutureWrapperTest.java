/*
 * Exercises ListenableFutureWrapper over a ConnectionOwner whose fields the test sets by hand.
 * Before cancel, a timed get times out and toString shows the owner's tag. cancel runs the
 * registered listener, marks the future done and cancelled, clears the owner's tag and future, and
 * completes its cancellationFuture.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ListenableFutureWrapperTest {
    @Test
    public void cancellingNotifiesListenersAndReleasesTheOwner() throws Exception {
        ConnectionOwner owner = new ConnectionOwner();
        ListenableFutureWrapper future = new ListenableFutureWrapper(owner);
        // The tag is assigned after the wrapper is built, and toString still shows it, so the
        // wrapper reads it from the owner each time.
        owner.tag = "bind";
        owner.future = future;
        AtomicInteger calls = new AtomicInteger();
        future.addListener(calls::incrementAndGet, Runnable::run);
        assertTrue(future.toString().contains("tag=[bind]"));
        assertThrows(TimeoutException.class, () -> future.get(1, TimeUnit.MILLISECONDS));

        assertTrue(future.cancel(false));
        assertEquals(1, calls.get());
        assertTrue(future.isDone() && future.isCancelled());
        assertThrows(CancellationException.class, future::get);
        assertNull(owner.tag);
        assertNull(owner.future);
        assertTrue(owner.cancellationFuture.isDone());

        // A listener added later runs at once; a second cancel changes nothing.
        future.addListener(calls::incrementAndGet, Runnable::run);
        assertEquals(2, calls.get());
        owner.tag = "again";
        // The false result and the untouched new tag show that a second cancel neither succeeds
        // nor clears the owner again.
        assertFalse(future.cancel(true));
        assertEquals("again", owner.tag);
    }
}
