package unnamed;

// Factory that builds its value from the bindings it holds
public interface j36 {
    /**
     * Returns Object; callers cast it to the type the factory produces.
     */
    Object d_2();
}
