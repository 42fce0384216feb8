/*
 * Checks that nested OffsetCornerSize objects collapse into one offset over the inner delegate, 2
 * + -5 = -3. The delegate is read on each call, and sizes clamp at zero: 10 - 3 = 7, and 1 - 3
 * gives 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class OffsetCornerSizeTest {
    @Test
    public void nestedOffsetsFlattenAndTheSizeNeverGoesBelowZero() {
        float[] base = {10f};
        CornerSize delegate = bounds -> base[0];
        OffsetCornerSize nested = new OffsetCornerSize(-5f, new OffsetCornerSize(2f, delegate));
        assertSame(delegate, nested.delegate);
        assertEquals(-3f, nested.offset, 0f);
        assertEquals(new OffsetCornerSize(-3f, delegate), nested);
        assertEquals(7f, nested.getCornerSize(null), 0f);
        base[0] = 1f;
        assertEquals(0f, nested.getCornerSize(null), 0f);
    }
}
