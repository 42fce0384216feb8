/*
 * Declares two config flags: a boolean defaulting to true and a long cache size defaulting to 200;
 * longFlag takes the default before the key.
 */
package unnamed;

public abstract class UrlGenerationFlags {
    public static final ConfigFlag separateUrlGenerationEnabled = ConfigFlag.booleanFlag("gads:separate_url_generation:enabled", true);
    public static final ConfigFlag urlCacheMaxSize = ConfigFlag.longFlag(200L, "gads:url_cache:max_size");
}
