package unnamed;

import android.os.Bundle;

/** Holds the receiver that bundles are delivered to. */
public final class BundleHolder {
    /** Takes delivered bundles. */
    public interface Receiver {
        void deliver(Bundle bundle);
    }

    /**
     * Fixed at construction; every bundle goes to this one receiver.
     */
    public final Receiver receiver;

    public BundleHolder(Receiver receiver) {
        this.receiver = receiver;
    }
}
