package unnamed;

import com.android.volley.Response;

/** Receives a request's parsed reply (a JSONObject or JSONArray). */
public interface ResponseListener extends Response.Listener<Object> {
    /**
     * The parameter is typed Object, so implementations must tell a JSONObject from a JSONArray
     * themselves.
     */
    @Override
    void onResponse(Object response);
}
