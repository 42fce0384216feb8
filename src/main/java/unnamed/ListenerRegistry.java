package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registry of listeners. As a remote ad media-content interface it registers a callback; as the
 * update client's registry it holds the install-state listeners (shared, under the registry's
 * lock) with its logger; instance holds the car-connection listeners.
 */
public interface ListenerRegistry {
    /**
     * Interface fields are static and final, so this instance, the set and the logger are shared
     * by every implementation.
     */
    VehicleListeners instance = new VehicleListeners();
    /**
     * Synchronized set: iterate only inside synchronized(listeners). LinkedHashSet keeps
     * registration order and drops duplicates.
     */
    Set<Object> listeners = Collections.synchronizedSet(new LinkedHashSet<>());
    Trace logger = new Trace("ListenerRegistry");

    void registerCallback(NativeAdInterface listener);

    /**
     * Follows a change of the listener set. Install-state updates come from the Play Store, which
     * this build has none of, so there is no receiver to register or drop.
     */
    default void refresh() {
    }

    final class VehicleListeners {
        /**
         * Copy-on-write, so listeners can be added or removed while another thread iterates.
         */
        public final List<VehicleListener> listeners = new CopyOnWriteArrayList<>();
    }

    final class Trace {
        public final String tag;

        public Trace(String tag) {
            this.tag = tag;
        }

        public void log(String message) {
            Log.d(tag, message);
        }
    }
}
