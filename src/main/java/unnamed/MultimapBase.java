package unnamed;

import java.util.Collection;
import java.util.Map;

/** Base of a multimap seen through its map of key to values; the views are made once, on first use. */
public abstract class MultimapBase {
    /**
     * Stored only; this class does no sizing with it.
     */
    public final int expectedKeys;
    private Map asMap;
    private Collection values;

    protected MultimapBase(int expectedKeys) {
        this.expectedKeys = expectedKeys;
    }

    /**
     * Built on the first call and cached, so later calls return the same map view.
     */
    public Map asMap() {
        if (asMap == null) {
            asMap = createAsMap();
        }
        return asMap;
    }

    /**
     * Goes through asMap(), so this builds the map view if it does not exist yet.
     */
    public boolean containsKey(Object key) {
        return asMap().containsKey(key);
    }

    public Collection values() {
        if (values == null) {
            values = createValues();
        }
        return values;
    }

    public abstract Map createAsMap();

    public abstract Collection createValues();
}
