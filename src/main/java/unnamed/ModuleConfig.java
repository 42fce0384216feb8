package unnamed;

/** Which variant of a module a component uses. */
public final class ModuleConfig {
    /**
     * Stored as given; the constructor accepts any int without checking it.
     */
    public final int kind;

    public ModuleConfig(int kind) {
        this.kind = kind;
    }
}
