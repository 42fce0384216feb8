package unnamed;

/** An ad's size in pixels and its format flags (0 for each means a hidden, unsized view). */
public final class AdSizeSpec {
    public final int width;
    public final int height;
    public final int flags;

    /**
     * No checks: zero or negative values are stored as given.
     */
    public AdSizeSpec(int width, int height, int flags) {
        this.width = width;
        this.height = height;
        this.flags = flags;
    }
}
