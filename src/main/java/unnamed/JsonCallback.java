/*
 * Callback with two entry points, one taking a plain string message and one taking a parsed
 * JSONObject.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallback {
    void onMessage(String str);

    void onJson(JSONObject jSONObject);
}
