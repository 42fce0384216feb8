package unnamed;

import java.util.Map;

/** An event logger with the map of values it stamps on its events. */
public record MapSource(ClearcutLogger logger, Map values) {
}
