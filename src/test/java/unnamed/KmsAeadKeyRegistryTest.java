/*
 * Checks that toOutputPrefix maps the TINK and RAW prefix types to the KMS AEAD variants of the
 * same name. It refuses CRUNCHY and LEGACY with a GeneralSecurityException rather than a null
 * return.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.security.GeneralSecurityException;

import org.junit.Test;

public class KmsAeadKeyRegistryTest {
    @Test
    public void onlyTinkAndRawPrefixesAreKmsAeadVariants() throws Exception {
        assertSame(KmsAeadVariant.TINK, KmsAeadKeyRegistry.toOutputPrefix(PrefixType.TINK));
        assertSame(KmsAeadVariant.RAW, KmsAeadKeyRegistry.toOutputPrefix(PrefixType.RAW));
        assertThrows(GeneralSecurityException.class, () -> KmsAeadKeyRegistry.toOutputPrefix(PrefixType.CRUNCHY));
        assertThrows(GeneralSecurityException.class, () -> KmsAeadKeyRegistry.toOutputPrefix(PrefixType.LEGACY));
    }
}
