package unnamed;

/** A waiting renderer and the video listener it renders for; both are cleared once rendering starts. */
public final class RendererHolder {
    /**
     * Both fields are null once rendering has started; check before use.
     */
    public PendingRender renderer;
    public VideoListener listener;
}
