package unnamed;

import android.os.Bundle;

/** Binder interface that receives a bundle. */
public interface BundleReceiver {
    /**
     * Called once per bundle to be passed to the other side.
     */
    void sendBundle(Bundle bundle);
}
