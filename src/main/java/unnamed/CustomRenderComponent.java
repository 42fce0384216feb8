package unnamed;

/**
 * The object graph of a custom-rendered ad. Its listener providers give the view module's
 * listener; no load listener is bound; the renderer is the module's view.
 */
public final class CustomRenderComponent {
    public final Object appComponent;
    public final Object adComponent;
    public final RequestModule requestModule;
    public final CustomViewModule viewModule;
    public final Factory clickListenerProvider;
    public final Factory impressionListenerProvider;
    public final Factory eventListenerProvider;
    public final Factory navigationListenerProvider;
    public final Factory loadListenerProvider;

    public CustomRenderComponent(Object appComponent, Object adComponent, RequestModule requestModule, CustomViewModule viewModule) {
        this.appComponent = appComponent;
        this.adComponent = adComponent;
        this.requestModule = requestModule;
        this.viewModule = viewModule;
        // All four listener providers share this factory, which reads the view module's listener
        // on every call.
        Factory listener = () -> viewModule.listener;
        this.clickListenerProvider = listener;
        this.impressionListenerProvider = listener;
        this.eventListenerProvider = listener;
        this.navigationListenerProvider = listener;
        // The load provider always yields null, so users of it must handle a missing load
        // listener.
        this.loadListenerProvider = () -> null;
    }

    public final Object renderer() {
        // The renderer is the module's view itself, not a separate object.
        return viewModule.view;
    }
}
