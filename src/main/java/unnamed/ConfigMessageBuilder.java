/*
 * Builds ConfigMessage values, starting from the default instance handed to
 * DefaultInstanceBuilder.
 */
package unnamed;

/** Builder of ConfigMessage. */
public final class ConfigMessageBuilder extends DefaultInstanceBuilder {
    public ConfigMessageBuilder(ConfigMessage defaultInstance) {
        super(defaultInstance);
    }
}
