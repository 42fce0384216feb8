/*
 * Single-method contract that turns a JSON object into some parsed value.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonParser {
    Object parse(JSONObject json);
}
