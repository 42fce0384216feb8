package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts a server list in its shown form: a "GROUP" header row (named "GROUP", typed with the
 * group's label) before each run of entries of one group. The key given is the one the list is
 * NOT grouped by ("type" in region mode, "continent" in type mode).
 */
public final class ServerListSaver {
    private ServerListSaver() {
    }

    public static void save(String otherKey, List<Object> list) throws JSONException {
        String groupKey = otherKey.equals("type") ? "continent" : "type";
        List<Object> grouped = new ArrayList<>();
        String current = null;
        for (Object item : list) {
            JSONObject entry = (JSONObject) item;
            // Existing header rows are skipped, so a list saved twice doesn't stack headers.
            if ("GROUP".equals(entry.optString("code"))) {
                continue;
            }
            String group = entry.optString(groupKey);
            // A header is added each time the group changes, not once per distinct group: A, B, A
            // gives three headers.
            if (!group.equals(current)) {
                current = group;
                grouped.add(new JSONObject().put("name", "GROUP").put("code", "GROUP").put("type", group).put("continent", group));
            }
            grouped.add(entry);
        }
        // The list is changed in place, so callers keep the same list object.
        list.clear();
        list.addAll(grouped);
    }
}
