package unnamed;

/** The surface an ad's video is rendered on, handed to the renderer once both are ready. */
public final class AdSurface {
}
