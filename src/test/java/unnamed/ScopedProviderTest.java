/*
 * Checks that ScopedProvider.create calls its job once and returns the same result on every get,
 * including a null result. A job whose recursive get yields a different object makes the outer get
 * throw IllegalStateException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ScopedProviderTest {
    @Test
    public void callsTheJobOnceCachingNullsAndCatchesRecursiveDisagreement() {
        int[] calls = {0};
        Provider3 once = ScopedProvider.create(() -> {
            calls[0]++;
            return new Object();
        });
        assertSame(once.get(), once.get());
        assertEquals(1, calls[0]);

        calls[0] = 0;
        Provider3 nothing = ScopedProvider.create(() -> {
            calls[0]++;
            return null;
        });
        assertNull(nothing.get());
        assertNull(nothing.get());
        assertEquals(1, calls[0]);

        Provider3[] self = new Provider3[1];
        int[] depth = {0};
        self[0] = ScopedProvider.create(() -> {
            // Only the first call recurses. The inner get returns its own new object, which
            // differs from the one the outer call then returns.
            if (depth[0]++ == 0) {
                self[0].get();
            }
            return new Object();
        });
        assertThrows(IllegalStateException.class, self[0]::get);
    }
}
