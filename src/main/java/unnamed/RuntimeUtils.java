package unnamed;

/** Helpers of the ads runtime. */
public interface RuntimeUtils {
}
