package unnamed;

/** A request to render an ad with a custom template: the ad's listeners and the template and format ids. */
public final class CustomRenderRequest {
    public final PipelineStage listeners;
    public final String templateId;
    public final String formatId;

    /**
     * The ad's listeners arrive as a pipeline stage, next to the template and format ids.
     */
    public CustomRenderRequest(PipelineStage listeners, String templateId, String formatId) {
        this.listeners = listeners;
        this.templateId = templateId;
        this.formatId = formatId;
    }
}
