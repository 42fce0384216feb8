package unnamed;

import android.util.Log;

// The ads runtime's shared services: h its common parts, k the background executor, y the
// consent signals; C is the one instance
public final class d36 {
    /**
     * Created when the class loads; every user shares one set of services.
     */
    public static final d36 C = new d36();

    public final Common h = new Common();
    public final wz k = new wz();
    public final oe3 y = new oe3();

    private d36() {
    }

    // Storage g() and the reporting of caught exceptions d
    public static final class Common {
        private final sl5 storage = new sl5();

        public sl5 g() {
            return storage;
        }

        public void d(String where, Throwable thrown) {
            // Caught exceptions are only logged under "Ads", never rethrown.
            Log.w("Ads", where, thrown);
        }
    }
}
