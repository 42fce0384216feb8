/*
 * Keeps one HolderDelegate, fixed at construction, in a public final field.
 */
package unnamed;

public final class DelegatingHolder {
    public final HolderDelegate delegate;

    public DelegatingHolder(final HolderDelegate delegate) {
        this.delegate = delegate;
    }
}
