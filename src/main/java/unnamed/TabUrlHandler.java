/*
 * RequestResolver with two modes, fixed by which constructor is used. Mode 0 accepts a request
 * when the context is an Activity that supports tabs and the render parameters hold a non-empty
 * tab_url. It resolves by optionally logging an event and opening that URI through
 * TabOpenTransform on the given executor. Mode 1 accepts configs that have a delegate and a custom
 * render format. It resolves by building a CustomRenderComponent and submitting a render callable.
 * That result is chained through two labeled pipeline stages, and the component's renderer is
 * substituted at the end.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class TabUrlHandler implements RequestResolver {
    public final int mode;
    public final Context context;
    public final Object tabData;
    /**
     * The fields are typed Object because the two constructors store different types in them. For
     * example, executor holds an Executor in mode 0 but the RenderDelegate in mode 1, so every
     * cast in accepts and resolve must match the mode.
     */
    public final Object executor;
    public final Object scheduler;
    public final Object provider;

    public TabUrlHandler(Context context, Executor executor, TabComponentFactory tabFactory, ThrottleState targetActionScheduler, NetworkClient networkClientProvider) {
        this.mode = 0;
        this.context = context;
        this.tabData = tabFactory;
        this.executor = executor;
        this.scheduler = targetActionScheduler;
        this.provider = networkClientProvider;
    }

    /**
     * The field mapping differs from mode 0: pipeline goes to provider, flagsSource to scheduler,
     * and the delegate to executor.
     */
    public TabUrlHandler(Context context, ComponentFactory componentFactory, TaskPipeline pipeline, FlagsSource flagsSource, RenderDelegate delegate) {
        this.mode = 1;
        this.context = context;
        this.tabData = componentFactory;
        this.provider = pipeline;
        this.scheduler = flagsSource;
        this.executor = delegate;
    }

    @Override
    public final boolean accepts(AdRequestContext requestContext, AdConfig config) {
        switch (mode) {
            case 0 -> {
                // Both checks come first, so the render params are never read for a non-Activity
                // context.
                if ((context instanceof Activity) && TabSupport.isSupported(context)) {
                    String opt = "";
                    // Any failure reading tab_url leaves opt empty, and the request is declined.
                    try {
                        opt = config.renderParams.getString("tab_url");
                    } catch (Exception e) {
                    }
                    return !TextUtils.isEmpty(opt);
                }
                return false;
            }
            default -> {
                // Requires the delegate, a custom render and its format id; templateId is not
                // checked here.
                return (RenderDelegate) this.executor != null && config.customRender != null && config.customRender.formatId != null;
            }
        }
    }

    @Override
    public final PendingResult resolve(AdRequestContext requestContext, AdConfig config) {
        switch (mode) {
            case 0 -> {
                // Logging runs before the URL is read, so the event is recorded even when the URI
                // ends up null.
                if (((Boolean) AdsSettings.instance.flags.get(FeatureFlags.TAB_ACTION_LOGGING_ENABLED)).booleanValue()) {
                    EventBuilder event = ((NetworkClient) this.provider).newEvent();
                    event.put("action", "");
                    event.log();
                }
                Uri uri = null;
                // A missing or unreadable tab_url leaves uri null, and that null is passed on to
                // TabOpenTransform instead of failing here.
                try {
                    var url = config.renderParams.getString("tab_url");
                    if (url != null) {
                        uri = Uri.parse(url);
                    }
                } catch (Exception e) {
                }
                ServerInfo serverInfo = (ServerInfo) requestContext.response.serverInfo;
                // Starts from an already completed null future, so TabOpenTransform is applied on
                // the supplied executor.
                return FutureUtils.transformAsync(CompletedFuture.NULL_RESULT, new TabOpenTransform(this, uri, requestContext, config, serverInfo, 0), (Executor) executor);
            }
            default -> {
                View view = new View(this.context);
                EmptyListener emptyListener = EmptyListener.INSTANCE;
                // config.sizes needs at least one entry, or get(0) throws
                // IndexOutOfBoundsException; any later sizes are ignored.
                AdSizeInfo size = (AdSizeInfo) config.sizes.get(0);
                CustomViewModule viewModule = new CustomViewModule(view, null, emptyListener, size);
                RequestModule requestModule = new RequestModule(requestContext, config, null);
                ComponentFactory factory = (ComponentFactory) this.tabData;
                CustomRenderComponent component = new CustomRenderComponent(factory.providerA, factory.providerB, requestModule, viewModule);
                // Each listener is taken from a provider of the new component, and the five are
                // grouped into one PipelineStage for the render request.
                ClickListener clickListener = (ClickListener) component.clickListenerProvider.get();
                ImpressionListener impressionListener = (ImpressionListener) component.impressionListenerProvider.get();
                AdEventListener eventListener = (AdEventListener) component.eventListenerProvider.get();
                NavigationListener navigationListener = (NavigationListener) component.navigationListenerProvider.get();
                AdLoadListener loadListener = (AdLoadListener) component.loadListenerProvider.get();
                PipelineStage listeners = new PipelineStage(clickListener, impressionListener, eventListener, navigationListener, loadListener);
                CustomRenderInfo renderInfo = config.customRender;
                String templateId = renderInfo.templateId;
                String formatId = renderInfo.formatId;
                CustomRenderRequest renderRequest = new CustomRenderRequest(listeners, templateId, formatId);
                TaskPipeline pipeline = (TaskPipeline) this.provider;
                // Fails fast with NullPointerException if mode 1 was built without a pipeline.
                Objects.requireNonNull(pipeline);
                RenderCallable renderCallable = new RenderCallable(9, this, renderRequest);
                FlagsSource executorService = (FlagsSource) this.scheduler;
                CallableAdapter callable = new CallableAdapter(5, renderCallable);
                CompletedFuture ready = TaskPipeline.READY_FUTURE;
                List list = Collections.EMPTY_LIST;
                // The callable is submitted right away, before any stage exists; the stages only
                // wrap its future.
                PendingResult submitted = executorService.submit(callable);
                TaskLabel synLabel = TaskLabel.CUSTOM_RENDER_SYN;
                // The syn stage starts from the pipeline's ready future with no inputs and holds
                // the submitted render result.
                PipelineStage synStage = new PipelineStage(pipeline, synLabel, null, ready, list, submitted);
                // The ack stage chains on the syn stage's future under its own label.
                PipelineStage ackStage = ((TaskPipeline) synStage.pipeline).stage(synStage.toFuture(), TaskLabel.CUSTOM_RENDER_ACK);
                CompletedFuture rendererFuture = FutureUtils.immediateFuture(component.renderer());
                FutureFunction function = new FutureFunction(2, rendererFuture);
                FlagsSource background = AdExecutors.background;
                PendingResult future = (PendingResult) ackStage.future;
                TaskPipeline ackPipeline = (TaskPipeline) ackStage.pipeline;
                Object tag = ackStage.tag;
                String name = (String) ackStage.name;
                PendingResult inputFuture = (PendingResult) ackStage.inputFuture;
                List inputs = (List) ackStage.inputs;
                // The ack future is transformed by a FutureFunction built around the completed
                // renderer future, running on the background executor.
                TransformedFuture transformed = FutureUtils.transformAsync(future, function, background);
                // The returned stage keeps the ack stage's pipeline, tag, name and inputs, and
                // only its future is replaced by the transformed one.
                return new PipelineStage(ackPipeline, tag, name, inputFuture, inputs, transformed).toFuture();
            }
        }
    }
}
