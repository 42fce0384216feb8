package unnamed;

/** Provides a value. */
public interface ValueProvider extends ObjectProvider {
    /**
     * Same contract as ObjectProvider.get.
     */
    @Override
    Object get();
}
