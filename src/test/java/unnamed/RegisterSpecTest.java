/*
 * Checks that RegisterSpec.of returns one shared instance per register number and category. The
 * long and double categories count as category 2 while the int one does not. Specs order by
 * register number first and then by category.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegisterSpecTest {
    @Test
    public void specsAreInternedByRegisterAndTypeAndOrderedByRegisterThenTypeName() {
        RegisterCategory intType = new RegisterCategory("I", 6);
        RegisterCategory longType = new RegisterCategory("J", RegisterCategory.KIND_LONG);
        RegisterSpec spec = RegisterSpec.of(3, intType);
        assertSame(spec, RegisterSpec.of(3, intType));
        assertNotSame(spec, RegisterSpec.of(4, intType));
        assertNotSame(spec, RegisterSpec.of(3, longType));
        // A directly constructed spec equals the shared one, so equality compares fields rather
        // than identity.
        assertEquals(new RegisterSpec(3, intType), spec);

        assertFalse(spec.isCategory2());
        assertTrue(RegisterSpec.of(3, longType).isCategory2());
        assertTrue(RegisterSpec.of(3, new RegisterCategory("D", RegisterCategory.KIND_DOUBLE)).isCategory2());

        assertEquals(-1, spec.compareTo(RegisterSpec.of(4, intType)));
        assertTrue(spec.compareTo(RegisterSpec.of(3, longType)) < 0);
        assertEquals(0, spec.compareTo(RegisterSpec.of(3, intType)));
    }
}
