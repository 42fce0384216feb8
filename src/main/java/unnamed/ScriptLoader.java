package unnamed;

/** Loads a page into an engine's web view; the kind only picks this role. */
public final class ScriptLoader implements Runnable {
    public final JsEngine engine;
    public final String page;
    public final int kind;

    public ScriptLoader(JsEngine engine, String page, int kind) {
        this.engine = engine;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void run() {
        // When webView is not set up, the page is dropped without notice.
        VideoListener view = engine.webView;
        if (view != null) {
            // The page is loaded as HTML text in UTF-8.
            view.loadData(page, "text/html", "UTF-8");
        }
    }
}
