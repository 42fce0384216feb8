/*
 * Checks the mapping between cipher variants and key-template prefix types. TINK, CRUNCHY and
 * NO_PREFIX each survive a round trip through toOutputPrefixType and toVariant, and NO_PREFIX maps
 * to RAW. toVariant throws GeneralSecurityException for UNKNOWN_PREFIX.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.security.GeneralSecurityException;

import org.junit.Test;

public class KeyTemplateRegistryTest {
    @Test
    public void variantsAndOutputPrefixTypesMapBothWays() throws Exception {
        for (CipherVariant variant : new CipherVariant[]{CipherVariant.TINK, CipherVariant.CRUNCHY, CipherVariant.NO_PREFIX}) {
            // The round trip starts and ends at the variant, so two variants that shared one
            // prefix type would fail here.
            assertSame(variant, KeyTemplateRegistry.toVariant(KeyTemplateRegistry.toOutputPrefixType(variant)));
        }
        assertSame(PrefixType.RAW, KeyTemplateRegistry.toOutputPrefixType(CipherVariant.NO_PREFIX));
        // LEGACY keys read as CRUNCHY; an unknown prefix type is refused.
        assertSame(CipherVariant.CRUNCHY, KeyTemplateRegistry.toVariant(PrefixType.LEGACY));
        assertThrows(GeneralSecurityException.class, () -> KeyTemplateRegistry.toVariant(PrefixType.UNKNOWN_PREFIX));
    }
}
