package unnamed;

import com.android.volley.VolleyError;

/** Receives a request's error. */
public interface RequestErrorListener {
    /**
     * Called instead of the response listener when the request fails.
     */
    void onErrorResponse(VolleyError error);
}
