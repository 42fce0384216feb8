/*
 * Runs HTTP-style requests on an executor. sendRequest links a RequestConfig, its callbacks and a
 * RequestFuture, then submits a RequestTask carrying this executor's settings. The future is
 * returned at once, before the task runs.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class RequestExecutor {
    public final ExecutorService executor;
    public final String baseUrl;
    public final long timeoutMillis;

    public RequestExecutor(ExecutorService executorService, String baseUrl, long ms) {
        this.executor = executorService;
        this.baseUrl = baseUrl;
        this.timeoutMillis = ms;
    }

    public final RequestFuture sendRequest(String path, boolean post, byte[] body, String contentType) {
        RequestConfig config = new RequestConfig();
        config.handler = new ResponseCallbacks();
        RequestFuture future = new RequestFuture(config);
        // The config and the future point at each other, so the task can reach the future through
        // the config.
        config.future = future;
        config.responseType = ResponseModel.class;
        try {
            executor.execute(new RequestTask(this, path, config, post, contentType, body));
            config.responseType = "";
        } catch (Exception e) {
            // When execute throws, for example on rejection, the error is stored in the future
            // instead of propagating.
            future.callback.setException(e);
        }
        return future;
    }
}
