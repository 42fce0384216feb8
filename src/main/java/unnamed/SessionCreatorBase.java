package unnamed;

import android.os.Bundle;

/** Creates an ad session for a request. */
public abstract class SessionCreatorBase {
    /**
     * Each subclass decides how the four request parts form a Session.
     */
    public abstract Session createSession(AdSettings settings, Bundle bundle, RequestInfo requestInfo, ResponseInfo responseInfo);
}
