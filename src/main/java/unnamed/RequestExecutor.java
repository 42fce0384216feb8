package unnamed;

import java.util.concurrent.ExecutorService;

public final class RequestExecutor {
    public final ExecutorService executor;
    public final String baseUrl;
    public final long timeoutMillis;

    public RequestExecutor(ExecutorService executorService, String str, long ms) {
        this.executor = executorService;
        this.baseUrl = str;
        this.timeoutMillis = ms;
    }

    public final RequestFuture sendRequest(String str, boolean z, byte[] bArr, String str2) {
        RequestConfig config = new RequestConfig();
        config.handler = new ResponseCallbacks();
        RequestFuture future = new RequestFuture(config);
        config.future = future;
        config.responseType = ResponseModel.class;
        try {
            executor.execute(new RequestTask(this, str, config, z, str2, bArr));
            config.responseType = "";
        } catch (Exception e) {
            future.callback.setException(e);
        }
        return future;
    }
}
