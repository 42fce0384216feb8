/*
 * Adds nothing to DefaultInstanceBuilder beyond typing its default instance.
 */
package unnamed;

/** Builder of SettingsMessage. */
public final class GeneratedWrapper extends DefaultInstanceBuilder {
    public GeneratedWrapper(SettingsMessage defaultInstance) {
        super(defaultInstance);
    }
}
