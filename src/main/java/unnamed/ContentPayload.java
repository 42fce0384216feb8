package unnamed;

/** A built content payload, held in an AppRegistry. */
public final class ContentPayload {
    public final AppRegistry content;

    /**
     * Fixed at construction; the payload never swaps its registry.
     */
    public ContentPayload(AppRegistry content) {
        this.content = content;
    }
}
