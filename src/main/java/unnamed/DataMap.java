package unnamed;

import java.util.HashMap;

/** A push message's data payload: string keys to string values. */
public final class DataMap extends HashMap<String, String> {
}
