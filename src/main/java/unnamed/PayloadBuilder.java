package unnamed;

import android.net.Uri;

/** Builds a content payload: flags, a link URI, then build(). */
public interface PayloadBuilder {
    void setFlags(int flags);

    void setUri(Uri uri);

    /**
     * Called after setFlags and setUri to produce the payload.
     */
    ContentPayload build();
}
