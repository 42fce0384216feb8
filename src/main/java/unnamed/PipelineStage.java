package unnamed;

import java.util.List;

/**
 * Two roles. The listener set of a custom-rendered ad (the five-listener constructor), or one
 * stage of a TaskPipeline: its tag, name, input future and inputs, and its own future.
 */
public final class PipelineStage {
    public final ClickListener clickListener;
    public final ImpressionListener impressionListener;
    public final AdEventListener eventListener;
    public final NavigationListener navigationListener;
    public final AdLoadListener loadListener;
    public final Object pipeline;
    public final Object tag;
    public final Object name;
    public final Object inputFuture;
    public final Object inputs;
    public final Object future;

    /**
     * Listener role: the stage fields stay null, so toFuture needs the other constructor.
     */
    public PipelineStage(ClickListener clickListener, ImpressionListener impressionListener, AdEventListener eventListener, NavigationListener navigationListener, AdLoadListener loadListener) {
        this.clickListener = clickListener;
        this.impressionListener = impressionListener;
        this.eventListener = eventListener;
        this.navigationListener = navigationListener;
        this.loadListener = loadListener;
        this.pipeline = null;
        this.tag = null;
        this.name = null;
        this.inputFuture = null;
        this.inputs = null;
        this.future = null;
    }

    /**
     * Stage role: the listener fields stay null, and name, futures and inputs are stored untyped.
     */
    public PipelineStage(TaskPipeline pipeline, Object tag, String name, PendingResult inputFuture, List inputs, PendingResult future) {
        this.clickListener = null;
        this.impressionListener = null;
        this.eventListener = null;
        this.navigationListener = null;
        this.loadListener = null;
        this.pipeline = pipeline;
        this.tag = tag;
        this.name = name;
        this.inputFuture = inputFuture;
        this.inputs = inputs;
        this.future = future;
    }

    /** Starts the stage in its pipeline and returns its future. */
    public final PendingResult toFuture() {
        ((TaskPipeline) pipeline).record(this);
        // Returns the stage's own future, not inputFuture, and only after the stage has been
        // recorded in its pipeline.
        return (PendingResult) future;
    }
}
