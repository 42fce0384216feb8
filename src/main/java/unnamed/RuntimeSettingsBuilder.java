/*
 * Builder that starts from the given default RuntimeSettings message, handed to FutureDelegate.
 */
package unnamed;

/** Builder of RuntimeSettings messages. */
public final class RuntimeSettingsBuilder extends FutureDelegate {
    public RuntimeSettingsBuilder(RuntimeSettings defaultInstance) {
        super(defaultInstance);
    }
}
