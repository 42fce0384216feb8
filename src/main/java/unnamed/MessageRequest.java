package unnamed;

import android.os.Bundle;

/** A request sent over the messenger: its id, what it asks for, its data and flags. */
public final class MessageRequest {
    /**
     * Lets a reply be matched to its request.
     */
    public final int requestId;
    public final int what;
    public final Bundle data;
    public final int flags;

    public MessageRequest(int requestId, int what, Bundle data, int flags) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
        this.flags = flags;
    }
}
