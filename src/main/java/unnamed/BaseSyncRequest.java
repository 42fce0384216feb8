/*
 * Abstract CompositionScope subclass that adds only a no-argument constructor.
 */
package unnamed;

public abstract class BaseSyncRequest extends CompositionScope {
    public BaseSyncRequest() {
        super();
    }
}
