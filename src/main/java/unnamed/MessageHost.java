package unnamed;

import android.os.Handler;

/** A service side that takes messages through its handler. */
public class MessageHost {
    /**
     * Messages for this side go through this handler.
     */
    public final Handler handler;

    public MessageHost(Handler handler) {
        this.handler = handler;
    }
}
