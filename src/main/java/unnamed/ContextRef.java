package unnamed;

/** Refers to a context-bearing value (an Application or a FactoryHolder). */
public final class ContextRef {
    /**
     * Either an Application or a FactoryHolder; check which before casting.
     */
    public final Object value;

    public ContextRef(Object value) {
        this.value = value;
    }
}
