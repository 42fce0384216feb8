package unnamed;

// Provider of a value (an injection binding)
public interface aa1 extends LazyProvider {
    /**
     * Result is Object; callers cast, as fn2 and ge3 do.
     */
    @Override
    Object get();
}
