package unnamed;

/** Renders ads whose config asks for a custom template. */
public interface RenderDelegate {
    /**
     * Called only for ads whose config asks for a custom template.
     */
    void render(CustomRenderRequest request);
}
