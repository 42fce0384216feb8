package unnamed;

/** The size an ad is loaded in. */
public interface AdSizeConfig {
}
