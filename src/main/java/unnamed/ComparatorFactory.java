package unnamed;

import java.util.Comparator;

import org.json.JSONObject;

/**
 * Comparator of JSON entries chosen by kind: 1 orders apps by name ignoring case, 7 orders
 * server entries by type with the AUTO entries first.
 */
public final class ComparatorFactory implements Comparator<Object> {
    public final int kind;

    public ComparatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        JSONObject first = (JSONObject) a;
        JSONObject second = (JSONObject) b;
        if (kind == 1) {
            // optString gives "" for a missing name, so nameless entries sort first.
            return first.optString("name").compareToIgnoreCase(second.optString("name"));
        }
        // Every kind other than 1 orders by type.
        boolean autoFirst = "AUTO".equals(first.optString("type"));
        boolean autoSecond = "AUTO".equals(second.optString("type"));
        if (autoFirst != autoSecond) {
            return autoFirst ? -1 : 1;
        }
        // Case-sensitive, unlike the name order.
        return first.optString("type").compareTo(second.optString("type"));
    }
}
