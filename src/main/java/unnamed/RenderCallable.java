/*
 * Passes the stored custom-render request to the handler's executor, cast to a RenderDelegate,
 * each time the runnable is run; the cast is checked only at that moment.
 */
package unnamed;

/** Kind 9: hands the custom-render request to the handler's render delegate. */
public final class RenderCallable implements Runnable {
    public final int kind;
    public final TabUrlHandler handler;
    public final CustomRenderRequest request;

    public RenderCallable(int kind, TabUrlHandler handler, CustomRenderRequest request) {
        this.kind = kind;
        this.handler = handler;
        this.request = request;
    }

    @Override
    public final void run() {
        ((RenderDelegate) handler.executor).render(request);
    }
}
