package unnamed;

import org.json.JSONObject;

/** A request to the ads service: its id, SDK version, format, body and whether it asks for a native ad. */
public record ServiceRequest(String requestId, AdVersion version, String format, JSONObject body, boolean isNative) {
}
