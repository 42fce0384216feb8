package unnamed;

import android.os.Handler;

/** Delivers request responses on a handler's thread. */
public final class DeliveryHandler {
    public final Object owner;
    public final Handler handler;

    /**
     * Holds the handler whose thread responses are delivered on.
     */
    public DeliveryHandler(Object owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }
}
