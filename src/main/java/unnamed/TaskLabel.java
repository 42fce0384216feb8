package unnamed;

/** Names of the steps of an ad task pipeline. */
public enum TaskLabel {
    /**
     * Labels handed to TaskPipeline.stage to name each stage it makes.
     */
    CUSTOM_RENDER_SYN,
    CUSTOM_RENDER_ACK
}
