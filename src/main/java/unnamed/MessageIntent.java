package unnamed;

import android.content.Intent;

/** A received cloud message, as the intent it arrived in. */
public final class MessageIntent {
    public final Intent intent;

    /**
     * Stored as given.
     */
    public MessageIntent(Intent intent) {
        this.intent = intent;
    }
}
