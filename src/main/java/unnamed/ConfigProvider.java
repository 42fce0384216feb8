package unnamed;

/** Provides the ad request config and its response options. */
public interface ConfigProvider extends LazyProvider {
    /**
     * The request config only; options gives the response options.
     */
    RequestConfig config();

    Object options();
}
