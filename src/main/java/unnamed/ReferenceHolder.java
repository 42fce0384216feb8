package unnamed;

/** A provider built from two other providers. */
public abstract class ReferenceHolder implements LazyProvider {
    /**
     * Subclasses combine first and second; both start unset here.
     */
    public Object first;
    public Object second;
}
