package unnamed;

/** Builds one variant of a component, chosen by the slot's format. */
public interface VariantFactory extends LazyProvider {
    /**
     * Returns a plain Object; callers cast.
     */
    Object build();
}
