package unnamed;

import java.util.Collections;
import java.util.Map;

// Monitoring annotations of a primitive set
public final class qx0 {
    // No annotations
    public static final Map<String, String> b = Collections.emptyMap();
}
