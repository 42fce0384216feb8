package unnamed;

/**
 * Size of a banner ad in dp.
 */
public final class AdSizes {
    /**
     * Standard 320 by 50 dp banner; multiply by density for pixels.
     */
    public static final AdSizes BANNER = new AdSizes(320, 50);

    public final int width;
    public final int height;

    public AdSizes(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
