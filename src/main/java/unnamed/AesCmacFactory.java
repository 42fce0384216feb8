/*
 * Checks that AES-CMAC can be used before returning a new, stateless factory. It throws when
 * FipsUtil.isCompatible(1) is false. It then probes the given provider for an AESCMAC Mac, turning
 * a missing algorithm into a GeneralSecurityException. Last, it builds an AES key spec from the
 * key's secret bytes.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AesCmacFactory {
    public static AesCmacFactory create(AesCmacKey params, Provider provider) throws GeneralSecurityException {
        AesCmacFactory instance = new AesCmacFactory();
        if (!FipsUtil.isCompatible(1)) {
            throw new GeneralSecurityException("Cannot use AES-CMAC in FIPS-mode.");
        }
        try {
            // The Mac is never used; the lookup is done only so that a provider without AES-CMAC
            // fails inside create.
            Mac unusedMac = Mac.getInstance("AESCMAC", provider);
        } catch (NoSuchAlgorithmException e) {
            throw new GeneralSecurityException("AES-CMAC not available.", e);
        }
        params.parameters.keySizeInBytes();
        // Building the key spec checks the key material; the factory keeps no state.
        new SecretKeySpec(((SecretBytes) params.keyMaterial.secret).toByteArray(), "AES");
        return instance;
    }

}
