package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Config values by setting name, with each setting's default when none is set. */
public final class ConfigValues {
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    /** Whether the boolean setting is on; appId is the app it is asked for (null for any). */
    public boolean isEnabled(String appId, Flags.Entry flag) {
        // Only a result equal to Boolean.TRUE counts as on; an unset setting passes null to
        // flag.get.
        return Boolean.TRUE.equals(flag.get(values.get(flag.name)));
    }
}
