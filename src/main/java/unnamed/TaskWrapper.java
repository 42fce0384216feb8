/*
 * FutureDelegate subclass that only passes its DelegateSource to the superclass constructor and
 * adds no behavior.
 */
package unnamed;

public final class TaskWrapper extends FutureDelegate {
    public TaskWrapper(DelegateSource source) {
        super(source);
    }
}
