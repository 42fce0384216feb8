/*
 * Looks up the parameter specs of the P-256, P-384 and P-521 curves once, when the class loads.
 * Each spec comes from the platform's EC AlgorithmParameters, given the standard curve name.
 */
package unnamed;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

/** The NIST prime curves' parameters, from the platform's EC provider. */
public final class CurveParams {
    public static final ECParameterSpec p256 = named("secp256r1");
    public static final ECParameterSpec p384 = named("secp384r1");
    public static final ECParameterSpec p521 = named("secp521r1");

    private CurveParams() {
    }

    private static ECParameterSpec named(String name) {
        try {
            AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
            parameters.init(new ECGenParameterSpec(name));
            return parameters.getParameterSpec(ECParameterSpec.class);
        } catch (GeneralSecurityException e) {
            // The checked exception is rethrown as IllegalStateException. During static
            // initialisation it surfaces as ExceptionInInitializerError, and the class then can't
            // be used.
            throw new IllegalStateException("No parameters for curve " + name, e);
        }
    }
}
