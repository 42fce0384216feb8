package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The app's Volley JSON request: sends an optional JSON body and delivers the reply parsed as a
 * JSONObject or, when the reply is a JSON array, a JSONArray.
 */
public final class VolleyRequest extends JsonRequest<Object> {

    /** POST when there is a body, GET otherwise. */
    public VolleyRequest(String url, JSONObject body, Response.Listener<Object> listener, Response.ErrorListener errorListener) {
        // A null body means a GET with no body. DEFAULT_MAX_RETRIES is Volley's usual retry count.
        this(body == null ? Request.Method.GET : Request.Method.POST, url, body, listener, errorListener, DefaultRetryPolicy.DEFAULT_MAX_RETRIES);
    }

    /** maxRetries is how often a timed-out request is retried. */
    public VolleyRequest(int method, String url, JSONObject body, Response.Listener<Object> listener, Response.ErrorListener errorListener, int maxRetries) {
        // The body is sent as its JSON text; null sends no body.
        super(method, url, body == null ? null : body.toString(), listener, errorListener);
        // Only the retry count differs from Volley's defaults; the timeout and backoff multiplier
        // are the library's.
        setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, maxRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from Content-Type and falls back to PROTOCOL_CHARSET, UTF-8, when
            // none is given.
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            // Only the first value is read, and trailing text is ignored. Empty text throws
            // JSONException, which becomes a ParseError.
            Object value = new JSONTokener(text).nextValue();
            // A bare string, number, boolean or null is rejected, so listeners only ever get a
            // JSONObject or a JSONArray.
            if (!(value instanceof JSONObject) && !(value instanceof JSONArray)) {
                return Response.error(new ParseError(new JSONException("Not a JSON object or array: " + text)));
            }
            // Cache headers let Volley cache the reply by the server's rules.
            return Response.success(value, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
