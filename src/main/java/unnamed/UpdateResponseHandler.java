package unnamed;

import com.android.volley.VolleyError;

/** Reply handler of a resource update check; hands each reply to ResourceUpdateCallback. */
public final class UpdateResponseHandler implements ResponseListener, ErrorListener2 {
    private final ResourceUpdateCallback callback;

    public UpdateResponseHandler(UpdateCheckTask task) {
        // One callback per handler, made from its task.
        this.callback = new ResourceUpdateCallback(task);
    }

    /**
     * Replies and errors both pass on unchanged.
     */
    @Override
    public void onResponse(Object response) {
        callback.onResponse(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onErrorResponse(error);
    }
}
