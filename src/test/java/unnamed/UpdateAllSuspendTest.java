/*
 * Runs UpdateAllSuspend over three tasks inside runBlocking. One task appends "b" to the stored
 * "a", one returns its input unchanged, and one keeps the updater it is handed. The result must
 * hold "ab", the holder's field must be null afterwards, and the kept updater must throw
 * IllegalStateException once the run is over, leaving the stored value as it was.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

public class UpdateAllSuspendTest {
    private static Function2<Object, Object, Object> updateWith(Function2<Object, Object, Object> transform) {
        // Wraps a transform as a task taking the updater and a continuation, so it fits in the
        // task list beside plain tasks.
        return (updater, continuation) -> ((DataUpdater) updater).updateData(transform, (kotlin.coroutines.Continuation) continuation);
    }

    @Test
    public void initializersRunInOrderWriteOnlyChangesAndCloseAfterwards() throws Exception {
        pz storage = new pz("a");
        DataUpdater[] kept = new DataUpdater[1];
        List<Object> tasks = new ArrayList<>(List.of(
                updateWith((old, c) -> old + "b"),
                updateWith((old, c) -> old),
                (Function2<Object, Object, Object>) (updater, c) -> kept[0] = (DataUpdater) updater));
        tj1 holder = new tj1(tasks);

        iy data = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new UpdateAllSuspend(storage, holder).run(continuation));
        assertEquals("ab", data.b);
        // One write: the unchanged value is not stored again.
        assertEquals(1, data.c);
        assertEquals("ab", storage.f(true).b);
        assertNull(holder.r);

        assertThrows(IllegalStateException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> kept[0].updateData((old, c) -> "late", continuation)));
        assertEquals("ab", storage.f(true).b);
    }
}
