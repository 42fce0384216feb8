package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Web view features offered by the installed support-library provider (none are registered here). */
public final class WebFeatures {
    /**
     * Copy-on-write, so isSupported reads without locking. While the set is empty, every feature
     * reports unsupported.
     */
    public static final Set<String> supported = new CopyOnWriteArraySet<>();
    public static final Feature messagePayloads = new Feature("WEB_MESSAGE_ARRAY_BUFFER");

    private WebFeatures() {
    }

    /** One named feature. */
    public static final class Feature {
        public final String name;

        public Feature(String name) {
            this.name = name;
        }

        public boolean isSupported() {
            return supported.contains(name);
        }
    }
}
