package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the JSON payload that reports a view state. */
public interface JsonBuilder {
    /**
     * Callers handle any JSONException raised while the object is built.
     */
    JSONObject build(ViewState state) throws JSONException;
}
