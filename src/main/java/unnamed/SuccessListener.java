package unnamed;

import com.android.volley.Response;

/** Receives a successful request's parsed reply. */
public interface SuccessListener extends Response.Listener<Object> {
    /**
     * Volley passes the parsed reply as an Object.
     */
    @Override
    void onResponse(Object response);
}
