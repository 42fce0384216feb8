package unnamed;

import java.security.GeneralSecurityException;

/** Handles failures: an ad that failed to load, and (statically) a crypto set-up failure. */
public interface ErrorHandler {
    void onAdLoadFailed(MessengerClient error);

    /** A crypto engine that cannot be set up is a fault of the platform: it is rethrown unchecked. */
    static void handle(GeneralSecurityException failure) {
        // Wrapping spares callers from declaring GeneralSecurityException, and the cause is kept.
        throw new IllegalStateException(failure);
    }
}
