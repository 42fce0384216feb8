package unnamed;

/** Told whether a web view set up for signal collection became ready or failed. */
public interface InitCallback {
    void onWebViewReady(Object webView);

    void onInitFailure(Throwable error);
}
