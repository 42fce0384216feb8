package unnamed;

import android.os.Bundle;

/** Takes extras as a bundle. */
public interface BundleSink {
    /**
     * The bundle replaces the extras in use.
     */
    void setExtras(Bundle bundle);
}
