package unnamed;

import java.security.Provider;
import java.security.Security;

/** The platform's preferred security provider: Conscrypt (GmsCore or AndroidOpenSSL), or null. */
public final class SecurityProviders {
    private SecurityProviders() {
    }

    public static Provider preferredProvider() {
        // GmsCore_OpenSSL is preferred, and AndroidOpenSSL is used only when it is absent; null
        // when neither is installed.
        Provider provider = Security.getProvider("GmsCore_OpenSSL");
        return provider != null ? provider : Security.getProvider("AndroidOpenSSL");
    }
}
