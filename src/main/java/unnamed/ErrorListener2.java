package unnamed;

import com.android.volley.Response;

/** Receives a request's failure. */
public interface ErrorListener2 extends Response.ErrorListener {
}
